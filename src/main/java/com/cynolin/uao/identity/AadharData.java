/*
 * The resident's details that the QR code on an Aadhaar letter carries, as AadharScanner reads them.
 */
package com.cynolin.uao.identity;

public class AadharData {

    /**
     * These fields are package-private so that AadharScanner.read can set them straight from the
     * QR code's attributes; any field is null where its attribute is absent, and only aadharNo and
     * name are checked.
     */
    String aadharNo;
    String name;
    String gender;
    String yearOfBirth;
    /**
     * Holds the dob attribute text as read, with no parsing, just as yearOfBirth holds yob.
     */
    String dateOfBirth;
    String house;
    String location;
    String villageTownCity;
    String district;
    String subdistrict;
    String state;
    String postalCode;

    public String getAadharNo() {
        return aadharNo;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    /**
     * This is the only setter: gender can be replaced after the scan, while every other field
     * keeps what the code carried.
     */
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
