/*
 * Groups one applicant's record with that applicant's addresses; both fields start null and change
 * only through the setters.
 */
package com.cynolin.uao.model;

public class CoApplicantDetailModel {
    /**
     * Capitalized field names, while the accessors use getApplicant and getAddresses.
     */
    private ApplicantModel Applicant;
    private AddAddress Addresses;

    public AddAddress getAddresses() {
        return Addresses;
    }

    public ApplicantModel getApplicant() {
        return Applicant;
    }

    public void setAddresses(AddAddress address) {
        this.Addresses = address;
    }

    public void setApplicant(ApplicantModel Applicant) {
        this.Applicant = Applicant;
    }
}
