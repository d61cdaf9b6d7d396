/*
 * Binds a bill row layout, and the only view it touches is the outer LinearLayout. The constructor
 * maps nine view slots once, clears slot 0's tag, registers the binding on the root view and marks
 * itself dirty. After that, dirtyFlags is 1 following invalidateAll and 0 following
 * executeBindings, and hasPendingBindings reports which of the two it is. No variable or
 * observable field ever changes it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class BillItemBinding extends AbstractBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is not in this
     * map, and the constructor reads it as the outer LinearLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.tvDate, 1);
        viewIdMap.put(R.id.tvBillNo, 2);
        viewIdMap.put(R.id.layoutCredit, 3);
        viewIdMap.put(R.id.tvScripName, 4);
        viewIdMap.put(R.id.tvExchange, 5);
        viewIdMap.put(R.id.tvQty, 6);
        viewIdMap.put(R.id.tvSettleMentDate, 7);
        viewIdMap.put(R.id.tvRemarks, 8);
    }

    public BillItemBinding(final DataBindingComponent bindingComponent,
                           final View root) {
        // The count 9 is one more than the highest slot number, 8, so every index in viewIdMap
        // fits in the returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    // Views are mapped once; only the root is used here
    private BillItemBinding(final DataBindingComponent bindingComponent,
                            final View root,
                            final Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Every variable id is reported as set, even though nothing is stored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
