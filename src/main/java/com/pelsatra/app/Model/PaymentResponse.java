/*
 * Wraps a list of PaymentResponseItem; the getter returns that same list reference.
 */
package com.pelsatra.app.Model;

import java.util.List;

public class PaymentResponse {
    private List<PaymentResponseItem> paymentResponse;

    public  List<PaymentResponseItem> getPaymentResponse(){
        return paymentResponse;
    }
}
