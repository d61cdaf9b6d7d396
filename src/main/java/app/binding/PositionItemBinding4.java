/*
 * Binds a position row whose root is a LinearLayout, passing its text views to
 * PositionItemBindingBase2. The views are found through the id table and cast in the base
 * constructor's order. A dirty flag is set by invalidateAll, reported by hasPendingBindings and
 * cleared by executeBindings, since no expressions are evaluated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class PositionItemBinding4 extends PositionItemBindingBase2 {

    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with all bits set. The constructor's invalidateAll then sets it to 0x1, so the row
     * reports pending bindings until its first pass.
     */
    public long dirtyFlags = -1L;

    public PositionItemBinding4(DataBindingComponent bindingComponent, View root) {
        // Size 7 leaves room for indices 0 to 6; the largest entry is 6 (tvMargin). Slot 0 holds
        // the LinearLayout root.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private PositionItemBinding4(
            DataBindingComponent bindingComponent,
            View root,
            Object[] views) {
        // The order follows the base constructor, not the index; for example, views[1]
        // (tvScripName) is passed last.
        super(bindingComponent, root,
                (CustomTextView) views[2],
                (CustomTextView) views[4],
                (CustomTextView) views[6],
                (CustomTextView) views[5],
                (CustomTextView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        // The tag is set before invalidateAll so the first scheduled rebind belongs to a binding
        // already attached to the row's root.
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds.put(R.id.tvScripName, 1);
        viewIds.put(R.id.tvExchangeProductType, 2);
        viewIds.put(R.id.tvOrderQty, 3);
        viewIds.put(R.id.tvExeQty, 4);
        viewIds.put(R.id.tvPositionValue, 5);
        viewIds.put(R.id.tvMargin, 6);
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
