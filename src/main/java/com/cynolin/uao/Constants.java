/*
 * Collects the app's fixed values in static members of one class: setting-name keys, opaque event
 * tokens, server endpoint paths, activity request codes, numeric limits and message text. Most
 * members are compile-time constants. FILE_SIZE_ALERT_MESSAGE is built once when the class
 * initializes. The latitude and longitude fields are mutable state shared by the whole process.
 * Two helpers use these values: termsConditionUrl builds an OData query against
 * DIYConfig.ODATA_END_POINT, and validPincode checks a string against PINCODE_REGEX.
 */
package com.cynolin.uao;

import com.cynolin.uao.model.SettingType;
import com.cynolin.uao.model.TableEnum;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static and read through the class name; CustAadhaarActivity, for example,
 * matches Constants.REQUEST_CODE_AADHAR_UPLOAD in its result switch.
 */
public class Constants {
    /**
     * Opaque six-character event tokens, one per onboarding step in this group; nothing here
     * derives or checks them, so they must be kept exactly as written.
     */
    public static final String SK_ADJUST_OTP_EVENT = "bs9gzs";
    public static final String SK_ADJUST_PAN_BANK_EVENT = "470sy2";
    public static final String SK_ADJUST_OTHER_INFO_EVENT = "vyyydy";
    public static final String SK_ADJUST_PLAN_EVENT = "soaxpy";
    public static final String SK_ADJUST_ESIGN_EVENT = "58jbry";
    public static final String SK_ADJUST_APP_STATUS_EVENT = "7a2u8u";
    public static final String SK_ADJUST_UPLOAD_DOC_EVENT = "j3agd2";
    public static final String SK_ADJUST_PERSONA_EVENT = "70b62b";
    public static final String SK_ADJUST_PERSONAL_DTL_EVENT = "ixr2fj";
    public static final String SK_ADJUST_REGISTER_OTHER_DETAILS_EVENT = "d2vh03";

    /**
     * Twelve characters, unlike the six-character per-step tokens above it.
     */
    public static final String SK_ADJUST_EVENT = "iarl63ondam8";

    public static final String ESPRESSO_ADJUST_SIGNUP_EVENT = "2b6w7t";


    /**
     * Holds the same value as ESPRESSO_ADJUST_SIGNUP_EVENT, so the two cannot be told apart by
     * value.
     */
    public static final String ESP_ADJUST_OTP_EVENT = "2b6w7t";
    public static final String ESP_ADJUST_REGISTER_OTHER_DETAILS_EVENT = "ohi81h";
    public static final String ESPRESSO_ADJUST_PAN_BANK_EVENT = "vqlvrw";
    public static final String ESPRESSO_ADJUST_OTHER_INFO_EVENT = "7v1eas";
    public static final String ESPRESSO_ADJUST_PLAN_EVENT = "oigxrv";
    public static final String ESPRESSO_ADJUST_UPLOAD_DOC_EVENT = "32sesh";
    public static final String ESPRESSO_ADJUST_ESIGN_EVENT = "94lsmm";
    public static final String ESPRESSO_ADJUST_APP_STATUS_EVENT = "8pdutx";
    public static final String ESPRESSO_ADJUST_EVENT = "7nbppbvinwxs";
    /**
     * These hold key names, not the URL or address they refer to.
     */
    public static final String PAN_VERIFY_URL = "VerifyYourPANUrl";
    public static final String VERIFICATION_EMAIL = "VerificationSourceEmail";
    public static final int NO_OF_DAYS = 365;
    public static final String IPV_KRA = "Kra";
    /**
     * Anchored at both ends: a digit from 1 to 9 and then exactly five more digits, six in all. So
     * "400001" matches, while "012345" and "40001" do not.
     */
    public static final String PINCODE_REGEX = "^[1-9][0-9]{5}$";


    public static final int IPV_AGE_LIMIT = 70;
    public static final int MIN_AGE_LIMIT = 18;
    public static final int MAX_AGE_LIMIT = 100;

    /**
     * Setting names for feature switches; the suffix is part of the key, so lookups must use the
     * full string exactly as written.
     */
    public static final String ENABLE_PERSONA_CAPTURE = "EnablePersonaCapture_Android";
    public static final String ENABLE_MANUAL_ADDRESS = "EnableManualAddress_Android";
    public static final String ENABLE_ONLINE_PAN_VERIFICATION = "EnableOnlinePan_Android";

