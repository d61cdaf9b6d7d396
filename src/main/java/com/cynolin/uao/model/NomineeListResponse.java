/*
 * Carries a server reply that lists an application's nominees along with the nomination flags and
 * the largest nominee count allowed. Gson fills the fields directly, so the setters serve code
 * that builds or edits a response.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NomineeListResponse {

    @SerializedName("ApplicationID")
    private int applicationID;

    @SerializedName("MaxNomineeCount")
    private int maxNomineeCount;

    @SerializedName("NominationConcent")
    private boolean nominationConcent;

    /**
     * Stays null, not empty, when the reply has no NomineeDetails key, so check for null before
     * iterating.
     */
    @SerializedName("NomineeDetails")
    private List<NomineeDetail> nomineeDetails = null;

    @SerializedName("OptedForNomination")
    private boolean optedForNomination;

    public int getApplicationID() {
        return applicationID;
    }

    /**
     * The boxed parameters of this setter and the other setters here throw NullPointerException
     * when given null, because they unbox into primitive fields.
     */
    public void setApplicationID(Integer applicationID) {
        this.applicationID = applicationID;
    }

    public int getMaxNomineeCount() {
        return maxNomineeCount;
    }

    public void setMaxNomineeCount(Integer maxNomineeCount) {
        this.maxNomineeCount = maxNomineeCount;
    }

    public boolean getNominationConcent() {
        return nominationConcent;
    }

    public void setNominationConcent(Boolean nominationConcent) {
        this.nominationConcent = nominationConcent;
    }

    public List<NomineeDetail> getNomineeDetails() {
        return nomineeDetails;
    }

    public void setNomineeDetails(List<NomineeDetail> nomineeDetails) {
        this.nomineeDetails = nomineeDetails;
    }

    public boolean getOptedForNomination() {
        return optedForNomination;
    }

    public void setOptedForNomination(Boolean optedForNomination) {
        this.optedForNomination = optedForNomination;
    }
}
