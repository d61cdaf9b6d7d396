/*
 * Abstract binding base that receives forty views of one layout through its constructor and
 * exposes each as a public final field: thirty-three CustomTextViews plus a CardView, two
 * LinearLayouts, a ListView, a RecyclerView, a CustomSwipeRefresh and a SyncHorizontalScrollView.
 * It passes zero observed fields to ViewDataBinding and holds no other state. Subclasses must pass
 * views in the exact parameter order, because parameters are matched by position and that order
 * differs from the field declaration order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.SyncHorizontalScrollView;

public abstract class ReportBinding extends ViewDataBinding {
    /**
     * Every field is final and assigned exactly once, in the constructor, so no view can be
     * swapped after construction.
     */
    public final CardView contentLayout;
    public final CustomTextView fcpSelector;
    public final CustomTextView hLHeader;
    public final CustomTextView ltpHeader;
    public final CustomTextView openHeader;
    public final CustomTextView noDataView;
    public final CustomTextView chgHeader;
    public final CustomTextView oiQtyHeader;
    public final CustomTextView greatestDiscountHeader;
    /**
     * Set from the first view argument, ahead of all the text views.
     */
    public final SyncHorizontalScrollView headerScrollView;
    public final ListView listView;
    public final CustomTextView greatestPremiumHeader;
    public final CustomTextView highHeader;
    public final RecyclerView conditionRecycler;
    public final CustomSwipeRefresh swipeRefresh;
    public final CustomTextView decreaseFrmHighHeader;
    public final CustomTextView exchangeSelector;
    public final CustomTextView gapUpHeader;
    public final CustomTextView segmentSelector;
    public final CustomTextView gapDownHeader;
    public final CustomTextView allTimeLowHeader;
    public final CustomTextView lowHeader;
    public final CustomTextView decreasePerHighHeader;
    public final CustomTextView oiCurHeader;
    public final CustomTextView volHeader;
    public final CustomTextView allTimeHighHeader;
    public final CustomTextView oiChgHeader;
    public final CustomTextView prevCloseHeader;
    public final CustomTextView turnover;
    public final CustomTextView scripHeader;
    public final CustomTextView prevHighDateHeader;
    public final CustomTextView prevLowHeader;
    public final CustomTextView vlmHeader;
    public final CustomTextView prevHighHeader;
    public final CustomTextView todayHighHeader;
    public final CustomTextView conditionTitle;
    public final CustomTextView prevLowDateHeader;
    public final CustomTextView avg5DayVolHeader;
    public final LinearLayout filterLayout;
    public final LinearLayout headerLayout;

    /**
     * Parameters are matched only by position and most share one type, so two swapped text views
     * still compile and run but land in each other's fields; e.g. the nineteenth CustomTextView
     * argument, customTextView19, is stored in segmentSelector.
     */
    public ReportBinding(Object obj, View view, SyncHorizontalScrollView syncHorizontalScrollView, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3, CardView cardView, CustomTextView customTextView4, CustomTextView customTextView5, CustomTextView customTextView6, CustomTextView customTextView7, CustomTextView customTextView8, CustomTextView customTextView9, CustomTextView customTextView10, CustomTextView customTextView11, LinearLayout linearLayout, CustomTextView customTextView12, LinearLayout linearLayout2, CustomTextView customTextView13, CustomTextView customTextView14, ListView listView, CustomTextView customTextView15, CustomTextView customTextView16, CustomTextView customTextView17, CustomTextView customTextView18, CustomTextView customTextView19, CustomTextView customTextView20, CustomTextView customTextView21, CustomTextView customTextView22, CustomTextView customTextView23, CustomTextView customTextView24, CustomTextView customTextView25, CustomTextView customTextView26, CustomTextView customTextView27, CustomSwipeRefresh customSwipeRefresh, RecyclerView recyclerView, CustomTextView customTextView28, CustomTextView customTextView29, CustomTextView customTextView30, CustomTextView customTextView31, CustomTextView customTextView32, CustomTextView customTextView33) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(obj, view, 0);
        this.headerScrollView = syncHorizontalScrollView;
        this.allTimeHighHeader = customTextView;
        this.allTimeLowHeader = customTextView2;
        this.avg5DayVolHeader = customTextView3;
        // The fifth view argument is the only CardView and is stored as contentLayout, between
        // avg5DayVolHeader and chgHeader.
        this.contentLayout = cardView;
        this.chgHeader = customTextView4;
        this.decreaseFrmHighHeader = customTextView5;
        this.decreasePerHighHeader = customTextView6;
        this.greatestDiscountHeader = customTextView7;
        // customTextView8, between the greatestDiscountHeader and gapDownHeader arguments, is
        // stored as noDataView, so parameter position alone does not tell which view is a header.
        this.noDataView = customTextView8;
        this.gapDownHeader = customTextView9;
        this.gapUpHeader = customTextView10;
        this.hLHeader = customTextView11;
        // headerLayout sits between hLHeader and highHeader in the parameter list.
        this.headerLayout = linearLayout;
        this.highHeader = customTextView12;
        // filterLayout follows highHeader and comes before lowHeader.
        this.filterLayout = linearLayout2;
        this.lowHeader = customTextView13;
        this.ltpHeader = customTextView14;
        // listView is the twentieth argument, between ltpHeader and oiChgHeader.
        this.listView = listView;
        this.oiChgHeader = customTextView15;
        this.oiCurHeader = customTextView16;
        this.oiQtyHeader = customTextView17;
        this.openHeader = customTextView18;
        // The three selectors come from customTextView19 to customTextView21, right after
        // openHeader and before greatestPremiumHeader.
        this.segmentSelector = customTextView19;
        this.exchangeSelector = customTextView20;
        this.fcpSelector = customTextView21;
        this.greatestPremiumHeader = customTextView22;
        this.prevCloseHeader = customTextView23;
        this.prevHighDateHeader = customTextView24;
        this.prevHighHeader = customTextView25;
        this.prevLowDateHeader = customTextView26;
        this.prevLowHeader = customTextView27;
        // The refresh layout and recycler view come after prevLowHeader and before
        // scripHeader.
        this.swipeRefresh = customSwipeRefresh;
        // The only RecyclerView argument comes right after the CustomSwipeRefresh and is stored as
        // conditionRecycler.
        this.conditionRecycler = recyclerView;
        // The last six text view arguments, customTextView28 to customTextView33, fill scripHeader
        // through volHeader in this order.
        this.scripHeader = customTextView28;
        this.conditionTitle = customTextView29;
        this.todayHighHeader = customTextView30;
        this.turnover = customTextView31;
        this.vlmHeader = customTextView32;
        this.volHeader = customTextView33;
    }
}
