/*
 * Builds every server endpoint the app calls from one base URL chosen by brand (isEspresso) and
 * build type, and exposes feature switches read from the Others settings. The static constants are
 * computed once, when the class is first loaded, so DIY.getInstance() must already report the
 * right brand and build type by then; later changes do not reach them. The get…Url methods that
 * take a form number, user name or application ID call getServerUrl again on each call, so they
 * follow the current build type. Several constants end in "=" or "?" and expect the caller to
 * append a value.
 */
package com.cynolin.uao;

import com.cynolin.uao.model.SettingType;
import ipo.ui.StringHelper;

public class DIYConfig {
    /**
     * Must stay the first static field: Java runs static initializers in textual order, so every
     * constant below that reads SERVER_URL would see null if it were declared later.
     */
    private static final String SERVER_URL = getServerUrl();

    /**
     * None of the relative paths here has a leading slash, because every value getServerUrl
     * returns already ends with one.
     */
    public static final String ODATA_END_POINT = StringHelper.concat(SERVER_URL, "odata/");
    public static final String GATEWAY_URL = StringHelper.concat(SERVER_URL, "gateway/");

    public static final String CUSTOM_GET_BANK_URL = StringHelper.concat(SERVER_URL, "api/AccountApplication/GetBankByApplication");
    public final static String CUSTOM_GET_APPLICATION_EXTEND_URL = StringHelper.concat(SERVER_URL, "api/AccountApplication/GetExtentedPropertyByApplication");
    public static final String CUSTOM_GET_APPLICATION_PAN_DETAILS_URL = StringHelper.concat(SERVER_URL, "api/AccountApplication/GetPanByApplication");
    public final static String CUSTOM_GET_APPLICATION_DETAILS_BY_CUST_ID_URL = StringHelper.concat(SERVER_URL, "api/AccountApplication/GetApplicationByCustomerID");
    public final static String CUSTOM_GET_APPLICATION_DETAILS_BY_APP_ID_URL = StringHelper.concat(SERVER_URL, "api/AccountApplication/GetApplicationByID");
    public static final String CUSTOM_GET_EMPLOYEEMENT_DETAILS_URL = StringHelper.concat(SERVER_URL, "api/AccountApplication/GetEmployeeDetailsByApplication");
    public static final String CUSTOM_GET_ESIGN_STATUS_URL = StringHelper.concat(SERVER_URL, "api/AccountApplication/GetEsignStatus");
    public static final String CUSTOM_ADD_APPLICATION_EXTENDED_PROPERTIES = StringHelper.concat(SERVER_URL, "api/Application/AddApplicationExtendedProperties");
    public static final String CUSTOM_GET_IS_EMAIL_VERIFIED_URL = StringHelper.concat(SERVER_URL, "api/AccountApplication/GetEmailVerifiedByParty");

    /**
     * Both values sit under the "id/" path on the same base as the other endpoints.
     */
    public static final String STS_END_POINT = StringHelper.concat(SERVER_URL, "id/connect/token");
    public static final String STS_END_POINT_API = StringHelper.concat(SERVER_URL, "id/api/");

    // KYC/Cheque
    public static final String API_END_POINT = SERVER_URL;
    /**
     * API_END_POINT holds the same string as SERVER_URL, so these URLs resolve against the same
     * host as the ones above.
     */
    public static final String DOCUMENT_UPLOAD_API = StringHelper.concat(API_END_POINT, "gateway/ocr-karza-api/api/ocr/kyc");
    public static final String CHEQUE_UPLOAD_API = StringHelper.concat(API_END_POINT, "gateway/ocr-karza-api/api/ocr/cheque");
    public static final String DOCUMENT_UPLOAD_FILE_URL = StringHelper.concat(API_END_POINT, "api/File/Upload");
    /**
     * Incomplete on its own: the caller appends the document type after "type=";
     * DOCUMENT_DOWNLOAD_URL likewise needs the document ID after "id=".
     */
    public static final String DOCUMENT_UPLOAD_FILE_URl_new = StringHelper.concat(API_END_POINT, "api/File/UploadDocument?type=");
    public static final String DOCUMENT_DOWNLOAD_URL = StringHelper.concat(API_END_POINT, "api/File/DownloadDocument?id=");

    public static final String IPADDRESS = StringHelper.concat(API_END_POINT, "api/AccountApplication/GetIPAddress");

