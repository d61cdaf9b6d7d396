/*
 * Binds a notifications screen that has a refresh container, two lists and a text view. The
 * constructor maps seven slots and hands four views to RefreshListBinding2. It then clears the tag
 * on the RelativeLayout in slot 0, registers on the root and marks itself dirty. Slots 1 and 6 are
 * mapped but not kept in any field. Variables and field changes are ignored, and the flags move
 * between 1 and 0 only.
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

public final class NotificationsBinding extends RefreshListBinding2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.app_bar, 1);
        viewIdMap.put(R.id.rvAlertTypes, 2);
        viewIdMap.put(R.id.pullToRefresh, 3);
        viewIdMap.put(R.id.rvNotifications, 4);
        viewIdMap.put(R.id.tvNoData, 5);
        viewIdMap.put(R.id.frame_container, 6);
    }

    public NotificationsBinding(final DataBindingComponent bindingComponent,
                                final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    // Views are mapped once and handed to the super constructor
    private NotificationsBinding(final DataBindingComponent bindingComponent,
                                 final View root,
                                 final Object[] bindings) {
        // rvAlertTypes (slot 2) becomes firstList and rvNotifications (slot 4) becomes secondList.
        // If these two casts were swapped, each list would sit in the other's field with no error,
        // because both are RecyclerView.
        super(bindingComponent, root, (SwipeRefreshLayout) bindings[3], (RecyclerView) bindings[2]
        , (RecyclerView) bindings[4], (CustomTextView) bindings[5]
);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written here, so a rebind only clears the pending state.
            this.dirtyFlags = 0;
        }
    }
}
