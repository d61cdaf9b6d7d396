/*
 * Turns a binary leap-feed reply into FeedItem objects for a FeedLoader callback. onData rejects a
 * non-success code, then walks the records with a ByteReader, using the loader's request bits to
 * know which fields each record carries. It reports either the whole list through onFeedLoaded or
 * a failure through onError, which calls onFeedFailed.
 */
package feed;

import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import app.io.ByteReader;

import java.util.ArrayList;

/**
 * Reads a leap-feed reply: a record count, then per record an int header, the exchange (short),
 * the scrip code (int) and the fields of the loader's request bits.
 */
public final class FeedCallback implements SkRequestSender.ResponseListener {

    public final FeedLoader loader;
    public final FeedLoader.FeedLoaderCallback callback;

    public FeedCallback(FeedLoader loader, FeedLoader.FeedLoaderCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onData(int errorCode, byte[] response) {
        if (errorCode != ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            // The text picked here is not passed on. onError ignores its message and only calls
            // onFeedFailed.
            onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue() == errorCode ? "No record found" : "Error");
            return;
        }
        ArrayList<FeedItem> items = new ArrayList<>();
        try {
            // Taken once per reply, so every record is parsed with the same field layout.
            char[] bits = loader.requestBits.toCharArray();
            ByteReader reader = new ByteReader(response);
            int count = reader.readInt();
            for (int i = 0; i < count; i++) {
                // The per-record int header is read and dropped only to move the reader past it.
                reader.readInt();
                short exchange = reader.readShort();
                int code = reader.readInt();
                items.add(new FeedItem(reader, bits, bits.length, exchange, code));
            }
        } catch (Exception e) {
            onError(e.getMessage());
            return;
        }
        callback.onFeedLoaded(items);
    }

    @Override
    public final void onError(String message) {
        callback.onFeedFailed();
    }
}
