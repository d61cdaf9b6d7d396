/*
 * Stand-in for the Aadhaar QR scanner library, which is not served: the resident's details that
 * the QR code on an Aadhaar letter carries.
 */
package com.cynolin.uao.identity;

public class AadharData {

    private String aadharNo;
    private String name;
    private String gender;
    private String yearOfBirth;
    private String dateOfBirth;
    private String house;
    private String location;
    private String villageTownCity;
    private String district;
    private String subdistrict;
    private String state;
    private String postalCode;

    public String getAadharNo() {
        return aadharNo;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getYearOfBirth() {
        return yearOfBirth;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getHouse() {
        return house;
    }

    public String getLocation() {
        return location;
    }

    public String getVillageTownCity() {
        return villageTownCity;
    }

    public String getDistrict() {
        return district;
    }

    public String getSubdistrict() {
        return subdistrict;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }
}
