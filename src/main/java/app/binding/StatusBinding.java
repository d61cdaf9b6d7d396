/*
 * Resolves a label and a radio button in an inflated layout by id and passes them, with the root
 * as a RelativeLayout, to the RadioRowBinding constructor. No variables are bound, so a rebind
 * only clears mDirtyFlags; construction ends by tagging the root and scheduling that rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class StatusBinding extends RadioRowBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.statusLabel, 1);
        viewIdMap.put(R.id.statusButton, 2);
    }

    public StatusBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: the root at index 0, statusLabel at 1 and statusButton at 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    private StatusBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The button at index 2 is passed before the label at index 1, so argument order follows
        // the superclass parameters rather than the slots.
        super(dataBindingComponent, view, (RelativeLayout) objArr[0], (CustomRadioButton) objArr[2], (CustomTextView) objArr[1]);
        // container is inherited, so it can only be read once super(...) has returned.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
