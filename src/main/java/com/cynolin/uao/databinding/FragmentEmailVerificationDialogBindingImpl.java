/*
 * Implements the email verification binding. It pushes the view model's emailId LiveData and
 * tokenCode into the views, copies edits in nameEdit back into tokenCode, and routes three clicks
 * to view-model methods. Each change is recorded as a bit in mDirtyFlags under the instance lock
 * and asks for a rebind. executeBindings later takes and clears the bits and updates only the
 * views tied to the bits that were set. The item is observed in slot 0 and its emailId LiveData in
 * slot 1, and onFieldChange turns notifications from either slot into dirty bits. Click callbacks
 * read mItem at click time, so they act on whichever model is bound then.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.EmailVerificationViewModel;

import adapters.BindingAdapters;

public class FragmentEmailVerificationDialogBindingImpl extends FragmentEmailVerificationDialogBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives txt_error index 6 and count_down index 7 in the bindings array; the constructor
        // reads them from those slots. Indices 0 to 5 hold the root and the views with bound
        // attributes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_error, 6);
        sViewsWithIds.put(R.id.count_down, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when nameEdit's text changes and writes the current text into item.tokenCode, which
        // makes the field two-way. Nothing is stored while no item is bound.
        @Override
        public void onChange() {
            // Inverse of item.tokenCode
            //         is item.setTokenCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = BindingAdapters.getTextString(nameEdit);
            // localize variables for thread safety
            // item
            EmailVerificationViewModel item = mItem;
            // item != null
            boolean itemTokenCodeJavaLangObjectNull = false;

            itemTokenCodeJavaLangObjectNull = (item) != (null);
            if (itemTokenCodeJavaLangObjectNull) {

                item.setTokenCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Bit set of pending updates, mapped at the end of the file. It starts as all ones, and the
     * constructor's invalidateAll call replaces that with the initial-binding bit.
     */
    private long mDirtyFlags = -1L;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;

    public FragmentEmailVerificationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 8 slots, indices 0 to 7, matching the highest index the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEmailVerificationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: 0 for the item and 1 for its emailId LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The tags used to find these views in the layout are removed now that the views are held
        // in fields.
        this.emailId.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdit.setTag(null);
        this.resendOtp.setTag(null);
        this.submitOtp.setTag(null);
        this.tvClickRegister.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.cynolin.uao.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which also attaches the text watcher and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them. 0x4 alone still makes executeBindings
                // refresh every view, because each check there includes bit 0x4.
                mDirtyFlags = 0x4L;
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
            setItem((EmailVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable EmailVerificationViewModel Item) {
        // Moves the slot-0 observation to the new model before storing it, so notifications from a
        // previously bound model stop dirtying this binding.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread both tokenCode and emailId.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((EmailVerificationViewModel) object, fieldId);
            case 1 :
                // Slot 1 is registered only by updateLiveDataRegistration in executeBindings, with
                // item.emailId, so the cast matches what was registered.
                return onChangeItemEmailId((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(EmailVerificationViewModel Item, int fieldId) {
        // Only a whole-object change (BR._all) dirties the item. Notifications for single
        // properties return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEmailId(MutableLiveData<java.lang.String> ItemEmailId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving during this
            // pass sets new bits and gets its own pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemEmailIdGetValue = null;
        java.lang.String itemTokenCode = null;
        MutableLiveData<java.lang.String> itemEmailId = null;
        // localize variables for thread safety
        // item
        EmailVerificationViewModel item = mItem;

        // 0x7 covers the item, its emailId and the first bind. Example: after only an emailId
        // change the bits are 0x2, so this block runs, but 0x2 & 0x5 is 0 and tokenCode is not
        // reread.
        if ((dirtyFlags & 0x7L) != 0) {

                if (((dirtyFlags & 0x5L) != 0) && (item != null)) {
                    // read item.tokenCode
                    itemTokenCode = item.getTokenCode();
                }

                if (item != null) {
                    // read item.emailId
                    itemEmailId = item.emailId;
                }
                // Registering again on every pass makes the observation follow the item's current
                // emailId LiveData. With a null item, null is registered, which drops the previous
                // observation.
                updateLiveDataRegistration(1, itemEmailId);

                if (itemEmailId != null) {
                    // read item.emailId.getValue()
                    itemEmailIdGetValue = itemEmailId.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setText(this.emailId, itemEmailIdGetValue);
        }
        // Skipped when only emailId changed, so that update does not overwrite what the user typed
        // in nameEdit.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setText(this.nameEdit, itemTokenCode);
        }
        // Listeners are attached once, on the initial pass. They read mItem when they fire, so
        // they need no reattaching when the item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setTextWatcher(this.nameEdit, null, nameEditandroidTextAttrChanged);
            this.resendOtp.setOnClickListener(mCallback4);
            this.submitOtp.setOnClickListener(mCallback5);
            this.tvClickRegister.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // item
                EmailVerificationViewModel item_1 = mItem;
                // item != null
                boolean itemJavaLangObjectNull_1 = false;

                itemJavaLangObjectNull_1 = (item_1) != (null);
                if (itemJavaLangObjectNull_1) {

                    item_1.onSubmit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                EmailVerificationViewModel item_2 = mItem;
                // item != null
                boolean itemJavaLangObjectNull_2 = false;

                itemJavaLangObjectNull_2 = (item_2) != (null);
                if (itemJavaLangObjectNull_2) {

                    item_2.useDifferentEmail();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // item
                EmailVerificationViewModel item_3 = mItem;
                // item != null
                boolean itemJavaLangObjectNull_3 = false;

                itemJavaLangObjectNull_3 = (item_3) != (null);
                if (itemJavaLangObjectNull_3) {

                    item_3.onResendClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.emailId
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
