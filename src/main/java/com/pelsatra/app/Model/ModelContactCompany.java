/*
 * Gson target for the company contact answer: success and message Strings plus one nested Company
 * object, which is null when absent.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Company contact answer; the details arrive under "company".
 */
public class ModelContactCompany {
    @SerializedName("success")
    private String success;
    @SerializedName("message")
    private String message;
    @SerializedName("company")
    private Company company;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Company getCompany() {
        return company;
    }
}
