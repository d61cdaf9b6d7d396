/*
 * HorizontalScrollView that reports scroll positions and scroll ends to a ScrollListener, and
 * follows other views through the default EventBus. A ScrollTab event is acted on only if its
 * label matches, case-insensitively, the tag set by setOnScrollListener, and only if it names a
 * different view; this view then calls scrollTo with the event's values. A scroll end is detected
 * by a 200 ms timer that restarts on every horizontal change, combined with the touching and
 * scrollStarted flags that onTouchEvent keeps.
 */
package com.renbevel.genericmodule.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.core.ScrollTab;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyHorizontalScrollView extends HorizontalScrollView {

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view registers on attach and unregisters on detach, so it must register
        // again when reattached. The check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollListener scrollListener;
    public String eventTag;
    public Runnable scrollEndCallback;
    public boolean touching;
    public boolean scrollStarted;

    @Subscribe
    public void onEventReceived(ScrollTab tab) {
        // eventTag is null until setOnScrollListener is called, so an event arriving earlier is
        // ignored. The view skips events it sent itself, which keeps it from echoing its own
        // scroll.
        if (eventTag != null && eventTag.equalsIgnoreCase(tab.label)
                && !tab.horizontalScrollView.equals(this)) {
            this.scrollTo(tab.tabIndex, tab.tabOffset);
        }
    }

    @Override
    public final void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);

        // Only horizontal movement restarts the end timer. For example, x moving from 120 to 100
        // gives dx 20 and restarts it, while a purely vertical change leaves a pending timer
        // alone.
        int dx = oldx - x;

        if (Math.abs(dx) > 0) {
            if (scrollEndCallback != null) {
                removeCallbacks(scrollEndCallback);
            }

            // The old callback is removed before a new one is posted, so the runnable runs only
            // after 200 ms with no horizontal change. It reports a stop only if a drag began and
            // the finger is already up. It always clears scrollStarted and its own reference.
            postDelayed(scrollEndCallback = new Runnable() {
                @Override
                public void run() {
                    if (scrollStarted && !touching) {
                        if (scrollListener != null) {
                            scrollListener.onScrollStopped();
                        }
                    }

                    scrollStarted = false;
                    scrollEndCallback = null;
                }
            }, 200);
        }

        if (scrollListener != null) {
            scrollListener.onScrollPositionChanged(this, x, y);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                touching = true;
                scrollStarted = true;
                break;
            case MotionEvent.ACTION_UP:
                // touching is only set together with scrollStarted, so this branch runs when the
                // timer cleared scrollStarted while the finger still held the view. An example is
                // a drag, then a pause over 200 ms, then lifting the finger. In that case the stop
                // is reported here, because the timer skipped it.
                if (touching && !scrollStarted) {
                    if (scrollListener != null) {
                        scrollListener.onScrollStopped();
                    }
                }

                touching = false;
                break;
        }

        return super.onTouchEvent(e);
    }

    public interface ScrollListener {
        void onScrollPositionChanged(HorizontalScrollView hsv, int x, int y);

        void onScrollStopped();
    }

    public void setOnScrollListener(ScrollListener listener, String tag) {
        scrollListener = listener;
        eventTag = tag;
    }
}
