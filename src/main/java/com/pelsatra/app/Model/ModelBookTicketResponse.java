/*
 * Gson target for booking and scan answers that can also be built in code. Only success, message,
 * ticket_id and company_name have setters, so the other fields can only come from parsed JSON.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a booking or a ticket scan. username is null for a plain ticket; fromaddress is ""
 * for a city pass. An offline booking fills success, message, ticket_id and company_name itself.
 */
public class ModelBookTicketResponse {
    @SerializedName("success")
    private String success;
    @SerializedName("message")
    private String message;
    @SerializedName("ticket_id")
    private String ticket_id;
    @SerializedName("company_name")
    private String company_name;
    @SerializedName("username")
    private String username;
    @SerializedName("fromaddress")
    private String fromaddress;
    @SerializedName("toaddress")
    private String toaddress;

    public String getSuccess() {
        return success;
    }

    /**
     * An object made with new and these setters keeps username, fromaddress and toaddress null, so
     * code reading them must allow for null.
     */
    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The underscore names match the JSON keys one to one.
     */
    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getUsername() {
        return username;
    }

    public String getFromaddress() {
        return fromaddress;
    }

    public String getToaddress() {
        return toaddress;
    }
}
