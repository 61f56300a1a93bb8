// Stand-in for the Tormerix device SDK's OnPrinterListener (not served): the printer's report on
// a print job.
package com.tormerix.aidl;

public interface OnPrinterListener {
    void onStart();

    void onFinish();

    void onError(int errorCode, String detail);
}
