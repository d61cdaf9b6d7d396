package feed;

import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import app.io.ByteReader;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Reads a sorting reply, the scrips in ascending order of the sort column (a count, then per scrip
 * an int header, the exchange and the scrip code), reverses it for a descending sort (direction
 * 1) and hands the FeedEntry list on with the watchlist name.
 */
public final class FeedCallback2 implements SkRequestSender.ResponseListener {

    public final FeedLoader.FeedLoaderCallback callback;
    public final byte sortDirection;
    public final String watchlist;

    public FeedCallback2(FeedLoader.FeedLoaderCallback callback, byte sortDirection, String watchlist) {
        this.callback = callback;
        this.sortDirection = sortDirection;
        this.watchlist = watchlist;
    }

    @Override
    public final void onData(int errorCode, byte[] response) {
        if (errorCode != ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            onError("Error");
            return;
        }
        ArrayList entries = new ArrayList<>();
        try {
            ByteReader reader = new ByteReader(response);
            int count = reader.readInt();
            for (int i = 0; i < count; i++) {
                reader.readInt();
                FeedEntry entry = new FeedEntry();
                entry.exchangeCode = reader.readShort();
                entry.scripCode = reader.readInt();
                entries.add(entry);
            }
        } catch (Exception e) {
            onError(e.getMessage());
            return;
        }
        if (sortDirection == 1) {
            Collections.reverse(entries);
        }
        callback.onFeedMessage(entries, watchlist);
    }

    @Override
    public final void onError(String message) {
        callback.onFeedFailed();
    }
}
