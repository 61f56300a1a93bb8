package com.razorpay;

import org.json.JSONObject;

/** Stand-in for the Razorpay Java SDK's QrCode entity (not served): the QR code's fields. */
public class QrCode {
    private final JSONObject json;

    QrCode(JSONObject json) {
        this.json = json;
    }

    /** The field's value, or null when the field is not set. */
    public Object get(String key) {
        return json.opt(key);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
