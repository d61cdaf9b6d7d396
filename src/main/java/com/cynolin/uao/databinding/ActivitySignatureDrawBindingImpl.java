/*
 * Fills a six-slot array with the signature screen's views, observes the vm in slot 0 and wires
 * three click listeners to one handler. mDirtyFlags uses 0x1 for a vm change and 0x2 for a full
 * refresh. executeBindings acts only on 0x2, attaching the listeners, and each click reads mVm at
 * that moment, so swapping the view model needs no view update. Each listener carries a callback
 * id, and _internalCallbackOnClick switches on that id to pick finish, submitSignature or
 * eraseDrawSignature.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.SignatureDrawViewModel;

public class ActivitySignatureDrawBindingImpl extends ActivitySignatureDrawBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 4 and 5 come from ids. Slots 0 to 3 (root, cancel, the MaterialButton and
        // ivClose) are found through their tags and untagged in the constructor.
        sViewsWithIds.put(R.id.signature_draw, 4);
        sViewsWithIds.put(R.id.txt_msg, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This button has no public field; only its click listener is bound.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    @Nullable
    private final android.view.View.OnClickListener mCallback145;

    public ActivitySignatureDrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5, cover the root and every view this binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySignatureDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, for the vm; slot 1 becomes cancel, slot 3 ivClose, slot 4
        // signatureDraw and slot 5 txtMsg.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.cynolin.uao.canvas.CanvasDraw) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.cancel.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        mCallback147 = new com.cynolin.uao.generated.callback.OnClickListener(this, 3);
        mCallback145 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set all bits and resets them to 0x2, so the first
        // pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.vm == variableId) {
            setVm((SignatureDrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SignatureDrawViewModel Vm) {
        // Moves the change observer in slot 0 from the previous vm to the new one before storing
        // it; a null vm leaves nothing observed.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((SignatureDrawViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(SignatureDrawViewModel Vm, int fieldId) {
        // Only BR._all marks the vm dirty; single-property notifications return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so flags raised during binding survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancel.setOnClickListener(mCallback145);
            this.ivClose.setOnClickListener(mCallback147);
            this.mboundView2.setOnClickListener(mCallback146);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull1 = false;
        // vm
        SignatureDrawViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull2 = false;



        // Example: tapping ivClose delivers sourceId 3, which calls eraseDrawSignature. A null vm,
        // or an id other than 1 to 3, does nothing.
        switch(sourceId) {
            case 1: {
                vmJavaLangObjectNull2 = (vm) != (null);
                if (vmJavaLangObjectNull2) {




                    vm.finish();
                }
                break;
            }
            case 2: {
                vmJavaLangObjectNull1 = (vm) != (null);
                if (vmJavaLangObjectNull1) {




                    vm.submitSignature();
                }
                break;
            }
            case 3: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.eraseDrawSignature();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
