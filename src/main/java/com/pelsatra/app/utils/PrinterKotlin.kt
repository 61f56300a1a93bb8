/*
 * Sends a Page to the printer under the fixed id "temp" and only logs the outcome.
 */
package com.pelsatra.app.utils

import android.content.Context
import android.util.Log
import com.paytm.printgenerator.page.Page
import com.paytm.printgenerator.printer.PrintStatusCallBack
import com.paytm.printgenerator.printer.PrintStatusEnum
import com.paytm.printgenerator.printer.Printer

class PrinterKotlin {
    fun Print(page: Page, context: Context) {
        // The callback ignores the id and the failure status, and it logs both outcomes at error
        // level under the tag I_Test.
        Printer.print(page, "temp", context, object : PrintStatusCallBack {
            override fun onFailure(id: String, status: PrintStatusEnum) {
                Log.e("I_Test", "Print Failed")
            }

            override fun onSuccess(id: String) {
                Log.e("I_Test", "Print Success")
            }
        })
    }
}
