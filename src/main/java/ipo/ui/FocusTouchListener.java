/*
 * On any touch, makes the quantity field focusable, also in touch mode, and shows its cursor.
 */
package ipo.ui;

import android.view.MotionEvent;
import android.view.View;

import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;

public final class FocusTouchListener implements View.OnTouchListener {

    public final IpoApplicationFormActivity activity;

    public FocusTouchListener(IpoApplicationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.quantityField.setFocusable(true);
        activity.quantityField.setFocusableInTouchMode(true);
        activity.quantityField.setCursorVisible(true);
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
