/*
 * Binds a profit summary layout of turnover, gross-profit and charge labels to the fields of
 * BaseButtonsBinding, with no data variables. mapBindings fills an eight-slot array, and the
 * private constructor passes slots 5, 6 and 3 to the base constructor. It then tags the root and
 * calls invalidateAll, and dirtyFlags records the pending work until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class ProfitSummaryBinding extends BaseButtonsBinding {

    /**
     * Seven label IDs take slots 1 to 7, with slot 0 being the root RelativeLayout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.tvIntradayGrossProfit, 1);
        viewIndexMap.put(R.id.tvIntradayTurnover, 2);
        viewIndexMap.put(R.id.tvShortTermGrossProfit, 3);
        viewIndexMap.put(R.id.tvShortTermTurnover, 4);
        viewIndexMap.put(R.id.tvLongTermGrossProfit, 5);
        viewIndexMap.put(R.id.tvLongTermTurnover, 6);
        viewIndexMap.put(R.id.tvTotalCharges, 7);
    }

    /**
     * Starts with every bit set and becomes 1 once the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public ProfitSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root slot plus seven IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    // Receives the views found by mapBindings, indexed as in viewIndexMap.
    private ProfitSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 5, 6 and 3, in that order, to match the base constructor's parameters; a
        // view of another type in one of those slots throws ClassCastException here.
        super(bindingComponent, root, (CustomTextView) bindings[5], (CustomTextView) bindings[6],
                (CustomTextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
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
            // Nonzero means invalidateAll has run since the last executeBindings.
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
