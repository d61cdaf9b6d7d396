/*
 * Binds a static summary row with no bound variables. It maps five view slots, passes the
 * ImageView from slot 4 and the text views from slots 1, 3 and 2 to its superclass, and clears the
 * root RelativeLayout's tag. invalidateAll marks it dirty and requests a rebind, and
 * executeBindings clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class TradeSummaryBinding extends ItemHeaderBinding {
    /**
     * Every bit is set at first; the constructor's invalidateAll sets the word to 0x1, and
     * executeBindings returns it to zero.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvScripName, 1);
        sViewsWithIds.put(R.id.tvTransaction, 2);
        sViewsWithIds.put(R.id.tvTradeValue, 3);
        sViewsWithIds.put(R.id.ivArrow, 4);
    }

    public TradeSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TradeSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots arrive as 4, 1, 3, 2; each
        // cast must match the layout's widget.
        super(bindingComponent, root, (ImageView) bindings[4],
              (CustomTextView) bindings[1],
              (CustomTextView) bindings[3],
              (CustomTextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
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
        // Any id is accepted and reported as set.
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
