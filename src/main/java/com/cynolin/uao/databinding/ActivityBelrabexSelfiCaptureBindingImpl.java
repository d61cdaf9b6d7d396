/*
 * Concrete binding for the selfie capture layout. The constructor maps the inflated tree into a
 * two-slot array, hands txtlog to the abstract parent and requests a first rebind. All state is
 * mDirtyFlags, guarded by synchronizing on this: invalidateAll and vm change notifications set
 * bits, hasPendingBindings reads them, and executeBindings clears them without writing to any
 * view.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.HyperVergeSelfiCaptureViewModel;

public class ActivityBelrabexSelfiCaptureBindingImpl extends ActivityBelrabexSelfiCaptureBinding  {

    @Nullable

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // 1 is txtlog's index in the bindings array; index 0 is the root, which is why 2 is passed
        // to mapBindings.
        sViewsWithIds.put(R.id.txtlog, 1);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityBelrabexSelfiCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityBelrabexSelfiCaptureBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // One local observable slot, index 0, which onFieldChange treats as the vm.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root; setRootTag then links the root view
        // back to this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeVm(HyperVergeSelfiCaptureViewModel Vm, int fieldId) {
        // Only a whole-object change (BR._all) sets the vm bit 0x1; any single-property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; the value stays
                // nonzero and hasPendingBindings still returns true.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false; a vm argument of another type throws ClassCastException at
        // the cast.
        if (BR.vm == variableId) {
            setVm((com.cynolin.uao.viewmodel.HyperVergeSelfiCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cynolin.uao.viewmodel.HyperVergeSelfiCaptureViewModel Vm) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.cynolin.uao.viewmodel.HyperVergeSelfiCaptureViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
