/*
 * Records each uncaught exception in its own text file and then chains to the handler that was the
 * process default when this object was made. The constructor only reads the current default; it
 * does not install itself, so whoever creates it must set it as the default. Writing the file
 * comes before chaining, because the previous handler usually ends the process.
 */
package com.pelsatra.app.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the stack trace of an uncaught exception to a file in the given folder, then hands the
 * exception on to the handler that was the default before this one.
 */
public class CustomizedExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Never another CustomizedExceptionHandler, because the constructor unwraps one; a chain of
     * them therefore collapses to a single file-writing step.
     */
    private final Thread.UncaughtExceptionHandler defaultUEH;
    private final String localPath;

    public CustomizedExceptionHandler(String localPath) {
        this.localPath = localPath;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Every screen installs a new one; skipping an earlier one keeps a crash to one file.
        if (current instanceof CustomizedExceptionHandler) {
            // One step is enough: the stored field was unwrapped the same way when that earlier
            // handler was built.
            current = ((CustomizedExceptionHandler) current).defaultUEH;
        }
        this.defaultUEH = current;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter stringWriter = new StringWriter();
        // printStackTrace also writes the "Caused by" chain, so the file holds the whole cause
        // chain.
        e.printStackTrace(new PrintWriter(stringWriter));
        writeToFile(stringWriter.toString());
        // Null when there was no default handler; then the file is written and nothing else
        // happens here.
        if (defaultUEH != null) {
            defaultUEH.uncaughtException(t, e);
        }
    }

    private void writeToFile(String stackTrace) {
        File dir = new File(localPath);
        // Its result is ignored; if the folder cannot be made, the FileWriter below throws and the
        // catch handles it.
        dir.mkdirs();
        // Name is "crash_" plus the date, time and milliseconds, using Locale.US so the digits are
        // always ASCII whatever the device language.
        String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".txt";
        try (FileWriter writer = new FileWriter(new File(dir, name))) {
            writer.write(stackTrace);
        } catch (IOException ioException) {
            // A failed write is only printed; uncaughtException still goes on to the previous
            // handler.
            ioException.printStackTrace();
        }
    }
}
