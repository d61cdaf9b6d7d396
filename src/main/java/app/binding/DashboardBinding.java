/*
 * Holds thirty-one view references for a dashboard layout: two bar charts, text views, icons, a
 * floating button, layouts, a card and a list with its refresh containers. A concrete subclass
 * passes every view to the constructor, which copies each one into a public final field. There is
 * no binding logic and no state beyond these references.
 */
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

public abstract class DashboardBinding extends ViewDataBinding {
    /**
     * This field is filled from the swipeRefresh parameter, which is the fifteenth argument, not
     * the first.
     */
    public final CustomSwipeRefresh graphSwipeRefresh;
    public final BarChart primaryChart;
    public final CustomTextView messageText;
    public final CustomTextView callOiLegend;
    public final CustomTextView callChangeLegend;
    public final CustomTextView putOiLegend;
    public final CustomTextView putChangeLegend;
    public final CustomTextView expiryDateText;
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final FloatingActionButton scripButton;
    public final AppCompatImageView filterImage;
    public final ImageView hideChartButton;
    public final ImageView showChartButton;
    public final RelativeLayout basketLayout;
    public final LinearLayout chainList;
    public final CardView card;
    public final RecyclerView optionRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final CustomTextView basketCountText;
    public final CustomTextView pcrOiText;
    public final CustomTextView pcrOiValueText;
    public final CustomTextView pcrVolText;
    public final CustomTextView pcrVolValueText;
    public final CustomTextView chainHeaderLeft;
    public final CustomTextView sortHeader;
    public final CustomTextView sortFooter;
    public final CustomTextView filterLabelText;
    public final CustomTextView filterValueText;
    public final CustomTextView chainHeaderRight;
    public final BarChart secondaryChart;

    /**
     * Parameter names do not match the fields they fill: titleText lands in messageText, fab in
     * scripButton, backIcon in filterImage and noteText in chainHeaderRight. Callers must pass
     * views in this parameter order. The assignments below, not the names, decide where each view
     * ends up.
     */
    public DashboardBinding(Object _bindingComponent, View _root, BarChart primaryChart, BarChart secondaryChart, CustomTextView titleText, CustomTextView subtitleText, CustomTextView valueText, CustomTextView labelText, CustomTextView footerText, CustomTextView statusText, ImageView topIcon, ImageView bottomIcon, FloatingActionButton fab, AppCompatImageView backIcon, CustomSwipeRefresh swipeRefresh, ImageView imageTop, ImageView imageBottom, RelativeLayout contentLayout, LinearLayout buttonRow, CardView card, RecyclerView list, SwipeRefreshLayout refreshLayout, CustomTextView amountText, CustomTextView priceText, CustomTextView quantityText, CustomTextView dateText, CustomTextView timeText, CustomTextView nameText, CustomTextView codeText, CustomTextView typeText, CustomTextView rateText, CustomTextView totalText, CustomTextView noteText) {
        // Zero is the number of observable local fields, so this base binding never tracks data
        // changes on its own.
        super(_bindingComponent, _root, 0);
        this.graphSwipeRefresh = swipeRefresh;
        this.primaryChart = primaryChart;
        this.messageText = titleText;
        this.callOiLegend = subtitleText;
        this.callChangeLegend = valueText;
        this.putOiLegend = labelText;
        this.putChangeLegend = footerText;
        this.expiryDateText = statusText;
        this.previousButton = topIcon;
        this.nextButton = bottomIcon;
        this.scripButton = fab;
        this.filterImage = backIcon;
        this.hideChartButton = imageTop;
        this.showChartButton = imageBottom;
        this.basketLayout = contentLayout;
        this.chainList = buttonRow;
        this.card = card;
        this.optionRecyclerView = list;
        this.swipeRefreshLayout = refreshLayout;
        this.basketCountText = amountText;
        this.pcrOiText = priceText;
        this.pcrOiValueText = quantityText;
        this.pcrVolText = dateText;
        this.pcrVolValueText = timeText;
        this.chainHeaderLeft = nameText;
        this.sortHeader = codeText;
        this.sortFooter = typeText;
        this.filterLabelText = rateText;
        this.filterValueText = totalText;
        this.chainHeaderRight = noteText;
        // secondaryChart is the second parameter but is assigned last. The order of these
        // assignments does not matter, because each one writes a different final field.
        this.secondaryChart = secondaryChart;
    }
}
