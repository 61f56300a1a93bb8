// Stand-in for the Tormerix device SDK's TextPrintLine (not served): a piece of text and its
// size, queued on the printer.
package com.tormerix.models;

public class TextPrintLine {
    private String content;
    private int size = 24;

    public TextPrintLine(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
