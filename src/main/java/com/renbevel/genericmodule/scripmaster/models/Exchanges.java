/*
 * Maps exchange segments between three forms: the enum constants, the integer id each constant
 * carries, and several families of strings (two-letter codes, combined segment names, report
 * spellings, display, analytics and order labels). Each lookup is a separate static switch table,
 * and none of them share state. Each method picks its own result for unknown input, which can be
 * null, NONE, an empty string, 0 or 1, so callers must know which one they are using. The
 * int-keyed helpers take raw ids rather than constants, so they are usually paired with getValue
 * or fromInteger. The enum is Parcelable and writes only its ordinal.
 */
package com.renbevel.genericmodule.scripmaster.models;

import android.os.Parcel;
import android.os.Parcelable;

public enum Exchanges implements Parcelable {
    /**
     * The number in each constant is the exchange id used by fromInteger, getExchange and the
     * int-keyed string helpers; NONE uses 1000, and fromInteger also maps 0 to it.
     */
    NC(11),
    NF(12),
    RN(13),
    BC(21),
    BF(22),
    RB(23),
    MX(32),
    RM(33),
    NX(42),
    WI(91),
    NONE(1000);

    private final int id;

    private  Exchanges(int id) {
        this.id = id;
    }

    /**
     * Returns the id, not the ordinal; BC, for example, gives 21 while its ordinal is 3.
     */
    public int getValue(){ return id; }

    /**
     * Reverses getValue for the listed ids: 0 and 1000 both give NONE, and any other number, such
     * as 5 or 1, gives null, so a result passed on to a switch needs a null check first.
     */
    public static Exchanges fromInteger(int value) {
        switch(value){
            case 21:
                return BC;
            case 11:
                return NC;
            case 23:
                return RB;
            case 22:
                return BF;
            case 12:
                return NF;
            case 13:
                return RN;
            case 33:
                return RM;
            case 42:
                return NX;
            case 91:
                return WI;
            case 0:
            case 1000:
                return NONE;
            case 32:
                return MX;
        }
        return null;
    }

    /**
     * Accepts the two-letter codes plus a few full names (BSE, NSE, MCX, NCDEX, Research).
     * Matching is case-sensitive, and unknown text gives NONE rather than null, but a null input
     * throws NullPointerException from the string switch.
     */
    public static Exchanges fromShortString(String input) {
        switch (input){
            case "BC": return BC;
            case "BSE": return BC;
            case "RB": return RB;
            case "BF": return BF;
            case "NF": return NF;
            case "WI": return WI;
            case "NX": return NX;
            case "NCDEX": return NX;
            case "NC": return NC;
            case "NSE": return NC;
            case "RN": return RN;
            case "MX": return MX;
            case "MCX": return MX;
            case "RM": return RM;
            case "Research": return WI;
        }
        return NONE;
    }


    /**
     * Resolves names that join exchange and segment; "BSEFNO" gives BF, and both "NSECURR" and
     * "NCCURR" give RN. Unknown names give null.
     */
    public static Exchanges fromLongString(String input) {
        switch (input){
            case "NSECASH" : return NC;
            case "NSEFNO" : return NF;
            case "NSECURR" : return RN;

            case "BSECASH" : return BC;
            case "BSEFNO" : return BF;
            case "BSECURR" : return RB;
            case "MCXCOMM" : return MX;
            case "MCXCURR" : return RM;
            case "NCDEXCOMM" : return NX;
            case "WORLDINDICES" : return WI;
            case "NCCURR" : return RN;
        }
        return null;
    }

    /**
     * Like fromLongString, but also accepts report spellings such as "NSEFO" and "MCXFO" and bare
     * exchange names; a bare "NSE" resolves to the cash segment NC. Unknown or lower-case text
     * gives null.
     */
    public static Exchanges fromReportString(String input) {
        switch (input){
            case "NSECASH" :case "NSE": return NC;
            case "NSEFO" :case "NSEFNO": return NF;
           case "NSECURR": return RN;
            case "BSE" :
                case "BSECASH": return BC;
            case "BSEFO" : case "BSEFNO": return BF;
            case "BSECURR" : return RB;
            case "NCDEXCOMM":case "NCDEX"  : return NX;
            case "MCXFO" : case "MCXCOMM" : case "MCX" : return MX;
            case "MCXCURR":return RM;
            case "WORLDINDICES": return WI;

        }
        return null;
    }

    /**
     * Returns the numeric id straight from a label and accepts spaced forms like "NSE FNO". "MF"
     * gives 5, which has no enum constant, and anything unmatched gives 1, which fromInteger turns
     * into null.
     */
    public static int getExchange(String exchange){
        switch (exchange){
            case "NSEFO": case "NSE FNO": return 12;
            case "NSECURR": case "RN": return 13;
            case "BSEFO": case "BSE FNO" :  return 22;
            case "BC": case "BSE": return 21;
            case "MCX": case "MX": case "MCX FO": case "MCXFO": return 32;
            case "NSE": case "NC": return 11;
            case "WI": return 91;
            case "NCDEX": case "NX": case "NCDEXFO" : case "NCDEX FO": return 42;
            case "RM": return 33;
            case "MF" :
                return 5;

            default:return 1;
        }
    }

