/*
 * Wraps a document type string and its parsed AadharDetailModel. It decides which attribute map to
 * build and whether a scan passes the checks for a requested identification. Most methods turn the
 * stored type into an IdTypeEnum by stripping spaces and calling valueOf, then switch on it.
 * isValid instead compares the raw string with enum toString values. The PAN check runs the
 * pattern from Utils that fits the identification kind.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.util.Utils;

import java.util.LinkedHashMap;

public class AadharModel {
    /**
     * Matched to IdTypeEnum after removing spaces, so "Aadhaar Back" resolves to AadhaarBack.
     */
    private String type;
    private AadharDetailModel details;

    /**
     * Pan and CoApplicantPan use the individual PAN pattern, and CompanyPan uses the other one.
     * Any other identification kind returns false.
     */
    public boolean checkValidPan(String panNo, EIdentification identificationType) {
        boolean status = false;
        switch (identificationType) {
            case Pan:
            case CoApplicantPan:
                status = Utils.isPanNumberIndividual(panNo);
                break;
            case CompanyPan:
                status = Utils.isPanNumberOther(panNo);
                break;
        }
        return status;
    }

    public LinkedHashMap<String, String> getAttributes() {
        // Requires type to be set and to name an IdTypeEnum constant once spaces are removed;
        // otherwise valueOf throws. Both lower-case and camel-case constants route to the same
        // builder.
        switch (IdTypeEnum.valueOf(this.type.replaceAll(" ", ""))) {
            case aadhaar_back:
            case aadhaar_front_bottom:
            case aadhaar_front_top:
            case AadhaarFrontTop:
            case AadhaarFrontBottom:
            case AadhaarBack:
                return details.getAadhaarAttributes();

            case Pan:
            case pan:
                return details.getPanAttributes();

            case PassportFront:
            case PassportBack:
                return details.getPassportAttributes();
            // Constants not listed here yield null, not an empty map, so callers must check for
            // null.
            default:
                return null;
        }
    }

    public AadharDetailModel getDetails() {
        return details;
    }

    public String getType() {
        return type;
    }

    /**
     * Checks whether the stored type fits what the caller asked for. It compares the stored string
     * as it is, spaces included, against each constant's toString.
     */
    public boolean isValid(EIdentification identificationType, IdTypeEnum type) {
        switch (identificationType) {
            case Pan:
            case CoApplicantPan:
            case CompanyPan:
                return this.type.equals(IdTypeEnum.Pan.toString()) || this.type.equals(IdTypeEnum.pan.toString());
            case Aadhaar:
            case CoApplicantAadhaar:
                switch (type) {
                    case aadhaar_back:
                    case AadhaarBack:
                        return this.type.equals(IdTypeEnum.AadhaarBack.toString()) || this.type.equals(IdTypeEnum.aadhaar_back.toString());
                    case aadhaar_front_bottom:
                    case AadhaarFrontBottom:
                        // A request for the front bottom also accepts a scan typed as front top,
                        // in either spelling. The back is only matched by a back scan.
                        return this.type.equals(IdTypeEnum.AadhaarFrontBottom.toString()) || this.type.equals(IdTypeEnum.AadhaarFrontTop.toString())
                                || this.type.equals(IdTypeEnum.aadhaar_front_bottom.toString()) || this.type.equals(IdTypeEnum.aadhaar_front_top.toString());
                }
                return false;
            case Passport:
            case CoApplicantPassport:
                switch (type) {
                    case PassportBack:
                        return this.type.equals(IdTypeEnum.PassportBack.toString());
                    case PassportFront:
                        return this.type.equals(IdTypeEnum.PassportFront.toString());
                }
                return false;
        }
        return false;
    }

    /**
     * valueOf runs before the details null check, so an unknown type throws even when details are
     * missing. Aadhaar back and front-top scans pass on type alone. Passport scans fall through to
     * false.
     */
    public boolean isValidIdentity() {
        IdTypeEnum type = IdTypeEnum.valueOf(this.type.replaceAll(" ", ""));
        if (this.details == null) {
            return false;
        }
        switch (type) {
            case aadhaar_back:
            case aadhaar_front_top:
            case AadhaarFrontTop:
            case AadhaarBack:
                return true;
            case aadhaar_front_bottom:
            case AadhaarFrontBottom:
                return this.details.getAadhaarNo() != null;

            case Pan:
            case pan:
                return this.details.getPanNo() != null;
        }
        return false;
    }

    public void setDetails(AadharDetailModel details) {
        this.details = details;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stricter variant. Back, front-top and passport-back scans need an address, the Aadhaar front
     * bottom needs both number and name, and the passport front needs number and name.
     */
    public boolean isValidIdentity(EIdentification identificationType) {
        IdTypeEnum type = IdTypeEnum.valueOf(this.type.replaceAll(" ", ""));
        if (this.details == null) {
            return false;
        }
        switch (type) {
            case aadhaar_back:
            case aadhaar_front_top:
            case AadhaarFrontTop:
            case AadhaarBack:
            case PassportBack:
                return this.details.getAddres() != null;
            case aadhaar_front_bottom:
            case AadhaarFrontBottom:
                return this.details.getAadhaarNo() != null && this.details.getName() != null;

            case Pan:
            case pan:
                // The number must be present and match the pattern for the given identification
                // kind. A CompanyPan request, for example, uses the non-individual pattern.
                return this.details.getPanNo() != null && checkValidPan(this.details.getPanNo(), identificationType);
            case PassportFront:
                return this.details.getPassportNum() != null && this.details.getName() != null;
        }
        return false;
    }

}
