/*
 * Holds final references to the portfolio screen views, with the summary header held as a nested
 * binding object rather than a single view. The constructor stores each argument once. The base
 * class is told of one observable field, where the sibling bindings in this package without a
 * nested binding pass zero.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbevel.genericmodule.customLibrary.smarttablayout.SmartTabLayout;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the portfolio screen: the summary header that shows and hides, and the tabs with their
 * pages, in a pull-to-refresh root.
 */
public abstract class FragmentPortfolioBinding extends ViewDataBinding {

    public final ImageView imvShowSummary;

    /**
     * A nested binding, so its own views are reached through it and not through this class.
     */
    public final InvestmentValueBase summary;

    public final CustomSwipeRefresh swipeRefresh;

    public final RelativeLayout summaryToggle;

    /**
     * Scrolls sideways, so summary content wider than the screen stays reachable.
     */
    public final HorizontalScrollView summaryContainer;

    public final SmartTabLayout tabLayout;

    public final CustomTextView tvSummary;

    public final ViewPager viewPager;

    public FragmentPortfolioBinding(Object bindingComponent, View root, ImageView imvShowSummary,
            InvestmentValueBase summary, CustomSwipeRefresh swipeRefresh,
            RelativeLayout summaryToggle, HorizontalScrollView summaryContainer,
            SmartTabLayout tabLayout, CustomTextView tvSummary, ViewPager viewPager) {
        super(bindingComponent, root, 1);
        this.imvShowSummary = imvShowSummary;
        this.summary = summary;
        this.swipeRefresh = swipeRefresh;
        this.summaryToggle = summaryToggle;
        this.summaryContainer = summaryContainer;
        this.tabLayout = tabLayout;
        this.tvSummary = tvSummary;
        this.viewPager = viewPager;
    }
}
