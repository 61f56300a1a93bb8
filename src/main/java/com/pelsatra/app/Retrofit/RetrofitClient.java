/*
 * Caches one Retrofit per base URL string in a static map, building each one with a Gson converter
 * the first time that URL is requested.
 */
package com.pelsatra.app.Retrofit;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL, built on first use. Answers are parsed with Gson.
 */
public class RetrofitClient {
    private static final Map<String, Retrofit> clients = new HashMap<>();

    /**
     * baseUrl must end with "/", as Retrofit requires.
     */
    public static synchronized Retrofit getClient(String baseUrl) {
        // synchronized guards the HashMap, so two threads asking for the same new URL build one
        // client, not two.
        Retrofit retrofit = clients.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // Entries are never removed, and keys match by exact string, so URLs that differ only
            // in case each get their own client.
            clients.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
