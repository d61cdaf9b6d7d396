package com.renbevel.genericmodule.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view (a list header) that reports each scroll step to its listener, and the
 * stop once it has not moved for 200 ms.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    public ScrollListener scrollListener;
    public final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (scrollListener != null) {
                scrollListener.onScrollStopped();
            }
        }
    };

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollHorizontalView(ScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null) {
            scrollListener.onScrollPositionChanged(this, x, y);
            // Each step restarts the wait, so the stop is reported once per scroll.
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, 200);
        }
    }

    public interface ScrollListener {
        void onScrollPositionChanged(SyncHorizontalScrollView view, int x, int y);

        void onScrollStopped();
    }
}
