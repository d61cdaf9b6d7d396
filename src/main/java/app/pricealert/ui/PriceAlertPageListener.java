package app.pricealert.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renbevel.espressomobile.pricealert.PriceAlertActivity;

import app.core.AppUtils;

/**
 * A code that implements the ViewPager.OnPageChangeListener interface to listen for changes in the currently visible page of the view pager.
 *
 * The activity field is a reference to the PriceAlertActivity instance that this listener belongs to.
 *
 * The onPageScrolled, onPageScrollStateChanged, and onPageSelected methods are callback methods that are called when the view pager state changes.
 */
public final class PriceAlertPageListener implements ViewPager.OnPageChangeListener {

    // A reference to the PriceAlertActivity instance that this listener belongs to
    public final PriceAlertActivity activity;

    /**
     * The constructor that initializes the activity field with a reference to the PriceAlertActivity instance that this listener belongs to.
     *
     * @param activity A reference to the PriceAlertActivity instance that this listener belongs to
     */
    public PriceAlertPageListener(PriceAlertActivity activity) {
        // The listener depends on the activity's binding being set before pages change.
        this.activity = activity;
    }

    /**
    * This method is called when the current page is scrolled.
    * @param position The position of the first page currently displayed.
    * @param positionOffset The normalized position offset of the page.
    * @param positionOffsetPixels The pixel offset of the page.
    */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
    * This method is called when the page scroll state changes.
    * @param state The new page scroll state.
    */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    /**
    * This method is called when a new page is selected.
    * It takes in an integer position of the new page.
    * If the new page is the first page, it sets the visibility of a certain view in the activity to VISIBLE.
    * If the new page is the second page, it sets the visibility of the same view to GONE.
    * If the new page is the third page, it sets the visibility of the same view to GONE and sets lastSearchText to "Notification".
    *
    * @param position The position of the new page.
    */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        // Positions above 2 leave the header text as it was.
        if (position == 0) {
            // Show the header text when the first page is selected
            activity.binding.headerText.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            // Hide the header text when the second page is selected
            activity.binding.headerText.setVisibility(View.GONE);
        } else if (position == 2) {
            // Hide the header text when the third page is selected and set the last search text
            AppUtils.getInstance().lastSearchText = "Notification";
            // Only page 2 writes the shared search text, and it is never cleared when leaving that
            // page.
            activity.binding.headerText.setVisibility(View.GONE);
        }
    }

}
