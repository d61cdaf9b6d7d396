/*
 * Binds a small layout of three views found by id under a root, none of which the base class
 * receives; with no variables, a bind pass only clears the flag set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class SwitchChartBinding2 extends BaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSwitchChart, 1);
        // This id comes from a different R class than its neighbours, so it resolves through that
        // class's tvTitle resource.
        sViewsWithIds.put(com.cynolin.uao.R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.dialogArrow, 3);
    }

    public long mDirtyFlags = -1L;

    public SwitchChartBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SwitchChartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the component and root go to the base class; the three views below are reached only
        // through the local bindings array.
        super(bindingComponent, root);
        ImageView dialogArrow = (ImageView) bindings[3];
        LinearLayout layoutSwitchChart = (LinearLayout) bindings[1];
        CustomTextView tvTitle = (CustomTextView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root's plain tag has just been cleared; setRootTag then records this binding on the
        // root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
