package com.razorpay;

/** Stand-in for the Razorpay Java SDK's RazorpayException (not served): a refused API call. */
public class RazorpayException extends Exception {
    public RazorpayException(String message) {
        super(message);
    }
}
