/*
 * Keeps one shared customer profile, filled from a pipe-separated string of "KEY=value" fields.
 * Every field starts as the placeholder "N/A", except loginId ("0"), pwdChangeDate ("") and
 * edisPoa (false). getInstance creates the shared object lazily. parseSession either resets every
 * field to a placeholder when given exactly "N/A", or overwrites only the keys that are present
 * and then works out loginType from userType. Parsing a SERVICE_PRODUCT_ID field calls
 * applySpecialProduct, which recomputes the static specialFlag from that value.
 */
package account;

public final class CustomerSession {
    /**
     * Public, so code outside this class can also assign it; getInstance only builds a new object
     * while it is null.
     */
    public static CustomerSession instance;
    /**
     * Null until the first parseSession call. The reset path sets it to SKIPLOGIN. A normal parse
     * sets it only when userType is "0", "N/A", "1", "2" or "3", and otherwise keeps the previous
     * value.
     */
    public LoginType loginType;
    /**
     * The only string profile field that defaults to "0" rather than "N/A"; the reset path
     * restores "0" as well.
     */
    public String loginId = "0";
    public String userId = "N/A";
    public String userType = "N/A";
    public String customerId = "N/A";
    public String s2kCustId = "N/A";
    public String firstName = "N/A";
    public String eqGroupId = "N/A";
    /**
     * Static, so it is shared across sessions. This class clears it when products are applied or
     * in the "N/A" reset path, and sets it to 1 for product 5.
     */
    public static short specialFlag;
    public String lastName = "N/A";
    public String serviceProductId = "N/A";
    public String nseStatus = "N/A";
    public String nsefoStatus = "N/A";
    public String bseStatus = "N/A";
    public String bsefoStatus = "N/A";
    public String mcxStatus = "N/A";
    public String ncdexStatus = "N/A";
    public String email = "N/A";
    public String mobile = "N/A";
    public String nriFlag = "N/A";
    public String nsecurrStatus = "N/A";
    public String mcxcurrStatus = "N/A";
    public String dpClientId1 = "N/A";
    public String dpClientId2 = "N/A";
    public String dpClientId3 = "N/A";
    public String dpClientId4 = "N/A";
    public String dpClientId5 = "N/A";
    public String dpId1 = "N/A";
    public String dpId2 = "N/A";
    public String dpId3 = "N/A";
    public String dpId4 = "N/A";
    public String dpId5 = "N/A";
    public String emfStatus = "N/A";
    /**
     * Starts as "" but becomes "N/A" after a reset, so callers that test for an unset date must
     * accept both values.
     */
    public String pwdChangeDate = "";
    public String aadharPanLinked = "N/A";
    public String incomeExp = "N/A";
    public String totp = "N/A";
    public String nomineeStatus = "N/A";
    public String dpNomineeStatus = "N/A";
    public String depositoryType = "N/A";
    /**
     * Set to true only when the EDIS_POA value equals "E" in any letter case; any other value,
     * including an empty one, makes it false.
     */
    public boolean edisPoa = false;
    public String kraStatus = "N/A";
    public String aiUpdMode="N/A";

    /**
     * Lazy creation: the first call builds the object and later calls return that same object
     * until instance is reassigned.
     */
    public static CustomerSession getInstance() {
        if (instance == null) {
            instance = new CustomerSession();
        }

        return instance;
    }

    // Entries look like "<x>-<product>" separated by '$'; product 5 sets the special flag
    public final void applySpecialProduct() {
        // Clearing first means a product list with no product 5 turns off a flag left on by an
        // earlier parse.
        specialFlag = 0;
        // An empty string skips the loop and leaves the flag at 0. The default "N/A" splits into
        // one entry with no '-', so it also leaves the flag at 0.
        if (!this.serviceProductId.equalsIgnoreCase("")) {
            String[] prodArr = this.serviceProductId.split("\\$");
            String[] products = prodArr;
            int count = prodArr.length;

            for (int index = 0; index < count; ++index) {
                String arr1 = products[index];
                String[] tempArr = arr1.split("-");
                // The length check skips entries with no '-'. Only the second segment is compared:
                // "A-3$B-5" gives "A-3" and "B-5", and "B-5" splits into ["B", "5"], so the flag
                // becomes 1. "C-5-9" also matches, because its second segment is "5".
                if (tempArr.length > 1 && tempArr[1].equalsIgnoreCase("5")) {
                    specialFlag = 1;
                }
            }
        }

    }

