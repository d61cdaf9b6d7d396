/*
 * Lists thirty-six table entity names, each turned by getClassForName into a fully qualified class
 * name in this model package.
 */
package com.cynolin.uao.model;

public enum TableEnum {

    /**
     * Constant names double as class simple names, so renaming a constant changes the class name
     * that getClassForName produces.
     */
    User,
    TagSchema,
    TagData,
    ExtendedPropertySchema,
    Status,
    SystemSetting,
    UserPolicyAgreement,
    AgreementPolicy,
    AgreementPolicyContent,
    Party,
    PartyPerson,
    PartyAddress,
    Address,
    AccountApplication,
    ApplicationIdentification,
    ApplicationDocument,
    ApplicationPartyRelation,
    ApplicationEmploymentDetail,
    ApplicationPartyAddress,
    ApplicationStage,
    ApplicationStageStatus,
    AccountProduct,
    Plan,
    Geography,
    FieldMappings,
    Applicant,
    Identification,
    PartyIdentification,
    ApplicationType,
    Verification,
    VerificationReason,
    LifeInsuranceProduct,
    Application,
    Permission,
    Role,
    Action;

    /**
     * Builds the fully qualified name from this package plus the constant name, for example
     * "com.cynolin.uao.model.User".
     */
    public String getClassForName() {
        return TableEnum.class.getPackage().getName() + "." + name();
    }
}
