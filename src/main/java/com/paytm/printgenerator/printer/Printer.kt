/*
 * Single entry point for printing: it turns a Page into a bitmap, hands it to EdcPrinter, and
 * reports the result through the callback on the calling thread.
 */
package com.paytm.printgenerator.printer

import android.content.Context
import com.paytm.printgenerator.BitmapGenerationException
import com.paytm.printgenerator.PageBitmapGenerator
import com.paytm.printgenerator.page.Page
import com.paytm.printgenerator.utils.PrintLogger
import com.pelsatra.stub.EdcPrinter

object Printer {
    // Draws the page into one bitmap and prints it on the terminal's printer; id names the job in
    // the callback.
    fun print(page: Page, id: String, context: Context, callBack: PrintStatusCallBack) {
        val pageBitmap = try {
            PageBitmapGenerator.generatePageBitmap(page)
        } catch (e: BitmapGenerationException) {
            callBack.onFailure(id, PrintStatusEnum.BITMAP_GENERATION_FAILED)
            return
        }
        PrintLogger.info(message = "Printing $id")
        EdcPrinter.printBitmap(context, pageBitmap)
        // Reached only when printBitmap returns without throwing.
        callBack.onSuccess(id)
    }
}
