/*
 * Returns a Retrofit-generated APIInterface bound to Constant.BASE_URL through RetrofitClient.
 */
package com.pelsatra.app.Retrofit;

import com.pelsatra.app.utils.Constant;

public class APIClient {

    public static APIInterface getUserServices() {
        return RetrofitClient.getClient(Constant.BASE_URL).create(APIInterface.class);
    }
}
