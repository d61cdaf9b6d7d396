/*
 * Binds a FeedItem quote to a card of market detail text views, filling each with a value from the
 * item or "N/A" when no item is set. The constructor locates 54 views with mapBindings, hands them
 * to DetailsPanelBinding by position, clears binding tags and requests a first pass. setViewModel
 * and invalidateAll set bits in mDirtyFlags under the lock; executeBindings takes and clears them,
 * uses extra branch bits to decide which getters to call, converts the results to strings and
 * writes 17 text views. No field of the item is observed, so changes inside an item appear only
 * after setViewModel or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.BindingAdapters;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import feed.FeedItem;

public final class StockDetailsBinding extends DetailsPanelBinding {
    /**
     * Ids map to slots 18 to 53; slots 0 to 17 are filled from views the layout marks with binding
     * tags, namely the root CardView and 17 text views.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; higher bits are set only on
     * executeBindings' local copy, to choose per value between reading a getter and showing "N/A".
     * The initial -1 sets every bit until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(R.id.rootLayout, 18);
        sparseIntArray.put(R.id.swipeRefreshLayout, 19);
        sparseIntArray.put(R.id.scrollViewLayout, 20);
        sparseIntArray.put(R.id.parentOverviewLayout, 21);
        sparseIntArray.put(R.id.detailsLayout, 22);
        sparseIntArray.put(R.id.openLayout, 23);
        sparseIntArray.put(R.id.highLayout, 24);
        sparseIntArray.put(R.id.layoutYearHigh, 25);
        sparseIntArray.put(R.id.layoutAdvance, 26);
        sparseIntArray.put(R.id.layoutStable, 27);
        sparseIntArray.put(R.id.layoutBid, 28);
        sparseIntArray.put(R.id.txtBidValue, 29);
        sparseIntArray.put(R.id.layoutCocBid, 30);
        sparseIntArray.put(R.id.layoutTradeQty, 31);
        sparseIntArray.put(R.id.txtTradeQtyValue, 32);
        sparseIntArray.put(R.id.layoutUpperBand, 33);
        sparseIntArray.put(R.id.layoutOpenInterest, 34);
        sparseIntArray.put(R.id.layoutTrdValue, 35);
        sparseIntArray.put(R.id.layoutLotSize, 36);
        sparseIntArray.put(R.id.txtLotSizeValue, 37);
        sparseIntArray.put(R.id.prevCloseLayout, 38);
        sparseIntArray.put(R.id.lowLayout, 39);
        sparseIntArray.put(R.id.layoutYearLow, 40);
        sparseIntArray.put(R.id.layoutDecline, 41);
        sparseIntArray.put(R.id.layoutTurnover, 42);
        sparseIntArray.put(R.id.layoutAsk, 43);
        sparseIntArray.put(R.id.txtAskValue, 44);
        sparseIntArray.put(R.id.layoutCocAsk, 45);
        sparseIntArray.put(R.id.layoutAvgPrice, 46);
        sparseIntArray.put(R.id.txtAvgPrice, 47);
        sparseIntArray.put(R.id.layoutOIPercChage, 48);
        sparseIntArray.put(R.id.layoutLowerBand, 49);
        sparseIntArray.put(R.id.layoutTPlusOne, 50);
        sparseIntArray.put(R.id.txtTPlusOne, 51);
        sparseIntArray.put(R.id.viewDivider, 52);
        sparseIntArray.put(R.id.chartFragment, 53);
    }

    public StockDetailsBinding(DataBindingComponent bindingComponent, View rootView) {
        // 54 is the slot count, covering indices 0 to 53.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 54, null, sViewsWithIds));
    }

    private StockDetailsBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // DetailsPanelBinding receives these views by position, so a swapped index would send a
        // value to a wrong but same-typed view without any compile error.
        super(bindingComponent, rootView,
                (RelativeLayout) bindings[26],
                (RelativeLayout) bindings[43],
                (RelativeLayout) bindings[46],
                (RelativeLayout) bindings[28],
                (RelativeLayout) bindings[45],
                (RelativeLayout) bindings[30],
                (RelativeLayout) bindings[41],
                (RelativeLayout) bindings[36],
                (RelativeLayout) bindings[49],
                (RelativeLayout) bindings[48],
                (RelativeLayout) bindings[34],
                (RelativeLayout) bindings[27],
                (RelativeLayout) bindings[50],
                (RelativeLayout) bindings[31],
                (RelativeLayout) bindings[35],
                (RelativeLayout) bindings[42],
                (RelativeLayout) bindings[33],
                (RelativeLayout) bindings[25],
                (RelativeLayout) bindings[40],
                (SwipeRefreshLayout) bindings[19],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[44],
                (CustomTextView) bindings[47],
                (CustomTextView) bindings[29],
                (CustomTextView) bindings[15],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[13],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[37],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[17],
                (CustomTextView) bindings[16],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[10],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[51],
                (CustomTextView) bindings[32],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[14],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[12]);

        FrameLayout chartFragment = (FrameLayout) bindings[53];
        LinearLayout detailsLayout = (LinearLayout) bindings[22];
        RelativeLayout highLayout = (RelativeLayout) bindings[24];
        RelativeLayout layoutAdvance = (RelativeLayout) bindings[26];
        RelativeLayout layoutAsk = (RelativeLayout) bindings[43];
        RelativeLayout layoutAvgPrice = (RelativeLayout) bindings[46];
        RelativeLayout layoutBid = (RelativeLayout) bindings[28];
        RelativeLayout layoutCocAsk = (RelativeLayout) bindings[45];
        RelativeLayout layoutCocBid = (RelativeLayout) bindings[30];
        RelativeLayout layoutDecline = (RelativeLayout) bindings[41];
        RelativeLayout layoutLotSize = (RelativeLayout) bindings[36];
        RelativeLayout layoutLowerBand = (RelativeLayout) bindings[49];
        RelativeLayout layoutOIPercChage = (RelativeLayout) bindings[48];
        RelativeLayout layoutOpenInterest = (RelativeLayout) bindings[34];
        RelativeLayout layoutStable = (RelativeLayout) bindings[27];
        RelativeLayout layoutTPlusOne = (RelativeLayout) bindings[50];
        RelativeLayout layoutTradeQty = (RelativeLayout) bindings[31];
        RelativeLayout layoutTrdValue = (RelativeLayout) bindings[35];
        RelativeLayout layoutTurnover = (RelativeLayout) bindings[42];
        RelativeLayout layoutUpperBand = (RelativeLayout) bindings[33];
        RelativeLayout layoutYearHigh = (RelativeLayout) bindings[25];
        RelativeLayout layoutYearLow = (RelativeLayout) bindings[40];
        RelativeLayout lowLayout = (RelativeLayout) bindings[39];
        RelativeLayout openLayout = (RelativeLayout) bindings[23];
        RelativeLayout parentOverviewLayout = (RelativeLayout) bindings[21];
        RelativeLayout prevCloseLayout = (RelativeLayout) bindings[38];
        LinearLayout rootLayout = (LinearLayout) bindings[18];
        NestedScrollView scrollViewLayout = (NestedScrollView) bindings[20];
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[19];
        CustomTextView textAction = (CustomTextView) bindings[4];
        CustomTextView txtAskValue = (CustomTextView) bindings[44];
        CustomTextView txtAvgPrice = (CustomTextView) bindings[47];
        CustomTextView txtBidValue = (CustomTextView) bindings[29];
        CustomTextView txtCocAsk = (CustomTextView) bindings[15];
        CustomTextView txtCocBid = (CustomTextView) bindings[6];
        CustomTextView txtDecline = (CustomTextView) bindings[13];
        CustomTextView txtIssuePrice = (CustomTextView) bindings[2];
        CustomTextView txtLotSizeValue = (CustomTextView) bindings[37];
        CustomTextView txtLowerBand = (CustomTextView) bindings[11];
        CustomTextView txtOIPercChange = (CustomTextView) bindings[17];
        CustomTextView txtOpenInterest = (CustomTextView) bindings[16];
        CustomTextView txtStable = (CustomTextView) bindings[8];
        CustomTextView txtTime = (CustomTextView) bindings[1];
        CustomTextView txtTradeQty = (CustomTextView) bindings[10];
        CustomTextView txtTrdValue = (CustomTextView) bindings[5];
        CustomTextView txtTPlusOne = (CustomTextView) bindings[51];
        CustomTextView txtTradeQtyValue = (CustomTextView) bindings[32];
        CustomTextView txtTurnOver = (CustomTextView) bindings[9];
        CustomTextView txtUpperBand = (CustomTextView) bindings[14];
        CustomTextView txtYear = (CustomTextView) bindings[7];
        CustomTextView txtYearLow = (CustomTextView) bindings[3];
        CustomTextView txtYearRange = (CustomTextView) bindings[12];
        View viewDivider = (View) bindings[52];

        ((CardView) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings used to find these views, so the tags do not
        // stay on the widgets once the references are held.
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.priceText.setTag(null);
        this.percentText.setTag(null);
        this.volumeText.setTag(null);
        this.highText.setTag(null);
        this.lowText.setTag(null);
        this.openText.setTag(null);
        this.closeText.setTag(null);
        this.prevCloseText.setTag(null);
        this.statusText.setTag(null);
        this.actionText.setTag(null);
        this.noteText.setTag(null);
        this.footerText.setTag(null);
        this.hintText.setTag(null);

        // Associates this binding with the root view for later lookup.
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until the first pass, because invalidateAll leaves bit 2 set.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // executeBindings treats bit 2 like bit 1 through the mask 3, so replacing the pending
            // bits here loses nothing.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 6 is the view model's variable id; other ids return false and are left unconsumed.
        if (6 == variableId) {
            setViewModel((FeedItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(FeedItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Listeners of this binding learn that variable 6 changed before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    /**
     * Works in three stages: snapshot and clear the flags, derive every string from the item held
     * at that moment, then push them to the views; a setViewModel after the snapshot sets a new
     * bit and causes another pass.
     */
    @Override
    public final void executeBindings() {
        long currentDirtyFlags;
        String buyQtyTotalValue = null;
        String actionValue;
        String sellPriceValue = null;
        String volumeValue = null;
        String lastTradedValue = null;
        String lowPriceOfDayValue = null;
        String runningStockAsknumber = null;
        String yearValue = null;
        String totalSellQtyValue = null;
        String currentPriceValue = null;
        String highPriceOfDayValue = null;
        String sellQtyValue = null;
        String averageTradePriceValue = null;
        String openPriceValue = null;
        String totalQtyText;
        String buyPriceText;
        boolean hasViewModel = false;

        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The item is read once into a local so every value in this pass comes from the same
        // reference even if setViewModel replaces it meanwhile.
        FeedItem feedItem = this.viewModel;

        // Both the new-model bit and the invalidation bit lead here; with neither set, every value
        // stays null and no view is written.
        if ((currentDirtyFlags & 3) != 0) {
            Float percentageOfTotalQtyValue;
            Float firstItemNumberFloat;
            if (feedItem != null) {
                actionValue = feedItem.getAction();
                percentageOfTotalQtyValue = feedItem.percentageOfTotalQty;
                // A present item with a null percentageOfTotalQty gets -1.0F, so timeText shows
                // "-1.0"; firstItemNumber gets the same -1.0F default for nameText.
                if (percentageOfTotalQtyValue == null) {
                    percentageOfTotalQtyValue = -1.0F;
                }
                firstItemNumberFloat = feedItem.firstItemNumber;
                if (firstItemNumberFloat == null) {
                    firstItemNumberFloat = -1.0F;
                }
            } else {
                // With no item both numbers stay null and safeUnbox turns them into 0, so timeText
                // and nameText show "0.0" where the other fields show "N/A".
                firstItemNumberFloat = null;
                actionValue = null;
                percentageOfTotalQtyValue = null;
            }
            hasViewModel = (feedItem != null);
            // Each fetched value has a pair of branch bits, one meaning read from the item and one
            // meaning show "N/A"; all 14 present-branch bits are set when an item exists and all
            // 14 absent-branch bits when it does not. Only the local copy changes, never
            // mDirtyFlags.
            if (hasViewModel) {
                currentDirtyFlags |= 8L | 32L | 128L | 512L | 2048L | 8192L | 32768L | 131072L | 524288L | 2097152L | 8388608L | 33554432L | 134217728L | 536870912L;
            } else {
                currentDirtyFlags |= 4L | 16L | 64L | 256L | 1024L | 4096L | 16384L | 65536L | 262144L | 1048576L | 4194304L | 16777216L | 67108864L | 268435456L;
            }

            float totalQty = safeUnbox(percentageOfTotalQtyValue);
            float buyPrice = safeUnbox(firstItemNumberFloat);

            // String.valueOf on a float gives Java's float text, for example 12.5F becomes "12.5"
            // and 100F becomes "100.0".
            totalQtyText = String.valueOf(totalQty);
            buyPriceText = String.valueOf(buyPrice);
        } else {
            buyPriceText = null;
            totalQtyText = null;
            actionValue = null;
        }

        // Each getter runs only when its present-branch bit is set and the item is non-null, so
        // with no item none of them runs and every value stays null until the "N/A" step below.
        if ((currentDirtyFlags & 2097152L) != 0 && feedItem != null) {
            buyQtyTotalValue = feedItem.getBuyQtyTotal();
        }
        if ((currentDirtyFlags & 2048L) != 0 && feedItem != null) {
            sellPriceValue = feedItem.getSellPrice();
        }
        if ((currentDirtyFlags & 32768L) != 0 && feedItem != null) {
            volumeValue = feedItem.getVolume();
        }
        if ((currentDirtyFlags & 8192L) != 0 && feedItem != null) {
            lastTradedValue = feedItem.getLastTraded();
        }
        if ((currentDirtyFlags & 512L) != 0 && feedItem != null) {
            averageTradePriceValue = feedItem.getAverageTradePrice();
        }
        if ((currentDirtyFlags & 524288L) != 0 && feedItem != null) {
            lowPriceOfDayValue = feedItem.getLowPriceOfDay();
        }
        if ((currentDirtyFlags & 32L) != 0 && feedItem != null) {
            runningStockAsknumber = feedItem.getRunningStockAskNumber();
        }
        if ((currentDirtyFlags & 8388608L) != 0 && feedItem != null) {
            yearValue = feedItem.getYear();
        }
        if ((currentDirtyFlags & 134217728L) != 0 && feedItem != null) {
            totalSellQtyValue = feedItem.getTotalSellQty();
        }
        if ((currentDirtyFlags & 536870912L) != 0 && feedItem != null) {
            currentPriceValue = feedItem.getCurrentPrice();
        }
        if ((currentDirtyFlags & 8L) != 0 && feedItem != null) {
            highPriceOfDayValue = feedItem.getHighPriceOfDay();
        }
        if ((currentDirtyFlags & 131072L) != 0 && feedItem != null) {
            sellQtyValue = feedItem.getSellQty();
        }
        if ((currentDirtyFlags & 128L) != 0 && feedItem != null) {
            openPriceValue = feedItem.getOpenText();
        }

        // statusText gets the action through String.valueOf, so a present item whose getAction
        // returns null shows the text "null" and no item shows "N/A"; actionText receives the raw
        // action, which is null when no item is set.
        String turnOverText = (currentDirtyFlags & 3) != 0 ? String.valueOf(hasViewModel ? actionValue : "N/A") : null;

        // Without a view model every value shows "N/A"
        if ((currentDirtyFlags & 3) != 0) {
            // String.valueOf turns a null result from a present item into the text "null"; for
            // example getCurrentPrice returning null puts "null" in closeText, whereas a missing
            // item puts "N/A" there.
            highPriceOfDayValue = String.valueOf(!hasViewModel ? "N/A" : highPriceOfDayValue);
            runningStockAsknumber = String.valueOf(!hasViewModel ? "N/A" : runningStockAsknumber);
            openPriceValue = String.valueOf(!hasViewModel ? "N/A" : openPriceValue);
            averageTradePriceValue = String.valueOf(!hasViewModel ? "N/A" : averageTradePriceValue);
            sellPriceValue = String.valueOf(!hasViewModel ? "N/A" : sellPriceValue);
            lastTradedValue = String.valueOf(!hasViewModel ? "N/A" : lastTradedValue);
            volumeValue = String.valueOf(!hasViewModel ? "N/A" : volumeValue);
            sellQtyValue = String.valueOf(!hasViewModel ? "N/A" : sellQtyValue);
            lowPriceOfDayValue = String.valueOf(!hasViewModel ? "N/A" : lowPriceOfDayValue);
            buyQtyTotalValue = String.valueOf(!hasViewModel ? "N/A" : buyQtyTotalValue);
            yearValue = String.valueOf(!hasViewModel ? "N/A" : yearValue);
            totalSellQtyValue = String.valueOf(!hasViewModel ? "N/A" : totalSellQtyValue);
            currentPriceValue = String.valueOf(!hasViewModel ? "N/A" : currentPriceValue);
        }

        if ((currentDirtyFlags & 3) != 0) {
            // Values reach the inherited views by position, not by matching names: titleText shows
            // the day's low, percentText the day's high, codeText the open text, priceText the
            // last traded value, closeText the current price, prevCloseText the volume and
            // hintText the running ask number.
            BindingAdapters.setText(this.titleText, lowPriceOfDayValue);
            BindingAdapters.setText(this.timeText, totalQtyText);
            BindingAdapters.setText(this.nameText, buyPriceText);
            BindingAdapters.setText(this.codeText, openPriceValue);
            BindingAdapters.setText(this.priceText, lastTradedValue);
            BindingAdapters.setText(this.percentText, highPriceOfDayValue);
            BindingAdapters.setText(this.volumeText, buyQtyTotalValue);
            BindingAdapters.setText(this.highText, totalSellQtyValue);
            BindingAdapters.setText(this.lowText, averageTradePriceValue);
            BindingAdapters.setText(this.openText, sellQtyValue);
            BindingAdapters.setText(this.closeText, currentPriceValue);
            BindingAdapters.setText(this.prevCloseText, volumeValue);
            BindingAdapters.setText(this.statusText, turnOverText);
            BindingAdapters.setText(this.actionText, actionValue);
            BindingAdapters.setText(this.noteText, yearValue);
            BindingAdapters.setText(this.footerText, sellPriceValue);
            BindingAdapters.setText(this.hintText, runningStockAsknumber);
        }
    }
}
