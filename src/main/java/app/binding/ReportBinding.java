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

/**
 * Holds every view a report row or screen layout may expose; a subclass can pass null for views
 * its layout lacks.
 */
public abstract class ReportBinding extends ViewDataBinding {
    public final CardView cardView;
    public final CustomTextView eighteenthText;
    public final CustomTextView eighthText;
    public final CustomTextView eleventhText;
    public final CustomTextView fifteenthText;
    public final CustomTextView fifthText;
    public final CustomTextView firstText;
    public final CustomTextView fourteenthText;
    public final CustomTextView fourthText;
    public final SyncHorizontalScrollView headerScrollView;
    public final ListView listView;
    public final CustomTextView nineteenthText;
    public final CustomTextView ninthText;
    public final RecyclerView recyclerView;
    public final CustomSwipeRefresh swipeRefreshLayout;
    public final CustomTextView secondText;
    public final CustomTextView seventeenthText;
    public final CustomTextView seventhText;
    public final CustomTextView sixteenthText;
    public final CustomTextView sixthText;
    public final CustomTextView subtitleText;
    public final CustomTextView tenthText;
    public final CustomTextView thirdText;
    public final CustomTextView thirteenthText;
    public final CustomTextView thirtiethText;
    public final CustomTextView titleText;
    public final CustomTextView twelfthText;
    public final CustomTextView twentiethText;
    public final CustomTextView twentyEighthText;
    public final CustomTextView twentyFifthText;
    public final CustomTextView twentyFirstText;
    public final CustomTextView twentyFourthText;
    public final CustomTextView twentyNinthText;
    public final CustomTextView twentySecondText;
    public final CustomTextView twentySeventhText;
    public final CustomTextView twentySixthText;
    public final CustomTextView twentyThirdText;
    public final CustomTextView valueText;
    public final LinearLayout bottomLayout;
    public final LinearLayout topLayout;

    /**
     * Parameters are taken in the order the subclass passes them, not in field order; moving one
     * silently binds the wrong view to a field.
     */
    public ReportBinding(Object obj, View view, SyncHorizontalScrollView syncHorizontalScrollView, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3, CardView cardView, CustomTextView customTextView4, CustomTextView customTextView5, CustomTextView customTextView6, CustomTextView customTextView7, CustomTextView customTextView8, CustomTextView customTextView9, CustomTextView customTextView10, CustomTextView customTextView11, LinearLayout linearLayout, CustomTextView customTextView12, LinearLayout linearLayout2, CustomTextView customTextView13, CustomTextView customTextView14, ListView listView, CustomTextView customTextView15, CustomTextView customTextView16, CustomTextView customTextView17, CustomTextView customTextView18, CustomTextView customTextView19, CustomTextView customTextView20, CustomTextView customTextView21, CustomTextView customTextView22, CustomTextView customTextView23, CustomTextView customTextView24, CustomTextView customTextView25, CustomTextView customTextView26, CustomTextView customTextView27, CustomSwipeRefresh customSwipeRefresh, RecyclerView recyclerView, CustomTextView customTextView28, CustomTextView customTextView29, CustomTextView customTextView30, CustomTextView customTextView31, CustomTextView customTextView32, CustomTextView customTextView33) {
        super(obj, view, 0);
        // The scroll view comes first because it is the first parameter.
        this.headerScrollView = syncHorizontalScrollView;
        this.titleText = customTextView;
        this.subtitleText = customTextView2;
        this.valueText = customTextView3;
        // Card and layout views are mixed in among the text views; keep their parameter places
        // when adding texts.
        this.cardView = cardView;
        this.firstText = customTextView4;
        this.secondText = customTextView5;
        this.thirdText = customTextView6;
        this.fourthText = customTextView7;
        this.fifthText = customTextView8;
        this.sixthText = customTextView9;
        this.seventhText = customTextView10;
        this.eighthText = customTextView11;
        // topLayout sits between eighthText and ninthText in the parameter list.
        this.topLayout = linearLayout;
        this.ninthText = customTextView12;
        // bottomLayout follows ninthText and comes before tenthText.
        this.bottomLayout = linearLayout2;
        this.tenthText = customTextView13;
        this.eleventhText = customTextView14;
        // listView is the twentieth argument, between eleventhText and twelfthText.
        this.listView = listView;
        this.twelfthText = customTextView15;
        this.thirteenthText = customTextView16;
        this.fourteenthText = customTextView17;
        this.fifteenthText = customTextView18;
        this.sixteenthText = customTextView19;
        this.seventeenthText = customTextView20;
        this.eighteenthText = customTextView21;
        this.nineteenthText = customTextView22;
        this.twentiethText = customTextView23;
        this.twentyFirstText = customTextView24;
        this.twentySecondText = customTextView25;
        this.twentyThirdText = customTextView26;
        this.twentyFourthText = customTextView27;
        // The refresh layout and recycler view come after twentyFourthText and before
        // twentyFifthText.
        this.swipeRefreshLayout = customSwipeRefresh;
        this.recyclerView = recyclerView;
        this.twentyFifthText = customTextView28;
        this.twentySixthText = customTextView29;
        this.twentySeventhText = customTextView30;
        this.twentyEighthText = customTextView31;
        this.twentyNinthText = customTextView32;
        this.thirtiethText = customTextView33;
    }
}
