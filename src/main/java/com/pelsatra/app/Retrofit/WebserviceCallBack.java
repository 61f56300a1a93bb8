/*
 * Callback delivering a web-service result as an Object for the caller to cast.
 */
package com.pelsatra.app.Retrofit;

public interface WebserviceCallBack {
    void onResponse(Object object);

}
