/*
 * Holds a company's name, phone, manager number and description as strings with matching getters
 * and setters.
 */
package com.pelsatra.app.Model;

public class Company {
    /**
     * Package-private fields, so same-package code can read or change them directly; nothing
     * checks the number formats.
     */
    String var_company;
    String var_phone;
    String var_manager_no;
    String txt_description;

    public String getVar_company() {
        return var_company;
    }

    public void setVar_company(String var_company) {
        this.var_company = var_company;
    }

    public String getVar_phone() {
        return var_phone;
    }

    public void setVar_phone(String var_phone) {
        this.var_phone = var_phone;
    }

    public String getVar_manager_no() {
        return var_manager_no;
    }

    public void setVar_manager_no(String var_manager_no) {
        this.var_manager_no = var_manager_no;
    }

    /**
     * The description is free text with no length limit set here.
     */
    public String getTxt_description() {
        return txt_description;
    }

    public void setTxt_description(String txt_description) {
        this.txt_description = txt_description;
    }
}
