/*
 * Creates Retrofit services whose HTTP client adds one fixed Basic authorization header to every
 * request. Each call builds its own client and Retrofit instance, reading API_BASE_URL at that
 * moment, so a service made before the address changes keeps the old address.
 */
package com.pelsatra.app.fetchpayment;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds services for the payment gateway's API, where every request carries the key pair as
 * Basic authorization.
 */
public class ServiceGenerator {
    /** The gateway's address; a setting, so that tests point it at this machine. */
    public static String API_BASE_URL = "https://api.razorpay.com/";

    /**
     * username and password are the key pair; each call gives a separate client, so services made
     * with different keys don't share headers.
     */
    public static <S> S createService(Class<S> serviceClass, String username, String password) {
        // Computed once per service as "Basic " followed by the Base64 of "username:password".
        final String authToken = Credentials.basic(username, password);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // header() replaces any Authorization header already on the request rather
                    // than adding a second one.
                    Request request = chain.request().newBuilder()
                            .header("Authorization", authToken)
                            .build();
                    return chain.proceed(request);
                })
                .build();
        // Retrofit rejects a base URL whose path does not end in "/", so any value put into
        // API_BASE_URL must end with one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The interface methods of serviceClass become calls on this client, with bodies converted
        // through Gson.
        return retrofit.create(serviceClass);
    }
}
