/*
 * Holds one bus record: a code, city, bus number and unique code, each read and written through
 * getters and setters.
 */
package com.pelsatra.app.Model;

public class BusData {
    /**
     * Fields have package access, so other classes in this package can also reach them without the
     * setters.
     */
    String int_glcode;
    String var_city;
    String bus_number;
    String unique_code;

    public String getInt_glcode() {
        return int_glcode;
    }

    public void setInt_glcode(String int_glcode) {
        this.int_glcode = int_glcode;
    }

    public String getVar_city() {
        return var_city;
    }

    public void setVar_city(String var_city) {
        this.var_city = var_city;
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
}
