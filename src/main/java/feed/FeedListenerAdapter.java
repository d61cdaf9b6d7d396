package feed;

import android.util.Base64;

import app.core.SkRequestSender;
import app.io.ByteReader;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Reads a getFeed reply, JSON holding Count, Request (the bit value), Digits and base64 Data, into
 * FeedItems. Each record is the exchange (short), the scrip code (int, field 1) and the fields the
 * bits select.
 */
public final class FeedListenerAdapter implements SkRequestSender.JsonListener {

    public final FeedLoader.FeedLoaderCallback callback;

    public FeedListenerAdapter(FeedLoader.FeedLoaderCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onData(JSONObject response) {
        ArrayList<FeedItem> items = new ArrayList<>();
        try {
            int count = Integer.parseInt(response.get("Count").toString());
            char[] bits = Long.toBinaryString(Long.parseLong(response.get("Request").toString())).toCharArray();
            int digits = Integer.parseInt(response.get("Digits").toString());
            if (count > 0) {
                ByteReader reader = new ByteReader(Base64.decode(response.get("Data").toString(), 0));
                for (int i = 0; i < count; i++) {
                    short exchange = reader.readShort();
                    int code = reader.readInt();
                    items.add(new FeedItem(reader, bits, digits, exchange, code));
                }
            }
        } catch (Exception e) {
            onError(e.getMessage());
            return;
        }
        if (callback != null) {
            callback.onFeedLoaded(items);
        }
    }

    @Override
    public final void onError(String message) {
        if (callback != null) {
            callback.onFeedFailed();
        }
    }
}
