/*
 * Gson target for one trip transaction row. Every server value stays the String that was sent, and
 * one transient flag records a reprint sent from the screen.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the trip's transactions: a ticket or pass, or a luggage ("L") or penalty ("P") row
 * whose amount is var_amount. date reads "dd/MM/yyyy hh:mm a"; duplicate_print is "1" once the
 * ticket was reprinted.
 */
public class TicketBookList {
    @SerializedName("ticket_id")
    private String ticket_id;
    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;
    /**
     * adult and children are counts kept as text; parse them before adding.
     */
    @SerializedName("adult")
    private String adult;
    @SerializedName("children")
    private String children;
    @SerializedName("amount")
    private String amount;
    /**
     * hh is the 12-hour field, so the a marker is what tells morning from afternoon when parsing.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("payment_type")
    private String payment_type;
    @SerializedName("duplicate_print")
    private String duplicate_print;
    @SerializedName("var_type")
    private String var_type;
    @SerializedName("var_amount")
    private String var_amount;
    /**
     * Set on this screen once a reprint was sent; transient, so Gson neither reads nor writes it.
     */
    private transient boolean printed;

    /**
     * Getters return the raw strings; any of them is null when its key is missing.
     */
    public String getTicket_id() {
        return ticket_id;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getAdult() {
        return adult;
    }

    public String getChildren() {
        return children;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getDuplicate_print() {
        return duplicate_print;
    }

    public String getVar_type() {
        return var_type;
    }

    public String getVar_amount() {
        return var_amount;
    }

    public boolean isPrinted() {
        return printed;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }
}
