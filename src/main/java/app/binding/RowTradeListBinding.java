/*
 * Binds a trade list row layout of date, time, order and trade numbers, scrip, exchange, action,
 * quantity, rate and brokerage views under a LinearLayout root. There are no variables or observed
 * fields, and this class writes nothing to the views. Construction maps sixteen slots, gives seven
 * text views to the base class, type-checks eight others, clears the root tag and schedules a
 * pass, which only resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class RowTradeListBinding extends TradeRowBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Every slot but 0 is found by id; slot 0, the root, is found by tag and its tag is
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTradeDate, 1);
        sViewsWithIds.put(R.id.tvTradeTime, 2);
        sViewsWithIds.put(R.id.tvOrderNumber, 3);
        sViewsWithIds.put(R.id.tvTradeNumber, 4);
        sViewsWithIds.put(R.id.layoutScripName, 5);
        sViewsWithIds.put(R.id.tvScripName, 6);
        sViewsWithIds.put(R.id.tvExchange, 7);
        sViewsWithIds.put(R.id.tvActionType, 8);
        sViewsWithIds.put(R.id.layoutQty, 9);
        sViewsWithIds.put(R.id.tvQty, 10);
        sViewsWithIds.put(R.id.layoutRate, 11);
        sViewsWithIds.put(R.id.tvRate, 12);
        sViewsWithIds.put(R.id.layoutBrokerage, 13);
        sViewsWithIds.put(R.id.tvLabelBrokerage, 14);
        sViewsWithIds.put(R.id.tvBrokerage, 15);
    }

    public RowTradeListBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is one more than the highest slot in the table, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private RowTradeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven text views reach the base class in its parameter order, which is not slot
        // order.
        super(bindingComponent, root, (CustomTextView) bindings[8], (CustomTextView) bindings[15],
                (CustomTextView) bindings[7], (CustomTextView) bindings[10], (CustomTextView) bindings[12],
                (CustomTextView) bindings[6], (CustomTextView) bindings[1]);
        // type checks of the views the base class does not keep
        RelativeLayout layoutBrokerage = (RelativeLayout) bindings[13];
        // Any of these casts throws ClassCastException if the layout changes that view's type.
        RelativeLayout layoutQty = (RelativeLayout) bindings[9];
        RelativeLayout layoutRate = (RelativeLayout) bindings[11];
        RelativeLayout layoutScripName = (RelativeLayout) bindings[5];
        CustomTextView tvLabelBrokerage = (CustomTextView) bindings[14];
        CustomTextView tvOrderNumber = (CustomTextView) bindings[3];
        CustomTextView tvTradeNumber = (CustomTextView) bindings[4];
        CustomTextView tvTradeTime = (CustomTextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; setting it replaces the all-ones initial value
                // and keeps hasPendingBindings true until a pass runs.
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
        // Nothing is observed, so field changes are declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The pass binds no view, so clearing the flags is all it does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
