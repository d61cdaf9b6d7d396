/*
 * Pairs one applicant with the list of identifications belonging to that applicant, for Gson
 * mapping. Each field takes either a capitalized or a camel-case key, so "Applicant" and
 * "applicant" fill the same field.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoApplicantIdentificationModel {

    /**
     * Gson writes the key "Applicant"; the alternate "applicant" is accepted only when reading.
     */
    @SerializedName(value = "Applicant", alternate = "applicant")
    private ApplicantModel Applicant ;
    @SerializedName(value = "Identifications", alternate = "identifications")
    private List<IdentificationExpand> identifications;


    /**
     * @return The Applicant
     */
    public ApplicantModel getApplicant() {
        return Applicant;
    }

    /**
     * @param Applicant The Applicant
     */
    public void setApplicant(ApplicantModel Applicant) {
        this.Applicant = Applicant;
    }

    /**
     * @return The identifications
     */
    public List<IdentificationExpand> getIdentifications() {
        return identifications;
    }

    /**
     * @param identifications The Identifications
     */
    public void setIdentifications(List<IdentificationExpand> identifications) {
        this.identifications = identifications;
    }
}
