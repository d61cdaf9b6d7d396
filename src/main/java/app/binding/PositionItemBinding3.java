/*
 * Binds a row layout: eight text views go to the base class, and an inner LinearLayout sits under
 * a RelativeLayout root. The constructor resolves views by id through mapBindings, clears the root
 * tag, records the binding on the root and requests a rebind. The rebind does nothing but clear
 * mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class PositionItemBinding3 extends PositionItemBindingBase  {

    /**
     * Nine ids take slots 1 to 9; slot 0 is the RelativeLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutParent, 1);
        sViewsWithIds.put(R.id.tvScripName, 2);
        sViewsWithIds.put(R.id.tvExpiry, 3);
        sViewsWithIds.put(R.id.tvExchange, 4);
        sViewsWithIds.put(R.id.tvNetQty, 5);
        sViewsWithIds.put(R.id.tvNetRate, 6);
        sViewsWithIds.put(R.id.tvClose, 7);
        sViewsWithIds.put(R.id.tvMtm, 8);
        sViewsWithIds.put(R.id.tvBpl, 9);
    }

    public long mDirtyFlags = -1L;

    public PositionItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 10 slots are the nine ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PositionItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base parameter order: 9 (tvBpl), 7 (tvClose), 4, 3, 8, 5, 6 and finally
        // 2 (tvScripName).
        super(bindingComponent, root
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[9]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[7]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[3]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[8]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[5]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[6]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2]
            );
        android.widget.LinearLayout layoutParent = (android.widget.LinearLayout) bindings[1];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit; executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
