/*
 * Concrete binding for a card entry screen. The public constructor lets the data-binding runtime
 * scan the inflated view tree into a slot array, hands the matching views to the base class and
 * schedules a first bind. Only one dirty bit is used, and executeBindings just clears it, so a
 * bind pass writes nothing to the views.
 */
package app.binding2;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdRes;

public final class CardEntryBinding extends BaseCardEntryBinding  {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is reserved for the
     * root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.toolbar_login, 1);
        sViewsWithIds.put(IdRes.toolbarText, 2);
        sViewsWithIds.put(IdRes.tilPan, 3);
        sViewsWithIds.put(IdRes.edtPan, 4);
        sViewsWithIds.put(IdRes.modify, 5);
        sViewsWithIds.put(IdRes.txtReset, 6);
        sViewsWithIds.put(IdRes.txtSubmit, 7);
    }

    @SuppressLint("RestrictedApi")
    public CardEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 is the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private CardEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 1, 2, 3, 4, 6 and 7 reach the base class; slot 5 is located but not kept.
        super(bindingComponent, root
            , (com.renbevel.genericmodule.customViews.CustomEdittext) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[6]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[7]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers ran before this body, so the all-ones dirty value is replaced here by
        // the single bit 0x1.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id; the value is never stored.
        boolean _isChanged = true;
        return _isChanged;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
