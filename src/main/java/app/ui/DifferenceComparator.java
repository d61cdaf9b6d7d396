/*
 * Sorts FeedState rows ascending by extremeValue minus lastPrice, so 105−100=5 sorts before
 * 110−100=10. Any field that fails to parse as a float throws.
 */
package app.ui;

import java.util.Comparator;

import app.feed.FeedState;

public final class DifferenceComparator implements Comparator<Object> {
   @Override
   public final int compare(Object first, Object second) {
      FeedState firstState = (FeedState)first;
      FeedState secondState = (FeedState)second;
      return Float.valueOf(Float.parseFloat(firstState.feed.extremeValue) - Float.parseFloat(firstState.feed.lastPrice))
            .compareTo(Float.valueOf(Float.parseFloat(secondState.feed.extremeValue) - Float.parseFloat(secondState.feed.lastPrice)));
   }
}
