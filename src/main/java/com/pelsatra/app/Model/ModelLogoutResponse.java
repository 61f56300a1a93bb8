/*
 * Gson target for the logout answer; Gson ignores any key other than success and message.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Logout answer: success "1" or "0" with a message.
 */
public class ModelLogoutResponse {
    @SerializedName("success")
    private String success;
    @SerializedName("message")
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
