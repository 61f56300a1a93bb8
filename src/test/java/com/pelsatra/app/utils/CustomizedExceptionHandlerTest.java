/*
 * Installs CustomizedExceptionHandler twice as the JVM's default handler and lets a worker thread
 * die of an uncaught exception. It then checks that exactly one crash file is written and that the
 * exception is passed once to the handler installed before. The default handler is global to the
 * JVM, so the one present at the start is restored afterwards.
 */
package com.pelsatra.app.utils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CustomizedExceptionHandlerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit builds a new instance per test, so this holds the handler in place when this test
     * started.
     */
    private final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    @Test
    public void uncaughtExceptionIsWrittenToOneFileAndHandedOn() throws Exception {
        List<Throwable> handedOn = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        // The directory is not created here, so the handler must create it for listFiles to find
        // one file.
        File dir = new File(folder.getRoot(), "crashes");
        // Each screen installs its own handler; a crash must still make one file and one hand-on.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler(dir.getPath()));
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler(dir.getPath()));

        IllegalStateException crash = new IllegalStateException("printer gone");
        Thread worker = new Thread(() -> {
            throw crash;
        });
        worker.start();
        // The uncaught handler runs on the dying worker before it ends, so after join the file and
        // the hand-on are complete.
        worker.join();

        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        String written = new String(Files.readAllBytes(files[0].toPath()), UTF_8);
        // Throwable's toString gives "class name: message", which is the first line of a written
        // stack trace.
        assertTrue(written, written.startsWith("java.lang.IllegalStateException: printer gone"));
        assertEquals(List.of(crash), handedOn);
    }
}