    /**
     * Fields absent from line keep their earlier values, so one partial string updates only part
     * of the profile. A null line throws a NullPointerException at the first comparison.
     */
    public final void parseSession(String line) {
        // Only the exact, case-sensitive string "N/A" triggers the full reset; " N/A" or "n/a" is
        // parsed as fields instead.
        if (line.equals("N/A")) {
            specialFlag = 0;
            this.loginType = LoginType.SKIPLOGIN;
            this.userId = "N/A";
            this.edisPoa = false;
            this.userType = "N/A";
            this.customerId = "N/A";
            this.loginId = "0";
            this.s2kCustId = "N/A";
            this.firstName = "N/A";
            this.lastName = "N/A";
            this.eqGroupId = "N/A";
            this.serviceProductId = "N/A";
            this.nseStatus = "N/A";
            this.nsefoStatus = "N/A";
            this.bseStatus = "N/A";
            this.bsefoStatus = "N/A";
            this.mcxStatus = "N/A";
            this.ncdexStatus = "N/A";
            this.email = "N/A";
            this.mobile = "N/A";
            this.nriFlag = "N/A";
            this.nsecurrStatus = "N/A";
            this.mcxcurrStatus = "N/A";
            this.dpClientId1 = "N/A";
            this.dpClientId2 = "N/A";
            this.dpClientId3 = "N/A";
            this.dpClientId4 = "N/A";
            this.dpClientId5 = "N/A";
            this.dpId1 = "N/A";
            this.dpId2 = "N/A";
            this.dpId3 = "N/A";
            this.dpId4 = "N/A";
            this.dpId5 = "N/A";
            this.emfStatus = "N/A";
            // This sets pwdChangeDate to "N/A" rather than its initial "".
            this.pwdChangeDate = "N/A";
            this.aadharPanLinked = "N/A";
            this.incomeExp = "N/A";
            this.totp = "N/A";
            this.nomineeStatus = "N/A";
            this.dpNomineeStatus = "N/A";
            this.depositoryType = "N/A";
            this.kraStatus = "N/A";
            this.aiUpdMode = "N/A";
            return;
        }

        // The pipe is escaped because split takes a regex. Trailing empty fields are dropped by
        // split, so "A=1||" gives a single field.
        String[] fields = line.split("\\|");
        String[] values = new String[fields.length];
        String[] keys = new String[fields.length];

        for (int indx = 0; indx < fields.length; indx++) {
            try {
                // The value is everything after the first '=', so "EML=a=b" gives key EML and
                // value "a=b". A field with no '=' makes the key substring(0, -1) throw; the empty
                // catch then skips that field and parsing continues.
                values[indx] = fields[indx].substring(fields[indx].indexOf("=") + 1);
                keys[indx] = fields[indx].substring(0, fields[indx].indexOf("="));
                // Keys match exactly and case-sensitively, and unknown keys fall through with no
                // effect. IPO_STATUS, NAME and PRODUCT_ID are recognised but their values are
                // discarded.
                switch (keys[indx]) {
                    case "USER_TYPE":
                        this.userType = values[indx];
                        break;
                    case "CUSTOMER_ID":
                        this.customerId = values[indx];
                        break;
                    case "LOGIN_ID":
                        this.loginId = values[indx];
                        break;
                    case "S2K_CUST_ID":
                        this.s2kCustId = values[indx];
                        break;
                    case "FIRST_NAME":
                        this.firstName = values[indx];
                        break;
                    case "LAST_NAME":
                        this.lastName = values[indx];
                        break;
                    case "EQ_GROUP_ID":
                        this.eqGroupId = values[indx];
                        break;
                    case "SERVICE_PRODUCT_ID":
                        this.serviceProductId = values[indx];
                        // Runs as soon as this key is met, using the value just stored, so
                        // specialFlag reflects the latest SERVICE_PRODUCT_ID even if other fields
                        // follow.
                        applySpecialProduct();
                        break;
                    case "NSE_STATUS":
                        this.nseStatus = values[indx];
                        break;
                    case "NSEFO_STATUS":
                        this.nsefoStatus = values[indx];
                        break;
                    case "BSE_STATUS":
                        this.bseStatus = values[indx];
                        break;
                    case "MCX_STATUS":
                        this.mcxStatus = values[indx];
                        break;
                    case "BSEFO_STATUS":
                        this.bsefoStatus = values[indx];
                        break;
                    case "NCDEX_STATUS":
                        this.ncdexStatus = values[indx];
                        break;
                    case "IPO_STATUS":
                        break;
                    case "EML":
                        this.email = values[indx];
                        break;
                    case "MBL":
                        this.mobile = values[indx];
                        break;
                    case "NRIFLAG":
                        this.nriFlag = values[indx];
                        break;
                    case "NSECURR_STATUS":
                        this.nsecurrStatus = values[indx];
                        break;
                    case "MCXCURR_STATUS":
                        this.mcxcurrStatus = values[indx];
                        break;
                    case "DP_ID1":
                        this.dpId1 = values[indx];
                        break;
                    case "DP_ID2":
                        this.dpId2 = values[indx];
                        break;
                    case "DP_ID3":
                        this.dpId3 = values[indx];
                        break;
                    case "DP_ID4":
                        this.dpId4 = values[indx];
                        break;
                    case "DP_ID5":
                        this.dpId5 = values[indx];
                        break;
                    case "NAME":
                        break;
                    case "DP_CLIENT_ID1":
                        this.dpClientId1 = values[indx];
                        break;
                    case "DP_CLIENT_ID2":
                        this.dpClientId2 = values[indx];
                        break;
                    case "DP_CLIENT_ID3":
                        this.dpClientId3 = values[indx];
                        break;
                    case "DP_CLIENT_ID4":
                        this.dpClientId4 = values[indx];
                        break;
                    case "DP_CLIENT_ID5":
                        this.dpClientId5 = values[indx];
                        break;
                    case "PRODUCT_ID":
                        break;
                    case "USER_ID":
                        this.userId = values[indx];
                        break;
                    case "EMF_STATUS":
                        this.emfStatus = values[indx];
                        break;
                    case "PWD_CHANGE_DATE":
                        this.pwdChangeDate = values[indx];
                        break;
                    case "EDIS_POA":
                        if (values[indx].equalsIgnoreCase("E")) {
                            this.edisPoa = true;
                        } else {
                            this.edisPoa = false;
                        }
                        break;
                    case "AADHAR_PAN_LINKED":
                        this.aadharPanLinked = values[indx];
                        break;
                    case "INCOMEEXP":
                        this.incomeExp = values[indx];
                        break;
                    case "TOTP":
                        this.totp = values[indx];
                        // Normalises "NA" in any letter case to the class's "N/A" placeholder, so
                        // callers need only compare against "N/A".
                        if ("NA".equalsIgnoreCase(this.totp)) {
                            this.totp = "N/A";
                        }
                        break;
                    case "NOMINEE_STATUS":
                        this.nomineeStatus = values[indx];
                        break;
                    case "DP_NOMINEE_STATUS":
                        this.dpNomineeStatus = values[indx];
                        break;
                    case "DEPOSITORY_TYPE":
                        this.depositoryType = values[indx];
                        break;
                    case "KRA_STATUS":
                        this.kraStatus = values[indx];
                        break;
                    // As the last case it needs no break, but any case added after it would need
                    // one here.
                    case "AI_UPDMODE":
                    	this.aiUpdMode=values[indx];
                }
            } catch (Exception ex) {
            }

        }
        // Runs after every field is read and uses userType even if this line had no USER_TYPE, in
        // which case the earlier value decides. For example, USER_TYPE=1 gives TRADINGUSER, while
        // USER_TYPE=7 leaves loginType unchanged.
        if (this.userType.equals("0") || this.userType.equals("N/A")) {
            this.loginType = LoginType.SKIPLOGIN;
        }
        if (this.userType.equals("1")) {
            this.loginType = LoginType.TRADINGUSER;
        }
        if (this.userType.equals("2")) {
            this.loginType = LoginType.REGUSER;
        }
        if (this.userType.equals("3")) {
            this.loginType = LoginType.GUESTLOGIN;
        }

    }


    /**
     * Each constant carries the userType code that parseSession maps to it. REGUSER (2) is
     * declared before TRADINGUSER (1), so ordinal() does not equal getValue(); use getValue() for
     * the code.
     */
    public enum LoginType {
        SKIPLOGIN(0),
        REGUSER(2),
        TRADINGUSER(1),
        GUESTLOGIN(3);

        private int value;

        LoginType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