    // Nominee APIs
    public static final String ADD_UPDATE_NOMINEE = StringHelper.concat(API_END_POINT, "api/Nominee/AddOrUpdateNominee?id=");
    /**
     * The nominee, IMPS, document-delete and objection URLs that end in "=" or "?" need the caller
     * to append the ID or the rest of the query, e.g. GET_ALL_NOMINEE + 15 ends in
     * "GetNominee?id=15".
     */
    public static final String GET_ALL_NOMINEE = StringHelper.concat(API_END_POINT, "api/Nominee/GetNominee?id=");
    public static final String DELETE_NOMINEE = StringHelper.concat(API_END_POINT, "api/Nominee/Delete?");
    public static final String GET_IDENTIITY = StringHelper.concat(API_END_POINT, "api/Nominee/GetIdentityType");
    public static final String GET_RELATIONSHIP = StringHelper.concat(API_END_POINT, "api/Nominee/GetRelationship");
    public final static String CHECK_IMPS = StringHelper.concat(API_END_POINT, "api/AccountApplication/CheckIMPS?id=");
    public final static String DELETE_DOCUMENT = StringHelper.concat(API_END_POINT, "api/AccountApplication/DeleteDocument?");
    public final static String RESOLVED_ADDRESS_OBJECTION = StringHelper.concat(API_END_POINT, "api/AccountApplication/ResolveAddressObj?");

    // Bank URLs

    public final static String VERIFY_IFSC_URL = StringHelper.concat(API_END_POINT, "gateway/banks-karza-api/api/karza/ifsc/verify/");
    /**
     * The query string is fixed to the en-US culture; no other language variant is defined here.
     */
    public final static String TERMS_CONDITION_EN = StringHelper.concat(API_END_POINT, "api/AgreementPolicy/Get/?policyType=TnC&culture=en-US");

    // COmpany URL
    public final static String COMPANY_SEARCH = StringHelper.concat(API_END_POINT, "gateway/Roc/api/companies/search/");

    //IMG_PATH
    public final static String IMAGE_URL = StringHelper.concat(API_END_POINT, "api/Uploads/");

    //OKYC
    public final static String OKYC_URL = getOKYUrl();

    //IPV_VIDEO_URL
    public final static String IPV_SAMPLE_VIDEO_URL = getIPVVideoUrl();

    //NSDL Enviornmnet
    public final static String NSDL_ENV = getNSDLEnviournment();

    /**
     * Ends in "EnableOldApi=" so the flag value is appended later; getProfileUrl appends "false".
     */
    public final static String SK_GET_USER_DETAILS = StringHelper.concat(API_END_POINT, "api/AccountApplication/GetUserProfile?EnableOldApi=");

    public final static String ESPRESSO_GET_USER_DETAILS = StringHelper.concat(API_END_POINT, "api/AccountApplication/GetUserProfileEspresso");

    public final static String ESPRESSO_REGISTER_API = StringHelper.concat(API_END_POINT, "api/Customer/RegisterUser");

    public final static String SK_REGISTER_API = StringHelper.concat(API_END_POINT, "api/Customer/RegisterSK");

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so a missing (null) or
     * differently spelled setting turns the feature off; the same holds for every is…Enabled
     * switch below.
     */
    public static boolean enableEncryptionDecryption() {
        return Boolean.parseBoolean(SettingType.Others.getValueByName("EnableEncryptDecrypt"));
    }

    public static boolean enableOnlinePanVerification() {
        return Boolean.parseBoolean(SettingType.Others.getValueByName("EnableOnlinePan_Android"));
    }

    public static boolean isGeoLocationEnable() {
        return Boolean.parseBoolean(SettingType.Others.getValueByName("EnableGeoLocationAndroid"));
    }

    /**
     * Only the PROD build type yields "PROD"; every other build type, including UAT and DEV,
     * yields "PREPROD".
     */
    private static String getNSDLEnviournment() {
        if (DIY.getInstance().getBuildType() == DIYBuildType.PROD) {
            return "PROD";
        } else {
            return "PREPROD";
        }
    }

    /**
     * Chooses the introductory IPV video by brand and build type; in the Espresso branch every
     * listed build type gets the same video.
     */
    private static String getIPVVideoUrl() {
        if (DIY.getInstance().isEspresso()) {
            switch (DIY.getInstance().getBuildType()) {
                case PROD:
                case UAT:
                case DEV:
                    return "https://portal-two.example/app/Images/Intro_IPV.mp4";
                case PRE_UAT:
                    return "https://portal-two.example/app/Images/Intro_IPV.mp4";
            }
        } else {
            // This switch has a default case, so the non-Espresso branch always returns from
            // inside it.
            switch (DIY.getInstance().getBuildType()) {
                case PROD:
                    return "https://portal-one.example/app/Images/IPV%20enhancement%20%20video_fast.mp4";
                case UAT:
                    return "https://uat.portal-one.example/app/Images/IPVenhancement%20_video_fast.mp4";
                case DEV:
                    return "https://dev.portal-one.example/app/Images/IPVenhancement%20_video_fast.mp4";
                case PRE_UAT:
                    return "https://portal-one.example/app/Images/IPV%20enhancement%20%20video_fast.mp4";
                default:
                    return "http://dev.vendor.example/app/Images/IPV-Animation-Video.mov";
            }
        }

        return "https://tracker.example/projects/SDIY/issues/SDIY-1938?filter=myopenissues&orderby=priority%20DESC";
    }

