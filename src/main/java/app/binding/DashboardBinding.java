package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.eod.portfoliochartengine.BarChart;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract holder for the dashboard layout's views; concrete subclasses supply each view from
 * their own mapping, so every field is fixed once at construction and never reassigned.
 */
public abstract class DashboardBinding extends ViewDataBinding {
    public final CustomSwipeRefresh swipeRefresh;
    public final BarChart primaryChart;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final CustomTextView valueText;
    public final CustomTextView labelText;
    public final CustomTextView footerText;
    public final CustomTextView statusText;
    public final ImageView topIcon;
    public final ImageView bottomIcon;
    public final FloatingActionButton fab;
    public final AppCompatImageView backIcon;
    public final ImageView imageTop;
    public final ImageView imageBottom;
    public final RelativeLayout contentLayout;
    public final LinearLayout buttonRow;
    public final CardView card;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public final CustomTextView amountText;
    public final CustomTextView priceText;
    public final CustomTextView quantityText;
    public final CustomTextView dateText;
    public final CustomTextView timeText;
    public final CustomTextView nameText;
    public final CustomTextView codeText;
    public final CustomTextView typeText;
    public final CustomTextView rateText;
    public final CustomTextView totalText;
    public final CustomTextView noteText;
    public final BarChart secondaryChart;

    /**
     * Constructor parameter order differs from field declaration order (secondaryChart comes
     * second here but is stored last), so callers must match this signature, not the field list.
     */
    public DashboardBinding(Object _bindingComponent, View _root, BarChart primaryChart, BarChart secondaryChart, CustomTextView titleText, CustomTextView subtitleText, CustomTextView valueText, CustomTextView labelText, CustomTextView footerText, CustomTextView statusText, ImageView topIcon, ImageView bottomIcon, FloatingActionButton fab, AppCompatImageView backIcon, CustomSwipeRefresh swipeRefresh, ImageView imageTop, ImageView imageBottom, RelativeLayout contentLayout, LinearLayout buttonRow, CardView card, RecyclerView list, SwipeRefreshLayout refreshLayout, CustomTextView amountText, CustomTextView priceText, CustomTextView quantityText, CustomTextView dateText, CustomTextView timeText, CustomTextView nameText, CustomTextView codeText, CustomTextView typeText, CustomTextView rateText, CustomTextView totalText, CustomTextView noteText) {
        // The third argument tells ViewDataBinding there are no observable local fields to track,
        // so no field-change listeners are registered.
        super(_bindingComponent, _root, 0);
        this.swipeRefresh = swipeRefresh;
        this.primaryChart = primaryChart;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.fab = fab;
        this.backIcon = backIcon;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.contentLayout = contentLayout;
        this.buttonRow = buttonRow;
        this.card = card;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.amountText = amountText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.codeText = codeText;
        this.typeText = typeText;
        this.rateText = rateText;
        this.totalText = totalText;
        this.noteText = noteText;
        // Assigned last although passed second; order of assignment has no effect since the fields
        // are independent.
        this.secondaryChart = secondaryChart;
    }
}
