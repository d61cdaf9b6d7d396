/*
 * Binds a holding row of ten slots: the root in slot 0 and nine report text views in slots 1 to 9,
 * eight of which go to the base binding. Nothing is bound from data, so the dirty flag only tells
 * whether a rebind is pending, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.FontTextViewReport;

public final class HoldingItemBinding extends HoldingBaseBinding {

    /**
     * View ids mapped to their binding indices
     */
    public static final SparseIntArray holdingIds;

    static {
        // Slot numbers here must match the bindings[] indices cast in the constructor. A slot at
        // 10 or above would also need a larger count passed to mapBindings.
        holdingIds = new SparseIntArray();
        holdingIds.put(R.id.tvScripName, 1);
        holdingIds.put(R.id.tvQty, 2);
        holdingIds.put(R.id.tv3rdRowText, 3);
        holdingIds.put(R.id.tvAvgRate, 4);
        holdingIds.put(R.id.tvLTP, 5);
        holdingIds.put(R.id.tvHoldValue, 6);
        holdingIds.put(R.id.tvMarketValue, 7);
        holdingIds.put(R.id.tvProfitLoss, 8);
        holdingIds.put(R.id.tvProfitLossPer, 9);
    }

    public long holdingDirtyFlags = -1;

    public HoldingItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, holdingIds));
    }

    private HoldingItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: 4, 6, 5, 7, 8,
        // 9, 2, 1. All eight share one type, so a swapped index still compiles and binds the wrong
        // view.
        super(bindingComponent, view,
                (FontTextViewReport) bindings[4],
                (FontTextViewReport) bindings[6],
                (FontTextViewReport) bindings[5],
                (FontTextViewReport) bindings[7],
                (FontTextViewReport) bindings[8],
                (FontTextViewReport) bindings[9],
                (FontTextViewReport) bindings[2],
                (FontTextViewReport) bindings[1]);
        // Bound by the layout but not kept by the base binding
        FontTextViewReport tv3rdRowText = (FontTextViewReport) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value is enough for hasPendingBindings. 1 is the only bit this binding
            // uses.
            holdingDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (holdingDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            holdingDirtyFlags = 0;
        }
    }

}
