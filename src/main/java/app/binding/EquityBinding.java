/*
 * Binds a layout of download rows held in a LinearLayout root. A static table gives each view id a
 * slot, and the public constructor gathers the views into a ten-slot array. The private
 * constructor passes four download icons, one row layout, the root and a separator view to
 * LinearContainerBinding, then tags the root with this binding. Binding only resets dirtyFlags,
 * since no variable reaches the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class EquityBinding extends LinearContainerBinding {
    /**
     * Nine ids fill slots 1 to 9, and slot 0 is the root, which makes an array of 10.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.layoutEquity, 1);
        viewIds.put(R.id.ivDownloadEquity, 2);
        viewIds.put(R.id.layoutEqDer, 3);
        viewIds.put(R.id.ivDownloadEqDer, 4);
        viewIds.put(R.id.viewComm, 5);
        viewIds.put(R.id.layoutCommodity, 6);
        viewIds.put(R.id.ivDownloadCommodity, 7);
        viewIds.put(R.id.layoutCurrency, 8);
        viewIds.put(R.id.ivDownloadCurrency, 9);
    }

    public EquityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private EquityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icons go in as slots 7, 9, 4, 2, the order the base constructor expects. The
        // LinearLayout at slot 0 becomes container.
        super(bindingComponent, root, (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2], (RelativeLayout) bindings[6], (LinearLayout) bindings[0], (View) bindings[5]);
        RelativeLayout layoutCurrency = (RelativeLayout) bindings[8];
        RelativeLayout layoutEqDer = (RelativeLayout) bindings[3];
        RelativeLayout layoutEquity = (RelativeLayout) bindings[1];
        this.dirtyFlags = -1L;
        // Uses container rather than bindings[0], because both refer to the root that super has
        // just stored.
        this.container.setTag((Object) null);
        setRootTag(root);
        // Sets dirtyFlags from -1 to 1 and schedules a pass of executeBindings.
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
        // Rebinding is left to the framework's scheduling after the flag is set.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id but never holds a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never triggers a rebind.
        return false;
    }
}
