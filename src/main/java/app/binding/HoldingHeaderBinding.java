/*
 * Resolves seventeen child views of an inflated layout by id and passes twelve views, cast to
 * their widget types, to the ScrollableListBinding constructor. With no bound variables, each
 * rebind only resets mDirtyFlags, which invalidateAll raises and hasPendingBindings reads under
 * the instance lock. The constructor ends by clearing the root tag, registering this binding on
 * the root view and requesting the first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.SyncHorizontalScrollView;

public final class HoldingHeaderBinding extends ScrollableListBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for any field id, so a field change never marks this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole rebind here, since no expression writes to any view.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers keeps this check consistent with an
            // invalidateAll made on another thread.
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
        viewIdMap.put(R.id.layoutHeader, 1);
        viewIdMap.put(R.id.layoutScripName, 2);
        viewIdMap.put(R.id.tvScripName, 3);
        viewIdMap.put(R.id.tvQty, 4);
        viewIdMap.put(R.id.headerScrollView, 5);
        viewIdMap.put(R.id.tvNetRate, 6);
        viewIdMap.put(R.id.layoutHoldValue, 7);
        viewIdMap.put(R.id.tvHoldValue, 8);
        viewIdMap.put(R.id.tvMktValue, 9);
        viewIdMap.put(R.id.layoutRealUnrealPl, 10);
        viewIdMap.put(R.id.tvUnrealPL, 11);
        viewIdMap.put(R.id.layoutTodaysPl, 12);
        viewIdMap.put(R.id.tvTodaysPL, 13);
        viewIdMap.put(R.id.layoutRealPl, 14);
        viewIdMap.put(R.id.tvRealPL, 15);
        viewIdMap.put(R.id.listView, 16);
        viewIdMap.put(R.id.tvNoData, 17);
    }

    public HoldingHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count 18 is the seventeen mapped ids plus the root at index 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, viewIdMap));
    }

    private HoldingHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass parameter order, not the index order: objArr[5], the
        // header scroll view, goes first and objArr[16], the ListView, goes fourth.
        super(dataBindingComponent, view, (SyncHorizontalScrollView) objArr[5], (LinearLayout) objArr[7], (LinearLayout) objArr[2], (ListView) objArr[16], (CustomTextView) objArr[8], (CustomTextView) objArr[6], (CustomTextView) objArr[17], (CustomTextView) objArr[4], (CustomTextView) objArr[15], (CustomTextView) objArr[3], (CustomTextView) objArr[13], (CustomTextView) objArr[11]);
        ((RelativeLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
