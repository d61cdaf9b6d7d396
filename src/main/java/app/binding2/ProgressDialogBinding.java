/*
 * Concrete binding for a progress dialog. mapBindings fills six slots from the root, all five
 * mapped views go to the progress base class, and one dirty bit set in the constructor is cleared
 * by an empty bind pass.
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

public final class ProgressDialogBinding extends BaseProgressDialogBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Title, image, please-wait text and two message views take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.titleTextView, 1);
        sViewsWithIds.put(IdRes.dialogImage, 2);
        sViewsWithIds.put(IdRes.tvPlsWait, 3);
        sViewsWithIds.put(IdRes.msgTextView1, 4);
        sViewsWithIds.put(IdRes.msgTextView2, 5);
    }

    @SuppressLint("RestrictedApi")
    public ProgressDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ProgressDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order comes from the base constructor: image slot 2, messages slots 4 and 5,
        // title slot 1, wait text slot 3.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[5]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[1]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x1 and queues the first bind.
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
                // Any nonzero flag means a bind is still queued.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean _isChanged = true;
        // Reports a change for any id but stores nothing.
        return _isChanged;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; only the flag resets.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
