/*
 * Looks up four child views of an inflated layout and passes the list, the refresh layout and the
 * no-record text view to the ListRefreshBinding constructor. With no bound variables, mDirtyFlags
 * alone records whether a rebind is pending, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class NewsListBinding extends ListRefreshBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for any field id, so nothing observed can trigger a rebind.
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
        viewIdMap.put(R.id.subCategorySpinner, 1);
        viewIdMap.put(R.id.swipe_refresh_layout, 2);
        viewIdMap.put(R.id.listViewNews, 3);
        viewIdMap.put(R.id.textViewNoRecord, 4);
    }

    public NewsListBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the root at index 0 and the four mapped ids at 1 to 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    private NewsListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Argument order differs from index order: objArr[3] (listViewNews) comes first, then
        // objArr[2] (swipe_refresh_layout), then objArr[4].
        super(dataBindingComponent, view, (ListView) objArr[3], (SwipeRefreshLayout) objArr[2], (CustomTextView) objArr[4]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules its first rebind, which binds nothing and only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
