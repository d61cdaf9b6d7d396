/*
 * Binds a row layout of four text views. mapBindings fills five slots from the sViewsWithIds
 * table, the four text views go to FourTextBinding, and slot 0, the root LinearLayout, has its tag
 * cleared before setRootTag links this binding to it. There are no variables and no observed
 * fields, so binding only resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class SquareOffItemBinding extends FourTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvScripName, 1);
        sViewsWithIds.put(R.id.tvSqOffQty, 2);
        sViewsWithIds.put(R.id.tvPClose, 3);
        sViewsWithIds.put(R.id.tvValue, 4);
    }

    public SquareOffItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SquareOffItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters fix the order, not the table: tvPClose (3) comes first, then
        // tvScripName (1), tvSqOffQty (2) and tvValue (4). All four are CustomTextView, so a
        // reordering would still compile but swap their roles.
        super(bindingComponent, root, (CustomTextView) bindings[3],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
