/*
 * Gson target for the login answer: success and message Strings plus the nested UserData profile
 * under the user key.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Login answer. success is the string "1" on a match; the profile arrives under "user".
 */
public class ModelUserRegistrationResponse {
    @SerializedName("success")
    private String success;
    @SerializedName("message")
    private String message;
    @SerializedName("user")
    private UserData userData;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the answer carries no user object, as on a failed login.
     */
    public UserData getUserData() {
        return userData;
    }
}
