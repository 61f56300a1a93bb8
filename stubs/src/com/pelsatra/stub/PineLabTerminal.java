// Stand-in for the PineLab master app (not served): the Messenger service of package
// Constant.PLUTUS_SMART_PACKAGE that takes billing requests. Of a print request (MethodId 1002) it
// prints, on the terminal's printer, each line's DataToPrint: PrintedOutput records them. A
// payment request gets no answer: nobody pays the stand-in.
package com.pelsatra.stub;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PineLabTerminal extends Handler {
    private static final String TAG = "PineLabTerminal";

    public PineLabTerminal() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        String request = msg.getData().getString("MASTERAPPREQUEST");
        try {
            JSONObject billing = new JSONObject(request);
            if (!"1002".equals(billing.getJSONObject("Header").getString("MethodId"))) {
                Log.i(TAG, "Left unanswered: " + request);
                return;
            }
            JSONArray lines = billing.getJSONObject("Detail").getJSONArray("Data");
            for (int i = 0; i < lines.length(); i++) {
                PrintedOutput.text(PrintedOutput.PINELAB, lines.getJSONObject(i).getString("DataToPrint"));
            }
        } catch (JSONException e) {
            Log.e(TAG, "Unreadable request: " + request, e);
        }
    }
}
