// Stand-in for the Tormerix device SDK's ServiceManager (not served), which connects to the
// terminal's services, here only its built-in printer. The printer records what it prints.
package com.tormerix.services;

import android.content.Context;

import com.pelsatra.stub.PrintedOutput;
import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.models.TextPrintLine;

import java.util.ArrayList;
import java.util.List;

public class ServiceManager {
    private static final ServiceManager instance = new ServiceManager();

    private final Printer printer = new Printer();

    public static ServiceManager getInstence() {
        return instance;
    }

    /** The stand-in's printer is in this process: nothing to bind to. */
    public void init(Context context) {
    }

    public Printer getPrinter() {
        return printer;
    }

    /** The printer: lines are queued by addPrintLine and printed, in order, by beginPrint. */
    public static class Printer {
        private final List<String> contents = new ArrayList<>();
        private final List<Integer> sizes = new ArrayList<>();
        private int lineSpace;
        private int printPixelHeight;

        /** The stand-in prints each line's text as given, whatever the typesetting. */
        public void setPrintTypesettingType(int type) {
        }

        public void setLineSpace(int space) {
            lineSpace = space;
        }

        public synchronized void cleanCache() {
            contents.clear();
            sizes.clear();
        }

        /** Takes a copy of the line as it is now; later changes to the line are not printed. */
        public synchronized void addPrintLine(TextPrintLine line) {
            contents.add(line.getContent());
            sizes.add(line.getSize());
        }

        public void beginPrint(OnPrinterListener listener) {
            listener.onStart();
            synchronized (this) {
                printPixelHeight = 0;
                for (int i = 0; i < contents.size(); i++) {
                    PrintedOutput.text(PrintedOutput.TORMERIX, contents.get(i));
                    int rows = contents.get(i).split("\n", -1).length;
                    printPixelHeight += rows * (sizes.get(i) + lineSpace);
                }
                contents.clear();
                sizes.clear();
            }
            listener.onFinish();
        }

        /** Height in pixels of the paper the last print used. */
        public synchronized int getPrintPixelHeight() {
            return printPixelHeight;
        }
    }
}
