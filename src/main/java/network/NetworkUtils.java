/*
 * Static helpers with no instances. Connectivity queries share one private lookup of the active
 * network. Encoders write ints, shorts, longs and scaled prices big-endian through ByteBuffer, and
 * parsers read bit or hex strings as longs. The rest format price change text and sum up number
 * lists as floats. Many public methods are aliases that pass straight to one base method, so a
 * change to a base reaches every alias. Only the network methods need a Context; the rest depend
 * only on their arguments.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Network state checks, the big-endian field encoders the request builders use (the layout
 * app.io.ByteReader reads back), feed bit strings read as numbers, and the small helpers the
 * screens and studies share.
 */
public final class NetworkUtils {

    /**
     * Private, so the class is used only through its static methods.
     */
    private NetworkUtils() {
    }

    // ---- network state ----

    private static NetworkInfo activeNetwork(Context context) {
        // A null context gives a null network, which each caller below treats as not connected.
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of a default network both yield null,
        // which callers read as not connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** True when a network is up and connected. */
    public static boolean isNetworkAvailable(Context context) {
        // Having a network is not enough: it must also report isConnected, so a network that is
        // still connecting counts as offline.
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * isConnected, isNetworkConnected and isOnline all give exactly isNetworkAvailable's answer.
     */
    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** "WIFI", "MOBILE" or another transport's name, or "NONE" when nothing is connected. */
    public static String getConnectionType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        String name = info.getTypeName();
        // Without a type name only Wi-Fi is told apart, and every other transport is reported as
        // MOBILE.
        if (name == null) {
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
        }
        // Locale.US keeps the upper-casing independent of the device language, so "wifi" becomes
        // "WIFI" even under a Turkish locale.
        return name.toUpperCase(Locale.US);
    }

    /** "WIFI", "2G", "3G", "4G" or "5G"; "Network type not found" when none is known. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "Network type not found";
        }
        // Wi-Fi is answered before the subtype is read, because the cases below are
        // TelephonyManager mobile network types.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Any subtype not listed, including an unknown one, falls back to the same text as
            // having no connection.
            default:
                return "Network type not found";
        }
    }

    /** The screen's activity, which must be attached. */
    public static FragmentActivity prepareActivity(FragmentActivity activity) {
        // Throws NullPointerException for a null activity, so callers only ever get a non-null
        // activity back.
        return checkNotNull(activity);
    }

    // ---- field encoders, big-endian ----

    public static byte[] intToBytes(int value) {
        // ByteBuffer writes big-endian by default, so 258 becomes 00 00 01 02.
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    public static byte[] encodeInt(int value) {
        return intToBytes(value);
    }

    public static byte[] encodeScripCode(int scripCode) {
        return intToBytes(scripCode);
    }

    public static byte[] shortToBytes(short value) {
        // Two bytes, high byte first: (short) 513 gives 02 01.
        return ByteBuffer.allocate(2).putShort(value).array();
    }

    public static byte[] encodeShort(short value) {
        return shortToBytes(value);
    }

    public static byte[] longToBytes(long value) {
        // Eight bytes, high byte first.
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    /**
     * A price as a four-byte int holding the value times ten to the power of decimals, the same
     * width as the int 0 the order fields send when there is no price.
     */
    public static byte[] floatToBytes(float value, int decimals) {
        // Example: 123.45 with 2 decimals scales to 12345 and is sent as 00 00 30 39. Math.round
        // returns a long, and the int cast keeps only its low 32 bits, so a scaled value outside
        // the int range wraps.
        return intToBytes((int) Math.round(value * Math.pow(10.0d, decimals)));
    }

    /**
     * Same encoding as floatToBytes but in double precision, with the decimals passed first.
     */
    public static byte[] doubleToBytes(int decimals, double value) {
        return intToBytes((int) Math.round(value * Math.pow(10.0d, decimals)));
    }

    public static byte[] encodeDouble(int decimals, double value) {
        return doubleToBytes(decimals, value);
    }

    // ---- feed bit strings ----

    /** A feed bit string such as "1101" read as a base-2 number (13). */
    public static long bitsToLong(String bits) {
        // Spaces around the bits are trimmed first. Long.parseLong with radix 2 throws
        // NumberFormatException for empty text or any digit other than 0 and 1, and a null string
        // throws on trim.
        return Long.parseLong(bits.trim(), 2);
    }

    /**
     * This method and each long-returning bit method down to toRequestValue return bitsToLong's
     * result unchanged.
     */
    public static long binaryToLong(String bits) {
        return bitsToLong(bits);
    }

    public static long convertBitValue(String bits) {
        return bitsToLong(bits);
    }

    public static long countBits(String bits) {
        return bitsToLong(bits);
    }

    public static long encode(String bits) {
        return bitsToLong(bits);
    }

    public static long encodeBitValue(String bits) {
        return bitsToLong(bits);
    }

    /** The bits' number as text, for URL paths. */
    public static String encodeBits(String bits) {
        return String.valueOf(bitsToLong(bits));
    }

    public static long encodeRequest(String bits) {
        return bitsToLong(bits);
    }

    public static long encodeSegment(String bits) {
        return bitsToLong(bits);
    }

    public static long encodeValue(String bits) {
        return bitsToLong(bits);
    }

    public static long encrypt(String bits) {
        return bitsToLong(bits);
    }

    public static long bitValueHash(String bits) {
        return bitsToLong(bits);
    }

    public static long getFeedKey(String bits) {
        return bitsToLong(bits);
    }

    public static long getUniqueSeqNo(String bits) {
        return bitsToLong(bits);
    }

    public static long parseBitValue(String bits) {
        return bitsToLong(bits);
    }

    public static long parseBits(String bits) {
        return bitsToLong(bits);
    }

    public static long parseDigits(String bits) {
        return bitsToLong(bits);
    }

    public static long parseFeedId(String bits) {
        return bitsToLong(bits);
    }

    public static long parseLong(String bits) {
        return bitsToLong(bits);
    }

    public static long toBytes(String bits) {
        return bitsToLong(bits);
    }

    public static long toLong(String bits) {
        return bitsToLong(bits);
    }

    public static long toLongValue(String bits) {
        return bitsToLong(bits);
    }

    public static long toRequestId(String bits) {
        return bitsToLong(bits);
    }

    public static long toRequestValue(String bits) {
        return bitsToLong(bits);
    }

    /** The digits read as base 16: "11" gives 17. */
    public static long hexToLong(String digits) {
        // Trimmed first; any non-hex character throws NumberFormatException.
        return Long.parseLong(digits.trim(), 16);
    }

    // ---- price change text ----

    private static int decimalsFor(int exchange) {
        // Four decimals when the exchange code equals Exchanges.RN or Exchanges.RB, two for any
        // other code.
        return exchange == Exchanges.RN.getValue() || exchange == Exchanges.RB.getValue() ? 4 : 2;
    }

    /** ltp minus the previous close, with four decimals on the currency exchanges, two elsewhere. */
    public static String formatChange(double close, double ltp, int exchange) {
        // Example: close 100 and ltp 101.5 on a two-decimal exchange give "1.50". A fall gives a
        // leading minus, as in "-1.50".
        return String.format(Locale.US, "%." + decimalsFor(exchange) + "f", ltp - close);
    }

    public static String formatAmount(double close, double ltp, int exchange) {
        return formatChange(close, ltp, exchange);
    }

    /** The change as a percentage of the previous close, e.g. 200 to 210 gives "5.00%". */
    public static String formatChangePercent(double close, double ltp) {
        // A zero close would divide by zero, so it is shown as "0.00%" instead.
        double percent = close == 0 ? 0 : (ltp - close) / close * 100.0d;
        return String.format(Locale.US, "%.2f%%", percent);
    }

    public static String formatPercent(double close, double ltp) {
        return formatChangePercent(close, ltp);
    }

    // ---- series helpers for the studies ----

    public static float sum(ArrayList<? extends Number> values) {
        // The total is kept in float, so long lists of large values can lose precision.
        float total = 0f;
        for (Number value : values) {
            total += value.floatValue();
        }
        return total;
    }

    public static float average(ArrayList<? extends Number> values) {
        // An empty list averages to 0 rather than dividing by zero.
        return values.isEmpty() ? 0f : sum(values) / values.size();
    }

    public static float getHighest(ArrayList<? extends Number> values) {
        // Starts below every float, so an empty list returns -Float.MAX_VALUE.
        float highest = -Float.MAX_VALUE;
        for (Number value : values) {
            highest = Math.max(highest, value.floatValue());
        }
        return highest;
    }

    public static float getLowest(ArrayList<? extends Number> values) {
        // Mirrors getHighest: an empty list returns Float.MAX_VALUE.
        float lowest = Float.MAX_VALUE;
        for (Number value : values) {
            lowest = Math.min(lowest, value.floatValue());
        }
        return lowest;
    }

    // ---- preconditions ----

    public static <T> T checkNotNull(T value) {
        // Fails at once with a fixed message rather than letting the null travel further.
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }
}
