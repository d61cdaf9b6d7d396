/*
 * Binds a dialog layout with a close image in slot 1 and a text view in slot 2, with the root in
 * slot 0, and hands both views to its base binding. It has no variables or expressions, so its
 * dirty flag only records whether a rebind has been asked for since the last executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class CloseDialogBinding extends DialogBaseBinding {

    /**
     * View ids mapped to their binding indices
     */
    public static final SparseIntArray dialogIds;

    static {
        dialogIds = new SparseIntArray();
        dialogIds.put(R.id.ivClose, 1);
        dialogIds.put(com.renbevel.espressomobile.R.id.tvOk, 2);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending from creation until the
     * constructor's invalidateAll narrows it to 1.
     */
    public long dialogDirtyFlags = -1;

    public CloseDialogBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a three-slot array: slot 0 is the root and slots 1 and 2 come from
        // dialogIds. The count must stay above the highest slot index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, dialogIds));
    }

    private CloseDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (CustomTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dialogDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dialogDirtyFlags != 0) {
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
            dialogDirtyFlags = 0;
        }
    }

}