    public static final String MITC_PDF_LINK = "MitcURL";
    public static final String TARIFF_PDF_LINK = "NsdlCdslTarrifSheet";
    public static final int REQUEST_CODE_IPV_SIGNATURE = 222;

    public static final int RESULT_BAD_REQUEST = 400;
    public static final String DIGILOCKER_SETTING = "EnableDigiLocker_Android";

    public static final String AADHAAR_ENABLE = "IsAadhaarEnabled";

    public static final String GOOGLE_VERIFICATION_ENABLED = "EnableGoogleVerification_Android";

    public static final String HYPERVERGE_SETTING = "EnableBelrabex";
    public static final String HYPERVERGE_PROFILE_CAPTURE = "Hv";
    public static final String IPV_CVL = "CVL";
    public static final String ENABLE_GEO_LOCATION = "EnableGeoLocationAndroid";


    public static final String TAG_DATA = "TagData";

    public static final String PAN_AADHAAR_LINK = "EnablePanAadhaarLink_Android";
    public static final String INCOME_PROOF_POP_ENABLE ="EnableIncomeProofPop_Android";
    public static final String INCOME_PROOF_LINK_VALUE = "EnableIncomeProofLink_Android";
    public static final String PAN_AADHAAR_SKIP = "EnablePanAadhaarSkip_Android";
    public static final String PanAadharLink = "https://eportal.incometax.gov.in/iec/foservices/#/pre-login/bl-link-aadhaar";


    public static final String Enable_SCRAP_FORM = "EnableScrapForm_Android";





    /**
     * Algorithm names handed to the Java crypto and charset lookups: AES in CBC mode with PKCS7
     * padding, the AES key algorithm, and PBKDF2 with HMAC-SHA1 for key derivation. A misspelled
     * name fails only at runtime, when that algorithm is requested.
     */
    public static final String characterEncoding = "UTF-8";
    public static final String cipherTransformation = "AES/CBC/PKCS7Padding";
    public static final String aesEncryptionAlgorithm = "AES";
    public static final String key_derivationAlgorithm = "PBKDF2WithHmacSHA1";
    public static final String APPLICATION_FEE = "StandardApplicationFee";
    public static final String PARTY_INFO_NAME = "DOBSource";
    public static final String KEY_KYC_DATA = "kyc_data";
    public static final String KEY_ATTACHMENT = "attachment";
    public static final String KEY_CHEQUE_RESPONSE = "cheque_response";


    public static final String KEY_FILE_PATH = "file_path";
    public static final String KEY_DOC_TYPE = "document_type";
    public static final String SIGNATURE_IMAGE = "signature.jpg";

    /**
     * The trailing slash lets a file name be appended directly.
     */
    public static final String UPLOADS_PATH = "app/Uploads/";
    public static final String UPLOAD_STAGE_KEY = "Uploads";
    public static final String DigiLocker = "DigiLocker";
    public static final String OFFLINE_KYC_URL = "https://resident.uidai.gov.in/offline-kyc";


    public static final String RELATIONSHIP_SELF = "Self";

    /**
     * Endpoint paths ending in "=", "?" or "/" expect the caller to append a value directly;
     * SCRAP_FROM + "123", for example, gives "api/AccountApplication/FormScrap?applicationId=123".
     */
    public static final String SCRAP_FROM = "api/AccountApplication/FormScrap?applicationId=";
    public static final String GENERATE_PDF = "api/AccountApplication/GenerateCKYC/";
    public static final String PLOT_ESIGN_PDF = "api/AccountApplication/EsignPdf";
    public static final String GENERATE_ESIGN_REQUEST = "api/AccountApplication/GetEsignXml";
    public static final String ESIGN_TYPE_AGENT = "Agent";
    public static final String ESIGN_TYPE_CUSTOMER = "Customer";
    public static final String GIF_Image = ".gif";
    /**
     * Both operands are constants, so this folds at compile time into ".gif file is not allowed".
     */
    public static final String GIF_Image_ALERT_MESSAGE = Constants.GIF_Image + " file is not allowed";
    public static  final  String PDF_DOC=".pdf";
    /**
     * Folds to ".pdf file is allowed only".
     */
    public static final String PDF_ALLOW_MESSAGE=Constants.PDF_DOC+" file is allowed only";

