/*
 * Binds the basket order confirmation dialog: a root RelativeLayout with a message text and two
 * answer texts, found by id. It has no variables, so its bind cycle is a single dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class DialogBasketOrderConfirmationBinding extends ThreeTextBinding  {
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root, and the
     * three texts take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvMessage, 1);
        sViewsWithIds.put(R.id.tvNo, 2);

        sViewsWithIds.put(R.id.tvYes, 3);
    }

    /**
     * The constructor's invalidateAll replaces this start value with 1. Any nonzero value counts
     * as a pending bind.
     */
    public long dirtyFlags = -1;
    public DialogBasketOrderConfirmationBinding(DataBindingComponent component, View root) {
        // Four slots cover the root plus the three id-mapped views. The count must exceed the
        // largest slot number.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private DialogBasketOrderConfirmationBinding(DataBindingComponent component, View root, Object[] raw) {
        // Slots 1 to 3 come from sViewsWithIds, in the order message, no, yes.
        super(component, root,
                (CustomTextView) raw[1],
                (CustomTextView) raw[2],(CustomTextView) raw[3]);
        ((RelativeLayout) raw[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared. No view is written, so the texts keep whatever was set on
            // the view fields.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        {
            // Every variable id is accepted and nothing is stored.
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing here marks the binding dirty.
        return false;
    }
}
