/*
 * Binds a trade detail layout of label and value text views. Sixteen ids get slots 1 to 16, and
 * mapBindings fills a seventeen-slot array. The private constructor passes the nine views whose
 * ids end in Value to TradeDetailBindingBase. A dirty flag, set at construction and by
 * invalidateAll and cleared by executeBindings, tracks pending rebinds; no variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class TradeDetailBinding extends TradeDetailBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set, so a rebind is pending right after construction.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTradeId, 1);
        sViewsWithIds.put(R.id.tvTradeIdValue, 2);
        sViewsWithIds.put(R.id.tvOrderId, 3);
        sViewsWithIds.put(R.id.tvOrderIdValue, 4);
        sViewsWithIds.put(R.id.tvExchOrderId, 5);
        sViewsWithIds.put(R.id.tvExchOrderIdValue, 6);
        sViewsWithIds.put(R.id.tvScrip, 7);
        sViewsWithIds.put(R.id.tvScripValue, 8);
        sViewsWithIds.put(R.id.tvBuySell, 9);
        sViewsWithIds.put(R.id.tvBuySellValue, 10);
        sViewsWithIds.put(R.id.tvExeQty, 11);
        sViewsWithIds.put(R.id.tvExeQtyValue, 12);
        sViewsWithIds.put(R.id.tvExePrice, 13);
        sViewsWithIds.put(R.id.tvExePriceValue, 14);
        sViewsWithIds.put(R.id.tvTradeValue, 15);
        sViewsWithIds.put(R.id.tvTradeDateTimeValue, 16);
    }

    public TradeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 17 must exceed the largest slot, 16 for tvTradeDateTimeValue.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the base constructor from this array.
    private TradeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical id order rather than slot order: tvBuySellValue (10),
        // tvExchOrderIdValue (6), tvExePriceValue (14), and so on through tvTradeValue (15). All
        // are CustomTextView, so a swapped slot compiles yet puts a value under the wrong label.
        super(bindingComponent, root,
                (CustomTextView) bindings[10],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[14],
                (CustomTextView) bindings[12],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[16],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[15]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on root for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled without keeping it.
        return true;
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Scheduled after the lock is released.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire rebind, since no data sets these views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is ignored.
        return false;
    }

}
