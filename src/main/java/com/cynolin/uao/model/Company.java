/*
 * Holds a company's name and registered office address as two plain strings. The snake_case field
 * names carry over to the accessors, as in getCompany_name.
 */
package com.cynolin.uao.model;

public class Company {
    private String company_name;
    private String registered_office_address;

    public String getCompany_name() {
        return company_name;
    }

    public String getRegistered_office_address() {
        return registered_office_address;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setRegistered_office_address(String registered_office_address) {
        this.registered_office_address = registered_office_address;
    }
}
