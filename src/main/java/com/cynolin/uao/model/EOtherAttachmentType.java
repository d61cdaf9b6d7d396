package com.cynolin.uao.model;

import ipo.ui.StringHelper;

import com.cynolin.uao.R;

/**
 * Additional attachment categories. Each one carries a display name and a description, both read
 * from the app's string resources through StringHelper, and a validSize number. Lookups work
 * either by the display name or by the constant's identifier.
 */
public enum EOtherAttachmentType {
    /**
     * The strings are read once, when the enum is initialised, so resources must be available by
     * then and later changes to them are not picked up. validSize is 3 for SalarySlip, 1 for
     * Form16 and 10 for every other constant.
     */
    SalarySlip(StringHelper.getAppResources().getString(R.string.lang_salary_slip), StringHelper.getAppResources().getString(R.string.lang_salary_slip_desc), 3), Form16(StringHelper.getAppResources().getString(R.string.lang_form_16), StringHelper.getAppResources().getString(R.string.lang_Form16_desc), 1), OtherIncomeProof(StringHelper.getAppResources().getString(R.string.lang_other_doc), StringHelper.getAppResources().getString(R.string.lang_other_income_proof_desc), 10),BusinessRegistration(StringHelper.getAppResources().getString(R.string.lang_business_registration), StringHelper.getAppResources().getString(R.string.lang_business_registration_desc), 10), BusinessVintageProof(StringHelper.getAppResources().getString(R.string.lang_vintage_proof), StringHelper.getAppResources().getString(R.string.lang_vintage_proof_desc), 10), ITR(StringHelper.getAppResources().getString(R.string.lang_itr), StringHelper.getAppResources().getString(R.string.lang_itr_desc), 10), ProfitandLossStatement(StringHelper.getAppResources().getString(R.string.lang_profit_loss), StringHelper.getAppResources().getString(R.string.lang_profit_loss_desc), 10), OtherDocuments(StringHelper.getAppResources().getString(R.string.lang_other_docs), StringHelper.getAppResources().getString(R.string.lang_other_documents_desc), 10);
    /**
     * Holds the display label, which differs from the identifier returned by name(). The field is
     * public and not final, so it can be reassigned.
     */
    public String name;

    /**
     * Matches against the display label and returns the first match in declaration order, or null
     * if none matches. A null argument throws NullPointerException.
     */
    public static EOtherAttachmentType getAttachmentType(String name) {
        for (EOtherAttachmentType a : values()) {
            if (name.equals(a.getName()))
                return a;
        }
        return null;
    }

    /**
     * Matches the constant identifier, so "ITR" gives ITR. Unlike valueOf, an unknown name gives
     * null instead of throwing.
     */
    public static EOtherAttachmentType getAttachmentTypeFromName(String name) {
        for (EOtherAttachmentType a : values()) {
            if (name.equals(a.name()))
                return a;
        }
        return null;
    }

    public String description;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public int getValidSize() {
        return validSize;
    }

    public int validSize;

    EOtherAttachmentType(String name, String description, int validSize) {
        this.name = name;
        this.description = description;
        this.validSize = validSize;
    }
}
