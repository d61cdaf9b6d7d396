/*
 * Parses the reply to a watchlist scrip request into header frames and a list of FeedItem scrips,
 * then delivers both with the watchlist name to the callback. The payload starts with a block
 * count. Block zero holds the header, and each later block holds an entry count followed by that
 * many scrip records. Failure codes and parse exceptions go to the callback's onError.
 */
package com.renbevel.espressomobile.marketwatch;

import app.core.SkRequestSender;
import app.data.Frame;
import app.dialog.ErrorCode;
import app.marketwatch2.LoadCallback;

import feed.FeedItem;

import app.io.ByteReader;

import java.util.ArrayList;

public final class WatchlistLoadResponseHandler implements SkRequestSender.ResponseListener {
    public final String scrips;
    /**
     * Its binary digits are handed to each FeedItem as a char array; for example, a mask of 5
     * becomes '1','0','1'.
     */
    public final long customerMask;
    public final String watchlistName;
    public final MarketWatchApi.WatchlistCallback callback;

    public WatchlistLoadResponseHandler(String scrips, long mask, LoadCallback loadCallback, String mwName) {
        this.scrips = scrips;
        customerMask = mask;
        callback = loadCallback;
        watchlistName = mwName;
    }

    @Override
    public void onData(int responseCode, byte[] data) {
        try {
            if (responseCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
                if (data.length > 0) {
                    ByteReader reader = new ByteReader(data);
                    int responseStatus = reader.readInt();
                    // A negative block count makes this constructor throw, and the catch below
                    // turns that into an unknown error.
                    ArrayList<Frame> headers = new ArrayList<>(responseStatus);
                    ArrayList<FeedItem> scrip = new ArrayList<>();
                    for (int i = 0; i < responseStatus; i++) {
                        // The first block carries the header, the following ones the scrips
                        if (i == 0) {
                            reader.readInt();
                            reader.readInt();
                            headers.add(new Frame(reader));
                        } else {
                            int leng = reader.readInt();
                            // Each FeedItem receives the length of the scrips string, not the
                            // number of scrips.
                            int scripLeng = scrips.length();
                            char[] mask = Long.toBinaryString(customerMask).toCharArray();
                            for (int j = 0; j < leng; j++) {
                                // Each scrip record is preceded by an int that is skipped.
                                reader.readInt();
                                scrip.add(new FeedItem(reader, mask, scripLeng));
                            }
                        }
                    }
                    if (callback != null)
                        callback.onScripsLoaded(headers, scrip, watchlistName);
                } else {
                    // A success with an empty payload still reports a load, with empty header and
                    // scrip lists.
                    if (callback != null)
                        callback.onScripsLoaded(new ArrayList<Frame>(0), new ArrayList<FeedItem>(0), watchlistName);
                }
            } else if (responseCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                // No-record is reported as an error; other failure codes as an unknown error.
                onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getErrDescription());
            } else {
                onError(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
            }
        } catch (Exception e) {
            onError(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (callback != null)
            callback.onError(errorMessage);

    }
}
