/*
 * Binds fragment_change_email_dialog both ways to a ChangeEmailViewModel: item.email fills the
 * text field and what is typed flows back into it. item.emailError is handed to the field's
 * TextInputLayout. setItem and LiveData changes reported to onFieldChange set bits in mDirtyFlags
 * and request a rebind, and executeBindings then clears the bits, re-registers the LiveData it
 * reads and updates only the affected view. The text watcher attached on the first full pass
 * carries the reverse direction through mboundView2androidTextAttrChanged.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

/**
 * Binds fragment_change_email_dialog to a ChangeEmailViewModel: the address typed is item.email,
 * and item.emailError shows under it.
 */
public class FragmentChangeEmailDialogBindingImpl extends FragmentChangeEmailDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the submit button is found by id, in slot 3; slots 0 to 2 are the root, the input
        // layout and the edit text.
        sViewsWithIds.put(R.id.submit_verify_email, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    /** Writes what is typed into mboundView2 back to item.email. */
    private final androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change and reads the field's current text as a String.
            java.lang.String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.cynolin.uao.viewmodel.ChangeEmailViewModel item = mItem;
            // With no item, or with a null item.email, the typed text is kept only in the view.
            if (item != null && item.email != null) {
                item.email.setValue(value);
            }
        }
    };

    public FragmentChangeEmailDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChangeEmailDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for item, 1 for emailError and 2 for email, matching the ids
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 runs every branch, since masks 0xb and 0xd both contain it;
                // pending bits are replaced, not added to.
                mDirtyFlags = 0x8L;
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
        // Only BR.item is accepted, and other ids return false and change nothing.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.ChangeEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.ChangeEmailViewModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies in both masks, so a new item reloads the error and the text but leaves
            // the text watcher as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData and whole-object changes arrive as BR._all. For example, a new value on
        // item.emailError comes in as case 1 and sets 0x2, so the next pass reapplies only the
        // error; other field ids return false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolin.uao.viewmodel.ChangeEmailViewModel item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.String> emailError = null;
        java.lang.String emailErrorValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> email = null;
        java.lang.String emailValue = null;
        // Mask 0xb covers bits 0, 1 and 3: a new item, an error change or a full refresh.
        if ((dirtyFlags & 0xbL) != 0) {
            if (item != null) {
                emailError = item.emailError;
            }
            // Observation follows whichever LiveData object the item currently holds; the library
            // observes LiveData only once a lifecycle owner has been set on the binding.
            updateLiveDataRegistration(1, emailError);
            if (emailError != null) {
                emailErrorValue = emailError.getValue();
            }
        }
        // Mask 0xd covers bits 0, 2 and 3, and without an item or email, emailValue stays null.
        if ((dirtyFlags & 0xdL) != 0) {
            if (item != null) {
                email = item.email;
            }
            updateLiveDataRegistration(2, email);
            if (email != null) {
                emailValue = email.getValue();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Receives null when there is no item or no error value.
            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView1, emailErrorValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            adapters.BindingAdapters.setText(this.mboundView2, emailValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on a full refresh, because the listener reads mItem at
            // change time and a new item needs no reattach.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.emailError
        flag 2 (0x4L): item.email
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
