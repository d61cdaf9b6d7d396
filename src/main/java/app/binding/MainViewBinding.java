/*
 * Finds nine child views of an inflated layout by id and passes seven of them, cast to
 * RelativeLayout, RecyclerView, SwipeRefreshLayout and CustomTextView, to the MainViewBaseBinding
 * constructor. No variables are bound, so the dirty flag is the only state and a rebind just
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class MainViewBinding extends MainViewBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts nonzero so a rebind counts as pending even before the constructor's invalidateAll
     * runs.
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
        // Schedules a pass that calls executeBindings, which only clears the flag set above.
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.rlNoRecordView, 1);
        viewIdMap.put(R.id.tvAddScrip, 2);
        viewIdMap.put(R.id.rlMainView, 3);
        viewIdMap.put(R.id.rlMarginLayout, 4);
        viewIdMap.put(R.id.llMarginLayout, 5);
        viewIdMap.put(R.id.tvRequiredMargin, 6);
        viewIdMap.put(R.id.tvPostExecMargin, 7);
        viewIdMap.put(R.id.swipeRefreshLayout, 8);
        viewIdMap.put(R.id.rvMainView, 9);
    }

    public MainViewBinding(DataBindingComponent dataBindingComponent, View view) {
        // Ten slots: index 0 for the root and 1 to 9 for the ids put in viewIdMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIdMap));
    }

    private MainViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Casts use each id's index, e.g. rvMainView is at 9, so objArr[9] is the RecyclerView;
        // the root at objArr[0] must be a RelativeLayout or the next line throws
        // ClassCastException.
        super(dataBindingComponent, view, (RelativeLayout) objArr[3], (RelativeLayout) objArr[1], (RecyclerView) objArr[9], (SwipeRefreshLayout) objArr[8], (CustomTextView) objArr[2], (CustomTextView) objArr[7], (CustomTextView) objArr[6]);
        ((RelativeLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