    /**
     * Espresso and non-Espresso builds differ only for PROD; UAT, DEV and PRE_UAT get the same UAT
     * address in both branches.
     */
    private static String getOKYUrl() {

        if (DIY.getInstance().isEspresso()) {
            switch (DIY.getInstance().getBuildType()) {
                case PROD:
                    return "https://portal-two.example/worth/okyc/api/aadhaar/xml";

                case UAT:
                case DEV:
                case PRE_UAT:
                    return "https://uat.portal-one.example/worth/okyc/api/aadhaar/xml";
            }
        } else {
            switch (DIY.getInstance().getBuildType()) {
                case PROD:
                    return "https://portal-one.example/worth/okyc/api/aadhaar/xml";

                case UAT:
                case DEV:
                case PRE_UAT:
                    return "https://uat.portal-one.example/worth/okyc/api/aadhaar/xml";
            }
        }
        // Reached only when the build type matches none of the cases in the chosen switch.
        return "http://dev.vendor.example/gateway/okyc/aadhaar/xml";
    }

    /**
     * Called during class loading to fill SERVER_URL and again by each per-request URL builder
     * below. For Espresso, PRE_UAT shares the DEV host and any unlisted type falls to UAT through
     * the default; for other builds PRE_UAT shares the UAT host instead.
     */
    private static String getServerUrl() {
        if (DIY.getInstance().isEspresso()) {
            switch (DIY.getInstance().getBuildType()) {
                case PROD:
                    return "https://portal-two.example/";

                case PRE_UAT:
                case DEV:
                    return "https://dev.portal-one.example/";

                case UAT:
                default:
                    return "https://uat.portal-one.example/";
            }
        } else {
            switch (DIY.getInstance().getBuildType()) {
                case PROD:
                    return "https://portal-one.example/";
                case PRE_UAT:
                case UAT:
                    return "https://uat.portal-one.example/";
                case DEV:
                    return "https://dev.portal-one.example/";
            }
        }

        // Reached only by a non-Espresso build whose type is none of PROD, PRE_UAT, UAT or DEV,
        // since the Espresso switch has a default.
        return "http://onboard.staging.example/";
    }

    public static boolean isGmailVerificationEnabled() {
        return Boolean.parseBoolean(SettingType.Others.getValueByName("EnableGoogleVerification_Android"));
    }

    public static boolean isPersonaCaptureEnabled() {
        return Boolean.parseBoolean(SettingType.Others.getValueByName("EnablePersonaCapture_Android"));
    }

    public static boolean isAadhaarLinkEnabled() {
        return Boolean.parseBoolean(SettingType.Others.getValueByName("EnablePanAadhaarLink_Android"));
    }

    public static boolean isAadhaarLinkSkipEnabled() {
        return Boolean.parseBoolean(SettingType.Others.getValueByName("EnablePanAadhaarSkip_Android"));
    }

    public static boolean isEnableScrapFormEnabled() {
        return Boolean.parseBoolean(SettingType.Others.getValueByName("EnableScrapForm_Android"));
    }

    /**
     * Non-Espresso builds always use the "app/" path; Espresso uses "app/" only for PROD and
     * "Espresso/" otherwise, including PRE_UAT, which falls through to the last return. For
     * example a non-Espresso build with formNo "F1" gets the base URL +
     * "app/AccountApplication/StepPersonaRedirectmobile?formNo=F1".
     */
    public static String getPersonaUrl(String formNo) {
        if (DIY.getInstance().isEspresso()) {
            switch (DIY.getInstance().getBuildType()) {
                case PROD:
                    return getServerUrl() + "app/AccountApplication/StepPersonaRedirectmobile?formNo=" + formNo;

                case UAT:
                case DEV:
                    return getServerUrl() + "Espresso/AccountApplication/StepPersonaRedirectmobile?formNo=" + formNo;
            }
        } else {
            return getServerUrl() + "app/AccountApplication/StepPersonaRedirectmobile?formNo=" + formNo;
        }
        return getServerUrl() + "Espresso/AccountApplication/StepPersonaRedirectmobile?formNo=" + formNo;
    }

    /**
     * Callback counterpart of getPersonaUrl with the same brand and build-type path choice; the
     * result ends in "&status=" so the caller appends the status value.
     */
    public static String getPersonaUrlRedirectUrl(String formNo) {
        if (DIY.getInstance().isEspresso()) {
            switch (DIY.getInstance().getBuildType()) {
                case PROD:
                    return getServerUrl() + "app/AccountApplication/StepPersonaCallbackMobile?formNo=" + formNo + "&status=";

                case UAT:
                case DEV:
                    return getServerUrl() + "Espresso/AccountApplication/StepPersonaCallbackMobile?formNo=" + formNo + "&status=";

            }
        } else {
            return getServerUrl() + "app/AccountApplication/StepPersonaCallbackMobile?formNo=" + formNo + "&status=";
        }
        return getServerUrl() + "Espresso/AccountApplication/StepPersonaCallbackMobile?formNo=" + formNo + "&status=";
    }

