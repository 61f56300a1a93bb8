/*
 * Stand-in for the Ezetap/Razorpay POS SDK's EzeAPI (not served): the card/UPI terminal and its
 * printer. A billing device: no customer pays it, so a card or UPI call gives no result, unless
 * a test called answerPaid(true); then the next such call answers paid to the calling
 * Activity's onActivityResult(requestCode, RESULT_OK, data) with data's "response" extra:
 * {"status":"success","result":{"txn":{"txnId":..,"paymentMode":"CARD"|"UPI","amount":..,
 * "status":"AUTHORIZED"}}}. printBitmap prints the image it is given: PrintedOutput records it.
 */
package com.eze.api;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.pelsatra.stub.PrintedOutput;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class EzeAPI {
    private static final String TAG = "EzeAPI";

    private static boolean answerPaid = false;

    /** Test hook: makes the next pay, cardTransaction or upiTransaction call answer paid. */
    public static synchronized void answerPaid(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Only logs, unlike the Ezetap SDK, which answers initialize through the calling Activity's
     * onActivityResult; no result ever comes back here.
     */
    public static void initialize(Context context, int requestCode, JSONObject request) {
        Log.i(TAG, "initialize " + requestCode + " " + request);
    }

    /**
     * Only logs: no result reaches onActivityResult, unlike the SDK's prepareDevice.
     */
    public static void prepareDevice(Context context, int requestCode) {
        Log.i(TAG, "prepareDevice " + requestCode);
    }

    public static void pay(Context context, int requestCode, JSONObject request) {
        payment(context, requestCode, request, "CARD");
    }

    public static void cardTransaction(Context context, int requestCode, JSONObject request) {
        payment(context, requestCode, request, "CARD");
    }

    public static void upiTransaction(Context context, int requestCode, JSONObject request) {
        payment(context, requestCode, request, "UPI");
    }

    /** Prints the image of request's "image" (Base64 imageData): PrintedOutput records it. */
    public static void printBitmap(Context context, int requestCode, JSONObject request) {
        // Nothing is sent to onActivityResult after printing, unlike the SDK, which answers a
        // print call there too.
        JSONObject image = request.optJSONObject("image");
        byte[] data = Base64.decode(image == null ? "" : image.optString("imageData"), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            Log.i(TAG, "printBitmap " + requestCode + ": no image");
            return;
        }
        PrintedOutput.bitmap(PrintedOutput.EZETAP, bitmap);
    }

    private static void payment(Context context, int requestCode, JSONObject request, String mode) {
        Log.i(TAG, mode + " payment " + requestCode + " " + request);
        synchronized (EzeAPI.class) {
            if (!answerPaid) {
                return;
            }
            answerPaid = false;
        }
        Intent data = new Intent();
        try {
            JSONObject txn = new JSONObject();
            txn.put("txnId", "EZE" + System.currentTimeMillis());
            txn.put("paymentMode", mode);
            txn.put("amount", request.opt("amount"));
            txn.put("status", "AUTHORIZED");
            JSONObject response = new JSONObject();
            response.put("status", "success");
            response.put("result", new JSONObject().put("txn", txn));
            data.putExtra("response", response.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Activity activity = activityOf(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onResult = Activity.class.getDeclaredMethod("onActivityResult",
                        int.class, int.class, Intent.class);
                onResult.setAccessible(true);
                onResult.invoke(activity, requestCode, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
