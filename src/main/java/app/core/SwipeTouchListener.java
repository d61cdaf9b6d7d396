/*
 * Locks the parent MarketFragment's swipe while the view is being touched. Touch events go to a
 * GestureDetector, whose GestureListener sorts each fling by axis, distance and speed. Horizontal
 * flings set the indices preference to false, call toggleIndices(true) and rebuild the feed URL on
 * the MarketWatchTouchListener subclass's fragment. Vertical flings go to the onSwipeTop and
 * onSwipeBottom hooks.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;

import app.market.MarketFragment;
import app.marketwatch2.MarketWatchFragment;
import app.marketwatch2.MarketWatchTouchListener;

public class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public SwipeTouchListener(FragmentActivity activity) {
        gestureDetector = new GestureDetector(activity, new GestureListener());
    }

    /**
     * Each event resets the parent's swipe lock. ACTION_UP releases it, and every other action,
     * including MOVE and CANCEL, sets it.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // this listener is always a MarketWatchTouchListener
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ((MarketFragment) ((MarketWatchTouchListener) this).fragment.getParentFragment()).setSwipeLocked(false);
        } else {
            ((MarketFragment) ((MarketWatchTouchListener) this).fragment.getParentFragment()).setSwipeLocked(true);
        }
        // For ACTION_DOWN this returns onDown's true, which makes the view keep receiving the rest
        // of the gesture.
        return gestureDetector.onTouchEvent(event);

    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Both limits are compared against absolute values, in pixels for distance and pixels per
         * second for velocity.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public final boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            // The framework may pass a null first event.
            if (e1 == null || e2 == null)
                return false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger axis decides the direction. With diffX -150, diffY 40 and velocityX
                // -800, the fling is horizontal, passes both limits of 100 and takes the left
                // branch.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        // Both directions run the same three steps.
                        if (diffX > 0 /*right*/) {
                            MarketWatchFragment fragment = ((MarketWatchTouchListener) SwipeTouchListener.this).fragment;
                            MarketWatchPreference.getInstance(fragment.getActivity()).setIndicesVisible(false);
                            fragment.toggleIndices(true);
                            fragment.buildFeedUrl();
                        } else {
                            MarketWatchFragment fragment = ((MarketWatchTouchListener) SwipeTouchListener.this).fragment;
                            MarketWatchPreference.getInstance(fragment.getActivity()).setIndicesVisible(false);
                            fragment.toggleIndices(true);
                            fragment.buildFeedUrl();
                        }
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0 /*Bottom*/) {
                            onSwipeBottom();
                        } else {
                            onSwipeTop();
                        }
                    }
                }
            } catch (Exception exception) {
            }
            // This always returns false, so the fling is never reported as consumed. Exceptions
            // thrown inside are caught and ignored.
            return false;
        }
    }

    /**
     * Empty hooks for subclasses, called only for vertical flings.
     */
    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }
}
