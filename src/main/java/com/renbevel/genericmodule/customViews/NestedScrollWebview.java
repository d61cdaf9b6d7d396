/*
 * WebView that acts as a nested scrolling child, so a scrolling parent can take part of each
 * vertical drag. onTouchEvent works on a copy of each event, shifted by the total distance the
 * parent has moved this view during the gesture. It starts a nested scroll on ACTION_DOWN and
 * stops it on ACTION_UP or ACTION_CANCEL. Each NestedScrollingChild method forwards to the one
 * NestedScrollingChildHelper that every constructor creates before calling
 * setNestedScrollingEnabled.
 */
package com.renbevel.genericmodule.customViews;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class NestedScrollWebview extends WebView implements NestedScrollingChild {

    /**
     * Y of the previous touch, adjusted for parent offsets; each move's delta is measured from it.
     */
    public int lastTouchY;
    /**
     * Filled by the helper with how far this view moved in its window during a dispatch; index 1
     * holds y.
     */
    public final int[] scrollOffset = new int[2];
    /**
     * Filled by dispatchNestedPreScroll with the distance the parent consumed; index 1 holds y.
     */
    public final int[] scrollConsumed = new int[2];
    /**
     * Running sum of parent shifts since the last ACTION_DOWN. It is added to every event so
     * WebView sees coordinates consistent across the gesture.
     */
    public int nestedOffsetY;
    // All nested scrolling goes through the helper with the touch input type (0).
    public NestedScrollingChildHelper nestedHelper;

    public NestedScrollWebview(Context context) {
        super(context);
        nestedHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        nestedHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        nestedHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean returnValue = false;
        // Offsets are applied to a copy so the caller's event is never changed; the copy is
        // recycled before returning.
        MotionEvent motionEvent = MotionEvent.obtain(event);
        int action = motionEvent.getActionMasked();
        int eventY = (int) motionEvent.getY();

        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }

        motionEvent.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                returnValue = super.onTouchEvent(motionEvent);
                lastTouchY = eventY;
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:

                // A finger moving up from y 500 to 480 gives deltaY 20, a request to scroll 20px
                // toward the end of the content.
                int deltaY = lastTouchY - eventY;
                // Total vertical offset applied by the nested scrolling parent during this move
                int offsetY = 0;
                // NestedPreScroll
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // The parent consumed part of the drag. If it took 8 of 20, then 12 is left
                    // for the WebView and for dispatchNestedScroll. The copy is shifted against
                    // the parent's window offset so WebView's coordinates follow the view's new
                    // position.
                    offsetY = scrollOffset[1];
                    deltaY -= scrollConsumed[1];
                    motionEvent.offsetLocation(0, -offsetY);
                    nestedOffsetY += scrollOffset[1];
                }

                returnValue = super.onTouchEvent(motionEvent);


                // NestedScroll
                if (dispatchNestedScroll(0, scrollOffset[1], 0, deltaY, scrollOffset)) {
                    offsetY += scrollOffset[1];
                    motionEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                    lastTouchY -= scrollOffset[1];
                }
                // lastTouchY is rebuilt from this move's y minus all parent offsets, so the next
                // delta is measured relative to the moved view.
                lastTouchY = eventY - offsetY;

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                returnValue = super.onTouchEvent(motionEvent);
                // Ends the nested scroll that ACTION_DOWN started, so the parent stops expecting
                // scroll dispatches from this gesture.
                stopNestedScroll();
                break;
            default:
                returnValue = super.onTouchEvent(motionEvent);
                break;
        }
        motionEvent.recycle();

        return returnValue;
    }

    @Override
    public final void setNestedScrollingEnabled(boolean enabled) {
        nestedHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return nestedHelper.isNestedScrollingEnabled();
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return nestedHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        nestedHelper.stopNestedScroll(0);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return nestedHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
