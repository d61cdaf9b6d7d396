/*
 * Uses Float.compareTo, so a parsed "NaN" sorts after every number and -0.0 sorts before 0.0; a
 * null or non-numeric extremeValue throws from parseFloat.
 */
package app.ui;

import java.util.Comparator;

import app.feed.FeedState;

/**
 * Orders market movers rows by their extreme value, smaller first.
 */
public final class NullParseComparator implements Comparator<Object> {
   @Override
   public final int compare(Object first, Object second) {
      FeedState firstState = (FeedState)first;
      FeedState secondState = (FeedState)second;
      Float firstValue = Float.parseFloat(firstState.feed.extremeValue);
      return firstValue.compareTo(Float.valueOf(Float.parseFloat(secondState.feed.extremeValue)));
   }
}
