/*
 * Binds a row made of an indicator view and two text views for a label and a percent, passing all
 * of them and the root to the base. Rebinds evaluate nothing and only clear mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class ProgressIndicatorBinding extends BaseRowBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewIndicator, 1);
        sViewsWithIds.put(R.id.tvLabel, 2);
        sViewsWithIds.put(R.id.tvPercent, 3);
    }

    public long mDirtyFlags = -1L;

    public ProgressIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: three ids plus slot 0, the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ProgressIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 becomes the base field container, so the setTag call below clears the
        // root's own tag.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Starts the first rebind; with no expressions it only resets the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any id without storing it.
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
            mDirtyFlags = 0;
        }
    }
}
