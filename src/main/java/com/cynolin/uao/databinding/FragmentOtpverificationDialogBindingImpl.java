/*
 * Connects the OTP dialog views to an OTPViewModel. setItem records the model, marks it dirty and
 * schedules a rebind; executeBindings then writes item.tokenCode into the code field. Typed text
 * flows back through an inverse listener into setTokenCode. Three click listeners share one
 * dispatcher that routes by source ID to onBackPress, onSendClick or onSubmit on the current item.
 * mDirtyFlags uses bit 0x1 for an item change and bit 0x2 for a full invalidation, and is read and
 * cleared under the binding's lock.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class FragmentOtpverificationDialogBindingImpl extends FragmentOtpverificationDialogBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only count_down is found by ID, into slot 5. Slots 0 to 4 come from the layout's binding
        // tags, which is why mapBindings is asked for 6 entries.
        sViewsWithIds.put(R.id.count_down, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener otpEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the edited text back into item.tokenCode
            java.lang.String tokenCode = BindingAdapters.getTextString(otpEdit);
            com.cynolin.uao.viewmodel.OTPViewModel item = mItem;
            if (item != null) {
                item.setTokenCode(tokenCode);
            }
        }
    };

    public FragmentOtpverificationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOtpverificationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.otpEdit.setTag(null);
        this.resendOtp.setTag(null);
        this.submitOtp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.cynolin.uao.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, overwriting the all-ones start value.
                // executeBindings treats 0x2 as the signal to attach listeners.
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
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.OTPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.OTPViewModel Item) {
        // Registers the model as watched field 0 so its change notifications reach onFieldChange.
        // Registering a different model drops the previous registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, so the next executeBindings rereads tokenCode.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.OTPViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.OTPViewModel Item, int fieldId) {
        // Only a whole-object notification (BR._all) marks the item dirty. A notification for a
        // single property returns false and schedules no rebind.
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
            // Copying and zeroing the flags inside the lock means changes made during the update
            // set fresh bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTokenCode = null;
        com.cynolin.uao.viewmodel.OTPViewModel item = mItem;

        // Mask 0x3 matches either bit. On the first pass after setItem the flags are 0x3, so both
        // blocks run. A later setItem on its own gives 0x1, which rereads tokenCode but skips
        // reattaching listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.tokenCode
                    itemTokenCode = item.getTokenCode();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            // Hands the inverse listener to the watcher adapter so edits reach item.setTokenCode.
            // This happens only on a full invalidation.
            BindingAdapters.setTextWatcher(this.otpEdit, null, otpEditandroidTextAttrChanged);
            this.resendOtp.setOnClickListener(mCallback2);
            this.submitOtp.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves itemTokenCode null, and that null is passed to setTextValue as it
            // is.
            BindingAdapters.setTextValue(this.otpEdit, itemTokenCode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        com.cynolin.uao.viewmodel.OTPViewModel item = mItem;
        // Each click reads mItem at click time, so a model swapped in by setItem takes effect at
        // once, even before the rebind. With no item, the click is ignored.
        switch (sourceId) {
            case 1: {
                if (item != null) {
                    item.onBackPress();
                }
                break;
            }
            case 2: {
                if (item != null) {
                    item.onSendClick();
                }
                break;
            }
            case 3: {
                if (item != null) {
                    item.onSubmit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
