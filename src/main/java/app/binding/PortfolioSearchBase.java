/*
 * Holds the holding report header's views as final fields, stored once by the constructor for a
 * concrete subclass. The DP and EMF tabs and the portfolio and tax links are texts. The EMF choice
 * between holding and collateral is a RadioGroup with two CustomRadioButton fields. Search uses an
 * input, a clear text, a filter icon and its own RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the holding report header: DP and EMF tabs, portfolio and tax P&L links,
 * the EMF options and the search and filter row.
 */
public abstract class PortfolioSearchBase extends ViewDataBinding {
    public final CustomEdittext searchInput;
    public final ImageView filterIcon;
    public final ImageView noteIcon;
    public final ImageView emfNoteIcon;
    public final ImageView optionsButton;
    public final LinearLayout dpSummaryLayout;
    public final LinearLayout dpOptionsLayout;
    /**
     * The group is kept along with both of its radio buttons. A caller can read the checked id
     * from the group or check each button's own state.
     */
    public final RadioGroup emfOptionsGroup;
    public final CustomRadioButton emfHoldingRadio;
    public final CustomRadioButton emfCollateralRadio;
    public final RelativeLayout headerLayout;
    public final RelativeLayout searchLayout;
    public final CustomTextView clearSearchButton;
    public final CustomTextView dpTab;
    public final CustomTextView emfTab;
    public final CustomTextView portfolioLink;
    public final CustomTextView taxPlLink;

    /**
     * Seventeen views follow root, many of them sharing a type. Swapped arguments of the same type
     * still compile, so match this order exactly.
     */
    public PortfolioSearchBase(Object bindingComponent, View root, CustomEdittext searchInput,
            ImageView filterIcon, ImageView noteIcon, ImageView emfNoteIcon,
            ImageView optionsButton, LinearLayout dpSummaryLayout, LinearLayout dpOptionsLayout,
            RadioGroup emfOptionsGroup, CustomRadioButton emfHoldingRadio,
            CustomRadioButton emfCollateralRadio, RelativeLayout headerLayout,
            RelativeLayout searchLayout, CustomTextView clearSearchButton, CustomTextView dpTab,
            CustomTextView emfTab, CustomTextView portfolioLink, CustomTextView taxPlLink) {
        // No included binding is present, so the local field count is 0.
        super(bindingComponent, root, 0);
        this.searchInput = searchInput;
        this.filterIcon = filterIcon;
        this.noteIcon = noteIcon;
        this.emfNoteIcon = emfNoteIcon;
        this.optionsButton = optionsButton;
        this.dpSummaryLayout = dpSummaryLayout;
        this.dpOptionsLayout = dpOptionsLayout;
        this.emfOptionsGroup = emfOptionsGroup;
        this.emfHoldingRadio = emfHoldingRadio;
        this.emfCollateralRadio = emfCollateralRadio;
        this.headerLayout = headerLayout;
        this.searchLayout = searchLayout;
        this.clearSearchButton = clearSearchButton;
        this.dpTab = dpTab;
        this.emfTab = emfTab;
        this.portfolioLink = portfolioLink;
        this.taxPlLink = taxPlLink;
    }
}
