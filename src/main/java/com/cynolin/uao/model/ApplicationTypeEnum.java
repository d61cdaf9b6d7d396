package com.cynolin.uao.model;

/**
 * Enum for all types of application
 */
public enum ApplicationTypeEnum {
    /**
     * The declaration order fixes each constant's ordinal, so reordering changes any stored
     * ordinal.
     */
    LoanApplication,
    AccountApplication,
    LifeInsuranceApplication,
}
