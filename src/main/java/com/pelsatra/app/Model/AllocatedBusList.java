/*
 * Mutable holder for one bus allocation: which bus, route, company, driver and device, over a date
 * range and time window, plus a title. It has no constructor of its own, so an instance starts
 * with every field null and is filled through its setters; no method reads one field to check
 * another.
 */
package com.pelsatra.app.Model;

public class AllocatedBusList {
    private String bus_number;
    private String int_glcode;
    /**
     * Dates are plain strings; nothing here parses them or checks that date comes on or before
     * till_date.
     */
    private String date;
    private String till_date;
    /**
     * Start and end times are likewise unparsed text, so an end earlier than the start is
     * accepted.
     */
    private String start_time;
    private String end_time;
    private String var_title;
    private String fk_company;
    /**
     * The fk_ fields hold keys as strings; no lookup or format check happens here.
     */
    private String fk_route;
    private String fk_bus;
    private String fk_driver;
    private String device_id;

    public String getBus_number() {
        return bus_number;
    }

    public void setBus_number(String bus_number) {
        this.bus_number = bus_number;
    }

    public String getInt_glcode() {
        return int_glcode;
    }

    public void setInt_glcode(String int_glcode) {
        this.int_glcode = int_glcode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTill_date() {
        return till_date;
    }

    public void setTill_date(String till_date) {
        this.till_date = till_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getVar_title() {
        return var_title;
    }

    public void setVar_title(String var_title) {
        this.var_title = var_title;
    }

    public String getFk_company() {
        return fk_company;
    }

    public void setFk_company(String fk_company) {
        this.fk_company = fk_company;
    }

    public String getFk_route() {
        return fk_route;
    }

    public void setFk_route(String fk_route) {
        this.fk_route = fk_route;
    }

    public String getFk_bus() {
        return fk_bus;
    }

    public void setFk_bus(String fk_bus) {
        this.fk_bus = fk_bus;
    }

    public String getFk_driver() {
        return fk_driver;
    }

    public void setFk_driver(String fk_driver) {
        this.fk_driver = fk_driver;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
