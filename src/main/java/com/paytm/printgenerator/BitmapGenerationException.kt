/*
 * Signals that drawing a page into a bitmap failed; Printer turns it into a failure callback.
 */
package com.paytm.printgenerator

class BitmapGenerationException(message: String) : Exception(message)
