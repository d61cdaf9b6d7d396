/*
 * Implements a NestedScrollView that stops intercepting a touch gesture while its summed
 * horizontal movement is greater than its vertical movement, so horizontally scrolling children
 * get those drags. The last touch point and the running totals of absolute deltas are kept in
 * fields and reset on each ACTION_DOWN.
 */
package com.renbevel.espressomobile.marketwatch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {
    public float totalDx;
    public float totalDy;
    public float lastX;
    public float lastY;

    public CustomNestedScrollView(Context context) {
        super(context);
        ViewConfiguration.get(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration.get(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration.get(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDx = 0;
                totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                computeScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = ev.getX();
                final float y = ev.getY();

                // Absolute values stop a change of direction from cancelling out. For example,
                // moves of (+10, +3) and then (-8, +2) give totalDx 18 and totalDy 5, so the
                // gesture counts as horizontal.
                final float dx = Math.abs(x - lastX);
                final float dy = Math.abs(y - lastY);

                totalDx += dx;
                totalDy += dy;

                lastX = x;
                lastY = y;

                // Let horizontal drags pass through to children
                if (totalDx > totalDy) {
                    // Returning here skips super, so the vertical scroll logic does not claim this
                    // move. It resumes once the vertical total catches up.
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
