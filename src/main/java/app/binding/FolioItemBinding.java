/*
 * Binds a folio row whose root is slot 0 and whose two text views are slots 1 and 2. Its base
 * binding takes no views, so the text views are cast here and kept only as locals. No variables or
 * expressions are bound, so the dirty flag just tracks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class FolioItemBinding extends FolioBaseBinding {

    /**
     * View ids mapped to their binding indices
     */
    public static final SparseIntArray folioIds;

    static {
        folioIds = new SparseIntArray();
        folioIds.put(R.id.editFolioText, 1);
        folioIds.put(R.id.deleteFolioText, 2);
    }

    /**
     * -1 (all bits set) reads as pending until the constructor's invalidateAll sets it to 1.
     * executeBindings later clears it to 0.
     */
    public long folioDirtyFlags = -1;

    public FolioItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, folioIds));
    }

    private FolioItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The two-argument super call means the base keeps no reference to either text view.
        super(bindingComponent, view);
        // Bound by the layout but not kept by the base binding
        CustomTextView deleteFolioText = (CustomTextView) bindings[2];
        CustomTextView editFolioText = (CustomTextView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            folioDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (folioDirtyFlags != 0) {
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
            folioDirtyFlags = 0;
        }
    }

}
