/*
 * Pairs each numeric status code with a message text, lets callers turn a code back into its
 * constant with fromInteger, and renders a constant with toString as "code: description".
 * Constants are declared out of numeric order (504 comes first, 1050 before 1049), so ordinal()
 * and values() order say nothing about the codes. fromInteger resolves only a subset of the
 * declared codes and returns null for the rest, so its callers must check for null.
 * AnalyticsLogger.containsErrorCode compares getValue() against its comma list.
 */
package app.dialog;

public enum ErrorCode {
    /**
     * The first argument is the code returned by getValue and matched by fromInteger; the second
     * is the text returned by getErrDescription.
     */
    ERR_CODE_CONNECTION_TIMEOUT(504, "It’s a time out error. Please try again after some time."),
    ERR_CODE_UNKNOWN(-1, "Due to some technical issue, we request you to try again"),
    ERR_FROM_INPUT(1, "Error From Input"),
    ERR_CODE_RMS_PASSWORD_EXPIRED(4, "Your old password has expired and needs to be renewed as per the mandatory 180-day password change policy"),
    /**
     * Several constants share one message: codes 5, 7 and 9997 all carry the same credentials
     * text, so a message alone cannot tell which code produced it.
     */
    ERR_CODE_INVALID_BROWSINGPASSWORD(5, "Invalid login credentials, please try again"),
    ERR_CODE_INVALID_TRADINGPASSWORD(7, "Invalid login credentials, please try again"),
    ERR_CODE_RMS_ACCOUNT_LOCKED(6, "Your account is Locked. Please contact customer service."),
    ERR_CODE_RMS_ONE_YEAR_ACCOUNT_LOCKED(8, "Your account has been temporarily suspended as you have not logged In since the last one year. Kindly regenerate your password to unlock the account."),
    /**
     * RMS_SUCCESS (9) and ERR_CODE_SUCCESS (100) both describe themselves as SUCCESS but are
     * distinct codes; compare by constant or getValue, not by text.
     */
    ERR_CODE_RMS_SUCCESS(9, "SUCCESS"),
    ERR_CODE_FREEZE(10, "FAILURE"),
    ERR_CODE_RMS_INCORRECT_LOGIN_ID(11, "Incorrect Login Id or Password. Please retype or click forgot password."),
    ERR_CODE_BR_PASSWORD_CHANGED_SUCCESS(91, "Your Password has been changed successfully"),
    ERR_CODE_TR_PASSWORD_CHANGED_SUCCESS(92, "Your Trading password has been changed successfully"),
    ERR_LOGIN_FAILED(99, "Login Failed"),
    ERR_CODE_SUCCESS(100, "SUCCESS"),
    ERR_TRANSCODE_PARSE(101, "Error from transcode or base64 parse or req data"),
    ERR_CODE_INVALID_TRANSCODE(102, "Invalid TransCode"),
    ERR_CODE_INVALID_API_KEY(103, "Invalid Api Key"),
    ERR_CODE_INVALID_REQ_DATA(104, "Invalid Request Data"),
    ERR_CODE_PASSWORD_EXPIRED(105, "Your old password has expired and needs to be renewed as per the mandatory 180-day password change policy"),
    ERR_CODE_PASSWORD_CHANGED(106, "Your Browsing Password Changed By Different Channel"),
    ERR_CODE_ACCOUNT_LOCK(107, "Your account is Locked. Please contact customer service."),
    /**
     * The same Invalid OTP text also appears for 1018 and 1023, each under its own code.
     */
    ERR_CODE_INVALID_OTP(108, "Invalid OTP"),
    ERR_CODE_ALREADY_LOGIN(109, "Already Login"),
    ERR_CODE_SUCCESS_DIFF_CHANNEL(110, "Your Id was logged In with other device"),
    ERR_CODE_OTP_NOT_VERIFIED(122, "OTP not Verified"),
    ERR_CODE_CUST_ID_INVALID(123, "Customer Id Invalid"),
    /**
     * Like 504, 10, 122 and 123 above, the codes 9997, 9999, 2001 and 9998 get null from
     * fromInteger.
     */
    ERR_CODE_INVALID_CREDENTIAL(9997, "Invalid login credentials, please try again"),
    ERR_INVALID_SESSION_ID(9999, "Session Expired"),
    ERR_CODE_MULTI_LOGIN(2001, "You have been disconnected by server as another user is logging in with same ID."),
    ERR_CODE_TIME_TO_UPGRADE(9998, "Time to upgrade!  You're using an older version of the Brightline App. To continue using the app please update the app from Play store."),
    /**
     * None of the codes from here to the end of the list is handled by fromInteger, so each of
     * them maps to null there.
     */
    ERR_CODE_MISMATCH_KRA_MOBILE_NO(1040, "Mismatched KRA Mobile Number"),
    ERR_CODE_MISMATCH_KRA_EMAIL_ID(1041, "Mismatched KRA Email Id"),
    ERR_CODE_INVALID_KRA(1042, "Let's make you KRA compliant first. Select your nearest location and we'll contact you shortly."),
    ERR_CODE_MISMATCH_KRA_DETAILS(1043, "Mismatched KRA Mobile Number & Email Id"),
    ERR_CODE_PAN_NEGATIVE_LISTED(1045, "You cannot open an InstaMF account with this PAN. Please retry with an alternate PAN."),
    ERR_CODE_CUSTOMER_ALREADY_EXITST(1046, "Customer Already Exist"),
    ERR_CODE_INVALID_PAN(1047, "Invalid Pan"),
    ERR_CODE_RESUME_USER(1048, "You have already started the Journey"),
    ERR_CODE_USER_ALREADY_COMPLETED_OPENACC(1050, "You have already completed the Journey"),
    ERR_CODE_PAN_NOT_REGISTERED(1049, "Provided PAN is not registered with us"),
    ERR_CODE_USER_NAME_BLACKLISTED(1051, "User name is black listed"),
    ERR_CODE_EMPTY_DATA_FROM_SERVER(1052, "It seems there's an error. Please try again to continue"),
    ERR_CODE_OTP_LIMIT_EXCEED(1053, "You have exceeded OTP request max attempt, please try after 15 min"),
    ERR_CODE_CANT_FIND_SERVER(1054, "Oops,It seems there's an error. Please try again to continue"),
    ERROR_CODES_MSSG_AND_STOP(1055, "It seems there's an error. Please try again to continue"),
    ERROR_CODES_MSSG_AND_LOGIN(1056, "Customer Already Exist"),
    ERROR_CODES_RETRY_AND_ATTEMPT(1057, ""),
    ERR_CODE_LIVE_PORTFOLIO(1033, "There was an error in Live Portfolio while connecting to the server. Please try again later"),
    ERR_CODE_CUSTOM_PORTFOLIO(1034, "There was an error in Custom Portfolio while connecting to the server. Please try again later"),
    ERR_CODE_SESSION_EXPIRED_FROM_SERVER(9995, "Session Expired. Please try login again"),
    ERR_CODE_GUEST_USER_ACCOUNT_EXPIRED(131, "Guest User Account Expired"),
    ERR_CODE_2FA_KEY_CREATION(1006, "Invalid Two FA Key"),
    ERR_CODE_2FA_INVALID_MPIN(1004, "Invalid MPIN"),
    ERR_CODE_2FA_INVALID_FINGER_ID(1005, "Invalid Finger Print"),
    ERR_CODE_2FA_MAX_TRY_INVALID_MPIN(1007, "Maximum MPIN Attempt Reached"),
    ERR_CODE_2FA_FINGERID_DEACTIVATED(1008, "Fingerprint is deactivated successfully"),
    ERR_CODE_2FA_MID_DEACTIVATED(1009, "MPIN is deactivated successfully"),
    ERR_CODE_2FA_FINGERID_ALREADY_DEACTIVATED(1010, "Fingerprint is already deactivated"),
    ERR_CODE_2FA_MID_ALREADY_DEACTIVATED(1011, "MPIN is already deactivated"),
    ERR_CODE_2FA_INVALID_FACEID(1012, "Invalid Face Id"),
    ERR_CODE_2FA_FACEID_DEACTIVATED(1013, "Face Id is deactivated successfully"),
    ERR_CODE_2FA_FACEID_ALREADY_DEACTIVATED(1014, "Face Id is already deactivated"),
    ERR_CODE_2FA_INVALID_SSL_PUBLIC_KEY(1015, "Invalid SSL Public Key"),
    ERR_CODE_2FA_INVALID_AES_KEY(1016, "Invalid AES Key"),
    ERR_CODE_TIMESTAMP_MISMATCH_INREQUEST(1031, "Request timestamp mismatch"),
    ERR_CODE_NO_RECORD_FOUND(301, "No record found"),
    ERR_CODE_ERROR_WITH_SERVER(304, "It seems there's an error please try later"),
    ERR_CODE_2FA_EXPIRED_OTP(1017, "OTP Expired"),
    ERR_CODE_2FA_INVALID_OTP(1018, "Invalid OTP"),
    ERR_CODE_SYSTEM_NOT_RECHABLE(9800, "System not reachable, Please try again"),
    ERR_CODE_PASSWORD_REGENERATED(1036, "Your password needs to be changed before you proceed since it has recently been regenerated"),
    ERR_CODE_LOGGEDIN_FIRST_TIME(1035, "Your password needs to be changed before you proceed since you have logged in for the first time"),
    ERR_CODE_RMS_ISSUE(1019, "It seems there's an error Please try later."),
    ERR_CODE_INVALID_2FA_OTP(1023, "Invalid OTP"),
    ERR_CODE_INVALID_2FA_TOTP(1024, "Invalid TOTP"),
    ERR_CODE_INVALID_2FA_OTP_LOCK(1025, "OTP locked");

