/*
 * Gson-mapped reply for a booked-ticket list: a message, success flag, the list of TicketBookList
 * rows and totals for luggage, penalty, pass, cash, card, online and katch card. Every total is a
 * string, so summing or comparing them needs parsing. Setters exist for each field, letting
 * callers build or adjust a reply by hand as well as through Gson.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelBookTicketListResponse {
    @SerializedName("message")
    String message;
    @SerializedName("success")
    String success;
    /**
     * Null if the key is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    ArrayList<TicketBookList> data;
    /**
     * The annotation, not the field name, ties this field to total_luggage, so the annotation
     * changes only if the server key does.
     */
    @SerializedName("total_luggage")
    String totalLuggage;
    @SerializedName("total_penalty")
    String totalPenalty;
    /**
     * These five keys have no underscores, unlike total_luggage and total_penalty.
     */
    @SerializedName("totalpass")
    String totalpass;
    @SerializedName("totalcash")
    String totalcash;
    @SerializedName("totalcard")
    String totalcard;
    @SerializedName("totalonline")
    String totalonline;
    @SerializedName("totalkatchcard")
    String totalkatchcard;

    public String getTotalkatchcard() {
        return totalkatchcard;
    }

    public void setTotalkatchcard(String totalkatchcard) {
        this.totalkatchcard = totalkatchcard;
    }

    public String getTotalonline() {
        return totalonline;
    }

    public void setTotalonline(String totalonline) {
        this.totalonline = totalonline;
    }

    public String getTotalcard() {
        return totalcard;
    }

    public void setTotalcard(String totalcard) {
        this.totalcard = totalcard;
    }

    public String getTotalcash() {
        return totalcash;
    }

    public void setTotalcash(String totalcash) {
        this.totalcash = totalcash;
    }

    public String getTotalpass() {
        return totalpass;
    }

    public void setTotalpass(String totalpass) {
        this.totalpass = totalpass;
    }

    public ArrayList<TicketBookList> getData() {
        return data;
    }

    public void setData(ArrayList<TicketBookList> data) {
        this.data = data;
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

    public String getTotalLuggage() {
        return totalLuggage;
    }

    public void setTotalLuggage(String totalLuggage) {
        this.totalLuggage = totalLuggage;
    }

    public String getTotalPenalty() {
        return totalPenalty;
    }

    public void setTotalPenalty(String totalPenalty) {
        this.totalPenalty = totalPenalty;
    }
}
