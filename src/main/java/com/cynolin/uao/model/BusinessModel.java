/*
 * Pairs one company's details with the list of identifications attached to it. No annotations
 * rename the fields, so any field-name-based mapping uses "company" and "identifications" as keys.
 */
package com.cynolin.uao.model;

import java.util.List;

public class BusinessModel {

    private CompanyDetailsModel company;
    /**
     * Null until setIdentifications is called; the getter hands back the stored list itself.
     */
    private List<IdentificationExpand> identifications;

    /**
     * @return The company
     */
    public CompanyDetailsModel getCompany() {
        return company;
    }

    /**
     * @param company The Company
     */
    public void setCompany(CompanyDetailsModel company) {
        this.company = company;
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
