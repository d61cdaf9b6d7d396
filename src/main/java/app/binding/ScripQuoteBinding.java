/*
 * Binds a market-watch quote cell. Six text-view ids map to slots 1 to 6 and mapBindings fills a
 * 7-slot array. All seven slots, including the LinearLayout root in slot 0, are passed to
 * RowMarketWatchHeatMapBinding. One dirty flag tracks rebinding, and executeBindings only clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class ScripQuoteBinding extends RowMarketWatchHeatMapBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tvScripName, 1);
        VIEW_IDS.put(R.id.tvContractName, 2);
        VIEW_IDS.put(R.id.tvExchange, 3);
        VIEW_IDS.put(R.id.tvLtp, 4);
        VIEW_IDS.put(R.id.tvPriceChange, 5);
        VIEW_IDS.put(R.id.tvPriceChangePercent, 6);
    }

    public ScripQuoteBinding(DataBindingComponent bindingComponent, View view) {
        // 7 is the six mapped ids plus the root slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, (IncludedLayouts) null, VIEW_IDS));
    }
    private ScripQuoteBinding(DataBindingComponent bindingComponent, View view,  Object[] bindings) {
        // tvScripName in slot 1 is passed last, after slots 2 to 6, because the superclass
        // parameter order decides each position.
        super(bindingComponent, view, (android.widget.LinearLayout) bindings[0]
                , (com.renbevel.genericmodule.customViews.FontTextView) bindings[2]
                , (com.renbevel.genericmodule.customViews.FontTextView) bindings[3]
                , (com.renbevel.genericmodule.customViews.FontTextView) bindings[4]
                , (com.renbevel.genericmodule.customViews.FontTextView) bindings[5]
                , (com.renbevel.genericmodule.customViews.FontTextView) bindings[6]
                , (com.renbevel.genericmodule.customViews.FontTextView) bindings[1]
        );
        // heatCell is slot 0, so clearing its tag clears the root's tag before setRootTag.
        this.heatCell.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Resetting to bit 0 alone marks the binding dirty until the requested rebind runs
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id but stores nothing, so no variable affects the cell.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
