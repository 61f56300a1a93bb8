/*
 * Gson target for the route completion answer, holding only success and message as Strings.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to the route completion: success "1" once the allocation is closed.
 */
public class ModelTicketSubmit {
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
