/*
 * Binds a holdings report screen to the fields of ContentBinding, with no data variables: rows of
 * actions, column headers, footers of totals and a pull-to-refresh list. The public constructor
 * hands the root and viewIndexMap to mapBindings, which fills a 36-slot array. The private
 * constructor casts 26 of those slots into the base constructor, tags the root and calls
 * invalidateAll. After that dirtyFlags is the only state: invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reads it, and executeBindings resets it to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.FontTextViewReport;

public final class HoldingsReportBinding extends ContentBinding {

    /**
     * Thirty-five IDs fill slots 1 to 35. Slot 9 takes its ID from a different R class than the
     * rest, so both resource sets must be on the build path for this block to compile.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.llFooterbar, 1);
        viewIndexMap.put(R.id.llDptoPledge, 2);
        viewIndexMap.put(R.id.llPledgeToDp, 3);
        viewIndexMap.put(R.id.llDptoMar, 4);
        viewIndexMap.put(R.id.llDpToEmf, 5);
        viewIndexMap.put(R.id.tvStockSqOff, 6);
        viewIndexMap.put(R.id.tvBulkAuthorization, 7);
        viewIndexMap.put(R.id.tvSqOff, 8);
        viewIndexMap.put(com.cynolin.uao.R.id.cardview, 9);
        viewIndexMap.put(R.id.llHoldingHeader, 10);
        viewIndexMap.put(R.id.tvScripName, 11);
        viewIndexMap.put(R.id.tvQty, 12);
        viewIndexMap.put(R.id.tvAvgRate, 13);
        viewIndexMap.put(R.id.tvLTP, 14);
        viewIndexMap.put(R.id.tvHoldValue, 15);
        viewIndexMap.put(R.id.tvMktValue, 16);
        viewIndexMap.put(R.id.tvProfitLoss, 17);
        viewIndexMap.put(R.id.llHoldingFooterCard, 18);
        viewIndexMap.put(R.id.topFooterLayout, 19);
        viewIndexMap.put(R.id.topMarketValueTxt, 20);
        viewIndexMap.put(R.id.topInvestmentValueTxt, 21);
        viewIndexMap.put(R.id.topTotalPL, 22);
        viewIndexMap.put(R.id.topTotalPLPer, 23);
        viewIndexMap.put(R.id.topTodayPL, 24);
        viewIndexMap.put(R.id.topTodayPLPer, 25);
        viewIndexMap.put(R.id.llHoldingFooter, 26);
        viewIndexMap.put(R.id.totalText, 27);
        viewIndexMap.put(R.id.tvTotalHoldValue, 28);
        viewIndexMap.put(R.id.tvTotalMktValue, 29);
        viewIndexMap.put(R.id.tvTotalProfitLoss, 30);
        viewIndexMap.put(R.id.tvTotalProfitLossPer, 31);
        viewIndexMap.put(R.id.swipeRefreshLayout, 32);
        viewIndexMap.put(R.id.nestedScrollView, 33);
        viewIndexMap.put(R.id.tvNoRecordFound, 34);
        viewIndexMap.put(R.id.recyclerView, 35);
    }

    /**
     * -1 has every bit set until the constructor's invalidateAll leaves only bit 1.
     */
    public long dirtyFlags = -1;

    public HoldingsReportBinding(DataBindingComponent bindingComponent, View root) {
        // 36 is one root slot plus 35 mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, viewIndexMap));
    }

    // Receives the views found by mapBindings, indexed as in viewIndexMap.
    private HoldingsReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The first five
        // are the LinearLayouts in slots 5, 4, 2, 26 and 3, then come the scroll view, list and
        // refresh layout from slots 33, 35 and 32. Changing a slot in viewIndexMap means matching
        // both the index and the cast here, or the wrong view lands in a field or a
        // ClassCastException is thrown.
        super(bindingComponent, root, (LinearLayout) bindings[5], (LinearLayout) bindings[4],
                (LinearLayout) bindings[2], (LinearLayout) bindings[26], (LinearLayout) bindings[3],
                (NestedScrollView) bindings[33], (RecyclerView) bindings[35], (SwipeRefreshLayout) bindings[32],
                (LinearLayout) bindings[19], (FontTextViewReport) bindings[21], (FontTextViewReport) bindings[20],
                (FontTextViewReport) bindings[24], (FontTextViewReport) bindings[25],
                (FontTextViewReport) bindings[22], (FontTextViewReport) bindings[23],
                (FontTextViewReport) bindings[27], (CustomTextView) bindings[13], (CustomTextView) bindings[7],
                (CustomTextView) bindings[15], (CustomTextView) bindings[17], (CustomTextView) bindings[11],
                (CustomTextView) bindings[6], (FontTextViewReport) bindings[28], (FontTextViewReport) bindings[29],
                (FontTextViewReport) bindings[30], (FontTextViewReport) bindings[31]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so the view can be traced back to it, once the
        // root's own tag was cleared on the line above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, so this reads true from construction until the
            // first executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // The layout binds no variables, so only the pending flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
