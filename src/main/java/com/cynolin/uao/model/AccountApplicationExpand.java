/*
 * Adds list display state to an account application. Besides its status list, it holds expand and
 * detail flags the UI toggles, and it derives a title and a display date from inherited fields
 * when they are read.
 */
package com.cynolin.uao.model;

import ipo.ui.StringHelper;

import com.cynolin.uao.util.UIConfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountApplicationExpand extends AccountApplication {
    @SerializedName(alternate = "applicationStatusName", value = "ApplicationStatusName")
    private String applicationStatusName;

    @SerializedName(alternate = "applicationStatuses", value = "ApplicationStatuses")
    private List<AccountStatusModel> applicationStatuses;

    private String currentStatus;
    private String date;

    public String amountString;
    public boolean isExpanded;
    public boolean isDetailed;

    public String getAmountString() {
        return "";
    }

    public String getApplicationStatusName() {
        // Built from the ID, not from the stored field; ID 42 gives "Account Opening Form 42".
        // setApplicationStatusName therefore has no effect on what this returns.
        StringBuilder statusName = StringHelper.newStringBuilder("Account Opening Form ");
        statusName.append(getID());
        return statusName.toString();
    }

    public List<AccountStatusModel> getApplicationStatuses() {
        return applicationStatuses;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    /**
     * Recomputed on every call and stored. The applied-on date overwrites the created-on one, so
     * it wins when both are set. When both are null, the last stored value is returned unchanged.
     */
    public String getDate() {
        if (getCreatedOn() != null) {
             setDate(UIConfig.formatDate(getCreatedOn()));
        }
        if (getAppliedOn() != null) {
            setDate(UIConfig.formatDate(getAppliedOn()));
        }
        return date;
    }

    public boolean isDetailed() {
        return isDetailed;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setAmountString(String amountString) {
        this.amountString = amountString;
    }

    public void setApplicationStatusName(String applicationStatusName) {
        this.applicationStatusName = applicationStatusName;
    }

    public void setApplicationStatuses(List<AccountStatusModel> applicationStatuses) {
        this.applicationStatuses = applicationStatuses;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetailed(boolean detailed) {
        isDetailed = detailed;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
