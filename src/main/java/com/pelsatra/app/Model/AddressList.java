/*
 * Plain data holder for one route leg between a start and an end place, carrying its price,
 * children's price, time, bus number and a unique code, all as strings. It can be built empty and
 * filled through setters, or filled at once by the nine-argument constructor; id is set only
 * through setId.
 */
package com.pelsatra.app.Model;

public class AddressList {
    /**
     * The only int field; neither constructor assigns it, so it is 0 until setId is called.
     */
    private int id;
    private String int_glcode;
    private String fk_route;
    private String start_place;
    private String end_place;
    /**
     * Prices are kept as text, so any arithmetic needs parsing by the caller, which fails on null
     * or non-numeric values.
     */
    private String route_price;
    private String children_price;
    private String route_time;
    private String bus_number;
    private String unique_code;

    /**
     * Leaves every field at its default: id 0 and each string null.
     */
    public AddressList()
    {

    }
    /**
     * Arguments are stored in the order given; swapping two of them still compiles, since all nine
     * share one type.
     */
    public AddressList(String int_glcode, String fk_route, String start_place, String end_place, String route_price, String children_price, String route_time,String bus_number,String unique_code) {
        this.int_glcode = int_glcode;
        this.fk_route = fk_route;
        this.start_place = start_place;
        this.end_place = end_place;
        this.route_price = route_price;
        this.children_price = children_price;
        this.route_time = route_time;
        this.bus_number = bus_number;
        this.unique_code = unique_code;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBus_number() {
        return bus_number;
    }

    public void setBus_number(String bus_number) {
        this.bus_number = bus_number;
    }

    public String getUnique_code() {
        return unique_code;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    public String getInt_glcode() {
        return int_glcode;
    }

    public void setInt_glcode(String int_glcode) {
        this.int_glcode = int_glcode;
    }

    public String getFk_route() {
        return fk_route;
    }

    public void setFk_route(String fk_route) {
        this.fk_route = fk_route;
    }

    public String getStart_place() {
        return start_place;
    }

    public void setStart_place(String start_place) {
        this.start_place = start_place;
    }

    public String getEnd_place() {
        return end_place;
    }

    public void setEnd_place(String end_place) {
        this.end_place = end_place;
    }
    public String getRoute_price() {
        return route_price;
    }

    public void setRoute_price(String route_price) {
        this.route_price = route_price;
    }

    public String getChildren_price() {
        return children_price;
    }

    public void setChildren_price(String children_price) {
        this.children_price = children_price;
    }

    public String getRoute_time() {
        return route_time;
    }

    public void setRoute_time(String route_time) {
        this.route_time = route_time;
    }
}