    /**
     * Both fields are private and set only by the constructor, so a constant's code and text stay
     * fixed for the program's life.
     */
    private int errCode;
    private String errDescription;

    ErrorCode(int errCode, String errDescription) {
        this.errCode = errCode;
        this.errDescription = errDescription;
    }

    public String getErrDescription() {
        return this.errDescription;
    }

    public int getValue() {
        return this.errCode;
    }

    /**
     * Maps a raw code to its constant through nested checks: -1, 1, 91 and 92 are tested one by
     * one, then a switch covers 4 to 9 and an inner switch covers 99 to 110. Any other value, such
     * as 504, 0 or 1004, returns null. Example: 7 passes the four checks and the first switch
     * returns ERR_CODE_INVALID_TRADINGPASSWORD; 105 falls through the first switch's default into
     * the second, which returns ERR_CODE_PASSWORD_EXPIRED.
     */
    public static ErrorCode fromInteger(int i) {
        if (i != -1) {
            if (i != 1) {
                if (i != 91) {
                    if (i != 92) {
                        switch (i) {
                            case 4:
                                return ERR_CODE_RMS_PASSWORD_EXPIRED;
                            case 5:
                                return ERR_CODE_INVALID_BROWSINGPASSWORD;
                            case 6:
                                return ERR_CODE_RMS_ACCOUNT_LOCKED;
                            case 7:
                                return ERR_CODE_INVALID_TRADINGPASSWORD;
                            case 8:
                                return ERR_CODE_RMS_ONE_YEAR_ACCOUNT_LOCKED;
                            case 9:
                                return ERR_CODE_RMS_SUCCESS;
                            // Codes outside 4 to 9 land here and get a second chance in the 99 to
                            // 110 range.
                            default:
                                switch (i) {
                                    case 99:
                                        return ERR_LOGIN_FAILED;
                                    case 100:
                                        return ERR_CODE_SUCCESS;
                                    case 101:
                                        return ERR_TRANSCODE_PARSE;
                                    case 102:
                                        return ERR_CODE_INVALID_TRANSCODE;
                                    case 103:
                                        return ERR_CODE_INVALID_API_KEY;
                                    case 104:
                                        return ERR_CODE_INVALID_REQ_DATA;
                                    case 105:
                                        return ERR_CODE_PASSWORD_EXPIRED;
                                    case 106:
                                        return ERR_CODE_PASSWORD_CHANGED;
                                    case 107:
                                        return ERR_CODE_ACCOUNT_LOCK;
                                    case 108:
                                        return ERR_CODE_INVALID_OTP;
                                    case 109:
                                        return ERR_CODE_ALREADY_LOGIN;
                                    case 110:
                                        return ERR_CODE_SUCCESS_DIFF_CHANNEL;
                                    // Everything not matched so far, including values from 10 to
                                    // 98, ends here as null.
                                    default:
                                        return null;
                                }
                        }
                    }
                    // Reached only for 92: the switches above return on every path, so control
                    // arrives here only when the i != 92 test was false.
                    return ERR_CODE_TR_PASSWORD_CHANGED_SUCCESS;
                }
                // Reached only for 91, the i != 91 test having failed.
                return ERR_CODE_BR_PASSWORD_CHANGED_SUCCESS;
            }
            // Reached only when i is 1; the return below handles only -1.
            return ERR_FROM_INPUT;
        }
        return ERR_CODE_UNKNOWN;
    }

    @Override // java.lang.Enum
    public String toString() {
        return this.errCode + ": " + this.errDescription;
    }
}
