/*
 * Orders FeedState rows by gapValue, largest first; the reversal comes from calling compareTo on
 * the second row's value. A null gapValue throws from parseFloat.
 */
package app.ui;

import java.util.Comparator;

import app.feed.FeedState;

public final class DescendingJComparator implements Comparator<Object> {
   @Override
   public final int compare(Object first, Object second) {
      FeedState firstState = (FeedState)first;
      FeedState secondState = (FeedState)second;
      Float firstValue = Float.parseFloat(firstState.feed.gapValue);
      return Float.valueOf(Float.parseFloat(secondState.feed.gapValue)).compareTo(firstValue);
   }
}
