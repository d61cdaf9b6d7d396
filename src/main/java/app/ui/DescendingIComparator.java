/*
 * Orders FeedState rows by openValue parsed as a float, largest first; for "9.5" and "10", 10
 * comes first. Non-numeric text throws.
 */
package app.ui;

import java.util.Comparator;

import app.feed.FeedState;

public final class DescendingIComparator implements Comparator<Object> {
   @Override
   public final int compare(Object first, Object second) {
      FeedState firstState = (FeedState)first;
      FeedState secondState = (FeedState)second;
      Float firstValue = Float.parseFloat(firstState.feed.openValue);
      return Float.valueOf(Float.parseFloat(secondState.feed.openValue)).compareTo(firstValue);
   }
}
