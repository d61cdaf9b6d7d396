package com.cynolin.uao.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.renbevel.genericmodule.customViews.CustomSwipeLockViewPager;

/**
 * The pager of the application tabs: paging by swipe can be switched off, so that the tabs alone
 * move between the stages.
 */
public class CustomViewPager extends CustomSwipeLockViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        setSwipeLocked(!enabled);
    }
}
