package android.support.v4.media;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

/**
 * Builds the feed keys of scrips: the exchange number followed by the scrip code.
 */
public final class StringUtils {

    /** Appends the scrip's exchange number, the first half of its feed key. */
    public static void appendScfoExpiry(IScrip scrip, StringBuilder builder) {
        builder.append(scrip.getExchange().getValue());
    }

    /** Appends the scrip's code, completing the key begun in the builder, and returns it all. */
    public static String GetTokenFromScfo(IScrip scrip, StringBuilder builder) {
        return builder.append(scrip.getLotSize()).toString();
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
