/*
 * Builds the tab row as a single horizontal LinearLayout inside the scroll view. setViewPager
 * fills it with one TextView per adapter page and registers pageListener. Page changes and tab
 * taps then both pass through selectTab, which records selectedPosition, flags the chosen child,
 * optionally recolours the titles, scrolls the tab toward the centre and triggers onDraw. onDraw
 * paints the indicator bar under the child at selectedPosition.
 */
package com.renbevel.genericmodule.customLibrary.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;

/**
 * Scrolling strip of tabs over a ViewPager: one tab per page title, a line under the selected
 * tab, a tap on a tab shows its page and the strip follows the page on show.
 */
public class SmartTabLayout extends HorizontalScrollView {
    /**
     * The strip is the scroll view's only child; every tab index used below is a child index of
     * it.
     */
    public final LinearLayout tabStrip;
    public final Paint indicatorPaint = new Paint();
    public ViewPager viewPager;
    public int selectedPosition;
    public boolean tabTextColorChange;

    /**
     * The listener is one kept instance so that setViewPager can remove it from a previous pager
     * before attaching the new one.
     */
    public final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Without this, the scroll view would skip onDraw and the indicator bar would never
        // appear.
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        // If the theme has no colorAccent, accent.data stays 0, which is a fully transparent
        // colour.
        indicatorPaint.setColor(accent.data);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gets an empty strip.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            // The padding is 16dp converted to pixels; at density 2 that is 32 px on each side.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This goes through the field, which the listener attached in setViewPager
                    // keeps in step with the current pager.
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(pageListener);
        // Runs after the tabs exist, so the pager's current page is marked at once.
        selectTab(pager.getCurrentItem());
    }

    /** The tabs are built from the page titles; the flag and the JSON object change nothing here. */
    public void setViewPager(ViewPager pager, boolean useObject, JSONObject object) {
        setViewPager(pager);
    }

    /** With the change on, the selected tab's title takes the indicator colour and the others grey. */
    public void setTabTextColorChange(boolean change) {
        tabTextColorChange = change;
        // Re-applies the colours now. Turning the change off leaves the colours already set.
        selectTab(selectedPosition);
    }

    public void selectTab(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // setSelected lets state-list backgrounds and text colours on the tabs react.
            tabStrip.getChildAt(i).setSelected(i == position);
            if (tabTextColorChange && tabStrip.getChildAt(i) instanceof TextView) {
                ((TextView) tabStrip.getChildAt(i)).setTextColor(i == position ? indicatorPaint.getColor() : android.graphics.Color.GRAY);
            }
        }
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // The offset centres the tab. For example, left 500, tab width 100 and view width 400
            // give 500 - 150 = 350. Near the start the value is clamped to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An index outside the strip gives a null child, so nothing is drawn.
        View tab = tabStrip.getChildAt(selectedPosition);
        if (tab != null) {
            // The bar is 3dp high, flush with the bottom edge, and spans the tab's left to right.
            float thickness = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - thickness, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
