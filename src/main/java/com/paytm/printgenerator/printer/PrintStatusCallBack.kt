/*
 * Reports the outcome of a print job back to the caller, keyed by the job id.
 */
package com.paytm.printgenerator.printer

interface PrintStatusCallBack {
    fun onSuccess(id: String)

    fun onFailure(id: String, status: PrintStatusEnum)
}
