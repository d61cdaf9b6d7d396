/*
 * Names tag data kinds for documents, identity fields and categories, each carrying a label string
 * and a regex string. Lookups go either by constant name (getAttachType) or by label
 * (getTagDataEnum and getTagDataTitle). getEIdentificationType maps eight document labels to
 * EIdentification values. Some constants override toString to give a title that can differ from
 * both the constant name and the label.
 */
package com.cynolin.uao.model;

import android.util.Patterns;

public enum TagDataEnum {

    CKYC("CKYC", ""),
    Passport("Passport", "^(?!^0+$)[a-zA-Z0-9]{3,20}$"),
    ChequeLeaf("Cheque Leaf", ""),
    PersonalSignature("Personal Signature", ""),
    /**
     * PAN, PANCard and PANCardObservation share one pattern: five uppercase letters, four digits,
     * then one uppercase letter. ABCDE1234F matches, while lowercase input does not.
     */
    PAN("PAN", "^[A-Z]{5}[0-9]{4}[A-Z]{1}$"),
    GSTNumber("GST Number", "[0-9]{2}[a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[1-9A-Za-z]{1}[Z]{1}[0-9a-zA-Z]{1}"),
    PANCard("PAN Card", "^[A-Z]{5}[0-9]{4}[A-Z]{1}$"),
    PANCardObservation("PanCard", "^[A-Z]{5}[0-9]{4}[A-Z]{1}$"),
    IncomeProof("IncomeProof",""),
    BankProof("BankProof",""),
    Address("Address",""),
    ImpsFailed("ImpsFailed",""),
    Bank("Bank",""),
    /**
     * Aadhar and AadharCard accept exactly twelve digits; the three groups of four require no
     * spaces between them.
     */
    Aadhar("Aadhar", "^\\d{4}\\d{4}\\d{4}$"),
    AadharCard("Aadhaar Card", "^\\d{4}\\d{4}\\d{4}$"),
    /**
     * Takes the pattern string of Android's Patterns.EMAIL_ADDRESS, so it is held as a string like
     * the other regexes.
     */
    Email("Email", Patterns.EMAIL_ADDRESS.pattern()),
    /**
     * Ten digits with the first from 6 to 9, so 9876543210 matches and 5876543210 does not.
     */
    Mobile("Mobile", "^[6-9][0-9]{9}$"),
    Married("Married",""),
    ResidentialAddress("Residential Address", ""),
    PermanentAddress("Permanent Address", ""),
    PermanentAddres("PermanentAddress", ""),
    CurrentAddress("CurrentAddress", ""),
    PrimaryApplicant("Primary Applicant", ""),
    CoApplicant("Co Applicant", ""),
    BankStatement("BankStatement3Months", ""),
    Owned("Owned", ""),
    Rented("Rented", ""),
    ProfilePicture("Profile Picture", ""),
    Other("Other", ""),
    Others("Others", ""),
    Salaried("Salaried", ""),
    Service("Service", ""),
    PublicSectorEmployee("PUBLIC SECTOR/GOVT EMPLOYEE", ""),
    PrivateSectorEmployee("PRIVATE SECTOR EMPLOYMENT", ""),
    PublicSector("PUBLIC SECTOR", ""),
    PrivateSector("PRIVATE SECTOR", ""),
    Business("Business", ""),
    DrivingLicense("DrivingLicense", ""),
    ElectricityBill("ElectricityBill", ""),
    VoterID("VoterID", ""),
    CISPennyDropResponse("CISPennyDropResponse",""),

    OfficerProfilePicture("Officer Profile Picture",""),
    ITReturn("IT Returns",""),
    OtherDocAddress("Other Doc Address",""),
    OtherDocBank("Other Doc Bank",""),
    OtherDocIdentity("Other Doc Identity",""),
    NetworthCertification("NetworthCertification",""),

    Father("Father", ""),
    Mother("Mother", ""),
    PROFESSIONAL("PROFESSIONAL", ""),
    Occupation("Occupation", ""),
    Pan("Pan", ""),
    PanName("PanName", ""),
    PlaceOfBirth("Place Of Birth", ""),
    DesignationOther("Designation Other", ""),

