/*
 * Robolectric tests of two shared views: CustomTextView takes its typeface from the asset font
 * that matches its text style, and SyncHorizontalScrollView reports each horizontal scroll to its
 * listener and, once scrolling rests, a single stop.
 */
package com.renbevel.genericmodule.customViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;


import fonts.FontLoader;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The shared views that the trading screens rest on: the text face from the assets, the scrolling header. */
@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {

    @Test
    public void textViewTakesTheFaceOfItsTextStyleFromTheAssets() {
        Context context = RuntimeEnvironment.getApplication();
        CustomTextView bold = new CustomTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textStyle, "bold").build());
        assertNotNull(bold.getTypeface());
        // assertSame rather than equals: the view holds the very Typeface object that FontLoader
        // returns for that asset path.
        assertSame(FontLoader.getTypeface(context, "fonts/Roboto-Bold.ttf"), bold.getTypeface());
        // A style outside 0..3 keeps the face it has.
        bold.setTextViewFont(context, 7);
        assertSame(FontLoader.getTypeface(context, "fonts/Roboto-Bold.ttf"), bold.getTypeface());
    }

    @Test
    public void headerReportsEachScrollAndOneStopAfterItRests() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SyncHorizontalScrollView header = new SyncHorizontalScrollView(activity);
        View row = new View(activity);
        // A 1000-pixel row in a 100-pixel-wide header leaves room to scroll to 60; measure and
        // layout run by hand so that the scroll range exists before scrollTo.
        row.setMinimumWidth(1000);
        header.addView(row);
        activity.setContentView(header, new ViewGroup.LayoutParams(100, 50));
        header.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        header.layout(0, 0, 100, 50);
        // seen[0] counts scroll reports, seen[1] keeps the last reported x, and seen[2] counts
        // stops.
        final int[] seen = new int[3];
        header.setOnScrollHorizontalView(new SyncHorizontalScrollView.ScrollListener() {
            @Override
            public void onScrollPositionChanged(SyncHorizontalScrollView view, int x, int y) {
                seen[0]++;
                seen[1] = x;
            }

            @Override
            public void onScrollStopped() {
                seen[2]++;
            }
        });
        header.scrollTo(30, 0);
        header.scrollTo(60, 0);
        // Each scrollTo is reported once, so two calls give two reports, with the last x being 60.
        assertEquals(2, seen[0]);
        assertEquals(60, seen[1]);
        // 100 ms after the last scroll no stop has been reported; by 300 ms there is exactly one,
        // although two scrolls came before it.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, seen[2]);
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, seen[2]);
    }
}
