/*
 * Connects the add-bank screen's views to an AddBankViewModel held in mItem, in both directions.
 * setItem and the observer callback onFieldChange set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock, reads the model, and
 * pushes text, button tint, enabled state and icon visibility into the views. Edits flow back
 * through six InverseBindingListener fields, each copying one text field into its matching model
 * setter, and three click callbacks reach _internalCallbackOnClick with ids 1 to 3. The
 * constructor must end with invalidateAll so that the first pass attaches the listeners and fills
 * every view.
 */
package com.cynolin.uao.databinding;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;
import com.cynolin.uao.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the three OnClickListener objects built in the
 * constructor can route clicks back here by numeric id.
 */
public class ActivityAddBankBindingImpl extends ActivityAddBankBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array that mapBindings fills; the constructor
     * reads slots 12 to 15 as the text view and the three TextInputLayouts, and casts the other
     * slots by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvText, 12);
        sViewsWithIds.put(R.id.tilAccountNumber, 13);
        sViewsWithIds.put(R.id.tilBankName, 14);
        sViewsWithIds.put(R.id.tilHolderName, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views, found by slot index (0, 1, 3, 4, 5, 7, 10), are kept here and are not passed to
     * the superclass constructor.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback148;
    @NonNull
    private final android.view.View.OnClickListener mCallback149;
    @NonNull
    private final android.view.View.OnClickListener mCallback150;
    /**
     * Two-way path for mboundView3: on each text change it reads the current text and stores it
     * through setIfsc. With no item bound, the edit stays only in the view. It is attached in
     * executeBindings only when flag 0x4 is set.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is item.setIfsc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(mboundView3);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.AddBankViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setIfsc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for mboundView4, feeding setMICR.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is item.setMICR((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(mboundView4);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.AddBankViewModel item = mItem;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setMICR(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for mboundView7, feeding setBranchName.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is item.setBranchName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(mboundView7);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.AddBankViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setBranchName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * This and the next two listeners serve the superclass's account number, bank name and holder
     * name edit texts, each writing into its own model setter.
     */
    private InverseBindingListener textInputEdittextAccountNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is item.setAccountNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(textInputEdittextAccountNumber);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.AddBankViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setAccountNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener textInputEdittextBankNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is item.setBankName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(textInputEdittextBankName);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.AddBankViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setBankName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener textInputEdittextHolderNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is item.setHolderName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(textInputEdittextHolderName);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.AddBankViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setHolderName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks root and fills a 16-slot array (indexes 0 to 15) using the id map above;
     * the private constructor then casts each slot to its view type.
     */
    public ActivityAddBankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAddBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots: slot 0 holds the item and slot 1 its isValidBank
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the layout tags that mapBindings matched on, so they do not stay on these views.
        this.buttonConfirm.setTag(null);
        this.ivCredited.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.textInputEdittextAccountNumber.setTag(null);
        this.textInputEdittextBankName.setTag(null);
        this.textInputEdittextHolderName.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 1);
        // The ids passed here select the branch in _internalCallbackOnClick: 1 for the card
        // mboundView1, 2 for mboundView5 and 3 for buttonConfirm. Dispatch depends on the id, not
        // on the field name.
        mCallback150 = new OnClickListener(this, 3);
        mCallback149 = new OnClickListener(this, 2);
        // Schedules the first executeBindings with flag 0x4, which attaches all listeners and
        // fills the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending flags are replaced by 0x4 alone. That
                // is enough, because every mask tested in executeBindings (0x7, 0x5, 0x4) includes
                // it.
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
        // Only BR.item is accepted; for any other id nothing changes, and false tells the caller
        // the variable does not belong to this layout.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.AddBankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.AddBankViewModel Item) {
        // Registering slot 0 makes whole-object change notifications from the model arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x1 marks the item-derived values for re-reading; the OR keeps any other
            // pending flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0) or updateLiveDataRegistration
        // (1); any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.AddBankViewModel) object, fieldId);
            case 1 :
                return onChangeItemIsValidBank((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.AddBankViewModel Item, int fieldId) {
        // Only a whole-object notification (BR._all) marks the item dirty. A change reported for a
        // single property id returns false, so per-property notifications from the model do not
        // refresh this layout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsValidBank(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsValidBank, int fieldId) {
        // Runs when the observed isValidBank LiveData changes. Flag 0x2 falls under mask 0x7 but
        // not 0x5, so executeBindings then refreshes only the ivCredited visibility.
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
        // Copying and clearing under the lock means flags set by another thread during this pass
        // cause a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String verifyBankItem = null;
        java.lang.Boolean itemIsValidBankGetValue = null;
        java.lang.String holderNameItem = null;
        java.lang.String bankNameItem = null;
        java.lang.String accountNumberItem = null;
        java.lang.String micrItem = null;
        int itemIsValidBankGetValueViewVISIBLEViewGONE = 0;
        int buttonConfirmItemValidBooleanTrueViewColorButtonConfirmAndroidColorOrangeDeepButtonConfirmAndroidColorUao_BlueGray = 0;
        java.lang.String ifscItem = null;
        java.lang.String branchNameItem = null;
        java.lang.Boolean itemValid = null;
        boolean itemValidBooleanTrue = false;
        com.cynolin.uao.viewmodel.AddBankViewModel item = mItem;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemIsValidBank = null;

        // Mask 0x7 covers the item (0x1), isValidBank (0x2) and the initial pass (0x4).
        if ((dirtyFlags & 0x7L) != 0) {


                // Mask 0x5 means the item was replaced or this is the initial pass; all text
                // values and the valid flag are then re-read together.
                if ((dirtyFlags & 0x5L) != 0) {

                        // Example: an item with valid true gives an OrangeDeep tint and an enabled
                        // button. A null item or a null valid unboxes to false, giving
                        // uao_BlueGray and a disabled button, and with a null item every text
                        // value stays null.
                        if (item != null) {
                            // read item.accountNumber
                            accountNumberItem = item.getAccountNumber();
                            // read item.valid
                            itemValid = item.getValid();
                            // read item.branchName
                            branchNameItem = item.getBranchName();
                            // read item.ifsc
                            ifscItem = item.getIfsc();
                            // read item.bankName
                            bankNameItem = item.getBankName();
                            // read item.holderName
                            holderNameItem = item.getHolderName();
                            // read item.MICR
                            micrItem = item.getMICR();
                            // read item.verifyBank
                            verifyBankItem = item.getVerifyBank();
                        }


                        // read safeUnbox(item.valid)
                        itemValidBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(itemValid);
                        if((dirtyFlags & 0x5L) != 0) {
                            if(itemValidBooleanTrue) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }


                        // read item.valid ? @color/OrangeDeep : @color/uao_BlueGray
                        buttonConfirmItemValidBooleanTrueViewColorButtonConfirmAndroidColorOrangeDeepButtonConfirmAndroidColorUao_BlueGray = ((itemValidBooleanTrue) ? (getColorFromResource(buttonConfirm, R.color.OrangeDeep)) : (getColorFromResource(buttonConfirm, R.color.uao_BlueGray)));
                }
                // isValidBank is read on every pass through this block, so the LiveData held by a
                // newly set item is picked up.
                if (item != null) {
                    // read item.isValidBank
                    itemIsValidBank = item.isValidBank;
                }

                // Re-registers slot 1 against whichever LiveData the current item holds, so that
                // later changes reach onChangeItemIsValidBank.
                updateLiveDataRegistration(1, itemIsValidBank);


                if (itemIsValidBank != null) {
                    // read item.isValidBank.getValue()
                    itemIsValidBankGetValue = itemIsValidBank.getValue();
                }

                // read safeUnbox(item.isValidBank.getValue())
                boolean itemIsValidBankGetValueBooleanTrue = false;
                // A null LiveData and a null value both unbox to false, so ivCredited stays hidden
                // (View.GONE) until the value is true.
                itemIsValidBankGetValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsValidBankGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemIsValidBankGetValueBooleanTrue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read safeUnbox(item.isValidBank.getValue()) ? View.VISIBLE : View.GONE
                itemIsValidBankGetValueViewVISIBLEViewGONE = ((itemIsValidBankGetValueBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // Background tint lists are set only from API 21 (LOLLIPOP); older devices keep
                // the button's default background.
                if (getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                    this.buttonConfirm.setBackgroundTintList(ColorStateList.valueOf(buttonConfirmItemValidBooleanTrueViewColorButtonConfirmAndroidColorOrangeDeepButtonConfirmAndroidColorUao_BlueGray));
                }
                // The enabled state follows the same unboxed valid flag as the tint, so a gray
                // button cannot be pressed.
                this.buttonConfirm.setEnabled(itemValidBooleanTrue);
                // mboundView10 shows item.verifyBank.
                BindingAdapters.setText(this.mboundView10, verifyBankItem);
                BindingAdapters.setText(this.mboundView3, ifscItem);
                BindingAdapters.setText(this.mboundView4, micrItem);
                BindingAdapters.setText(this.mboundView7, branchNameItem);
                BindingAdapters.setText(this.textInputEdittextAccountNumber, accountNumberItem);
                BindingAdapters.setText(this.textInputEdittextBankName, bankNameItem);
                BindingAdapters.setText(this.textInputEdittextHolderName, holderNameItem);
        }
        // Flag 0x4 is set only by invalidateAll, so listeners and watchers are attached on a full
        // invalidation, not on each item change. They read mItem when an event fires, so they keep
        // working after setItem.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonConfirm.setOnClickListener(mCallback150);
            this.mboundView1.setOnClickListener(mCallback148);
            BindingAdapters.setTextWatcher(this.mboundView3, null, mboundView3androidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.mboundView4, null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback149);
            BindingAdapters.setTextWatcher(this.mboundView7, null, mboundView7androidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.textInputEdittextAccountNumber, null, textInputEdittextAccountNumberandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.textInputEdittextBankName, null, textInputEdittextBankNameandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.textInputEdittextHolderName, null, textInputEdittextHolderNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivCredited.setVisibility(itemIsValidBankGetValueViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cynolin.uao.viewmodel.AddBankViewModel item = mItem;
        // Ids come from the constructor: 1 (card) calls uploadCheckLeaf, 2 (mboundView5) calls
        // verifyIFSC and 3 (confirm button) calls updateBankDetails. With no item bound a click
        // does nothing, and any other id is ignored.
        switch (sourceId) {
            case 1: {
                if (item != null) {
                    item.uploadCheckLeaf();
                }
                break;
            }
            case 2: {
                if (item != null) {
                    item.verifyIFSC();
                }
                break;
            }
            case 3: {
                if (item != null) {
                    item.updateBankDetails();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.isValidBank
        flag 2 (0x4L): null
        flag 3 (0x8L): item.valid ? @color/OrangeDeep : @color/uao_BlueGray
        flag 4 (0x10L): item.valid ? @color/OrangeDeep : @color/uao_BlueGray
        flag 5 (0x20L): safeUnbox(item.isValidBank.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(item.isValidBank.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
