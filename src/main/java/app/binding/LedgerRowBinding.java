/*
 * Binds a ledger row layout with a LinearLayout root and seven views mapped by id. Unlike the
 * other bindings here, it calls super before mapping. It then maps the views, casts each one to
 * check its type, clears the root tag and registers itself on the root. No variable reaches the
 * views, so executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class LedgerRowBinding extends BaseItemBinding {
    /**
     * Seven ids fill slots 1 to 7 after the root at slot 0, so the array size is 8.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tvDate, 1);
        viewIds.put(R.id.layoutCredit, 2);
        viewIds.put(R.id.tvTradeValue, 3);
        viewIds.put(R.id.tvLedgerBal, 4);
        viewIds.put(R.id.tvObligation, 5);
        viewIds.put(R.id.tvDueDate, 6);
        viewIds.put(R.id.tvRemarks, 7);
    }

    public LedgerRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Set before mapBindings runs, so the binding counts as pending even while its views are
        // still being collected.
        this.dirtyFlags = -1;
        // mapBindings runs here, after super, because BaseItemBinding takes no view arguments.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts) null, viewIds);
        // Each cast confirms the view type at its slot. For example, slot 2 must be a
        // RelativeLayout, or construction fails.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        CustomTextView customTextView = (CustomTextView) bindings[1];
        CustomTextView customTextView2 = (CustomTextView) bindings[6];
        CustomTextView customTextView3 = (CustomTextView) bindings[4];
        CustomTextView customTextView4 = (CustomTextView) bindings[5];
        CustomTextView customTextView5 = (CustomTextView) bindings[7];
        CustomTextView customTextView6 = (CustomTextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Replaces -1 with 1 and schedules executeBindings.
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
            // With no variables, binding only clears the pending mark.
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
        // Always true, and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
