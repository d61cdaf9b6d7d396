/*
 * Binds the banking-detail screen to a NetBankingSignupViewModel held in mItem, in both
 * directions. setItem and whole-object change notices set bits in mDirtyFlags and request a
 * rebind. executeBindings then copies the item's bank fields, validity flags and status text into
 * the views. The four inverse listeners write typed text back into the item, and the confirm
 * button's click runs verifyBank. Click listener and text watchers are attached only on the pass
 * after invalidateAll, because only that sets bit 0x2.
 */
package com.cynolin.uao.databinding;

import adapters.BindingAdapters;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class ActivityBankingDetailBindingImpl extends ActivityBankingDetailBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers the four TextInputLayouts by id so mapBindings can put them at slots 8 to 11
        // of the bindings array; slots 0 to 7 hold the views the layout binds expressions to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tilBankName, 8);
        sViewsWithIds.put(R.id.tilAccountNumber, 9);
        sViewsWithIds.put(R.id.tilIfsc, 10);
        sViewsWithIds.put(R.id.tilHolderName, 11);
    }
    // views
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    /**
     * Status TextView at binding slot 6 that shows the item's VerifyBank text; the layout declares
     * no id for it, so it is kept here rather than in the base class.
     */
    @Nullable
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback30;

    /**
     * mapBindings needs a 12-slot array because the highest index used, 11, belongs to
     * tilHolderName.
     */
    public ActivityBankingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBankingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the item, registered as local field 0
        // in setItem, is watched.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        this.buttonConfirm.setTag(null);
        this.ivCredited.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.textInputEdittextAccountNumber.setTag(null);
        this.textInputEdittextBankName.setTag(null);
        this.textInputEdittextHolderName.setTag(null);
        this.textInputEdittextIfscCode.setTag(null);
        // The callback id 1 given below is passed back as sourceId to _internalCallbackOnClick; it
        // is ignored there because this is the only click callback.
        setRootTag(root);
        // listeners
        mCallback30 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x2, so the first executeBindings both reads the
        // item and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending 0x1 bit is dropped, which loses nothing
                // because the 0x3 mask in executeBindings already covers 0x2.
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
            setItem((com.cynolin.uao.viewmodel.NetBankingSignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.NetBankingSignupViewModel Item) {
        // Registering first makes onFieldChange receive local field id 0 for this item and stops
        // watching the previous one.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.NetBankingSignupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.NetBankingSignupViewModel Item, int fieldId) {
        // Only a whole-object notice (BR._all) marks the item dirty; a notice for a single
        // property returns false, so these views are not refreshed for it here.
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
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AccountNumber = null;
        com.cynolin.uao.viewmodel.NetBankingSignupViewModel item = mItem;
        java.lang.Boolean Valid = null;
        java.lang.String Ifsc = null;
        java.lang.String BankName = null;
        java.lang.String HolderName = null;
        boolean ValidBank = false;
        java.lang.String VerifyBank = null;
        int AndValidBankViewVISIBLEViewGONE = 0;
        int ValidButtonConfirmColor = 0;

        // Runs when the item was replaced (0x1) or everything was invalidated (0x2). With a null
        // item every string stays null and ValidBank stays false, so the fields are cleared and
        // the credited icon is hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.AccountNumber
                    AccountNumber = item.getAccountNumber();
                    // read item.Valid
                    Valid = item.getValid();
                    // read item.Ifsc
                    Ifsc = item.getIfsc();
                    // read item.ValidBank
                    ValidBank = item.isValidBank();
                    // read item.BankName
                    BankName = item.getBankName();
                    // read item.HolderName
                    HolderName = item.getHolderName();
                    // read item.VerifyBank
                    VerifyBank = item.getVerifyBank();
                }
            // Only the local copy of the flags gets 0x20 when ValidBank is true and 0x10
            // otherwise; mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(ValidBank) {
                        dirtyFlags = dirtyFlags | 0x20L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x10L;
                }
            }


                // read safeUnbox(item.Valid)
                Valid = Valid == null ? false : Valid;
            // As above, the local flags get 0x8 when Valid is true and 0x4 otherwise.
            if ((dirtyFlags & 0x3L) != 0) {
                if(Valid) {
                        dirtyFlags = dirtyFlags | 0x8L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x4L;
                }
            }


                // read ValidBank ? View.VISIBLE : View.GONE
                AndValidBankViewVISIBLEViewGONE = ((ValidBank) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Valid ? @color/OrangeDeep : @color/uao_BlueGray
                ValidButtonConfirmColor = getColorFromResource(buttonConfirm, (Valid) ? (R.color.OrangeDeep) : (R.color.uao_BlueGray));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // background tint lists need API 21
            if (getBuildSdkInt() >= 21) {
                // A Valid of true tints the button OrangeDeep. Below API 21 the tint is skipped
                // and only the enabled state changes.
                this.buttonConfirm.setBackgroundTintList(ColorStateList.valueOf(ValidButtonConfirmColor));
            }
            this.buttonConfirm.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(Valid));
            this.ivCredited.setVisibility(AndValidBankViewVISIBLEViewGONE);
            BindingAdapters.setText(this.mboundView6, VerifyBank);
            BindingAdapters.setText(this.textInputEdittextAccountNumber, AccountNumber);
            BindingAdapters.setText(this.textInputEdittextBankName, BankName);
            BindingAdapters.setText(this.textInputEdittextHolderName, HolderName);
            BindingAdapters.setText(this.textInputEdittextIfscCode, Ifsc);
        }
        // Set only on the invalidateAll pass, so replacing the item reuses the same listeners;
        // they read mItem when they fire, so they follow the current item.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonConfirm.setOnClickListener(mCallback30);
            // Each field gets its inverse listener; its onChange copies the field's text into the
            // matching item setter.
            BindingAdapters.setTextWatcher(this.textInputEdittextAccountNumber, null, textInputEdittextAccountNumberandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.textInputEdittextBankName, null, textInputEdittextBankNameandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.textInputEdittextHolderName, null, textInputEdittextHolderNameandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.textInputEdittextIfscCode, null, textInputEdittextIfscCodeandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.cynolin.uao.viewmodel.NetBankingSignupViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The item is read once into a local so a concurrent setItem cannot swap it between the
        // null check and the call; with no item the click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.verifyBank(callbackArg_0);
        }
    }
    private androidx.databinding.InverseBindingListener textInputEdittextAccountNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.AccountNumber
            //         is item.setAccountNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(textInputEdittextAccountNumber);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.NetBankingSignupViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            // With no item bound the typed text is not stored anywhere; the field keeps it until
            // the next rebind overwrites it.
            if (itemJavaLangObjectNull) {




                item.setAccountNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener textInputEdittextBankNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.BankName
            //         is item.setBankName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(textInputEdittextBankName);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.NetBankingSignupViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setBankName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener textInputEdittextHolderNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.HolderName
            //         is item.setHolderName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(textInputEdittextHolderName);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.NetBankingSignupViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setHolderName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener textInputEdittextIfscCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.Ifsc
            //         is item.setIfsc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(textInputEdittextIfscCode);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.NetBankingSignupViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setIfsc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
