/*
 * Stand-in for the broker's quote feed (not the broker's code). Answers the app's feed URLs
 * (.../getFeed/<bits>/<digits>/<keys>) with the JSON its feed readers take:
 * {"Count":n,"Request":bits,"Digits":digits,"Data":Base64}. Data holds one record per known scrip
 * key: the exchange as a short, then, for each set bit after the first (the first digit is the
 * most significant), that field of the scrip's current quote in the width the readers use.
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
            Market.Scrip s = market.byFeedKey(key);
            if (s != null) {
                found.add(s);
            }
        }
        Wire.Out out = new Wire.Out();
        for (Market.Scrip s : found) {
            record(out, s, bits, digits);
        }
        JsonObject json = new JsonObject();
        json.addProperty("Count", found.size());
        json.addProperty("Request", bits);
        json.addProperty("Digits", digits);
        json.addProperty("Data", Base64.getEncoder().encodeToString(out.toBytes()));
        return json.toString();
    }

    /** One scrip's record for the fields the bits ask for. */
    static void record(Wire.Out out, Market.Scrip s, long bits, int digits) {
        int d = s.decimals();
        out.i16(s.exchange);
        for (int i = 1; i < digits; i++) {
            if ((bits >>> (digits - 1 - i) & 1L) == 0) {
                continue;
            }
            switch (i) {
                case 1: out.i32(s.code); break;
                case 2: out.i64(s.lastTradeTime); break;
                case 3: out.price(s.last, d); break;
                case 4: out.i64(s.volume); break;
                case 5: out.price(s.open, d); break;
                case 6: out.price(s.high, d); break;
                case 7: out.i64(0); break;
                case 8: out.price(s.low, d); break;
                case 9: out.i64(0); break;
                case 10: out.price(s.close, d); break;
                case 11: out.price(s.change(), d); break;
                case 12: out.price(s.changePercent(), 2); break;
                case 13: out.price(s.last, d); break;
                case 14: out.price(s.last, d); break;
                case 15: out.price(s.last, d); break;
                case 16: out.price(s.close * 1.2, d); break;
                case 17: out.price(s.close * 0.8, d); break;
                case 18: out.i32(s.lotSize); break;
                case 25: out.price(s.high, d); break;
                case 26: out.price(s.low, d); break;
                case 27: case 28: out.price(0, d); break;
                default: out.i64(0); break;
            }
        }
    }
}
