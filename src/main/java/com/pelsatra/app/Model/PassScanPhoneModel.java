/*
 * Gson target for a pass or ticket check by mobile or ticket number. The camelCase fields are tied
 * to the server's snake_case keys by annotation, and toJSON rebuilds a JSONObject under those same
 * keys.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to a pass or ticket check by mobile or ticket number. username is null for a plain
 * ticket; start_place is "" for a city pass, whose stations are chosen afterwards.
 */
public class PassScanPhoneModel {
    @SerializedName("success")
    private String success;
    @SerializedName("message")
    private String message;
    @SerializedName("username")
    private String username;
    /**
     * The annotation binds the field to the JSON key, so renaming the field does not break
     * parsing.
     */
    @SerializedName("start_place")
    private String startPlace;
    @SerializedName("end_place")
    private String endPlace;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("ticket_id")
    private String ticketId;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getUsername() {
        return username;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTicketId() {
        return ticketId;
    }

    /**
     * The answer again under the server's key names, for the log. Null fields are left out.
     */
    public JSONObject toJSON() throws JSONException {
        // Each put uses the same key as the field's SerializedName, so the logged object reads
        // like the server's answer; keep the two in step when a field is added.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("success", success);
        jsonObject.put("message", message);
        jsonObject.put("username", username);
        jsonObject.put("start_place", startPlace);
        jsonObject.put("end_place", endPlace);
        jsonObject.put("company_name", companyName);
        jsonObject.put("ticket_id", ticketId);
        // Every value is a String, and JSONObject.put throws only for a null name or a non-finite
        // number, so the throws clause comes from put's signature.
        return jsonObject;
    }
}
