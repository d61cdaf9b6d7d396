/*
 * ViewPager whose page swiping can be switched off at runtime. While swipeLocked is true, both
 * touch hooks return false before reaching ViewPager, so a drag can neither start nor continue a
 * page change.
 */
package com.renbevel.genericmodule.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomSwipeLockViewPager extends ViewPager {

    // true if we cannot scroll (locked)
    // false if we can scroll (not locked)
    public boolean swipeLocked;

    //-----------------------
    // Constructors
    //-----------------------

    public CustomSwipeLockViewPager(Context context) {
        super(context);
    }

    public CustomSwipeLockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //-----------------------
    // Setters
    //-----------------------

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }

    //-----------------------
    // Touch Handling
    //-----------------------

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits. When the pager is locked, super is never called, so ViewPager
        // never sees the gesture. When it is unlocked, ViewPager's own result is returned.
        return !swipeLocked && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return !swipeLocked && super.onTouchEvent(event);
    }
}
