/*
 * Picks one of six orderings by sortKey, each largest or newest first because the second operand
 * is compared against the first. Keys 0 to 4 cast both items to FeedState and compare one feed
 * field. Every other key, including negative ones, casts to OrderBookEntry and compares
 * segmentLabel timestamps. Passing items of the wrong type for the key causes a
 * ClassCastException.
 */
package app.ui;

import java.util.Comparator;

import app.core.AppUtils;
import app.feed.FeedState;
import app.model.OrderBookEntry;

public final class SortingComparator implements Comparator<Object> {
   /**
    * Set at construction, so one instance always sorts the same way.
    */
   public final int sortKey;

   public SortingComparator(int sortKey) {
      this.sortKey = sortKey;
   }

   @Override
   public final int compare(Object first, Object second) {
      int key = this.sortKey;
      if (key != 0) {
         if (key != 1) {
            if (key != 2) {
               if (key != 3) {
                  if (key != 4) {
                     // Fallback for keys other than 0 to 4: both labels are turned into seconds by
                     // AppUtils.parseIstToSeconds, and later entries come first.
                     OrderBookEntry firstEntry = (OrderBookEntry)first;
                     OrderBookEntry secondEntry = (OrderBookEntry)second;
                     AppUtils secondUtils = AppUtils.getInstance();
                     String secondLabel = secondEntry.segmentLabel;
                     // In this pattern "MM" means month and "mm" means minutes.
                     long secondTime = secondUtils.parseIstToSeconds(secondLabel, "yyyy-MM-dd HH:mm:ss.S");
                     AppUtils firstUtils = AppUtils.getInstance();
                     String firstLabel = firstEntry.segmentLabel;
                     return Long.compare(secondTime, firstUtils.parseIstToSeconds(firstLabel, "yyyy-MM-dd HH:mm:ss.S"));
                  } else {
                     FeedState firstState = (FeedState)first;
                     FeedState secondState = (FeedState)second;
                     // Key 4 puts the larger change first, so "1.5" sorts before "-2".
                     return Float.compare(Float.parseFloat(secondState.feed.change), Float.parseFloat(firstState.feed.change));
                  }
               } else {
                  // Key 3 converts extremeDate strings in yyyyMMdd form to seconds and puts the
                  // later date first.
                  FeedState firstState = (FeedState)first;
                  FeedState secondState = (FeedState)second;
                  AppUtils firstUtils = AppUtils.getInstance();
                  String firstDate = firstState.feed.extremeDate;
                  long firstTime = firstUtils.parseIstToSeconds(firstDate, "yyyyMMdd");
                  AppUtils secondUtils = AppUtils.getInstance();
                  String secondDate = secondState.feed.extremeDate;
                  return Long.compare(secondUtils.parseIstToSeconds(secondDate, "yyyyMMdd"), firstTime);
               }
            } else {
               // Key 2 orders by averageVolume, key 1 below by extremeValue and key 0 by
               // allTimeValue, all descending through Float.compare.
               FeedState firstState = (FeedState)first;
               FeedState secondState = (FeedState)second;
               return Float.compare(Float.parseFloat(secondState.feed.averageVolume), Float.parseFloat(firstState.feed.averageVolume));
            }
         } else {
            FeedState firstState = (FeedState)first;
            FeedState secondState = (FeedState)second;
            return Float.compare(Float.parseFloat(secondState.feed.extremeValue), Float.parseFloat(firstState.feed.extremeValue));
         }
      } else {
         FeedState firstState = (FeedState)first;
         FeedState secondState = (FeedState)second;
         return Float.compare(Float.parseFloat(secondState.feed.allTimeValue), Float.parseFloat(firstState.feed.allTimeValue));
      }
   }
}
