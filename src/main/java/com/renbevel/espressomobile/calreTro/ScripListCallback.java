/*
 * Feed loader callback for the scrip search fragment. On a successful load it copies the received
 * items into the fragment's feedItems list and gives that list to the suggestion adapter. The
 * failure and message callbacks do nothing.
 */
package com.renbevel.espressomobile.calreTro;

import app.search.ScripAutoCompleteAdapter;
import feed.FeedItem;
import feed.FeedLoader;

import java.util.ArrayList;

import theme.AppTheme;

public final class ScripListCallback implements FeedLoader.FeedLoaderCallback {

  public final ScripSearchFragment fragment;

  public ScripListCallback(ScripSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFeedFailed() {
  }

  @Override
  public void onFeedLoaded(ArrayList<FeedItem> arrayList) {
    // The fragment's feedItems list is filled first because the adapter is then handed that same
    // list.
    AppTheme.copyItems(false, arrayList, this.fragment.feedItems);
    ScripSearchFragment searchFragment = this.fragment;
    ScripAutoCompleteAdapter scripAutoCompleteAdapter = searchFragment.suggestionAdapter;
    scripAutoCompleteAdapter.setFeedList(searchFragment.feedItems);
  }

  @Override
  public void onFeedMessage(ArrayList items, String message) {
  }
}
