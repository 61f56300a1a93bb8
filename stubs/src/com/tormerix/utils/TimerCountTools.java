// Stand-in for the Tormerix device SDK's TimerCountTools (not served): a stopwatch.
package com.tormerix.utils;

public class TimerCountTools {
    private long startTime;
    private long stopTime;

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        stopTime = System.currentTimeMillis();
    }

    /** Milliseconds between start and stop. */
    public long getProcessTime() {
        return stopTime - startTime;
    }
}
