/*
 * Binds the alert-list layout. A static table assigns each view id a slot, and the public
 * constructor gathers the views into an array using that table. The private constructor passes ten
 * of those views to AlertBindingBase and tags the root with this binding. No variable reaches the
 * views, so binding only clears dirtyFlags, which invalidateAll sets and hasPendingBindings reads,
 * always under the instance lock.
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

public final class AlertListBinding2 extends AlertBindingBase {
    /**
     * Maps each layout view id to its index in the bindings array. Index 0 is reserved for the
     * root, so these 14 entries lead to an array size of 15.
     */
    public static final SparseIntArray viewIds;
    /**
     * Nonzero while a rebind is pending. Every read and write happens inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.container1, 1);
        viewIds.put(R.id.ivAlertFilter, 2);
        viewIds.put(R.id.searchContainer, 3);
        viewIds.put(R.id.searchview, 4);
        viewIds.put(R.id.clearText, 5);
        viewIds.put(R.id.txtFilterApplied, 6);
        viewIds.put(R.id.pullToRefresh, 7);
        viewIds.put(R.id.alertListView, 8);
        viewIds.put(R.id.txtNoDataFound, 9);
        viewIds.put(R.id.llNoData, 10);
        viewIds.put(R.id.imageview, 11);
        viewIds.put(R.id.tvNoRecordFound, 12);
        viewIds.put(R.id.btnCreateNew, 13);
        viewIds.put(R.id.filterFragmentContainer2, 14);
    }

    public AlertListBinding2(DataBindingComponent bindingComponent, View root) {
        // The size must exceed the largest slot in viewIds: 14 + 1 = 15. A smaller size would make
        // bindings[14] go out of range in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private AlertListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the matching AlertBindingBase parameter in position and type. Slot
        // 8 goes in first as the ListView, and slot 13 goes second as a text view. A wrong view
        // type fails with ClassCastException when the binding is built.
        super(bindingComponent, root, (ListView) bindings[8], (CustomTextView) bindings[13], (ImageView) bindings[5], (FrameLayout) bindings[14], (AppCompatImageView) bindings[2], (LinearLayout) bindings[10], (SwipeRefreshLayout) bindings[7], (CustomEdittext) bindings[4], (CustomTextView) bindings[6], (CustomTextView) bindings[9]);
        RelativeLayout container1 = (RelativeLayout) bindings[1];
        AppCompatImageView imageview = (AppCompatImageView) bindings[11];
        FrameLayout searchContainer = (FrameLayout) bindings[3];
        CustomTextView tvNoRecordFound = (CustomTextView) bindings[12];
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared here so setRootTag can store this binding on it instead.
        relativeLayout.setTag((Object) null);
        setRootTag(root);
        // dirtyFlags is -1 until this call sets it to 1 and requests a rebind, so
        // hasPendingBindings reports true either way.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id but stores nothing, so no value set here ever reaches
        // a view.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never asks for a rebind.
        return false;
    }
}
