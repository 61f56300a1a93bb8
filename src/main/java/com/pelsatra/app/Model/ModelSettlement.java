/*
 * Gson-mapped settlement summary: ticket counts and amounts per payment kind (cash, card, katch,
 * online, upi), luggage and penalty trips and amounts, pass trips and amounts, a recharge total, a
 * company name, a PDF link and a data string. Every value is text with a getter and setter. Fields
 * with an initializer keep "0.00" when the reply omits their key, while the rest stay null, so
 * readers must handle both a default string and null depending on the field.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

public class ModelSettlement {
    @SerializedName("message")
    String message;
    @SerializedName("success")
    String success;
    /**
     * Unlike the other reply models, data is a single string here, not a list.
     */
    @SerializedName("data")
    String data;
    @SerializedName("total_ticket")
    String total_ticket;
    @SerializedName("cash_ticket")
    String cash_ticket;
    @SerializedName("card_ticket")
    String card_ticket;
    /**
     * Initialized to "0.00"; since the class has only the implicit no-arg constructor, Gson runs
     * this initializer and replaces the value only when card_amount appears in the reply.
     */
    @SerializedName("card_amount")
    String card_amount="0.00";

    public String getCard_ticket() {
        return card_ticket;
    }

    public void setCard_ticket(String card_ticket) {
        this.card_ticket = card_ticket;
    }

    public String getCard_amount() {
        return card_amount;
    }

    public void setCard_amount(String card_amount) {
        this.card_amount = card_amount;
    }

    /**
     * No initializer, so cash_amount stays null if the key is missing, unlike card_amount beside
     * it.
     */
    @SerializedName("cash_amount")
    String cash_amount;
    @SerializedName("katch_ticket")
    String katch_ticket;
    @SerializedName("katch_amount")
    String katch_amount;
    @SerializedName("online_ticket")
    String online_ticket;

    public String getUpi_amount() {
        return upi_amount;
    }

    public void setUpi_amount(String upi_amount) {
        this.upi_amount = upi_amount;
    }

    public String getUpi_ticket() {
        return upi_ticket;
    }

    public void setUpi_ticket(String upi_ticket) {
        this.upi_ticket = upi_ticket;
    }
    /**
     * Field order in the class has no effect on mapping; Gson matches by the annotated key.
     */
    @SerializedName("upi_ticket")
    String upi_ticket;
    @SerializedName("upi_amount")
    String upi_amount;

    public String getPdflink() {
        return pdflink;
    }

    public void setPdflink(String pdflink) {
        this.pdflink = pdflink;
    }

    /**
     * pdflink is stored as received; nothing here checks its form.
     */
    @SerializedName("pdflink")
    String pdflink;

    /**
     * company_name is mapped like the totals and has no default.
     */
    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    @SerializedName("company_name")
    String company_name;
    @SerializedName("online_amount")
    String online_amount;
    /**
     * total_recharge is null when absent, as it has no default.
     */
    @SerializedName("total_recharge")
    String total_recharge;
    /**
     * The four luggage and penalty fields default to "0.00" when their keys are missing.
     */
    @SerializedName("luggage_trip")
    String luggage_trip="0.00";
    @SerializedName("luggage_amount")
    String luggage_amount="0.00";
    @SerializedName("penalty_trip")
    String penalty_trip="0.00";
    @SerializedName("penalty_amount")
    String penalty_amount="0.00";
    String pass_trip;
    String pass_amount;

    public String getTotal_recharge() {
        return total_recharge;
    }

    /**
     * Setters replace values without checks, so a caller can store any text, including null.
     */
    public void setTotal_recharge(String total_recharge) {
        this.total_recharge = total_recharge;
    }

    public String getPass_trip() {
        return pass_trip;
    }

    public void setPass_trip(String pass_trip) {
        this.pass_trip = pass_trip;
    }

    public String getPass_amount() {
        return pass_amount;
    }

    public void setPass_amount(String pass_amount) {
        this.pass_amount = pass_amount;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTotal_ticket() {
        return total_ticket;
    }

    public void setTotal_ticket(String total_ticket) {
        this.total_ticket = total_ticket;
    }

    public String getCash_ticket() {
        return cash_ticket;
    }

    public void setCash_ticket(String cash_ticket) {
        this.cash_ticket = cash_ticket;
    }

    public String getCash_amount() {
        return cash_amount;
    }

    public void setCash_amount(String cash_amount) {
        this.cash_amount = cash_amount;
    }

    public String getKatch_ticket() {
        return katch_ticket;
    }

    public void setKatch_ticket(String katch_ticket) {
        this.katch_ticket = katch_ticket;
    }

    public String getKatch_amount() {
        return katch_amount;
    }

    public void setKatch_amount(String katch_amount) {
        this.katch_amount = katch_amount;
    }

    public String getOnline_ticket() {
        return online_ticket;
    }

    public void setOnline_ticket(String online_ticket) {
        this.online_ticket = online_ticket;
    }

    public String getOnline_amount() {
        return online_amount;
    }

    public void setOnline_amount(String online_amount) {
        this.online_amount = online_amount;
    }

    public String getLuggage_trip() {
        return luggage_trip;
    }

    public void setLuggage_trip(String luggage_trip) {
        this.luggage_trip = luggage_trip;
    }

    public String getLuggage_amount() {
        return luggage_amount;
    }

    public void setLuggage_amount(String luggage_amount) {
        this.luggage_amount = luggage_amount;
    }

    public String getPenalty_trip() {
        return penalty_trip;
    }

    public void setPenalty_trip(String penalty_trip) {
        this.penalty_trip = penalty_trip;
    }

    public String getPenalty_amount() {
        return penalty_amount;
    }

    public void setPenalty_amount(String penalty_amount) {
        this.penalty_amount = penalty_amount;
    }
}
