/*
 * Gson target for the trip's fare table answer: success, message, the AddressList rows and three
 * extra Strings kept as they arrive.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Fare table of the trip, one AddressList per (start, end) pair. version_code, account_id and
 * commision are Strings; commision is a whole percentage.
 */
public class ModelAddressListResponse {
    @SerializedName("success")
    private String success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<AddressList> data;
    @SerializedName("version_code")
    private String version_code;
    @SerializedName("account_id")
    private String account_id;
    @SerializedName("commision")
    private String commision;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the answer has no data key.
     */
    public ArrayList<AddressList> getData() {
        return data;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getCommision() {
        return commision;
    }
}
