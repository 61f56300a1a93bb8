package com.razorpay;

import org.json.JSONObject;

/** Stand-in for the Razorpay Java SDK's Transfer entity (not served): one transfer's fields. */
public class Transfer {
    private final JSONObject json;

    Transfer(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
