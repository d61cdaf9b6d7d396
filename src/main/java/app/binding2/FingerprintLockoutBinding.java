/*
 * Concrete fingerprint binding for a lockout screen. mapBindings fills a seven-slot array, the
 * root RelativeLayout and the icon and status views go to the base fields, and a single dirty bit
 * drives one empty bind pass.
 */
package app.binding2;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdRes;

public final class FingerprintLockoutBinding extends BaseFingerprintBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The container, max-attempts row, its text and the continue view get slots 1 to 4 but are
        // not stored in any field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.container1, 1);
        sViewsWithIds.put(IdRes.llMaxAttempts, 2);
        sViewsWithIds.put(IdRes.tvMaxAttempts, 3);
        sViewsWithIds.put(IdRes.tvContinue, 4);
        sViewsWithIds.put(IdRes.fingerprint_icon, 5);
        sViewsWithIds.put(IdRes.fingerprint_status, 6);
    }

    @SuppressLint("RestrictedApi")
    public FingerprintLockoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private FingerprintLockoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so rootLayout and root are the same view.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[6]
            );
        // Clears the layout's own tag through the base field, which already holds slot 0, before
        // setRootTag marks the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now.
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
        boolean _isChanged = true;
        // True for any id, with the value dropped.
        return _isChanged;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing triggers a rebind from here.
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
