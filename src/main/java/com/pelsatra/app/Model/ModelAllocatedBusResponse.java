/*
 * Gson target for the allocation answer: success, message and the list of AllocatedBusList rows.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The driver's allocations. data is null when the key is missing.
 */
public class ModelAllocatedBusResponse {
    @SerializedName("success")
    private String success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<AllocatedBusList> data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<AllocatedBusList> getData() {
        return data;
    }
}
