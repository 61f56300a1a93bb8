/*
 * Writes the library's info and error messages to logcat under one tag, so they can be filtered
 * together.
 */
package com.paytm.printgenerator.utils

import android.util.Log

object PrintLogger {
    private const val TAG = "PrintGenerator"

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
