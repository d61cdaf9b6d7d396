/*
 * Binds one credit row. Five view ids are mapped into a six-slot array, and the root plus four
 * text views go to CreditRowBindingBase. A dirty flag records whether a rebind is pending.
 * Variables and field changes are ignored, so a rebind just clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class CreditRowBinding extends CreditRowBindingBase {

    /**
     * Slots 1 to 5; slot 0 holds the root, giving the count of 6 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets all bits, so a pending rebind is reported from construction onward.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.tvBillNo, 2);
        sViewsWithIds.put(R.id.layoutCredit, 3);
        sViewsWithIds.put(R.id.tvExchange, 4);
        sViewsWithIds.put(R.id.tvAmount, 5);
    }

    public CreditRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the base constructor from this array.
    private CreditRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must be a LinearLayout. Slots 5, 2, 1 and 4 (tvAmount, tvBillNo, tvDate,
        // tvExchange) follow in alphabetical id order, and any type mismatch throws
        // ClassCastException.
        super(bindingComponent, root,
                (LinearLayout) bindings[0],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[4]);
        // Clears rootLayout's tag first; setRootTag then records this binding on root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, counts as pending.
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
        // Called after the lock is released so the monitor is not held while scheduling.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to the views; only the flag is reset.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

}
