package com.renbevel.genericmodule.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * This class provides a custom or subclassed SwipeRefreshLayout which is designed to be
 * used with ListView, ExpandableListView, GridView etc. widgets to prevent pull to refresh
 * functionality from interfering with horizontal swipes.
 *
 * Use as follows:
 * <pre>
 * {@code
 * <com.renbevel.genericmodule.customViews.CustomSwipeRefresh
 *              android:id="@+id/swiperefresh"
 *                  android:layout_width="match_parent"
 *                  android:layout_height="match_parent">
 *              }
 * </pre>
 *
 */
public class CustomSwipeRefresh extends SwipeRefreshLayout {
    /**
     * Filled in by both constructors from the system touch slop, which is already scaled for
     * screen density.
     */
    public int touchSlop;
    public float lastDownX;

    public CustomSwipeRefresh(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomSwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the X of the down event so that later moves can be measured against it.
                lastDownX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // A sideways drag longer than the touch slop is left to the child, so a horizontal
                // swipe never starts a pull to refresh. Shorter moves still go to the refresh
                // layout.
                if (Math.abs(ev.getX() - lastDownX) > touchSlop)
                    return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