    /**
     * Only the NSE segments (11, 12, 13), BSE cash (21) and 33, which yields "MCX", are named.
     * Every other id, including 22 and 32, yields an empty string.
     */
    public static String getExchangeNameForAnalytics(int id){
        String exchange = "";
        switch(id){
            case 11: exchange="NSE";break;
            case 12: exchange="NSE";break;
            case 13: exchange="NSE";break;
            case 21: exchange="BSE";break;
            case 33: exchange="MCX";break;
        }
        return exchange;
    }

    /**
     * Works in two passes: the first switch turns the label into an intermediate index, and the
     * second groups those indexes into exchange ids. For example, "NSE FO" becomes 10 and then 12,
     * and "MF" becomes 0 and then 5. An unmatched label leaves the index at -1, which no case
     * handles, so the method falls through to return 0.
     */
    public static short getExchangeNumber(String exchange){
        short exch = -1;
        try {
            switch (exchange) {
                case "MF":
                    exch = 0;
                    break;
                case "NSE":
                    exch = 1;
                    break;
                case "NC":
                    exch = 2;
                    break;
                case "BSE":
                    exch = 3;
                    break;
                case "BC":
                    exch = 4;
                    break;
                case "MCX":
                    exch = 5;
                    break;
                case "MX":
                    exch = 6;
                    break;
                case "MCXFO":
                    exch = 7;
                    break;
                case "NF":
                    exch = 8;
                    break;
                case "NSEFNO":
                    exch = 9;
                    break;
                case "NSE FO":
                    exch = 10;
                    break;
                case "NSEFO":
                    exch = 11;
                    break;
                case "FNO":
                    exch = 12;
                    break;
                case "NSECURR":
                    exch = 13;
                    break;
                case "RN":
                    exch = 13;
                    break;
                case "NSE CURR":
                    exch = 14;
                    break;
                case "BF":
                    exch = 16;
                    break;
                case "BSEFO":
                    exch = 17;
                    break;
                case "BSE FO":
                    exch = 18;
                    break;
                case "BSEFNO":
                    exch = 19;
                    break;
                case "RB":
                    exch = 20;
                    break;
                case "RM":
                    exch = 21;
                    break;
                case "MCXCURR":
                    exch = 22;
                    break;
                case "MCX CURR":
                    exch = 23;
                    break;
                case "NCDEXFO":
                    exch = 24;
                    break;
                case "NX":
                    exch = 25;
                    break;
                case "NCDEX":
                    exch = 26;
                    break;
                case "WI":
                    exch = 27;
                    break;

            }
            switch (exch) {
                case 0:
                    return 5;
                case 1:
                case 2:
                    return 11;
                case 3:
                case 4:
                    return 21;
                case 5:
                case 6:
                case 7:
                    return 32;
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    return 12;

                case 13:
                case 14:
                case 15:
                    return 13;
                case 16:
                case 17:
                case 18:
                case 19:
                    return 22;

                case 20:
                    return 23;

                case 21:
                case 22:
                case 23:
                    return 33;

                case 24:
                case 25:
                case 26:
                    return 42;
                case 27:
                    return 91;

            }
        }
        catch(Exception exception){

        }
        // This line is reached for unknown labels and when the switch throws, as a null label does
        // with NullPointerException. The empty catch swallows the exception, so 0 here means no
        // match.
        return 0;
    }

    /**
     * Turns an id back into its two-letter code. 5 gives "MF", ids 51, 52, 53 and 56 come back as
     * their own digits, and unlisted ids such as 23 (RB) give an empty string.
     */
    public static String getExchangeShort(int exch) {
        switch (exch) {
            case 12: return "NF";
            case 13: return "RN";
            case 22: return "BF";
            case 21: return "BC";
            case 32: return "MX";
            case 11: return "NC";
            case 42: return "NX";
            case 91: return "WI";
            case 5: return "MF";
            case 33 : return "RM";
            case 51: return "51";
            case 52: return "52";
            case 53: return "53";
            case 56: return "56";
        }
        return "";
    }

    /**
     * Builds a human-readable label from an id; 33 reads "MSEI CURR", and any id with no case,
     * including 23, returns the empty string it starts with.
     */
    public static String getExchangeString(int exch) {
        String exchange = "";
        switch (exch) {
            case 12:
                exchange = "NSE FNO";
                break;
            case 13:
                exchange = "NSE CURR";
                break;
            case 22:
                exchange = "BSE FNO";
                break;
            case 21:
                exchange = "BSE";
                break;
            case 32:
                exchange = "MCX";
                break;
            case 11:
                exchange = "NSE";
                break;
            case 42:
                exchange = "NCDEX";
                break;
            case 91:
                exchange = "WORLD INDICES";
                break;
            case 5:
                exchange = "MUTUAL FUND";
                break;
            case 33:
                exchange = "MSEI CURR";
                break;
        }
        return exchange;
    }

