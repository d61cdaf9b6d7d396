/*
 * Binds a static alert row layout. It finds the row's views by id once, hands the root
 * RelativeLayout to its superclass and keeps only a dirty-flag word, because nothing is bound to
 * variables or expressions. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings just clears the flag again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class AlertItemBinding extends SimpleRelativeBinding {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1; zero
     * means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; slot 0 is the
     * root, so the highest slot, 10, gives the array size of 11 used below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlSymbol, 1);
        sViewsWithIds.put(R.id.txtSymbol, 2);
        sViewsWithIds.put(R.id.viewDivider, 3);
        sViewsWithIds.put(R.id.txtCondition, 4);
        sViewsWithIds.put(R.id.txtMessage, 5);
        sViewsWithIds.put(R.id.rightView, 6);
        sViewsWithIds.put(R.id.txtTime, 7);
        sViewsWithIds.put(R.id.txtStatus, 8);
        sViewsWithIds.put(R.id.ivOverflow, 9);
        sViewsWithIds.put(R.id.lineDivider, 10);
    }

    public AlertItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private AlertItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
