package app.ui;

import java.util.Comparator;

import app.feed.FeedState;

/**
 * Always parses null, so any call throws before a result is produced.
 */
public final class NullParseComparator implements Comparator<Object> {
   @Override
   public final int compare(Object first, Object second) {
      FeedState firstState = (FeedState)first;
      FeedState secondState = (FeedState)second;
      Float firstValue = Float.parseFloat((String)null);
      return firstValue.compareTo(Float.valueOf(Float.parseFloat((String)null)));
   }
}
