/*
 * Reports true only for a completed single tap, so GestureDetector.onTouchEvent flags the up event
 * of a tap and not long presses.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }
}
