/*
 * Binds the bank statement screen, made of three included attachment rows and a done button, all
 * driven by a view model. executeBindings reads the view model's three statement LiveData values
 * and its enableButton flag. It pushes each statement value into its row binding, gives every row
 * the view model, and colours and enables the button. In the other direction, inverse listeners on
 * the rows copy a row's changed item back into the matching LiveData. Observed objects sit in
 * eight numbered slots whose changes set bits in mDirtyFlags under the instance lock;
 * executeBindings takes and clears those bits, recomputes only the parts their masks select, then
 * runs the child bindings.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class ActivityCustBankStatementBindingImpl extends ActivityCustBankStatementBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six view slots; slot 1, the inner layout, holds the three included rows at indexes 3, 4
        // and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"bank_attachment_item", "bank_attachment_item", "bank_attachment_item"},
            new int[] {3, 4, 5},
            new int[] {com.cynolin.uao.R.layout.bank_attachment_item, com.cynolin.uao.R.layout.bank_attachment_item,
                com.cynolin.uao.R.layout.bank_attachment_item});
        // Apart from the includes, no views are looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The done button's single click callback, created with id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackVerify;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mOldEventBankStatementOneItem = null;
    private androidx.databinding.InverseBindingListener mOldEventBankStatementThreeItem = null;
    private androidx.databinding.InverseBindingListener mOldEventBankStatementTwoItem = null;

    public ActivityCustBankStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCustBankStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observable slots, 0 to 7, as dispatched in onFieldChange. The array order differs
        // from the field order: index 3 is row one, index 5 is row three and index 4 is row two.
        super(bindingComponent, root, 8
            , (com.cynolin.uao.databinding.BankAttachmentItemBinding) bindings[3]
            , (com.cynolin.uao.databinding.BankAttachmentItemBinding) bindings[5]
            , (com.cynolin.uao.databinding.BankAttachmentItemBinding) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // Registers each included row as contained in this binding.
        setContainedBinding(this.bankStatementOne);
        setContainedBinding(this.bankStatementThree);
        setContainedBinding(this.bankStatementTwo);
        this.buttonStatementDone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackVerify = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x200, invalidates the rows and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask executeBindings checks, so the next pass rebuilds
                // everything, including the inverse listeners and the click listener.
                mDirtyFlags = 0x200L;
        }
        // The rows are invalidated as well, because their own flags decide what they rebind when
        // executeBindingsOn runs them.
        bankStatementOne.invalidateAll();
        bankStatementTwo.invalidateAll();
        bankStatementThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts, since executeBindings runs the rows too.
        if (bankStatementOne.hasPendingBindings()) {
            return true;
        }
        if (bankStatementTwo.hasPendingBindings()) {
            return true;
        }
        if (bankStatementThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id that is neither item nor viewmodel.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.model.CustBankStatementModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.cynolin.uao.viewmodel.CustBankStatementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.model.CustBankStatementModel Item) {
        // Stores the model without registering it or setting a dirty bit, so no rebind follows;
        // executeBindings reads nothing from mItem.
        this.mItem = Item;
    }
    @Override
    public void setViewmodel(@Nullable com.cynolin.uao.viewmodel.CustBankStatementViewModel Viewmodel) {
        // Slot 7 observes the view model itself. 0x80 is in every read mask of executeBindings, so
        // a new view model re-reads all three statements and the flag and passes itself to the
        // rows again.
        updateRegistration(7, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The rows share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        bankStatementOne.setLifecycleOwner(lifecycleOwner);
        bankStatementTwo.setLifecycleOwner(lifecycleOwner);
        bankStatementThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to dirty bit 1 shifted left by n; for example, slot 4 is 0x10. See the flag
        // mapping at the end.
        switch (localFieldId) {
            case 0 :
                return onChangeBankStatementOne((com.cynolin.uao.databinding.BankAttachmentItemBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelStatementTwo((androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.CustBankStatementModel>) object, fieldId);
            case 2 :
                return onChangeViewmodelStatementOne((androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.CustBankStatementModel>) object, fieldId);
            case 3 :
                return onChangeBankStatementThree((com.cynolin.uao.databinding.BankAttachmentItemBinding) object, fieldId);
            case 4 :
                return onChangeViewmodelStatementThree((androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.CustBankStatementModel>) object, fieldId);
            case 5 :
                return onChangeBankStatementTwo((com.cynolin.uao.databinding.BankAttachmentItemBinding) object, fieldId);
            case 6 :
                return onChangeViewmodelEnableButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodel((com.cynolin.uao.viewmodel.CustBankStatementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankStatementOne(com.cynolin.uao.databinding.BankAttachmentItemBinding BankStatementOne, int fieldId) {
        // As in every handler here, only an all-properties change sets the bit; a named property
        // change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStatementTwo(androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.CustBankStatementModel> ViewmodelStatementTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStatementOne(androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.CustBankStatementModel> ViewmodelStatementOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBankStatementThree(com.cynolin.uao.databinding.BankAttachmentItemBinding BankStatementThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStatementThree(androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.CustBankStatementModel> ViewmodelStatementThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBankStatementTwo(com.cynolin.uao.databinding.BankAttachmentItemBinding BankStatementTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEnableButton(androidx.databinding.ObservableBoolean ViewmodelEnableButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.cynolin.uao.viewmodel.CustBankStatementViewModel Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so bits set during this pass start a later one instead
        // of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, false or 0, so a part the masks skip keeps a neutral value;
        // each is used only under the same mask that sets it.
        androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.CustBankStatementModel> viewmodelStatementTwo = null;
        com.cynolin.uao.model.CustBankStatementModel viewmodelStatementTwoGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelEnableButtonGet = false;
        androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.CustBankStatementModel> viewmodelStatementOne = null;
        com.cynolin.uao.model.CustBankStatementModel viewmodelStatementOneGetValue = null;
        androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.CustBankStatementModel> viewmodelStatementThree = null;
        com.cynolin.uao.model.CustBankStatementModel viewmodelStatementThreeGetValue = null;
        com.cynolin.uao.viewmodel.CustBankStatementViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelEnableButton = null;
        int viewmodelEnableButtonColor = 0;

        // 0x2d6 is the union of 0x2, 0x4, 0x10, 0x40, 0x80 and 0x200, which are every bit that
        // needs a read from the view model. For example, after setViewmodel the flags are 0x80,
        // which matches all four inner masks and the 0x280 block below but not the 0x200 listener
        // block.
        if ((dirtyFlags & 0x2d6L) != 0) {


            // 0x282 is statementTwo's own bit 0x2 plus viewmodel 0x80 and invalidate-all 0x200;
            // the next three masks follow the same pattern with 0x4, 0x10 and 0x40.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.statementTwo
                        viewmodelStatementTwo = viewmodel.statementTwo;
                    }
                    // Points slot 1 at the current LiveData, which is null when there is no view
                    // model, so that later changes to it set 0x2.
                    updateLiveDataRegistration(1, viewmodelStatementTwo);


                    // With no view model or no LiveData, row two gets a null item.
                    if (viewmodelStatementTwo != null) {
                        // read viewmodel.statementTwo.getValue()
                        viewmodelStatementTwoGetValue = viewmodelStatementTwo.getValue();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.statementOne
                        viewmodelStatementOne = viewmodel.statementOne;
                    }
                    updateLiveDataRegistration(2, viewmodelStatementOne);


                    if (viewmodelStatementOne != null) {
                        // read viewmodel.statementOne.getValue()
                        viewmodelStatementOneGetValue = viewmodelStatementOne.getValue();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.statementThree
                        viewmodelStatementThree = viewmodel.statementThree;
                    }
                    updateLiveDataRegistration(4, viewmodelStatementThree);


                    if (viewmodelStatementThree != null) {
                        // read viewmodel.statementThree.getValue()
                        viewmodelStatementThreeGetValue = viewmodelStatementThree.getValue();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.enableButton
                        viewmodelEnableButton = viewmodel.enableButton;
                    }
                    // The flag is an observable field rather than LiveData, so slot 6 registers it
                    // with updateRegistration.
                    updateRegistration(6, viewmodelEnableButton);


                    if (viewmodelEnableButton != null) {
                        // read viewmodel.enableButton.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelEnableButtonGet = viewmodelEnableButton.get();
                    }
                // Records the branch taken in the local copy: 0x800 for true and 0x400 for false.
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelEnableButtonGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewmodel.enableButton.get() ? @color/OrangeDeep : @color/uao_BlueGray
                viewmodelEnableButtonColor = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelEnableButtonGet) ? (getColorFromResource(buttonStatementDone, R.color.OrangeDeep)) : (getColorFromResource(buttonStatementDone, R.color.uao_BlueGray)));
            }
        }
        // Row one is fed only from statementOne; rows three and two follow below under their own
        // masks.
        if ((dirtyFlags & 0x284L) != 0) {

            this.bankStatementOne.setItem(viewmodelStatementOneGetValue);
        }
        // Inverse listeners are attached only on a full rebind, and each call is given the
        // previously attached listener to replace.
        if ((dirtyFlags & 0x200L) != 0) {

            setBindingInverseListener(this.bankStatementOne, mOldEventBankStatementOneItem, bankStatementOneitem);
            setBindingInverseListener(this.bankStatementThree, mOldEventBankStatementThreeItem, bankStatementThreeitem);
            setBindingInverseListener(this.bankStatementTwo, mOldEventBankStatementTwoItem, bankStatementTwoitem);
            this.buttonStatementDone.setOnClickListener(mCallbackVerify);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // All three rows share the one view model.
            this.bankStatementOne.setViewmodel(viewmodel);
            this.bankStatementThree.setViewmodel(viewmodel);
            this.bankStatementTwo.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            this.bankStatementThree.setItem(viewmodelStatementThreeGetValue);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            this.bankStatementTwo.setItem(viewmodelStatementTwoGetValue);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // Background tint lists need API 21, so older builds only get the enabled state.
            if (getBuildSdkInt() >= 21) {
                this.buttonStatementDone.setBackgroundTintList(android.content.res.ColorStateList.valueOf(viewmodelEnableButtonColor));
            }
            // The button is enabled only when the flag is true; a null view model or field leaves
            // it disabled.
            this.buttonStatementDone.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelEnableButtonGet);
        }
        // Saved after attaching, so that the next full rebind passes these as the listeners to
        // replace.
        if ((dirtyFlags & 0x200L) != 0) {
                this.mOldEventBankStatementOneItem = bankStatementOneitem;
                this.mOldEventBankStatementThreeItem = bankStatementThreeitem;
                this.mOldEventBankStatementTwoItem = bankStatementTwoitem;
        }
        // The rows run last so that they apply the items and view model just pushed to them.
        executeBindingsOn(bankStatementOne);
        executeBindingsOn(bankStatementTwo);
        executeBindingsOn(bankStatementThree);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.cynolin.uao.viewmodel.CustBankStatementViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // sourceId is not checked, because the button is the only callback source; with no view
        // model the click is ignored.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.onVerifyClick(callbackArg_0);
        }
    }
    /**
     * Runs when row one reports a change of its item property and writes that item into
     * viewmodel.statementOne. Nothing happens if the view model or its LiveData is null.
     */
    private ViewDataBinding.PropertyChangedInverseListener bankStatementOneitem = new ViewDataBinding.PropertyChangedInverseListener(BR.item) {
        @Override
        public void onChange() {
            // Inverse of viewmodel.statementOne.setValue(item)
            //         is item = viewmodel.statementOne.getValue()
            
            
            // localize variables for thread safety
            // viewmodel.statementOne
            androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.CustBankStatementModel> viewmodelStatementOne = null;
            // itemViewmodelStatementOneJavaLangObjectNull
            boolean itemViewmodelStatementOneJavaLangObjectNull = false;
            // viewmodel
            com.cynolin.uao.viewmodel.CustBankStatementViewModel viewmodel = mViewmodel;
            // item
            com.cynolin.uao.model.CustBankStatementModel item = bankStatementOne.getItem();
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // Read at change time rather than cached, so it follows whichever view model is
                // current.
                viewmodelStatementOne = viewmodel.statementOne;

                itemViewmodelStatementOneJavaLangObjectNull = (viewmodelStatementOne) != (null);
                if (itemViewmodelStatementOneJavaLangObjectNull) {




                    viewmodelStatementOne.setValue(item);
                }
            }
        }
    };
    /**
     * Does the same as row one's listener, but writes row three's item into statementThree.
     */
    private ViewDataBinding.PropertyChangedInverseListener bankStatementThreeitem = new ViewDataBinding.PropertyChangedInverseListener(BR.item) {
        @Override
        public void onChange() {
            // Inverse of viewmodel.statementThree.setValue(item)
            //         is item = viewmodel.statementThree.getValue()
            
            
            // localize variables for thread safety
            // item
            com.cynolin.uao.model.CustBankStatementModel item = bankStatementThree.getItem();
            // viewmodel.statementThree
            androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.CustBankStatementModel> viewmodelStatementThree = null;
            // itemViewmodelStatementThreeJavaLangObjectNull
            boolean itemViewmodelStatementThreeJavaLangObjectNull = false;
            // viewmodel
            com.cynolin.uao.viewmodel.CustBankStatementViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelStatementThree = viewmodel.statementThree;

                itemViewmodelStatementThreeJavaLangObjectNull = (viewmodelStatementThree) != (null);
                if (itemViewmodelStatementThreeJavaLangObjectNull) {




                    viewmodelStatementThree.setValue(item);
                }
            }
        }
    };
    /**
     * Does the same as row one's listener, but writes row two's item into statementTwo.
     */
    private ViewDataBinding.PropertyChangedInverseListener bankStatementTwoitem = new ViewDataBinding.PropertyChangedInverseListener(BR.item) {
        @Override
        public void onChange() {
            // Inverse of viewmodel.statementTwo.setValue(item)
            //         is item = viewmodel.statementTwo.getValue()
            
            
            // localize variables for thread safety
            // item
            com.cynolin.uao.model.CustBankStatementModel item = bankStatementTwo.getItem();
            // viewmodel.statementTwo
            androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.CustBankStatementModel> viewmodelStatementTwo = null;
            // itemViewmodelStatementTwoJavaLangObjectNull
            boolean itemViewmodelStatementTwoJavaLangObjectNull = false;
            // viewmodel
            com.cynolin.uao.viewmodel.CustBankStatementViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelStatementTwo = viewmodel.statementTwo;

                itemViewmodelStatementTwoJavaLangObjectNull = (viewmodelStatementTwo) != (null);
                if (itemViewmodelStatementTwoJavaLangObjectNull) {




                    viewmodelStatementTwo.setValue(item);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankStatementOne
        flag 1 (0x2L): viewmodel.statementTwo
        flag 2 (0x4L): viewmodel.statementOne
        flag 3 (0x8L): bankStatementThree
        flag 4 (0x10L): viewmodel.statementThree
        flag 5 (0x20L): bankStatementTwo
        flag 6 (0x40L): viewmodel.enableButton
        flag 7 (0x80L): viewmodel
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): viewmodel.enableButton.get() is false
        flag 11 (0x800L): viewmodel.enableButton.get() is true
    flag mapping end*/
}
