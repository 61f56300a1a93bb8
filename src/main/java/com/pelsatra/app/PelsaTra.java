/*
 * Application class that stores itself in a static field during onCreate, so getContext can return
 * the application context anywhere.
 */
package com.pelsatra.app;

import android.app.Application;
import android.content.Context;

/**
 * The application. Keeps its own context so that classes without a screen of their own (the
 * shared printer, the print helpers) can reach one.
 */
public class PelsaTra extends Application {

    private static PelsaTra instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        // Throws NullPointerException if called before onCreate has run, for example from a
        // ContentProvider's onCreate.
        return instance.getApplicationContext();
    }
}
