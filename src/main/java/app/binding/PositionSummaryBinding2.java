/*
 * Binds a nine-value summary layout: the root plus nine text views found by id are mapped into a
 * ten-slot array and passed to the base class. There are no variables, so setVariable reports true
 * for any id and onFieldChange ignores every change. executeBindings only clears the flag set by
 * invalidateAll, after which hasPendingBindings returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class PositionSummaryBinding2 extends PositionSummaryBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 come from these ids; slot 0 is the root, which mapBindings supplies and the
        // constructor untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSettlementNo, 1);
        sViewsWithIds.put(R.id.tvSettlementDate, 2);
        sViewsWithIds.put(R.id.tvTotalBuyQty, 3);
        sViewsWithIds.put(R.id.tvTotalBuyValue, 4);
        sViewsWithIds.put(R.id.tvTotalSellQty, 5);
        sViewsWithIds.put(R.id.tvTotalSellValue, 6);
        sViewsWithIds.put(R.id.tvBookedPL, 7);
        sViewsWithIds.put(R.id.tvMargin, 8);
        sViewsWithIds.put(R.id.tvLimitOnPos, 9);
    }

    public long mDirtyFlags = -1L;

    public PositionSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PositionSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go up in the base constructor's parameter order (7, 9, 8, 2, 1, 3, 4, 5, 6),
        // not slot order; editing either list without the other hands the base class the wrong
        // text view.
        super(bindingComponent, root, (com.renbevel.genericmodule.customViews.CustomTextView) bindings[7]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[9]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[8]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[1]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[3]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[5]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[6]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last so the root is already tagged and the base fields are set before the first
        // bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
