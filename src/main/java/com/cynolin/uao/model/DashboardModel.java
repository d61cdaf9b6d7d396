/*
 * Gson model for the dashboard payload: a list of filters and a list of loan applications. Each
 * field reads either the PascalCase key or its camelCase alternate, and it is written under the
 * PascalCase key. A list stays null when its key is missing from the JSON.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardModel {
    @SerializedName(alternate = "filters", value = "Filters")
    private List<FilterModel> filters;
    @SerializedName(alternate = "loanApplications", value = "LoanApplications")
    private List<AccountApplicationExpand> loanApplications;

    public List<FilterModel> getFilters() {
        return filters;
    }

    public List<AccountApplicationExpand> getLoanApplications() {
        return loanApplications;
    }

    public void setFilters(List<FilterModel> filters) {
        this.filters = filters;
    }

    public void setLoanApplications(List<AccountApplicationExpand> loanApplications) {
        this.loanApplications = loanApplications;
    }
}
