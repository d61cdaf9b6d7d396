/*
 * Binds a portfolio summary screen built from four groups of views: equity, fno, commodity and
 * currency. Each group has a group layout, download and arrow icons, a child layout and value text
 * views. mapBindings fills 41 slots: slot 0 is the CustomSwipeRefresh root, found by its binding
 * tag, and slots 1 to 40 follow viewIds. Every slot except the card at slot 1 is passed to
 * DetailScreenBinding. There are no variables or observed fields, so dirtyFlags only records
 * whether a rebind was requested, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class PortfolioSummaryBinding extends DetailScreenBinding {

    public static final SparseIntArray viewIds;

    static {
        // Indices run from 1 to 40 with no gaps, leaving slot 0 for the tagged root. The mapped
        // array must be larger than the highest index, hence 41 slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cardList, 1);
        // Each group is listed in the same order: group layout, download icon, arrow icon, child
        // layout, then its text views. For example, equity uses slots 2 to 12 and fno uses 13 to
        // 21.
        viewIds.put(R.id.groupEquity, 2);
        viewIds.put(R.id.ivEqDownload, 3);
        viewIds.put(R.id.ivEqArrow, 4);
        viewIds.put(R.id.childEquity, 5);
        viewIds.put(R.id.tvIntradayGrossProfit, 6);
        viewIds.put(R.id.tvIntradayTurnover, 7);
        viewIds.put(R.id.tvShortTermGrossProfit, 8);
        viewIds.put(R.id.tvShortTermTurnover, 9);
        viewIds.put(R.id.tvLongTermGrossProfit, 10);
        viewIds.put(R.id.tvLongTermTurnover, 11);
        viewIds.put(R.id.tvTotalCharges, 12);
        viewIds.put(R.id.groupFno, 13);
        viewIds.put(R.id.ivFnoDownload, 14);
        viewIds.put(R.id.ivFnoArrow, 15);
        viewIds.put(R.id.childFno, 16);
        viewIds.put(R.id.tvNfoTotalTurnover, 17);
        viewIds.put(R.id.tvFnoRealisedPl, 18);
        viewIds.put(R.id.tvFnoTotalCharges, 19);
        viewIds.put(R.id.tvFnoNetRealisedPl, 20);
        viewIds.put(R.id.tvFnoUnrealisedPl, 21);
        viewIds.put(R.id.groupCommodity, 22);
        viewIds.put(R.id.ivCommodityDownload, 23);
        viewIds.put(R.id.ivCommodityArrow, 24);
        // Only the commodity group has an extra view, viewComm, between its icons and its child
        // layout, which moves its child layout to slot 26.
        viewIds.put(R.id.viewComm, 25);
        viewIds.put(R.id.childCommodity, 26);
        viewIds.put(R.id.tvCommodityTotalTurnover, 27);
        viewIds.put(R.id.tvCommodityRealisedPl, 28);
        viewIds.put(R.id.tvCommodityTotalCharges, 29);
        viewIds.put(R.id.tvCommodityNetRealisedPl, 30);
        viewIds.put(R.id.tvCommodityUnrealisedPl, 31);
        viewIds.put(R.id.groupCurrency, 32);
        viewIds.put(R.id.ivCurrencyDownload, 33);
        viewIds.put(R.id.ivCurrencyArrow, 34);
        viewIds.put(R.id.childCurrency, 35);
        viewIds.put(R.id.tvCurrencyTotalTurnover, 36);
        viewIds.put(R.id.tvCurrencyRealisedPl, 37);
        viewIds.put(R.id.tvCurrencyTotalCharges, 38);
        viewIds.put(R.id.tvCurrencyNetRealisedPl, 39);
        viewIds.put(R.id.tvCurrencyUnrealisedPl, 40);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces the value with 0x1.
     */
    public long dirtyFlags = -1L;

    public PortfolioSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 41 must stay above the largest index in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root,
                41, null, viewIds));
    }

    private PortfolioSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // The arguments follow DetailScreenBinding's parameter order, not the slot order: child
        // layouts, group layouts, icons, the root, text views, then viewComm. Adding a view
        // therefore means updating both viewIds and this list.
        super(bindingComponent, root,
                (LinearLayout) binds[26], // LinearLayout id = R.id.childCommodity
                (LinearLayout) binds[35], // LinearLayout id = R.id.childCurrency
                (LinearLayout) binds[5], // LinearLayout id = R.id.childEquity
                (LinearLayout) binds[16], // LinearLayout id = R.id.childFno
                (RelativeLayout) binds[22], // RelativeLayout id = R.id.groupCommodity
                (RelativeLayout) binds[32], // RelativeLayout id = R.id.groupCurrency
                (RelativeLayout) binds[2], // RelativeLayout id = R.id.groupEquity
                (RelativeLayout) binds[13], // RelativeLayout id = R.id.groupFno
                (ImageView) binds[24], // ImageView id = R.id.ivCommodityArrow
                (ImageView) binds[23], // ImageView id = R.id.ivCommodityDownload
                (ImageView) binds[34], // ImageView id = R.id.ivCurrencyArrow
                (ImageView) binds[33], // ImageView id = R.id.ivCurrencyDownload
                (ImageView) binds[4], // ImageView id = R.id.ivEqArrow
                (ImageView) binds[3], // ImageView id = R.id.ivEqDownload
                (ImageView) binds[15], // ImageView id = R.id.ivFnoArrow
                (ImageView) binds[14], // ImageView id = R.id.ivFnoDownload
                (CustomSwipeRefresh) binds[0],
                (CustomTextView) binds[30], // CustomTextView id = R.id.tvCommodityNetRealisedPl
                (CustomTextView) binds[28], // CustomTextView id = R.id.tvCommodityRealisedPl
                (CustomTextView) binds[29], // CustomTextView id = R.id.tvCommodityTotalCharges
                (CustomTextView) binds[27], // CustomTextView id = R.id.tvCommodityTotalTurnover
                (CustomTextView) binds[31], // CustomTextView id = R.id.tvCommodityUnrealisedPl
                (CustomTextView) binds[39], // CustomTextView id = R.id.tvCurrencyNetRealisedPl
                (CustomTextView) binds[37], // CustomTextView id = R.id.tvCurrencyRealisedPl
                (CustomTextView) binds[38], // CustomTextView id = R.id.tvCurrencyTotalCharges
                (CustomTextView) binds[36], // CustomTextView id = R.id.tvCurrencyTotalTurnover
                (CustomTextView) binds[40], // CustomTextView id = R.id.tvCurrencyUnrealisedPl
                (CustomTextView) binds[20], // CustomTextView id = R.id.tvFnoNetRealisedPl
                (CustomTextView) binds[18], // CustomTextView id = R.id.tvFnoRealisedPl
                (CustomTextView) binds[19], // CustomTextView id = R.id.tvFnoTotalCharges
                (CustomTextView) binds[21], // CustomTextView id = R.id.tvFnoUnrealisedPl
                (CustomTextView) binds[6], // CustomTextView id = R.id.tvIntradayGrossProfit
                (CustomTextView) binds[7], // CustomTextView id = R.id.tvIntradayTurnover
                (CustomTextView) binds[10], // CustomTextView id = R.id.tvLongTermGrossProfit
                (CustomTextView) binds[11], // CustomTextView id = R.id.tvLongTermTurnover
                (CustomTextView) binds[17], // CustomTextView id = R.id.tvNfoTotalTurnover
                (CustomTextView) binds[8], // CustomTextView id = R.id.tvShortTermGrossProfit
                (CustomTextView) binds[9], // CustomTextView id = R.id.tvShortTermTurnover
                (CustomTextView) binds[12], // CustomTextView id = R.id.tvTotalCharges
                (View) binds[25]); // View id = R.id.viewComm

        // The card is the only mapped view not passed to the superclass; it stays a local.
        final CardView cardList = (CardView) binds[1]; // CardView id = R.id.cardList
        ((CustomSwipeRefresh) binds[0]).setTag(null);
        // Only slot 0 carries a binding tag to clear; the root is then tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There are no child bindings, so invalidation only sets this binding's flag and schedules a
     * rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can make this binding dirty.
        return false;
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // After invalidateAll the flags are nonzero, so a rebind counts as pending until
            // executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any id and value; nothing is stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        // Nothing to do as there are no variable.
        return true;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
