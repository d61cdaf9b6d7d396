/*
 * Parses the watchlist response and passes the result to an optional callback. The no-record code
 * gives an empty list. On success, the body is read as a count, that many int-prefixed frames and
 * a byte stored in WatchlistManager.defaultStep. A non-empty list gets placeholder frames and is
 * saved, a default last-visited watchlist is chosen, and a footer refresh is broadcast. Other
 * codes and any exception end in onError with an empty reason.
 */
package com.renbevel.espressomobile.marketwatch;

import account.CustomerSession;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.data.Frame;
import app.dialog.ErrorCode;
import app.watchlist.WatchlistManager;

import java.util.ArrayList;

import app.io.ByteReader;

public final class WatchlistResponseHandler implements SkRequestSender.ResponseListener {
    public final MarketWatchApi.WatchlistCallback listener;
    public final Activity activity;

	public WatchlistResponseHandler(MarketWatchApi.WatchlistCallback callback, Activity activity) {
		listener = callback;
		this.activity = activity;
	}

	@Override
	public final void onData(int code, byte[] body) {
        if (code == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
            if (listener != null)
                listener.onWatchlistLoaded(new ArrayList<Frame>(0));
        } else if (code == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            try {
                if (body.length > 0) {
                    final ByteReader reader = new ByteReader(body);
                    final int scripCount = reader.readInt();
                    // Each entry takes at least four bytes, so a larger count cannot fit; a
                    // 40-byte body allows at most 10. The check also bounds the list capacity.
                    if (scripCount > body.length / 4) {
                        throw new IllegalArgumentException("scrip count exceeds response size");
                    }
                    final ArrayList<Frame> watchlist = new ArrayList<>(scripCount);
                    for (int i = 0; i < scripCount; i++) {
                        // The int before each frame is read only to step past it.
                        reader.readInt();
                        final Frame scrip = new Frame(reader);
                        watchlist.add(scrip);
                    }
                    WatchlistManager.defaultStep = reader.readByte();
					AppUtils.getInstance().getClass();

					if (watchlist.size() > 0) {
						final ArrayList<String> unAssignedSymbols = new ArrayList<>();
						for (int i = 1; i <= WatchlistManager.defaultStep; i++) {
							unAssignedSymbols.add("WL" + i);
						}

						boolean topwl_en = false;
						for (int i = 0; i < watchlist.size(); i++) {
							Frame frame = watchlist.get(i);
							if(frame.getLabel().equals("MOST VIEWED")){
								if(TextUtils.isEmpty(frame.token)){
									AppUtils.getInstance().isEnabled =false;
								}
								topwl_en = true;
							}
							if (frame.timestamp <= 0 || frame.getLabel().equals("MOST VIEWED") || frame.timestamp == 1) {
								continue;
							}
							// A frame with a matching WL name claims that name, and any other
							// frame claims the lowest remaining one. E.g. with WL1..WL3 and frames
							// WL2 and Tech, only WL3 is left.
							if (unAssignedSymbols.contains(frame.getLabel()))
								unAssignedSymbols.remove(frame.getLabel());
							else {
								if (unAssignedSymbols.size() > 0)
									unAssignedSymbols.remove(0);
							}
						}

						// Placeholders get timestamp -2 and an empty token, and are added only
						// when the customer id is not N/A.
						if (unAssignedSymbols.size() > 0 && !CustomerSession.getInstance().customerId.equalsIgnoreCase("N/A")) {
							unAssignedSymbols.toString();
							for (int index = 0; index < unAssignedSymbols.size(); index++) {
								Frame zombie = new Frame();
								zombie.setLabel(unAssignedSymbols.get(index));
								zombie.timestamp = -2L;
								zombie.token = "";
								watchlist.add(zombie);
							}
							unAssignedSymbols.clear();
						}
						// Stored frames with other timestamps are dropped, then the whole parsed
						// list overwrites the stored one, which recomputes fontSize and
						// defaultMode.
						MarketWatchPreference.getInstance(activity).removeTemporaryWatchlists();
						MarketWatchPreference.getInstance(activity).saveMarketWatchList(watchlist);

						String lastvisted_wl = MarketWatchPreference.getInstance(activity).getLastVisitedWatchlist();
						int index = 0;
						try {
							// For a trading login with no last visited watchlist, the entry at
							// fontSize + 1 becomes the default; e.g. fontSize 2 picks index 3. If
							// no entry is at that index, the catch stores NIFTY.
							if (CustomerSession.LoginType.TRADINGUSER == CustomerSession.getInstance().loginType) {
								if (lastvisted_wl.isEmpty()){
									index = AppUtils.getInstance().fontSize + 1;
									MarketWatchPreference.getInstance(activity).setLastVisitedWatchlist(watchlist.get(index).getLabel());
								}
							}
						} catch (Exception e) {
							MarketWatchPreference.getInstance(activity).setLastVisitedWatchlist("NIFTY");
						}
						lastvisted_wl = MarketWatchPreference.getInstance(activity).getLastVisitedWatchlist();

						// With no MOST VIEWED frame in the response, disables isEnabled and asks
						// MarketWatchApi to update that list.
						if (!topwl_en) {
							AppUtils.getInstance().isEnabled = false;
							final MarketWatchApi api = MarketWatchApi.getInstance();
							api.getClass();
							MarketWatchApi.updateScrips(activity, "MOST VIEWED", (short) 11, "", (short) 0, null, 0, false);
						}
						try {
							Intent intent = new Intent();
							intent.setAction("watchlist");
							intent.putExtra("refreshWatchListFooter", 1);
							LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
						} catch (Exception ignored) {
						}
					}
                    // Runs for any non-empty body, even when the parsed list is empty and the
                    // block above was skipped.
                    if (listener != null) {
                        listener.onWatchlistLoaded(watchlist);
                    }
                } else {
                    if (listener != null)
                        listener.onWatchlistLoaded(new ArrayList<Frame>(0));
                }
            } catch (Exception e) {
                onError("");
            }
        } else {
            onError("");
        }
    }

	@Override
	public final void onError(String reason) {
		if (listener != null)
			listener.onError(reason);
	}
}
