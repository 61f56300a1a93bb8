/*
 * Gson target for the bus endpoints' answers: success and message as Strings, plus the list of
 * buses when one is sent.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shared by the company's bus list, the bus update and the duplicate print; only the bus list
 * carries data.
 */
public class BusResponse {
    /**
     * Gson leaves any key missing from the JSON as null, so every getter here may return null.
     */
    @SerializedName("success")
    private String success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataItem> data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the answer has no data key.
     */
    public List<DataItem> getData() {
        return data;
    }

    /**
     * One bus of the company: its id and number plate, both Strings.
     */
    public static class DataItem {
        @SerializedName("int_glcode")
        private String intGlcode;
        @SerializedName("bus_number")
        private String busNumber;

        public String getIntGlcode() {
            return intGlcode;
        }

        public String getBusNumber() {
            return busNumber;
        }
    }
}
