/*
 * Concrete binding for activity_otpverification that keeps the OTP field in two-way sync with
 * OTPViewModel's token code and routes three clicks to the model. Dirty flags drive the work: bit
 * 0x1 marks a new or changed view model, and bit 0x2 marks a full invalidation. executeBindings
 * copies the token into otpEdit when either bit is set, but attaches listeners only for 0x2.
 * Typing flows back through otpEditandroidTextAttrChanged into setTokenCode, while clicks reach
 * _internalCallbackOnClick with source id 1, 2 or 3. Every path back into the model checks for a
 * null mVm and does nothing without one.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.OTPViewModel;
import adapters.BindingAdapters;

public class ActivityOtpverificationBindingImpl extends ActivityOtpverificationBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so every slot holds a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 are the root, the inner LinearLayout, otpEdit and the two buttons, found by
        // their tags; these three views with only ids take slots 5 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 5);
        sViewsWithIds.put(R.id.txt_error, 6);
        sViewsWithIds.put(R.id.count_down, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each callback carries a source id, set in the constructor: 3 here for submitOtp, 1 for
     * mboundView1 and 2 for resendOtp.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback143;
    /**
     * Runs on each text change in otpEdit once executeBindings has attached it through
     * setTextWatcher.
     */
    @Nullable
    private final androidx.databinding.InverseBindingListener otpEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getTokenCode()
            //         is vm.setTokenCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(otpEdit);
            // mVm is read at the time of each change, so a model swapped in later receives later
            // edits.
            OTPViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            // With no model set, the typed text is not stored anywhere.
            if (vmJavaLangObjectNull) {




                vm.setTokenCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityOtpverificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 8 slots, covering indices 0 to 7 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOtpverificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the registration for the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.otpEdit.setTag(null);
        this.resendOtp.setTag(null);
        this.submitOtp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new com.cynolin.uao.generated.callback.OnClickListener(this, 3);
        mCallback142 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        mCallback143 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        // Sets 0x2, so the first executeBindings both attaches listeners and copies the token.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and it replaces the all-ones start value.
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
        // Only BR.vm is accepted; any other id returns false and leaves the state unchanged.
        if (BR.vm == variableId) {
            setVm((com.cynolin.uao.viewmodel.OTPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.cynolin.uao.viewmodel.OTPViewModel Vm) {
        // Registers Vm in local slot 0, so its change notifications arrive through onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Marks the vm bit. For example, flags 0x0 become 0x1, so the next pass rereads the
            // token, but because 0x1 & 0x2 is 0, it does not reattach the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm property changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.cynolin.uao.viewmodel.OTPViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.cynolin.uao.viewmodel.OTPViewModel Vm, int fieldId) {
        // Only a whole-object change (BR._all) dirties the binding; a change reported for a single
        // property id returns false and triggers no rebind.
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
            // The flags are copied and cleared under the lock, so changes arriving while bindings
            // run set new flags for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OTPViewModel vm = mVm;
        java.lang.String vmTokenCode = null;

        // Mask 0x3 covers both the vm bit and the full-rebind bit; with a null vm, the token stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read vm.tokenCode
                vmTokenCode = vm.getTokenCode();
            }
        }
        // listeners are only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback142);
            // Attaches the inverse listener so that edits in otpEdit are written back to the
            // model.
            BindingAdapters.setTextWatcher(this.otpEdit, null, otpEditandroidTextAttrChanged);
            this.resendOtp.setOnClickListener(mCallback143);
            this.submitOtp.setOnClickListener(mCallback144);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs after the watcher is attached; with a null vm, vmTokenCode is passed as null.
            BindingAdapters.setText(this.otpEdit, vmTokenCode);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        OTPViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId comes from the callback built in the constructor: 3 is submit, 1 is back and 2
        // is resend; any other id falls through and nothing happens.
        switch(sourceId) {
            case 3: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onSubmit();
                }
                break;
            }
            case 1: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onBackPress();
                }
                break;
            }
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onSendClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
    flag mapping end*/
}