    /**
     * Same path choice as getPersonaUrl, but the Espresso non-PROD prefix is lowercase
     * "espresso/"; username is appended as given and "&device=android" is always added.
     */
    public static String getSocialMediaUrl(String username) {

        if (DIY.getInstance().isEspresso()) {
            switch (DIY.getInstance().getBuildType()) {
                case PROD:
                    return getServerUrl() + "app/Account/GoogleVerificationMobileRedirect?username=" + username + "&device=android";
                case UAT:
                case DEV:
                    return getServerUrl() + "espresso/Account/GoogleVerificationMobileRedirect?username=" + username + "&device=android";
            }
        } else {
            return getServerUrl() + "app/Account/GoogleVerificationMobileRedirect?username=" + username + "&device=android";
        }
        return getServerUrl() + "espresso/Account/GoogleVerificationMobileRedirect?username=" + username + "&device=android";
    }

    /**
     * Callback form of getSocialMediaUrl; here the Espresso non-PROD prefix is capitalised
     * "Espresso/".
     */
    public static String getSocialMediaRedirectUrl(String username) {
        if (DIY.getInstance().isEspresso()) {
            switch (DIY.getInstance().getBuildType()) {
                case PROD:
                    return getServerUrl() + "app/Account/GoogleVerificationMobileCallback?username=" + username + "&device=android";
                case UAT:
                case DEV:
                    return getServerUrl() + "Espresso/Account/GoogleVerificationMobileCallback?username=" + username + "&device=android";
            }
        } else {

            return getServerUrl() + "app/Account/GoogleVerificationMobileCallback?username=" + username + "&device=android";
        }
        return getServerUrl() + "Espresso/Account/GoogleVerificationMobileCallback?username=" + username + "&device=android";
    }

    /**
     * The application ID is a path segment here, not a query parameter: with ID 7 a non-Espresso
     * build gets base + "app/AccountApplication/StepDigiLockerCallbackMobile/7?status=", to which
     * the caller adds the status.
     */
    public static String getDigiLockerRedirectUrl(int applicationId) {
        if (DIY.getInstance().isEspresso()) {
            switch (DIY.getInstance().getBuildType()) {
                case PROD:
                    return getServerUrl() + "app/AccountApplication/StepDigiLockerCallbackMobile/" + applicationId + "?status=";
                case UAT:
                case DEV:
                    return getServerUrl() + "Espresso/AccountApplication/StepDigiLockerCallbackMobile/" + applicationId + "?status=";
            }
        } else {

            return getServerUrl() + "app/AccountApplication/StepDigiLockerCallbackMobile/" + applicationId + "?status=";
        }

        return getServerUrl() + "Espresso/AccountApplication/StepDigiLockerCallbackMobile/" + applicationId + "?status=";
    }

    /**
     * Passes the application ID as the "id" query parameter; the Espresso non-PROD prefix is
     * lowercase "espresso/".
     */
    public static String getDigiLockerUrl(int applicationId) {
        if (DIY.getInstance().isEspresso()) {
            switch (DIY.getInstance().getBuildType()) {
                case PROD:
                    return getServerUrl() + "app/AccountApplication/StepDigiLockerRedirectMobile?id=" + applicationId;

                case UAT:
                case DEV:
                    return getServerUrl() + "espresso/AccountApplication/StepDigiLockerRedirectMobile?id=" + applicationId;
            }
        } else {
            return getServerUrl() + "app/AccountApplication/StepDigiLockerRedirectMobile?id=" + applicationId;
        }
        return getServerUrl() + "espresso/AccountApplication/StepDigiLockerRedirectMobile?id=" + applicationId;
    }

    /**
     * Espresso builds, and non-Espresso builds with enableSkNewUi() true, use the Espresso profile
     * endpoint; all others get SK_GET_USER_DETAILS with "false" appended, i.e.
     * "...GetUserProfile?EnableOldApi=false".
     */
    public static String getProfileUrl() {
        if (DIY.getInstance().isEspresso()) {
            return ESPRESSO_GET_USER_DETAILS;
        } else {
            if (DIY.getInstance().enableSkNewUi()) {
                return ESPRESSO_GET_USER_DETAILS;
            }
        }
        return SK_GET_USER_DETAILS + "false";
    }

    public static String getRegisterUrl() {
        return SK_REGISTER_API;
    }

    public static String getEspressoRegisterUrl() {
        return ESPRESSO_REGISTER_API;
    }
}
