/*
 * Finds the views of an alert list screen by resource id once and hands them to
 * AlertListBindingBase. The static table assigns each id a slot, mapBindings fills a fifteen-slot
 * array from the root's view tree, and the private constructor casts chosen slots into the base.
 * The dirty-flag methods then track whether a rebind is pending. No variables or observable fields
 * are bound, so a rebind only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class AlertListBinding extends AlertListBindingBase {

    /**
     * Maps view ids to slots 1 through 14; slot 0 is the root layout, which is why the array size
     * below is 15.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container1, 1);
        sViewsWithIds.put(R.id.ivAlertFilter, 2);
        sViewsWithIds.put(R.id.searchContainer, 3);
        sViewsWithIds.put(R.id.searchview, 4);
        sViewsWithIds.put(R.id.clearText, 5);
        sViewsWithIds.put(R.id.txtFilterApplied, 6);
        sViewsWithIds.put(R.id.pullToRefresh, 7);
        sViewsWithIds.put(R.id.alertListView, 8);
        sViewsWithIds.put(R.id.txtNoDataFound, 9);
        sViewsWithIds.put(R.id.llNoData, 10);
        sViewsWithIds.put(R.id.imageview, 11);
        sViewsWithIds.put(R.id.tvNoRecordFound, 12);
        sViewsWithIds.put(R.id.btnCreateNew, 13);
        sViewsWithIds.put(R.id.filterFragmentContainer, 14);
    }

    public AlertListBinding(DataBindingComponent bindingComponent, View root) {
        // The count 15 must exceed the largest slot in sViewsWithIds, or slot 14 would fall
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the base constructor from this array.
    private AlertListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in alphabetical order of their ids, from alertListView (8) to
        // txtNoDataFound (9). Each cast must match the view's type in the layout or construction
        // throws ClassCastException; for example, slot 8 must be a ListView.
        super(bindingComponent, root,
                (ListView) bindings[8],
                (CustomTextView) bindings[13],
                (ImageView) bindings[5],
                (FrameLayout) bindings[14],
                (AppCompatImageView) bindings[2],
                (LinearLayout) bindings[10],
                (SwipeRefreshLayout) bindings[7],
                (CustomEdittext) bindings[4],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[9]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it as handled, though nothing is stored.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Runs after the lock is released, so scheduling never holds the monitor.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is set from data here; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since no observable fields are registered.
        return false;
    }

}
