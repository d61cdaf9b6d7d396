package com.cynolin.uao.model;

import hh.c_2;

import java.util.List;

/**
 * Server response listing the nominee details for one application.
 */
public class NomineeListResponse {

    @c_2("ApplicationID")
    private int applicationID;

    @c_2("MaxNomineeCount")
    private int maxNomineeCount;

    @c_2("NominationConcent")
    private boolean nominationConcent;

    /**
     * Stays null until set or deserialized; callers must handle a null list.
     */
    @c_2("NomineeDetails")
    private List<NomineeDetail> nomineeDetails = null;

    @c_2("OptedForNomination")
    private boolean optedForNomination;

    public int getApplicationID() {
        return applicationID;
    }

    /**
     * These setters take boxed values and unbox them, so a null argument throws a
     * NullPointerException.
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
