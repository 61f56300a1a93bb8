/*
 * Retrofit GET request that lists the payments for one QR code id, returned as a raw body.
 */
package com.pelsatra.app.fetchpayment;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface API {

    @GET("v1/payments/qr_codes/{qr_id}/payments")
    Call<ResponseBody> getQrCodePayments(@Path("qr_id") String qrid);

}
