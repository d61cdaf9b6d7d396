/*
 * Binds a transfer row of six slots: the root in slot 0, and a checkbox, a scrolling name text,
 * two text views and an edit text in slots 1 to 5. All five non-root views go to the base binding.
 * With no data bound, the dirty flag only tracks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.renbevel.genericmodule.customViews.AutoScrollableTextView;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class TransferItemBinding extends DpRowBinding {

    /**
     * View ids mapped to their binding indices
     */
    public static final SparseIntArray transferIds;

    static {
        // The checkbox id comes from one R class and the other four ids from another. Each slot
        // number must match a bindings[] read in the constructor.
        transferIds = new SparseIntArray();
        transferIds.put(R.id.checkbox, 1);
        transferIds.put(com.renbevel.espressomobile.R.id.tvScripName, 2);
        transferIds.put(com.renbevel.espressomobile.R.id.tvDpOrMarginQty, 3);
        transferIds.put(com.renbevel.espressomobile.R.id.tvAfterHairCut, 4);
        transferIds.put(com.renbevel.espressomobile.R.id.etTransfer, 5);
    }

    /**
     * -1 sets every bit, so the binding reads as pending until the constructor's invalidateAll
     * sets it to 1.
     */
    public long transferDirtyFlags = -1;

    public TransferItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, transferIds));
    }

    private TransferItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order is slots 1, 5, 4, 3, 2. Slots 3 and 4 are both CustomTextView, so
        // exchanging them would compile but bind the wrong views.
        super(bindingComponent, view,
                (CustomCheckbox) bindings[1],
                (CustomEdittext) bindings[5],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[3],
                (AutoScrollableTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 so hasPendingBindings reports true until the next executeBindings clears
            // it.
            transferDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (transferDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            transferDirtyFlags = 0;
        }
    }

}
