/*
 * Concrete binding for a confirm dialog built on the yes/no dialog base. mapBindings fills a
 * five-slot array from the root view, the message and two button views go to the base fields, and
 * invalidateAll queues one bind whose only effect is clearing the dirty flag.
 */
package app.binding2;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdRes;

public final class ConfirmDialogBinding extends BaseDialogBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indices into the array from mapBindings; the title at slot 1 is located
        // but never passed on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.titleTextView, 1);
        sViewsWithIds.put(IdRes.msgTextView, 2);
        sViewsWithIds.put(IdRes.noBtn, 3);
        sViewsWithIds.put(IdRes.yesBtn, 4);
    }

    @SuppressLint("RestrictedApi")
    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[3]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag links the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean _isChanged = true;
        return _isChanged;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
