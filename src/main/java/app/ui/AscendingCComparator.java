/*
 * Sorts FeedState rows by basePrice parsed as a float, smallest first, so "3" precedes "12.5"
 * unlike in a text sort; non-numeric strings throw NumberFormatException.
 */
package app.ui;

import java.util.Comparator;

import app.feed.FeedState;

public final class AscendingCComparator implements Comparator<Object> {
   @Override
   public final int compare(Object first, Object second) {
      FeedState firstState = (FeedState)first;
      FeedState secondState = (FeedState)second;
      return Float.valueOf(Float.parseFloat(firstState.feed.basePrice)).compareTo(Float.valueOf(Float.parseFloat(secondState.feed.basePrice)));
   }
}
