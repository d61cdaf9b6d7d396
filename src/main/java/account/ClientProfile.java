/*
 * Turns a server profile payload into three groups of account data. A JSON object whose TRADING,
 * DP and BANK entries hold pipe-separated key=value text is split by parseProfile and handed to
 * PersonalDetails, ClientDetails and BankAccounts, and each of these fills its own public String
 * fields. A shared instance is created lazily by getInstance. PersonalDetails writes back into
 * that instance's ClientDetails, so DP data must be parsed before trading data for the PAN
 * fallback to work. Parsing failures are swallowed, which leaves fields at their defaults.
 */
package account;

import android.text.TextUtils;

import ipo.ui.StringHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ClientProfile {

    /**
     * The three *_TOTAL_DETAILS values name members of the top-level JSON object; the other
     * constants are keys matched against the text before '=' in each segment.
     */
    private static final String BANK_TOTAL_DETAILS = "BANK";
    private static final String BANK_ACCOUNT_NO = "BANK_AC_NO";
    private static final String BANK_BRANCH = "BANK_BRANCH";
    private static final String ACCOUNT_STATUS = "BANK_ACCOUNT_STATUS";
    private static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
    private static final String BRANCH_CODE = "BRANCH_CODE";
    private static final String BANK_DP_NAME = "BANK_DP_NAME";

    private static final String DP_TOTAL_DETAILS = "DP";
    /**
     * The DP account-number key is BANK_ACCOUNT_NO, which is a different key from the BANK_AC_NO
     * read by the bank parser.
     */
    private static final String CLIENT_ACCOUNT_NO = "BANK_ACCOUNT_NO";
    private static final String CLIENT_STATUS = "CLIENT_STATUS";
    private static final String NOMINEE_NAME = "NOMINEE_NAME";
    private static final String SECOND_HOLDER_NAME = "SECOND_HOLDER_NAME";
    private static final String THIRD_HOLDER_NAME = "THIRD_HOLDER_NAME";
    private static final String BANK_NAME = "BANK_NAME";
    private static final String PAN_NO = "PAN_GIR_NO";
    private static final String IFSC_CODE = "IFSC_CODE";
    private static final String MICR_CODE = "MICR_CODE";
    private static final String BANK_ADDRESS = "BANK_ADDRESS";
    private static final String BANK_CITY = "BANK_CITY";


    private static final String TRADE_TOTAL_DETAILS = "TRADING";
    /**
     * Trading data carries its PAN under PAN_NO, while DP data uses PAN_GIR_NO.
     */
    private static final String TRADE_PAN_NO = "PAN_NO";
    private static final String ADDRESS_ONE = "ADDRESS_ONE";
    private static final String ADDRESS_TWO = "ADDRESS_TWO";
    private static final String DATE_OF_BIRTH = "DATE_OF_BIRTH";
    private static final String PIN_CODE = "PIN_CODE";
    private static final String CITY = "CITY";


    /**
     * PersonalDetails.parse reads this field directly, so it must be non-null before trading data
     * is parsed, and only this object receives the PAN fallback.
     */
    public static ClientProfile instance;

    public ClientDetails clientDetails;
    public BankAccounts bankAccounts;
    public PersonalDetails personalDetails;

    public ClientProfile() {
        clientDetails = new ClientDetails();
        bankAccounts = new BankAccounts();
        personalDetails = new PersonalDetails();
    }

    /**
     * Creates the profile on the first call and returns that same object afterwards; reusing it
     * means later BankAccounts.parse calls append to the accounts already stored.
     */
    public static ClientProfile getInstance() {
        if (instance == null) {
            instance = new ClientProfile();
        }
        return instance;
    }

    public static final class BankAccounts {
        public ArrayList<BankAccount> accounts;

        public BankAccounts() {
            this.accounts = new ArrayList<>();
        }

        /**
         * Splits on commas into one account per item, then splits each item on '|' into key=value
         * segments; for example "BANK_AC_NO=12|BANK_BRANCH=X,BANK_AC_NO=34" yields two accounts,
         * the second with an empty branch. An item with no recognised key still adds an account
         * holding only defaults, and the list is not cleared, so repeated calls accumulate.
         */
        public final void parse(String accountData) {
            String[] accountStr = accountData.split(",");
            for (String item : accountStr) {
                // The pipe is escaped because split takes a regex, where a bare | would match the
                // empty string.
                String[] items = item.split("\\|");

                BankAccount account = new BankAccount();
                for (String line : items) {
                    // Skipping empty or '='-less segments keeps indexOf from returning -1, which
                    // would make substring(0, -1) throw.
                    if (TextUtils.isEmpty(line) || !line.contains("=")) {
                        continue;
                    }
                    // The key is everything before the first '='; unknown keys fall through, and a
                    // repeated key overwrites the earlier value.
                    switch (line.substring(0, line.indexOf("="))) {
                        case BANK_ACCOUNT_NO:
                            account.bankAcNo = StringHelper.substringAfter(line, "=", 1);
                            break;
                        case BANK_BRANCH:
                            account.bankBranch = StringHelper.substringAfter(line, "=", 1);
                            break;
                        case BANK_DP_NAME:
                            account.bankDpName = StringHelper.substringAfter(line, "=", 1);
                            break;
                        case ACCOUNT_STATUS:
                            account.accountStatus = StringHelper.substringAfter(line, "=", 1);
                            break;
                        case ACCOUNT_TYPE:
                            account.accountType = StringHelper.substringAfter(line, "=", 1);
                            break;
                        case BRANCH_CODE:
                            line.substring(line.indexOf("=") + 1);
                            break;
                    }
                }
                accounts.add(account);
            }
        }

        /**
         * Fields start as empty strings so a key absent from the data reads as "" rather than
         * null.
         */
        public static final class BankAccount {
            public String bankDpName;
            public String bankBranch;
            public String accountType;
            public String bankAcNo;
            public String accountStatus;

            public BankAccount() {
                bankDpName = "";
                bankBranch = "";
                accountType = "";
                bankAcNo = "";
                accountStatus = "";
            }
        }


    }

    /**
     * Holds the DP section; panGirNo may also be filled later from trading data when it is still
     * empty.
     */
    public static final class ClientDetails {
        public String panGirNo;
        public String bankName;
        public String bankAccountNo;
        public String accountType;
        public String clientStatus;
        public String nomineeName;
        public String secondHolderName;
        public String thirdHolderName;
        public String ifscCode;
        public String micrCode;
        public String bankAddress;
        public String bankCity;

        public ClientDetails() {
            panGirNo = "";
            bankName = "";
            bankAccountNo = "";
            accountType = "";
            clientStatus = "";
            nomineeName = "";
            secondHolderName = "";
            thirdHolderName = "";
            ifscCode = "";
            micrCode = "";
            bankAddress = "";
            bankCity = "";
        }

        /**
         * Unlike BankAccounts.parse, segments are not filtered: an empty or '='-less segment
         * throws StringIndexOutOfBoundsException, which parseProfile's catch absorbs, so fields
         * after that segment stay unset.
         */
        public final void parse(String data) {
            String[] dataItems = data.split("\\|");
            for (String line : dataItems) {
                switch (line.substring(0, line.indexOf("="))) {
                    case CLIENT_ACCOUNT_NO:
                        bankAccountNo = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case ACCOUNT_TYPE:
                        accountType = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case PAN_NO:
                        panGirNo = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case NOMINEE_NAME:
                        nomineeName = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case SECOND_HOLDER_NAME:
                        secondHolderName = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case THIRD_HOLDER_NAME:
                        thirdHolderName = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case CLIENT_STATUS:
                        clientStatus = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case BANK_NAME:
                        bankName = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case IFSC_CODE:
                        ifscCode = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case MICR_CODE:
                        micrCode = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case BANK_ADDRESS:
                        bankAddress = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case BANK_CITY:
                        bankCity = StringHelper.substringAfter(line, "=", 1);
                        break;
                }
            }
        }
    }

    /**
     * The constructor and parse set only the first five fields; addressLine3, state and country
     * are not set in this class and start as null.
     */
    public static final class PersonalDetails {
        public String dateOfBirth;
        public String address1;
        public String address2;
        public String pinCode;
        public String city;
        public String addressLine3;
        public String state;
        public String country;

        public PersonalDetails() {
            dateOfBirth = "";
            address1 = "";
            address2 = "";
            pinCode = "";
            city = "";
        }

        /**
         * Uses the same key=value segment parsing as ClientDetails.parse and throws in the same
         * way on a segment lacking '='. The PAN case writes through the static instance rather
         * than this object, so it only affects the profile held in instance.
         */
        public final void parse(String data) {
            String[] dataItems = data.split("\\|");
            for (String line : dataItems) {
                switch (line.substring(0, line.indexOf("="))) {
                    case TRADE_PAN_NO:
                        // Only used when the DP details did not provide a PAN
                        if (TextUtils.isEmpty(instance.clientDetails.panGirNo)) {
                            instance.clientDetails.panGirNo = StringHelper.substringAfter(line, "=", 1);
                        }
                        break;
                    case DATE_OF_BIRTH:
                        dateOfBirth = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case ADDRESS_ONE:
                        address1 = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case ADDRESS_TWO:
                        address2 = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case PIN_CODE:
                        pinCode = StringHelper.substringAfter(line, "=", 1);
                        break;
                    case CITY:
                        city = StringHelper.substringAfter(line, "=", 1);
                        break;
                }
            }
        }
    }

    /**
     * Each top-level key is read with getString, so a missing TRADING, DP or BANK member throws
     * before anything is parsed, and the outer catch leaves every field unchanged.
     */
    public final void parseProfile(String profileData) {
        try {
            String tradeData = new JSONObject(profileData).getString(TRADE_TOTAL_DETAILS);
            String dpData = new JSONObject(profileData).getString(DP_TOTAL_DETAILS);
            String bankData = new JSONObject(profileData).getString(BANK_TOTAL_DETAILS);

            // DP is parsed before trading data so PersonalDetails can see whether a DP PAN was
            // found. Only element 0 of the array is used, and a failure here is caught locally so
            // bank and trading parsing still run.
            try {
                JSONArray array = new JSONArray(dpData);
                if (array.length() > 0) {
                    clientDetails.parse(array.get(0).toString());
                }
            } catch (Exception e) {
            }

            // The same single-element rule applies to bank data, so all accounts must be
            // comma-joined inside that first element.
            try {
                JSONArray array = new JSONArray(bankData);
                if (array.length() > 0) {
                    bankAccounts.parse(array.get(0).toString());
                }
            } catch (Exception e) {
            }

            // Trading data is parsed as plain pipe-separated text, not as an array, and a failure
            // here is absorbed by the outer catch.
            personalDetails.parse(tradeData);
        } catch (Exception e) {
        }
    }

}