    /**
     * Constants with a body override toString, and getTagDataTitle returns that text. It can
     * differ from the label: Other Income Proof gives Other Income Proof (Optional).
     */
    SalarySlip("Salary Slip", "") {
        @Override
        public String toString() { return "Salary Slip"; }
    },
    Form16("Form 16", "") {
        @Override
        public String toString() { return "Form 16"; }
    },
    OtherIncomeProof("Other Income Proof",  "") {
        @Override
        public String toString() { return "Other Income Proof (Optional)"; }
    },
    GSTRegistrationCertificate("GST Registration Certificate",  "") {
        @Override
        public String toString() { return "GST Registration Certificate"; }
    },
    BusinessRegistration("Business Registration",  "") {
        @Override
        public String toString() { return "Business registration ID"; }
    },
    BusinessVintageProof("Business Vintage Proof",  "") {
        @Override
        public String toString() { return "Business Vintage Proof"; }
    },
    ITR("ITR",  "") {
        @Override
        public String toString() { return "ITR"; }
    },
    ProfitandLossStatement("Profit and Loss Statement",  "") {
        @Override
        public String toString() { return "Profit and Loss sheet"; }
    },
    BalanceSheetwithSchedules("Balance Sheet with Schedules",  "") {
        @Override
        public String toString() { return "Balance Sheet with Schedules"; }
    },
    OtherDocuments("Other Documents",  "") {
        @Override
        public String toString() { return "Other Documents (Optional)"; }
    },

    AdditionalDocument("AdditionalDocument", "") {
        @Override
        public String toString() { return "Additional Documents"; }
    },
    None("None", ""),
    POI("POI", ""),
    POA("POA", ""),
    PI("PI", ""),
    POB("POB", ""),
    SYP("SYP", ""),
    INO("INO", ""),
    IPV("IPV", ""),
    JAH("JAH", ""),
    RA("RA", "");


    private String name;

    private String regex;

    TagDataEnum(String name, String regex) {
        this.name = name;
        this.regex = regex;
    }

    /**
     * Compares with the constant name, not the label, so PANCard finds PANCard while PAN Card
     * returns null. A null value throws NullPointerException.
     */
    public static TagDataEnum getAttachType(String value) {

        for (TagDataEnum attachType: values()) {
            if (value.equals(attachType.name())) {
                return attachType;
            }
        }

        return null;
    }

    /**
     * Checks the argument against eight labels in turn and returns the matching EIdentification.
     * For example, BankStatement3Months gives EIdentification.BankStatement, and null or any other
     * label gives null.
     */
    public static EIdentification getEIdentificationType(String tagDataName) {
        if (BankStatement.getName().equals(tagDataName)) {
            return EIdentification.BankStatement;
        } else if (SalarySlip.getName().equals(tagDataName)) {
            return EIdentification.SalarySlip;
        } else if (Form16.getName().equals(tagDataName)) {
            return EIdentification.Form16;
        } else if (ITReturn.getName().equals(tagDataName)) {
            return EIdentification.ITReturn;
        } else if (NetworthCertification.getName().equals(tagDataName)) {
            return EIdentification.NetworthCertification;
        } else if (OtherDocIdentity.getName().equals(tagDataName)) {
            return EIdentification.IdentityProof;
        } else if (OtherDocAddress.getName().equals(tagDataName)) {
            return EIdentification.AddressProof;
        } else if (OtherDocBank.getName().equals(tagDataName)) {
            return EIdentification.BankProof;
        } else return null;

    }

    /**
     * Returns the first constant whose label equals the argument. The match is case-sensitive, so
     * PAN and Pan map to different constants. A null name throws NullPointerException.
     */
    public static TagDataEnum getTagDataEnum(String name) {
        for (TagDataEnum tagDataEnum: TagDataEnum.values()) {
            if (name.equals(tagDataEnum.getName())) {
                return tagDataEnum;
            }
        }

        return null;
    }

    /**
     * Finds the constant by label as getTagDataEnum does and returns its toString. Without an
     * override that is the constant name, so PAN Card gives PANCard while Salary Slip gives Salary
     * Slip.
     */
    public static String getTagDataTitle(String name) {
        for (TagDataEnum tagDataEnum: TagDataEnum.values()) {
            if (name.equals(tagDataEnum.getName())) {
                return tagDataEnum.toString();
            }
        }

        return null;
    }

    public String getName() { return name; }

    public String getRegex() { return regex; }

    /**
     * True for five of the eight labels that getEIdentificationType maps (the three Other Doc ones
     * are excluded), false for every other constant.
     */
    public boolean isIncomeProofTagData() {
        switch (this) {
            case BankStatement:
            case SalarySlip:
            case Form16:
            case ITReturn:
            case NetworthCertification:
                return true;
            default:
                return false;
        }
    }
}