    public static final String FILE_SIZE_MAX ="Max";
    /**
     * Not a compile-time constant: the setting lookup runs once, when Constants is first
     * initialized, and the text stays fixed after that. If the lookup returns "5", the message
     * reads "File size should not be greater than 5 mb"; if it returns null, string concatenation
     * writes the word "null". Reading a compile-time constant member does not trigger that
     * initialization.
     */
    public static final String FILE_SIZE_ALERT_MESSAGE = "File size should not be greater than " + SettingType.RequestSetting.getValueByName(FILE_SIZE_MAX) + " mb";
    public static final String SYNC_SYSTEM_SETTING_RECEIVER_ACTION = "sync.systemSetting.receiver";



    public static final int TOTAL_EXP_YEARS = 50;
    public static final String ENABLE_ENCRYPTION_DECRYPTION = "EnableEncryptDecrypt";

    public static final String FIRBASEANALYTICS_USER_TYPE_HIT = "user_type_hit";
    public static final String FIRBASEANALYTICS_TALISMA_LEAD_ID = "talisma_lead_id";
    public static final String FIRBASEANALYTICS_CLIENT_ID_HIT = "client_id_hit";
    public static final String FIREBASEANALYTICS_INTERACTION_TYPE = "interaction_type";
    public static final String FIRBASEANALYTICS_SCREEN_VIEW = "screen_view";
    public static final String FIRBASEANALYTICS_SCREEN_NAME = "screen_name";



    /**
     * Request codes compared in onActivityResult switches; codes handled by the same receiver must
     * stay distinct.
     */
    public static final int GET_DIGILOCKER_REQUEST = 1195;
    public static final int GET_OFFLINE_KYC_REQUEST = 1197;
    public static final int GET_OFFLINE_KYC_CLOSE = 1198;
    public static final int GET_OFFLINE_KYC_RESET = 1199;
    public static final int GET_SOCIALMEDIA_REQUEST = 1196;
    public static final int CHOOSE_ZIP_FILE_REQUEST = 1096;
    public static final int OPEN_BROWSER_REQUEST = 1298;

    // Activity Request Codes
    public static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Activity request codes. Each comes back unchanged in onActivityResult, where the receiving
     * activity branches on it.
     */
    public static final int REQUEST_CODE_IMAGE = 174;
    public static final int REQUEST_CODE_PICS = 177;
    public static final int REQUEST_CODE_PDF = 189;
    public static final int REQUEST_CODE_DRAWSIGNATURE = 188;
    public static final int REQUEST_CODE_REVIEW_APPLICATION = 223;
    public static final int REQUEST_CODE_DOC_DOWNLOAD = 224;

    public static final int REQUEST_PDF_PREVIEW_CODE = 190;

    public static final int REQUEST_CODE_HYPERVERGE_PROFILE_CAPTURE = 191;
    public static final int REQUEST_STORAGE_PERMISSION = 130;
    public static final int REQUEST_CAMERA_PERMISSION = 131;


    public static final int REQUEST_CODE_OTHER_ATTACHMENT = 114;
    public static final int REQUEST_CODE_AADHAR = 113;
    public static final int REQUEST_CODE_AADHAR_UPLOAD = 116;
    public static final int REQUEST_CODE_PAN = 112;
    public static final int REQUEST_CODE_BANK_STATEMENT = 115;

    public static final int REQUEST_CODE_PEROSNAL_INFO = 121;

    public static final int REQUEST_CODE_BUSINESS_INFO = 120;
    public static final int REQUEST_CODE_JOB_INFO = 119;
    public static final int REQUEST_CODE_MAP = 123;
    public static final int REQUEST_CODE_REFERENCE = 122;
    public static final int REQUEST_CODE_COMPANY_SEARCH = 126;
    public static final int REQUEST_CODE_COAPPLICANT = 127;
    public static final int REQUEST_CODE_COAPPLICANT_DETAILS = 128;

