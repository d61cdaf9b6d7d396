/*
 * Looks up two text views of an inflated layout by id and passes them as FontTextViewReport to the
 * ReportTextBinding2 constructor, with the root expected to be a RelativeLayout. The binding has
 * no variables, so mDirtyFlags alone tracks whether a rebind is pending and executeBindings only
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.renbevel.genericmodule.customViews.FontTextViewReport;

public final class TitleValueBinding extends ReportTextBinding2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Nonzero means pending; -1 stays pending until invalidateAll sets 1.
     */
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
        // tvTitle comes from the com.cynolin.uao R class and tvValue from
        // com.renbevel.espressomobile, so the two ids are looked up in different packages.
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvValue, 2);
    }

    public TitleValueBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: the root at 0, tvTitle at 1 and tvValue at 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    private TitleValueBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // objArr[1] becomes the first text view argument and objArr[2] the second, matching the
        // indexes set in viewIdMap.
        super(dataBindingComponent, view, (FontTextViewReport) objArr[1], (FontTextViewReport) objArr[2]);
        ((RelativeLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
