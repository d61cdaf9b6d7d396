/*
 * Stand-in for the broker's quote feed (not the broker's code). Answers the app's feed URLs
 * (.../getFeed/<bits>/<digits>/<keys>, or .../<code>/<exchange>/...) with the JSON its feed readers take:
 * {"Count":n,"Request":bits,"Digits":digits,"Data":Base64}, and the leap feed request (3005).
 * Each known scrip key gets a record of the scrip's current quote: exchange (short), scrip code
 * (int), then each field its bit asks for, in the width the app's FeedItem reads.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import com.google.gson.JsonObject;

public final class Feed {

    private final Market market;

    public Feed(Market market) {
        this.market = market;
    }

    /** Returns the reply JSON, or null when the path is not a feed request it can read. */
    public String handle(String path) {
        String[] parts = path.split("/");
        int at = -1;
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].equalsIgnoreCase("getFeed") || parts[i].equalsIgnoreCase("getLeapFeed")) {
                at = i;
            }
        }
        if (at < 0 || parts.length < at + 4) {
            return null;
        }
        long bits;
        int digits;
        try {
            bits = Long.parseLong(parts[at + 1]);
            digits = Integer.parseInt(parts[at + 2]);
        } catch (NumberFormatException e) {
            return null;
        }
        List<Market.Scrip> found = new ArrayList<>();
        for (String key : parts[at + 3].split(",")) {
            // a report's sheet names its scrip as the code, then the exchange in the next part
            Market.Scrip s = parts.length > at + 4 ? market.byFeedKey(parts[at + 4] + ":" + key) : null;
            s = s != null ? s : market.byFeedKey(key);
            if (s != null) {
                found.add(s);
            }
        }
        Wire.Out out = new Wire.Out();
        for (Market.Scrip s : found) {
            record(market, out, s, bits, digits);
        }
        JsonObject json = new JsonObject();
        json.addProperty("Count", found.size());
        json.addProperty("Request", bits);
        json.addProperty("Digits", digits);
        json.addProperty("Data", Base64.getEncoder().encodeToString(out.toBytes()));
        return json.toString();
    }

    /** The width of fields 1..31 as the app's feed reader takes them: int, long or price. */
    private static final String WIDTHS = "ilplpplplppppppppillllllppppiii";

    /**
     * One scrip's record: exchange, scrip code (field 1), then each field whose bit is set, the
     * first digit being field 0.
     */
    static void record(Market market, Wire.Out out, Market.Scrip s, long bits, int digits) {
        int d = s.decimals();
        out.i16(s.exchange).i32(s.code);
        for (int i = 2; i < digits; i++) {
            if ((bits >>> (digits - 1 - i) & 1L) == 0) {
                continue;
            }
            char width = i <= WIDTHS.length() ? WIDTHS.charAt(i - 1) : 'p';
            double price;
            long raw;
            double[] bid = market.best(s, true), offer = market.best(s, false);
            switch (i) {
                case 2: raw = s.lastTradeTime / 1000L; price = 0; break;
                case 3: case 16: price = s.last; raw = 0; break;
                case 6: price = bid[0]; raw = 0; break;
                case 7: raw = (long) bid[1]; price = 0; break;
                case 8: price = offer[0]; raw = 0; break;
                case 9: raw = (long) offer[1]; price = 0; break;
                // open interest: a contract's traded quantity, each trade opening positions
                case 4: case 19: raw = s.volume; price = 0; break;
                case 20: raw = (long) bid[2]; price = 0; break;
                case 21: raw = (long) offer[2]; price = 0; break;
                case 5: price = s.last * s.volume; raw = 0; break;
                case 10: price = s.open; raw = 0; break;
                case 11: price = s.close; raw = 0; break;
                case 12: case 14: price = s.high; raw = 0; break;
                case 13: case 15: price = s.low; raw = 0; break;
                case 27: price = s.close * 1.2; raw = 0; break;
                case 28: price = s.close * 0.8; raw = 0; break;
                default: price = 0; raw = 0; break;
            }
            if (width == 'i') {
                out.i32((int) raw);
            } else if (width == 'l') {
                out.i64(raw);
            } else {
                out.price(price, d);
            }
        }
    }

    /** The leap feed (transcode 3005): int count, then per scrip an int length and its record. */
    public byte[] leapFeed(long bits, int digits, String keys) {
        Wire.Out records = new Wire.Out();
        int count = 0;
        for (String key : keys.split(",")) {
            Market.Scrip s = market.byFeedKey(key);
            if (s != null) {
                Wire.Out r = new Wire.Out();
                record(market, r, s, bits, digits);
                byte[] b = r.toBytes();
                records.i32(b.length).bytes(b);
                count++;
            }
        }
        return count == 0 ? null : new Wire.Out().i32(count).bytes(records.toBytes()).toBytes();
    }
}