    public static final int REQUEST_CODE_STEEPER = 125;
    public static final int REQUEST_ALL_PERMISSION = 118;
    public static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 124;
    public static final int REQUEST_CODE_PERSONAL_INFO = 129;
    public static final int REQUEST_CODE_PROOF_OF_ADDRESS = 132;

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 117;
    public static final int TIMEOUT_SECONDS = 260;


    /**
     * The trailing "?" means the caller appends the query string directly.
     */
    public static final String VERIFY_CUSTOMER = "api/Customer/VerifyMobile?";
    public static final String SEND_VERIFY_EMAIL_ID = "api/AccountApplication/SendVerifyEmail?";
    public static final String CHANGE_EMAIL_ID = "api/AccountApplication/ChangeEmail";
    public static final String ADD_ADDRESS = "api/Application/AddAddress";
    public static final String GET_ADDRESS = "api/Application/GetApplicationsAddress";
    public static final String GET_DOCUMENTS = "api/Application/GetDocuments";
    public static final String ADD_IDENTIFICATION_API = "api/Application/AddIdentification";
    public static final String ADD_DOCUMENT = "api/Application/AddDocuments";
    public static final String ADD_EMPLOYMENT = "api/Application/AddEmployment";
    public static final String ADD_COMPANY = "api/Application/AddCompany";
    public static final String ADD_RELATIONS = "api/Application/AddRelations";
    public static final String ADD_LOAN = "api/AccountApplication/Create";
    public static final String ADD_PAN_BANK_DETAILS = "api/AccountApplication/SubmitPanBankDetails";
    public static final String GET_STAGE_VALIDATION = "api/AccountApplication/Validate?id=";
    public static final String UPDATE_STAGE = "api/AccountApplication/UpdateStage";


    public static final String GET_RELATIONS = "api/Customer/GetRelations";


    public static final String ADD_BANK_ACCOUNTS = "api/Application/AddBankAccounts";
    public static final String VERIFY_EMAIL_ID = "api/AccountApplication/VerifyEmail";
    public static final String ADD_APPLICANT_IDENTIFICATION = "api/Application/AddApplicantIdentifications";
    public static final String ADD_APPLICANT_ADDRESS = "api/Application/AddApplicantAddresses";
    public static final String PROVIDER = "com.cynolin.uao.provider";
    public static final String UPDATE_USER_API = "api/Customer/UpdateUser";
    public static final String UPDATE_PERSONAL_DETAILS = "api/Customer/UpdatePersonalDetails";


    // generate otp API
    public static final String GENERATE_OTP_API = "User/GenerateOTP?";


    public static final String GET_PRODUCT_BROKERAGE = "api/AccountApplication/Products";
    public static final String GET_APPLICATIONS = "api/AccountApplication/GetApplications";
    public static final String GET_APPLICATION_SUMMARY_FOR_DSA = "api/AccountApplication/GetApplicationsSummaryForDSA";


    public static final String PAYMENT_BROKERAGE_KEY = "payment-brokerage";

    public static final String ADD_PRODUCTS = "api/Application/AddProducts/";
    public static final String GET_PAN_BANK_DETAILS = "api/AccountApplication/GetPanBankDetails/";
    public static final String GET_APPLICATION_STATUS = "api/AccountApplication/GetApplicationStatus/";


    public static final String ADD_PAYMENT = "api/ApplicationPayment/Confirmed";
    public static final String GENERATE_ORDER_ID = "api/RazorPay/OrderInfo";


    public static final String SUBMIT_OKYC = "api/AccountApplication/SubmitOKyc_SK";
    public static final String CODE_GENERATE = "api/Code/Generate";
    public static final String VERIFY_CODE = "api/Code/Verify";
    public static final String VERIFY_AUDIO = "api/Code/VerifyAudio?mobile=";

