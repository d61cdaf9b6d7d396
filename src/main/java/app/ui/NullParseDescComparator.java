package app.ui;

import java.util.Comparator;

import app.feed.FeedState;

/**
 * Both operands come from parsing null, so every comparison throws.
 */
public final class NullParseDescComparator implements Comparator<Object> {
   @Override
   public final int compare(Object first, Object second) {
      FeedState firstState = (FeedState)first;
      FeedState secondState = (FeedState)second;
      Float firstValue = Float.parseFloat((String)null);
      return Float.valueOf(Float.parseFloat((String)null)).compareTo(firstValue);
   }
}
