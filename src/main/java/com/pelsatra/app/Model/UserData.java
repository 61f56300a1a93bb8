/*
 * Mutable holder for a user's id, name, phone, email, image, city key, company name and key, plus
 * an assigned bus number and bus id. It has no explicit constructor, so all fields start null and
 * are filled only through setters; no method reads one field to derive another.
 */
package com.pelsatra.app.Model;

public class UserData {
    private String int_glcode;
    private String var_name;
    private String var_phone;
    private String var_email;
    /**
     * Stores whatever image value is set, with no format check here.
     */
    private String driver_image;
    private String fk_city;
    /**
     * var_company and fk_company are set separately, so they can disagree.
     */
    private String var_company;
    private String fk_company;

    public String getFk_company() {
        return fk_company;
    }

    public void setFk_company(String fk_company) {
        this.fk_company = fk_company;
    }

    public String getBus_number() {
        return bus_number;
    }

    public void setBus_number(String bus_number) {
        this.bus_number = bus_number;
    }

    /**
     * bus_number and bus_id are declared between methods; placement has no effect on behaviour,
     * and setting one does not update the other.
     */
    private String bus_number;

    public String getBus_id() {
        return bus_id;
    }

    public void setBus_id(String bus_id) {
        this.bus_id = bus_id;
    }

    private String bus_id;

    public String getInt_glcode() {
        return int_glcode;
    }

    public void setInt_glcode(String int_glcode) {
        this.int_glcode = int_glcode;
    }

    public String getVar_name() {
        return var_name;
    }

    public void setVar_name(String var_name) {
        this.var_name = var_name;
    }

    public String getVar_phone() {
        return var_phone;
    }

    public void setVar_phone(String var_phone) {
        this.var_phone = var_phone;
    }

    public String getVar_email() {
        return var_email;
    }

    public void setVar_email(String var_email) {
        this.var_email = var_email;
    }

    public String getDriver_image() {
        return driver_image;
    }

    public void setDriver_image(String driver_image) {
        this.driver_image = driver_image;
    }

    public String getFk_city() {
        return fk_city;
    }

    public void setFk_city(String fk_city) {
        this.fk_city = fk_city;
    }

    public String getVar_company() {
        return var_company;
    }

    public void setVar_company(String var_company) {
        this.var_company = var_company;
    }
}
