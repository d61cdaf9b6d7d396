package com.cynolin.uao.model;

/**
 * Kinds of identification and supporting documents, with a test for which of them are income
 * proofs.
 */
public enum  EIdentification {
    Pan, Aadhaar, Profile, CompanyPan, CoApplicantPan, CoApplicantAadhaar, ChequeLeaf,
    BankStatement, PersonalSignature, CoApplicantPassport, ServiceRequest, Passport, OfficerProfile,
    SalarySlip, NetworthCertification, Form16, ITReturn,POA, DrivingLicense, ElectricityBill, VoterID,
    AddressProof, BankProof, IdentityProof;

    /**
     * Five constants return true. For example, SalarySlip gives true, while Pan or Aadhaar reach
     * default and give false.
     */
    public boolean isIncomeProofIdentification() {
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
