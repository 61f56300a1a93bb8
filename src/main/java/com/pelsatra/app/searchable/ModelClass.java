/*
 * Plain holder for one dialog row: an id, the text shown and an optional image.
 */
package com.pelsatra.app.searchable;

/**
 * One row of the searchable dialog. The image is a URL, or "" for a row without one.
 */
public class ModelClass {
    private String id;
    private String text;
    /**
     * Starts as "" so that getImage gives a string even when setImage is never called;
     * setImage(null) would still put null here.
     */
    private String image = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
