package com.pelsatra.app.roomDataBase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room takes the table name from here; the ticket tasks in OrderRepository write rows of this
 * class.
 */
@Entity( tableName = "Ticket_Detais")
public class TicketRoomModul {
    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and assigns the next row id, so
     * a new object can be inserted without calling setId.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    public int getId(){
        return id;
    }

    /**
     * Room needs this setter when loading rows, because the field is private.
     */
    public void setId(int id){
        this.id = id;
    }

    public String getFk_bus() {
        return fk_bus;
    }

    public void setFk_bus(String fk_bus) {
        this.fk_bus = fk_bus;
    }

    public String getFk_route() {
        return fk_route;
    }

    public void setFk_route(String fk_route) {
        this.fk_route = fk_route;
    }

    public String getAllocated_id() {
        return allocated_id;
    }

    public void setAllocated_id(String allocated_id) {
        this.allocated_id = allocated_id;
    }

    public String getFk_driver() {
        return fk_driver;
    }

    public void setFk_driver(String fk_driver) {
        this.fk_driver = fk_driver;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Counts, prices and totals are kept as text; nothing in this class parses or checks them, so
     * a value such as "2" or "150.00" is stored exactly as set and any arithmetic must convert it
     * first.
     */
    public String getAdult_quantity() {
        return adult_quantity;
    }

    public void setAdult_quantity(String adult_quantity) {
        this.adult_quantity = adult_quantity;
    }

    public String getPrice_for_adult() {
        return price_for_adult;
    }

    public void setPrice_for_adult(String price_for_adult) {
        this.price_for_adult = price_for_adult;
    }

    public String getAdult_total() {
        return adult_total;
    }

    public void setAdult_total(String adult_total) {
        this.adult_total = adult_total;
    }

    public String getChild_quantity() {
        return child_quantity;
    }

    public void setChild_quantity(String child_quantity) {
        this.child_quantity = child_quantity;
    }

    public String getPrice_for_child() {
        return price_for_child;
    }

    public void setPrice_for_child(String price_for_child) {
        this.price_for_child = price_for_child;
    }

    public String getChild_total() {
        return child_total;
    }

    public void setChild_total(String child_total) {
        this.child_total = child_total;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    /**
     * All data columns are declared in this one statement; Room reaches these private fields
     * through the matching get/set pairs above, so adding a column needs a field here plus both
     * accessors.
     */
    private String
            fk_bus,
            fk_route,
            allocated_id,
            fk_driver,
            ticket_id,
            qr_code,
            from,
            to,
            adult_quantity,
            price_for_adult,
            adult_total,
            child_quantity,
            price_for_child,
            child_total,
            amount,
            payment_type,
            phone,
            transaction_id;
}