    /**
     * Moves a cash or F&O constant to the F&O segment of the same exchange, so NC gives NF and BC
     * gives BF. Any other constant, including NONE, comes back unchanged, and a null argument
     * throws NullPointerException from the enum switch.
     */
    public static Exchanges getFNOExchangeValue(Exchanges exchange) {
        switch (exchange) {
            case NC:
            case NF:
                return Exchanges.NF;
            case BC:
            case BF:
                return Exchanges.BF;
        }

        return exchange;
    }

    /**
     * Works in the opposite direction to getFNOExchangeValue and returns the cash-side constant,
     * so BF gives BC and NF gives NC. The currency segments RN and RM both collapse to RN, and the
     * commodity segments NX and MX both collapse to MX; WI, RB and NONE pass through unchanged.
     */
    public static Exchanges getCashExchangeValue(Exchanges exchange) {
        switch (exchange) {
            case BC:
            case BF:
                return Exchanges.BC;
            case NC:
            case NF:
                return Exchanges.NC;
            case RN:
            case RM:
                return Exchanges.RN;
            case NX:
            case MX:
                return Exchanges.MX;

        }

        return exchange;
    }

    /**
     * Only NC and BC get full names; the other listed constants return their two-letter code, and
     * NONE and RB fall through to the empty string.
     */
    public static String getExchangeName(Exchanges exchange){
        String name= "";
        switch (exchange){
            case NC :
                name= "NSE";
                break;
            case BC :
                name= "BSE";
                break;
            case RN :
                name= "RN";
                break;
            case BF:
                name= "BF";
                break;
            case RM:
                name= "RM";
                break;
            case NF:
                name= "NF";
                break;
            case MX:
                name="MX";
                break;
            case NX:
                name="NX";
                break;
            case WI:
                name="WI";
                break;
        }
        return name;
    }

    /**
     * Returns null for codes not listed. Note that RM maps to "MSEI" here, while MX maps to "MCX".
     */
    public static String getExchangefromShortString(String inputString){
        // Local constants keep the returned names in one place. "WI" is the only case that returns
        // the input code itself, and unlike fromShortString this method also accepts "MCXFO" and
        // "NCDEXFO".
        String NCDEX="NCDEX";
        String BSE="BSE";
        String MSEI="MSEI";
        String NSE="NSE";
        String MCX="MCX";
        String ret_value=null;
        switch (inputString){

            case "NC":
                ret_value=NSE;
                break;
            case "BC":
                ret_value=BSE;
                break;
            case "NF":
                ret_value=NSE;
                break;
            case "BF":
                ret_value=BSE;
                break;
            case "RB":
                ret_value=BSE;
                break;
            case "RM":
                ret_value=MSEI;
                break;
            case "MX":
                ret_value=MCX;
                break;
            case "RN":
                ret_value=NSE;
                break;
            case "WI":
                ret_value="WI";
                break;
            case "MCXFO":
                ret_value=MCX;
                break;
            case "NCDEXFO":
                ret_value=NCDEX;
                break;
            case "NX":
                ret_value=NCDEX;
                break;
        }
        return ret_value;
    }

    /**
     * Gives the order-side label for an id, with exchange and segment joined without spaces, so 12
     * gives "NSEFO". Ids 23 and 91 and any other unlisted id return null.
     */
    public static String getOrderString(int exchange) {
        String order = null;
        switch (exchange) {
            case 11:
                order = "NSE";
                break;
            case 22:
                order = "BSEFO";
                break;
            case 12:
                order = "NSEFO";
                break;
            case 13:
                order = "NSECURR";
                break;
            case 33:
                order = "MSEICURR";
                break;
            case 42:
                order = "NCDEX";
                break;
            case 32:
                order = "MCX";
                break;
            case 21:
                order = "BSE";
                break;
        }
        return order;
    }

    /**
     * Classifies an id by asset class rather than by exchange, so both cash ids 11 and 21 give
     * "EQUITY". Any id outside the listed six, such as 22 or 91, gives an empty string.
     */
    public static String getExchangeNameFromEnum(int exchange) {
        switch (exchange) {
            case 11:
                return "EQUITY";
            case 21:
                return "EQUITY";
            case 12:
                return "FO";
            case 13:
            case 33:
                return "Currency";
            case 32:
            case 42:
                return "Commodity";
        }
        return "";
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so there are no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, not the id, so createFromParcel relies on the constants
        // keeping the same declaration order.
        dest.writeInt(ordinal());
    }

    // this is used to regenerate your object. All Parcelables must have a CREATOR that implements these two methods
    public static final Parcelable.Creator<Exchanges> CREATOR = new Creator<Exchanges>() {
        public Exchanges[] newArray(int size) {
            return new Exchanges[size];
        }

        public Exchanges createFromParcel(Parcel in) {
            // Indexes values() by the stored ordinal; a number outside the constant range throws
            // ArrayIndexOutOfBoundsException.
            return Exchanges.values()[in.readInt()];
        }
    };

}
