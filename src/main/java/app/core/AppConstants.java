package app.core;

import android.text.TextUtils;
import android.util.Base64;

import com.renbevel.espressomobile.melneTor.model.BasketOrder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import feed.FeedItem;

/**
 * Keys and values shared by the request code: the client's AES key sent RSA-wrapped in type 7
 * requests, the session key the server hands back, the GCM nonce, the server's RSA public keys,
 * and the keys under which ApiClient encrypts the login text the web pages receive.
 */
public final class AppConstants {

    public static AppConstants instance;

    /** Made fresh for each session start, login, 2FA registration and password change. */
    public static byte[] aesKey;

    /** The key the server returns in a type 7 reply; null until a session is set up. */
    public static byte[] sessionKey;

    /** The fixed 12-byte GCM nonce used with every key. */
    public static final byte[] gcmIv = "909090909090".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] legacyGcmIv = gcmIv;

    /**
     * The server's RSA public key (X.509), chosen by the "use_other_ssl" preference. Both slots
     * hold the key of the server stand-in in stubs/standin/server, whose private half it keeps.
     */
    public static final byte[] RSA_PUBLIC_KEY_1 = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmEj3thSUlaSoo2s4lMUTwIHcNsfGyDioy7bI+rH3nbrTYBhJmtNPTaS7Rln4T9TIDxorw0il2C6kGyvWJZ58Y96CLLd8S/HT3CrW9Ky68wRu9o9G0orX0GraaZC8jFCFKhH1kuk3+JpCEAG0LN7fRgHUTu0C+GgHvpmKyYqWkCvBF2n4kqWDLt4CpeJtxQsmiN6n0PCb4rDrJy0gQVJaHu5uBNWXLUI/m7BGEQO3lJ2DMB/C8fkB+EQh0YgGxoo36g/O+OFnmgTe9hsB/XabVrcqn3Xg5IeMmdqA3iEzWKixlbx+F/t+/yOLSaVtXBFtRnC4gMNTNCVOP3EV5ryEtwIDAQAB", Base64.DEFAULT);
    public static final byte[] RSA_PUBLIC_KEY_2 = RSA_PUBLIC_KEY_1;

    /** Keys for the login text posted to the broker's web pages, one per page. */
    public static final String ENCRYPTION_KEY = "reports";
    public static final String encryptionKey = ENCRYPTION_KEY;
    public static final String API_KEY = "chart-trade";
    public static final String CHART_KEY = "chart";
    public static final String APP_KEY = "fund-transfer-status";
    public static final String FUND_TRANSFER_KEY = "fund-transfer";
    public static final String CIPHER_KEY = "fund-transfer-dialog";
    public static final String ENCODING_KEY = "fund-transfer-report";
    public static final String EDIS_KEY = "edis";
    public static final String edisKey = EDIS_KEY;
    public static final String ENCODER_KEY = "income-update";
    public static final String LOGIN_INFO_KEY = "totp";
    public static final String SUPPORT_KEY = "support";
    public static final String URL_KEY = "links";

    /** Basket details kept for the splash screen; nothing sets it yet. */
    public static Object basketInfo;

    public static AppConstants getInstance() {
        if (instance == null) {
            instance = new AppConstants();
        }
        return instance;
    }

    /**
     * Keeps what a reply's headers carry: a non-empty X-SKAuth token becomes the one later
     * requests send, and the Date-Time header (epoch milliseconds) becomes AppUtils.timestamp.
     */
    public final void storeResponseTime(String authKey, String responseTime) {
        AppUtils utils = AppUtils.getInstance();
        if (!TextUtils.isEmpty(authKey)) {
            utils.email = authKey;
        }
        if (!TextUtils.isEmpty(responseTime)) {
            utils.timestamp = Long.parseLong(responseTime.trim());
        }
    }

    /**
     * Gives each basket order the last traded price of the feed item for its scrip (same exchange
     * and scrip code), keeping the price it had in averagePrice so the change can be shown.
     */
    public static void updateOrderStatuses(ArrayList<BasketOrder> orders, ArrayList<FeedItem> items) {
        for (BasketOrder order : orders) {
            if (order.scrip == null) {
                continue;
            }
            for (FeedItem item : items) {
                if (item.exchange == order.scrip.getExchange().getValue() && item.scripCode == order.scrip.getLotSize()) {
                    order.averagePrice = order.lastPrice;
                    order.lastPrice = item.getLastTradedPrice();
                    break;
                }
            }
        }
    }
}