    public static final String DELETE_ADDRESS = "api/AccountApplication/DeleteAddress/";
    /**
     * Document-type codes, separate from the request codes even where the numbers coincide: 222 is
     * also REQUEST_CODE_IPV_SIGNATURE.
     */
    public static final int DOC_TYPE_IMAGE = 222;
    public static final int DOC_TYPE_IDENTIFICATION = 111;
    /**
     * Payment statuses are numbered 0 to 6 with no gaps. Verified is 0, so an int field that was
     * never assigned reads as verified.
     */
    public static final int PAYMENT_STATUS_VERIFIED = 0;
    public static final int PAYMENT_STATUS_PENDING = 1;
    public static final int PAYMENT_STATUS_REJECTED = 2;
    public static final int PAYMENT_STATUS_REFUND_PROCESS = 3;
    public static final int PAYMENT_STATUS_REFUNDED = 4;
    public static final int PAYMENT_STATUS_INITIATE_TRANSACTION = 5;
    public static final int PAYMENT_STATUS_CAPTURED = 6;
    public static final String LOADER_MESSAGE = "Please wait while we are processing.\nThis takes around a minute..";
    public static final String SHAREKHANFOLDER ="DiyAppFolder";
    public static final String ADD_UPDATE_APP_EXTENDED_PROPERTY = "api/AccountApplication/AddOrUpdateExtAsync";
    public static final String  KEY_VERIFICATION_REASONS = "verification_reason_ids";

    /**
     * Mutable shared state, not constants: any code can overwrite these strings, and readers see
     * "0.0" until it does.
     */
    public static String latitude = "0.0";
    public static String longitude = "0.0";
    /**
     * 10000 ms is 10 seconds; the fastest interval is half of that, 5000 ms.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    public static final int OTP_NOT_VERIFIED = 200;
    public static final int CONFLICT_ERROR = 409;

    public static final int YEAR_LIMIT = 60;
    public static final int MONTH_LIMIT = 12;
    public static final int MONTH_LIMIT_ZERO = 11;
    public static final int Bank_STATEMENT_SIZE = 3;
    public static final int DAY_LIMIT = 31;
    public static final int MAX_DATE_LIMIT = 1;
    public static final int CAMERA_ZOOM = 15;
    /**
     * Ends in "url=", so the target file's address is appended as the last query parameter.
     */
    public static final String DOCS_VIEWER_URL = "https://docs.google.com/gview?embedded=true&url=";
    public static final String SYNC_STATE = "isSyncSuccessful";
    public static final String SYNC_PROGRESS_DESCRIPTION = "syncProgressDescription";
    public static final String SYNC_PROGRESS = "syncProgress";
    public static final String SYNC_PROGRESS_RECEIVER_ACTION = "sync.progress.receiver";
    public static final String OKYC = "Okyc";
    public static final String NDML_KRA = "Ndml";

    /**
     * Builds the query for the newest agreement policy, together with its contents and the latest
     * agreement row of one user. With id 42 the result is base + "AgreementPolicy?$orderby=Version
     * desc&$top=1&$expand=AgreementPolicyContents,UserPolicyAgreements($filter=UserID eq
     * 42;$top=1;$orderby=ID desc)".
     */
    public static String termsConditionUrl(int AgreementId) {
        String baseUrl = DIYConfig.ODATA_END_POINT;

        StringBuilder expandQuery = new StringBuilder();
        expandQuery.append(baseUrl);
        // name() on an enum constant returns its declared identifier, here used as the entity-set
        // segment.
        expandQuery.append(TableEnum.AgreementPolicy.name());
        // Sorting by Version descending and taking one row selects only the newest policy version.
        expandQuery.append("?$orderby=Version desc");
        expandQuery.append("&$top=1");
        expandQuery.append("&$expand=");
        expandQuery.append("AgreementPolicyContents");
        expandQuery.append(",UserPolicyAgreements");
        // Options nested inside the expand's parentheses are separated by ";" rather than "&".
        // They restrict the expanded agreements to this user and keep only the one with the
        // highest ID.
        expandQuery.append("($filter=UserID eq ");
        expandQuery.append(AgreementId);
        expandQuery.append(";$top=1");
        expandQuery.append(";$orderby=ID desc)");

        return expandQuery.toString();
    }

    /**
     * Returns true only when the whole string is a six-digit code whose first digit is not zero.
     */
    public static boolean validPincode(String pincode) {
        try {
            // The pattern is compiled again on every call.
            Pattern pattern = Pattern.compile(PINCODE_REGEX);

            Matcher matcher = pattern.matcher(pincode);

            return matcher.matches();

        } catch (Exception e) {
            // A null pincode makes matcher() throw a NullPointerException; it lands here and
            // yields false instead of reaching the caller.
            return false;
        }

    }
}
