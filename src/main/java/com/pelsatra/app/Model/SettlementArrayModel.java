/*
 * Holds one settlement row: a type label, a ticket count and an amount, all as text.
 */
package com.pelsatra.app.Model;

public class SettlementArrayModel {

    /**
     * The only constructor needs all three values; no check is made for null or numeric form.
     */
    public SettlementArrayModel(String type, String noOfTicket, String amount) {
        this.type = type;
        this.noOfTicket = noOfTicket;
        this.amount = amount;
    }

    private String type;
    private String noOfTicket;
    private String amount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNoOfTicket() {
        return noOfTicket;
    }

    public void setNoOfTicket(String noOfTicket) {
        this.noOfTicket = noOfTicket;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
