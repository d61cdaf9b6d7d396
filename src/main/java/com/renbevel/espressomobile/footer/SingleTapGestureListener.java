/*
 * Makes GestureDetector report true when a single tap's up event arrives.
 */
package com.renbevel.espressomobile.footer;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapGestureListener  extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
