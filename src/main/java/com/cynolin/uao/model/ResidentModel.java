/*
 * Backs one residence address entry: location fields, ownership and address type IDs, and two
 * flags that drive whether the entry is enabled. Two setters do more than assign. setPincode runs
 * a validity check that may call back a registered IPincodeListener, and setCheck and
 * setSameAsAbove recompute isEnabled as isCheck OR isSameAsAbove. All fields are public, so
 * writing them directly skips both side effects. The listener must be set before the pincode for
 * the callback to fire.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.Constants;

public class ResidentModel {
    public Integer OwnershipTypeID;
    public boolean isEnabled;
    public boolean isCheck;
    public int ownedId;
    public int rentedId;
    public int AddressTypeID;
    public double longitude;
    public double latitude;
    public String city;
    public String buildingName;
    public Integer postalCodeID;
    public String areaName;
    public String flatNumber;
    public String state;
    public String country;
    public String pincode;
    public boolean isSameAsAbove;
    /**
     * Private and optional; while it is null, a valid pincode is accepted without any callback.
     */
    private IPincodeListener pincodeListener;

    /**
     * Calls onSuccess only when Constants.validPincode accepts the pincode and a listener is set.
     * An invalid pincode or a missing listener leaves it silent, with no failure callback.
     */
    public void checkForPincode(){
        if (Constants.validPincode(pincode)) {
            if (pincodeListener != null)
                pincodeListener.onSuccess(pincode);
        }
    }

    public int getAddressTypeID() {
        return AddressTypeID;
    }


    public String getAreaName() {
        return areaName;
    }


    public String getBuildingName() {
        return buildingName;
    }


    public String getCity() {
        return city;
    }


    public String getCountry() {
        return country;
    }


    public String getFlatNumber() {
        return flatNumber;
    }


    public double getLatitude() {
        return latitude;
    }


    public double getLongitude() {
        return longitude;
    }

    public int getOwnedId() {
        return ownedId;
    }

    public void setOwnedId(int ownedId) {
        this.ownedId = ownedId;
    }

    public Integer getOwnershipTypeID() {
        return OwnershipTypeID;
    }


    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
        // Validates right after the assignment, so the field already holds the new value when the
        // listener runs.
        checkForPincode();
    }

    public IPincodeListener getPincodeListener() {
        return pincodeListener;
    }

    public void setPincodeListener(IPincodeListener pincodeListener) {
        this.pincodeListener = pincodeListener;
    }

    public Integer getPostalCodeID() {
        return postalCodeID;
    }


    public int getRentedId() {
        return rentedId;
    }

    public void setRentedId(int rentedId) {
        this.rentedId = rentedId;
    }

    public String getState() {
        return state;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
        // Keeps isEnabled equal to isCheck || isSameAsAbove. With isSameAsAbove false,
        // setCheck(true) enables and setCheck(false) disables; with isSameAsAbove true, the entry
        // stays enabled either way.
        setEnabled(isCheck || isSameAsAbove);
    }

    public void setAddressTypeID(int addressTypeID) {
        AddressTypeID = addressTypeID;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOwnershipTypeID(Integer ownershipTypeID) {
        OwnershipTypeID = ownershipTypeID;
    }


    public void setPostalCodeID(Integer postalCodeID) {
        this.postalCodeID = postalCodeID;
    }


    public void setState(String state) {
        this.state = state;
    }


    public boolean isSameAsAbove() {
        return isSameAsAbove;
    }

    public void setSameAsAbove(boolean sameAsAbove) {
        isSameAsAbove = sameAsAbove;
        // Applies the same rule from the other flag; a direct setEnabled call holds only until
        // either setter runs again.
        setEnabled(isCheck || isSameAsAbove);
    }

    /**
     * Single-method callback that receives the pincode that passed validation.
     */
    public interface IPincodeListener{
        void onSuccess(String pincode);
    }
}
