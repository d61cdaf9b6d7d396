/*
 * A CoordinatorLayout behavior for a scrolling view under an AppBarLayout. On top of the standard
 * offsetting, it sets the view's bottom padding to the part of the app bar's scroll range still on
 * screen. For example, with a range of 200 and an app bar top of -50, the padding becomes 150;
 * when fully collapsed the top is -200 and the padding is 0. It reports a change, and requests
 * layout, only when the padding actually differs.
 */
package com.renbevel.espressomobile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    public AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
        super();
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    final public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first dependency is cached, and later calls keep using it whatever dependency they
        // pass.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        super.onDependentViewChanged(parent, child, dependency);

        // Update the bottom padding
        final int bottomPadding = appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
        final boolean needsUpdate = bottomPadding != child.getPaddingBottom();

        if (needsUpdate) {
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    bottomPadding
            );
            child.requestLayout();
        }

        return needsUpdate;
    }
}
