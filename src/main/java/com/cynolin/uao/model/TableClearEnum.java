/*
 * Lists thirteen table entity names, all also in TableEnum, each turned by getClassForName into a
 * fully qualified name in this package.
 */
package com.cynolin.uao.model;

public enum TableClearEnum {

    PartyPerson,
    User,
    TagSchema,
    TagData,
    ExtendedPropertySchema,
    Status,
    SystemSetting,
    ApplicationStage,
    ApplicationStageStatus,
    ApplicationType,
    Verification,
    VerificationReason,
    LifeInsuranceProduct,;

    /**
     * For example Status gives "com.cynolin.uao.model.Status".
     */
    public String getClassForName() {
        return TableClearEnum.class.getPackage().getName() + "." + name();
    }
}
