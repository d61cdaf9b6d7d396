/*
 * Receives feed results and merges them into the fragment's scrips. Loaded data first updates the
 * indices, then is padded with empty FeedItems for any requested scrip codes the feed left out.
 * When indices are visible, index entries that no row holds are removed. Items are then matched to
 * rows by exchange and scrip code, each row taking its matching feed item, and the empty state is
 * refreshed. A failure only marks refreshPending and updates the empty state, and messages are
 * ignored.
 */
package app.marketwatch2;

import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.genericmodule.feedInfo.FeedList;

import kotlin.collections.CollectionsKt;
import feed.FeedItem;
import feed.FeedLoader;
import filters.IndexEntryA;
import filters.IndexEntryB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WatchlistDataCallback implements FeedLoader.FeedLoaderCallback {
    public final MarketWatchFragment fragment;

    public WatchlistDataCallback(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onFeedLoaded(ArrayList<FeedItem> data) {
        MarketWatchFragment f = this.fragment;
        // refreshPending is set before any merging, as onFeedFailed also does.
        f.refreshPending = true;
        f.updateIndices(data);
        List<String> visibleScrips = Arrays.asList(fragment.scripCodesString.split(","));
        // Padding runs only when the counts differ. Each returned item is turned into the exchange
        // followed by the scrip code, and requested codes absent from that list are added back.
        if (visibleScrips.size() != data.size()) {
            List<String> existingScripCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (FeedItem item : data) {
                existingScripCodes.add("" + item.exchange + item.scripCode);
            }

            // a scrip code is the two-digit segment followed by the token
            for (String scrip : (List<String>) CollectionsKt.minus(visibleScrips, existingScripCodes)) {
                FeedItem feedItem = new FeedItem();
                // For a code "120045", exchange becomes 12 and scrip code 45. A code shorter than
                // two characters, or a non-numeric one, throws here.
                feedItem.exchange = Integer.parseInt(scrip.substring(0, 2));
                feedItem.scripCode = Integer.parseInt(scrip.substring(2));
                data.add(feedItem);
            }
        }

        MarketWatchFragment owner = this.fragment;
        ArrayList<FeedList> wholeFeedList = owner.scrips;
        // When indices are visible, IndexEntryA.ENTRY is removed from data unless some row carries
        // token 20000, and IndexEntryB.ENTRY unless some row carries token 999901.
        boolean isIndicesVisible = MarketWatchPreference.getInstance(owner.getActivity()).preferences.getBoolean("isIndicesVisible", true);
        if (isIndicesVisible) {
            boolean hasFirstIndex = false;
            boolean hasSecondIndex = false;
            for (FeedList item : wholeFeedList) {
                if (item.feedItem.getToken() == 20000) {
                    hasFirstIndex = true;
                }
                if (item.feedItem.getToken() == 999901) {
                    hasSecondIndex = true;
                }
            }

            if (!hasFirstIndex) {
                CollectionsKt.removeAll(data, IndexEntryA.ENTRY);
            }

            if (!hasSecondIndex) {
                CollectionsKt.removeAll(data, IndexEntryB.ENTRY);
            }
        }

        // Equal sizes pair items by token and segment; each matching row takes the new feed item and
        // keeps its scrip, with the symbol, description and expiry the row shows.
        if (data.size() == wholeFeedList.size()) {
            ArrayList<FeedList> list = new ArrayList<>();
            list.addAll(wholeFeedList);
            for (FeedItem newItem : data) {
                ArrayList<FeedList> matches = new ArrayList<>();
                for (FeedList existing : wholeFeedList) {
                    // A row matches when the item's scripCode equals the scrip's getLotSize and
                    // the exchanges agree. Every item is checked against every row, so a row
                    // matched by several items ends with the last one.
                    if (newItem.scripCode == existing.scrip.getLotSize() && newItem.exchange == existing.scrip.getExchange().getValue()) {
                        matches.add(existing);
                    }
                }

                for (FeedList existing : matches) {
                    existing.feedItem = newItem;
                    existing.scrip = list.get(list.indexOf(existing)).scrip;
                }
            }

            list.clear();
        } else if (data.size() != wholeFeedList.size()) {
            for (FeedList existing : wholeFeedList) {
                ArrayList<FeedItem> matches = new ArrayList<>();
                for (FeedItem newItem : data) {
                    if (existing.scrip.getLotSize() == newItem.scripCode && existing.scrip.getExchange().getValue() == newItem.exchange) {
                        matches.add(newItem);
                    }
                }

                for (FeedItem newItem : matches) {
                    existing.feedItem = newItem;
                }
            }
        }

        // The empty state is updated after the merge, just as onFeedFailed does on failure.
        this.fragment.updateEmptyState();
    }

    @Override
    public final void onFeedFailed() {
        MarketWatchFragment f = this.fragment;
        f.refreshPending = true;
        f.updateEmptyState();
    }

    @Override
    public final void onFeedMessage(ArrayList data, String msg) {
    }
}
