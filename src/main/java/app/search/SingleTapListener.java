/*
 * Marks every single tap up as handled, so GestureDetector.onTouchEvent returns true when a tap is
 * released.
 */
package app.search;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
