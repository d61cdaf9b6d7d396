/*
 * Binds a list screen's view tree to typed view fields, with no data variables. mapBindings fills
 * a 26-slot array, placing each view whose id is in viewIndexes into that entry's slot, and the
 * private constructor passes 11 of those slots to super. mDirtyFlags, guarded by synchronized
 * (this), is set to 1 by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class TradeSummaryBinding2 extends RecyclerListBinding2 {

    public static final SparseIntArray viewIndexes;
    /**
     * -1 at creation; the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public TradeSummaryBinding2(DataBindingComponent dataBindingComponent, View rootView) {
        // 26 slots cover 0 to 25; slot 25, rvPayWhenYouProfit, is the highest index.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 26, null, viewIndexes));
    }

    private TradeSummaryBinding2(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Slots follow viewIndexes: for example R.id.imv_show_summary maps to 19, which is the
        // ImageView argument, and R.id.pullToRefresh maps to 24, which is the CustomSwipeRefresh.
        super(dataBindingComponent, root, (ImageView) objArr[19], (HorizontalScrollView) objArr[1], (CustomSwipeRefresh) objArr[24], (RelativeLayout) objArr[14], (RecyclerView) objArr[25], (CustomTextView) objArr[10], (CustomTextView) objArr[7], (CustomTextView) objArr[23], (CustomTextView) objArr[13], (CustomTextView) objArr[18], (CustomTextView) objArr[4]);
        ((RelativeLayout) objArr[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only resets the flag.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; every variable id is reported as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observed fields, so no change marks this binding dirty.
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the full pass; no view is written.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Slot 0 is left out because it is the root RelativeLayout, whose tag the constructor
        // clears.
        sparseIntArray.put(R.id.layoutSummary, 1);
        viewIndexes.put(R.id.layoutTotalTrades, 2);
        viewIndexes.put(R.id.imgTotalTrades, 3);
        viewIndexes.put(R.id.tvTotalTrades, 4);
        viewIndexes.put(R.id.layoutFreeTrades, 5);
        viewIndexes.put(R.id.imgFreeTrades, 6);
        viewIndexes.put(R.id.tvFreeTrades, 7);
        viewIndexes.put(R.id.layoutBrokerageSaved, 8);
        viewIndexes.put(R.id.imgBrokerageSaved, 9);
        viewIndexes.put(R.id.tvBrokerageSaved, 10);
        viewIndexes.put(R.id.layoutProfitLoss, 11);
        viewIndexes.put(R.id.imgProfitLoss, 12);
        viewIndexes.put(R.id.tvProfitLoss, 13);
        viewIndexes.put(R.id.rlShowHideSummary, 14);
        viewIndexes.put(R.id.divider1, 15);
        viewIndexes.put(R.id.divider2, 16);
        viewIndexes.put(R.id.rl_summary, 17);
        viewIndexes.put(R.id.tv_summary, 18);
        viewIndexes.put(R.id.imv_show_summary, 19);
        viewIndexes.put(R.id.divider3, 20);
        viewIndexes.put(R.id.divider4, 21);
        viewIndexes.put(R.id.cardList, 22);
        viewIndexes.put(R.id.tvNoData, 23);
        viewIndexes.put(R.id.pullToRefresh, 24);
        viewIndexes.put(R.id.rvPayWhenYouProfit, 25);
    }
}
