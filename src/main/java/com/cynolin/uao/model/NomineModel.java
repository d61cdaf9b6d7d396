/*
 * Holds the form state for a nominee's address section and links its toggles. Choosing to reuse
 * the customer's or the nominee's address switches the matching address entry off, and storing a
 * pincode can notify a registered listener. These links live only in the setters, so code that
 * writes the public fields directly skips them. A listener must be registered before setPincode is
 * called, or that pincode raises no callback.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.Constants;

public class NomineModel {

    public boolean isCheckSameCustomer;
    public boolean isCheckSameNominee;
    public boolean isEnablednomineeAddress;
    public boolean isEnabledGardianAddress;
    public String Address;
    public String pincode;
    public String city;
    public String state;
    public String country;
    public String dob;

    public IPincodeListener getPincodeListener() {
        return pincodeListener;
    }

    public void setPincodeListener(IPincodeListener pincodeListener) {
        this.pincodeListener = pincodeListener;
    }

    /**
     * Null until setPincodeListener is called, and checkForPincode then skips the callback.
     */
    private IPincodeListener pincodeListener;

    public String getAddress() {
        return Address;
    }

    public boolean isCheckSameCustomer() {

        return isCheckSameCustomer;
    }

    public boolean isCheckSameNominee() {
        return isCheckSameNominee;
    }

    public boolean isEnablednomineeAddress() {

        return isEnablednomineeAddress;
    }

    public boolean isEnabledGardianAddress() {

        return isEnabledGardianAddress;
    }

    public String getPincode() {

        return pincode;
    }

    public String getCity() {

        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getDob() {
        return dob;
    }


    public void setAddress(String address) {
        Address = address;
    }

    /**
     * The nominee address entry is enabled only when the same-as-customer box is off; passing true
     * leaves the entry disabled.
     */
    public void setCheckSameCustomer(boolean checkSameCustomer) {
        isCheckSameCustomer = checkSameCustomer;
        setEnablednomineeAddress(!checkSameCustomer);
    }

    /**
     * The guardian works the same way: checking same-as-nominee disables the guardian address
     * entry.
     */
    public void setCheckSameNominee(boolean checkSameNominee) {
        isCheckSameNominee = checkSameNominee;
        setEnabledGardianAddress(!checkSameNominee);
    }

    public void setEnablednomineeAddress(boolean enablednomineeAddress) {
        isEnablednomineeAddress = enablednomineeAddress;
    }

    public void setEnabledGardianAddress(boolean enabledGardianAddress) {
        isEnabledGardianAddress = enabledGardianAddress;
    }

    /**
     * The value is stored before it is checked, so an invalid pincode is kept but reported to no
     * one.
     */
    public void setPincode(String pincode) {
        this.pincode = pincode;
        checkForPincode();
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * Calls onSuccess only when Constants.validPincode accepts the current value and a listener is
     * set. An invalid value raises no callback, and calling this again notifies again for the
     * pincode already held.
     */
    public void checkForPincode() {
        if (Constants.validPincode(pincode)) {
            if (pincodeListener != null) pincodeListener.onSuccess(pincode);
        }
    }

    public interface IPincodeListener {
        public void onSuccess(String pincode);
    }
}
