package com.tormerix.log;

import android.util.Log;

/** Stand-in for the Tormerix SDK's LogUtil (not served): info logging tagged with the caller's class. */
public class LogUtil {

    public static void si(Class<?> cls, String msg) {
        Log.i(cls.getSimpleName(), msg);
    }
}
