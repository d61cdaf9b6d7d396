/*
 * Gson model of an application's e-sign checks: an application ID, three boolean flags, and one
 * nested EsignStatus each for KRA and CKYC. Every field reads either key casing and writes the
 * PascalCase one.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class EsignStatusDetail {

    /**
     * These strings equal the serialized keys of the kRA and cKYC fields below.
     */
    public static final String KRA = "KRA";
    public static final String CKYC = "CKYC";

    /**
     * The primitive fields keep 0 or false when their JSON key is absent, so a missing flag reads
     * the same as an explicit false.
     */
    @SerializedName(alternate = "applicationID" , value = "ApplicationID")
    public int applicationID;
    @SerializedName(alternate = "allowKRAESign" , value = "AllowKRAESign")
    public boolean allowKRAESign;
    @SerializedName(alternate = "isAddressProofValid" , value = "IsAddressProofValid")
    public boolean isAddressProofValid;
    @SerializedName(alternate = "digilockerOkycDateValid" , value = "DigilockerOkycDateValid")
    public boolean digilockerOkycDateValid;


    /**
     * These nested objects stay null when the JSON omits them, so callers of getkRA and getcKYC
     * must handle null.
     */
    @SerializedName(alternate = "kRA" , value = "KRA")
    public EsignStatus kRA;
    @SerializedName(alternate = "cKYC" , value = "CKYC")
    public EsignStatus cKYC;



    public int getApplicationID() {
        return applicationID;
    }

    public EsignStatus getcKYC() {
        return cKYC;
    }

    public EsignStatus getkRA() {
        return kRA;
    }

    public boolean isAddressProofValid() {
        return isAddressProofValid;
    }

    public boolean isAllowKRAESign() {
        return allowKRAESign;
    }

    public boolean isDigilockerOkycDateValid() {
        return digilockerOkycDateValid;
    }

    public void setAddressProofValid(boolean addressProofValid) {
        isAddressProofValid = addressProofValid;
    }

    public void setAllowKRAESign(boolean allowKRAESign) {
        this.allowKRAESign = allowKRAESign;
    }

    public void setApplicationID(int applicationID) {
        this.applicationID = applicationID;
    }

    public void setDigilockerOkycDateValid(boolean digilockerOkycDateValid) {
        this.digilockerOkycDateValid = digilockerOkycDateValid;
    }

    public void setcKYC(EsignStatus cKYC) {
        this.cKYC = cKYC;
    }

    public void setkRA(EsignStatus kRA) {
        this.kRA = kRA;
    }
}
