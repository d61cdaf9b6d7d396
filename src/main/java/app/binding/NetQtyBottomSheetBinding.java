/*
 * Binds a bottom-sheet layout of carry-forward, buy and sell quantity and rate rows under a
 * RelativeLayout root that holds a CardView. There are no variables or observed fields, so no data
 * is bound. Construction maps fifteen slots, type-checks them, clears the tags of the two tagged
 * views and schedules one pass, which only resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class NetQtyBottomSheetBinding extends RelativeBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table for views found by id; slots 0 and 1, the root and the CardView, are
        // found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragaableView, 2);
        sViewsWithIds.put(R.id.layoutCarryForwardQty, 3);
        sViewsWithIds.put(R.id.tvCarryForwardQty, 4);
        sViewsWithIds.put(R.id.layoutCarryForwardRate, 5);
        sViewsWithIds.put(R.id.tvCarryForwardRate, 6);
        sViewsWithIds.put(R.id.layoutBuyQty, 7);
        sViewsWithIds.put(R.id.tvBuyQty, 8);
        sViewsWithIds.put(R.id.layoutBuyRate, 9);
        sViewsWithIds.put(R.id.tvBuyRate, 10);
        sViewsWithIds.put(R.id.layoutSellQty, 11);
        sViewsWithIds.put(R.id.tvSellQty, 12);
        sViewsWithIds.put(R.id.layoutSellRate, 13);
        sViewsWithIds.put(R.id.tvSellRate, 14);
    }

    public NetQtyBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count: the highest slot in the table, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private NetQtyBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        // type checks of the views the base class does not keep
        View dragaableView = (View) bindings[2];
        // A ClassCastException is thrown during construction if the layout gives any of these
        // views a different type.
        RelativeLayout layoutBuyQty = (RelativeLayout) bindings[7];
        RelativeLayout layoutBuyRate = (RelativeLayout) bindings[9];
        RelativeLayout layoutCarryForwardQty = (RelativeLayout) bindings[3];
        RelativeLayout layoutCarryForwardRate = (RelativeLayout) bindings[5];
        RelativeLayout layoutSellQty = (RelativeLayout) bindings[11];
        RelativeLayout layoutSellRate = (RelativeLayout) bindings[13];
        CustomTextView tvBuyQty = (CustomTextView) bindings[8];
        CustomTextView tvBuyRate = (CustomTextView) bindings[10];
        CustomTextView tvCarryForwardQty = (CustomTextView) bindings[4];
        CustomTextView tvCarryForwardRate = (CustomTextView) bindings[6];
        CustomTextView tvSellQty = (CustomTextView) bindings[12];
        CustomTextView tvSellRate = (CustomTextView) bindings[14];
        // Clears the tags that mapBindings used to find the root and the CardView.
        this.rootLayout.setTag(null);
        ((CardView) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with one bit; any nonzero value keeps
                // hasPendingBindings true until the next pass.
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
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted, though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags to 0 is the whole pass; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
