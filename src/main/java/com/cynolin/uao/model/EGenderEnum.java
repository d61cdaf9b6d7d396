package com.cynolin.uao.model;

/**
 * Gender as the forms and the KYC readers name it; the co-applicant form sends its ordinal.
 */
public enum EGenderEnum {
    MALE,
    FEMALE
}
