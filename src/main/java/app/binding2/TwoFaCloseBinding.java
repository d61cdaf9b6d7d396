/*
 * Two-factor binding for the variant with a close button and no toolbar. mapBindings fills seven
 * slots, including slot 1 with the binding of the included options layout, which is then made a
 * child of this one. Invalidation, pending checks, lifecycle owner and execution are passed on to
 * that child, while this binding's own flags carry no view updates.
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
import androidx.lifecycle.LifecycleOwner;

import app.resources2.IdRes;
import app.resources2.LayoutRes2;

@SuppressLint("RestrictedApi")
public final class TwoFaCloseBinding extends BaseTwoFaBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes for slot 0 says the root holds one included layout whose binding lands in
        // slot 1; 7 is the total slot count.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_twofa_other_options"},
            new int[] {1},
            new int[] {LayoutRes2.layout_twofa_other_options});
        // Named views take slots 2 to 6, after the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.toolbarText, 2);
        sViewsWithIds.put(IdRes.btn_close, 3);
        sViewsWithIds.put(IdRes.txtTwoFaLabel, 4);
        sViewsWithIds.put(IdRes.tvSubTitle, 5);
        sViewsWithIds.put(IdRes.container, 6);
    }

    @SuppressLint("RestrictedApi")
    public TwoFaCloseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private TwoFaCloseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar argument is null because no toolbar id is mapped, so the toolbar field stays
        // null for this screen.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (app.binding2.LoginOptionsBaseBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) null
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[5]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
            );
        // Makes the included binding a child of this one so its rebind requests are driven from
        // here.
        setContainedBinding(this.otherOptions);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidation flag, separate from the 0x1 change bit for the
                // child.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both have pending work after this call.
        otherOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with its own flags clear, this binding is pending while the child is.
        if (otherOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean _isChanged = true;
        return _isChanged;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner.
        otherOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOtherOptions((app.binding2.LoginOptionsBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 and reports a change only for field id 0; any other field id returns false.
     */
    private boolean onChangeOtherOptions(app.binding2.LoginOptionsBaseBinding OtherOptions, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing this binding's flags.
        executeBindingsOn(otherOptions);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otherOptions
        flag 1 (0x2L): null
    flag mapping end*/
}
