/*
 * Binds a NomineeAddress and a UAONomineeViewModel to the nominee address form in both directions.
 * Setters and LiveData callbacks set bits in mDirtyFlags under the instance lock. executeBindings
 * takes a snapshot of those bits, clears them, and reads only the item fields or LiveData values
 * whose bits are set, pushing them into the text fields and the TextInputLayout error states. Four
 * InverseBindingListeners copy user edits back into the current item, and mCallback25 forwards
 * pin-code edits to vm.onPinCodeChange. The LiveData slots are re-registered on each relevant
 * pass, so a swapped view model or LiveData stops driving the views.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;

public class NomineeAddressDetailBindingImpl extends NomineeAddressDetailBinding implements com.cynolin.uao.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is supplied, so mapBindings fills all slots from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView7;
    /**
     * The state text field: it is filled from item.state and read back by
     * mboundView8androidTextAttrChanged.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView8;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback25;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cityNomineeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the city text changes and copies it into item.city. If no item is set, the
        // edit is dropped. mItem is read once into a local, so the null check and the write always
        // see the same item.
        @Override
        public void onChange() {
            // Inverse of item.city
            //         is item.setCity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(cityNominee);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.cynolin.uao.model.NomineeAddress item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {



                item.setCity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtNomineeAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the address field, writing item.address1.
        @Override
        public void onChange() {
            // Inverse of item.address1
            //         is item.setAddress1((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(edtNomineeAddress);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.cynolin.uao.model.NomineeAddress item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {



                item.setAddress1(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtNomineePincodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes item.postal. The pin-code field also carries mCallback25, so one keystroke
        // updates both the item and the view model.
        @Override
        public void onChange() {
            // Inverse of item.postal
            //         is item.setPostal((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(edtNomineePincode);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.cynolin.uao.model.NomineeAddress item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {



                item.setPostal(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the state field, writing item.state.
        @Override
        public void onChange() {
            // Inverse of item.state
            //         is item.setState((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(mboundView8);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.cynolin.uao.model.NomineeAddress item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {



                item.setState(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public NomineeAddressDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the container at 0, the error layouts at 1, 3 and 7, the state field at 8,
        // and the other public views at 2, 4, 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NomineeAddressDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, handled in onFieldChange.
        super(bindingComponent, root, 6
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.cityNominee.setTag(null);
        this.cityTextinput.setTag(null);
        this.edtNomineeAddress.setTag(null);
        this.edtNomineePincode.setTag(null);
        this.layoutAddress.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.cynolin.uao.generated.callback.OnTextChanged(this, 1);
        // mCallback25 is created before invalidateAll, so the first bind passes a non-null
        // callback to the pin-code field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 7 (0x80). Every mask tested in executeBindings includes 0x80, so this
                // one bit refreshes every view and installs the text watchers.
                mDirtyFlags = 0x80L;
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
        // Routes generic variable ids to the typed setters; an unknown id returns false and
        // changes nothing.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.model.NomineeAddress) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.cynolin.uao.viewmodel.UAONomineeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.model.NomineeAddress Item) {
        // The item is never registered, so changes inside the same NomineeAddress object reach the
        // views only on a later setItem or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            // 0x40 & 0xc0 is non-zero, so the four item texts are rewritten; 0x40 & 0xbf is 0, so
            // no view-model work is done.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.cynolin.uao.viewmodel.UAONomineeViewModel Vm) {
        // Slot 2 watches the view model itself; onChangeVm sets the same 0x4 bit.
        updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in every error mask (0x85, 0x86, 0x8c, 0x94, 0xa4), so a new vm re-reads and
            // re-registers all five LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration. A true result tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStateError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmNomineeAddressError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVm((com.cynolin.uao.viewmodel.UAONomineeViewModel) object, fieldId);
            case 3 :
                return onChangeVmSetErrorEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmPincodeError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmCityError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStateError(androidx.lifecycle.MutableLiveData<java.lang.String> VmStateError, int fieldId) {
        // Only a whole-object change (BR._all) marks stateError dirty; other field ids are
        // ignored. The five handlers below follow the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNomineeAddressError(androidx.lifecycle.MutableLiveData<java.lang.String> VmNomineeAddressError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.cynolin.uao.viewmodel.UAONomineeViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSetErrorEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSetErrorEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPincodeError(androidx.lifecycle.MutableLiveData<java.lang.String> VmPincodeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCityError(androidx.lifecycle.MutableLiveData<java.lang.String> VmCityError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem and mVm are each read once, so the whole pass uses one item and one vm even if a
        // setter runs meanwhile.
        com.cynolin.uao.model.NomineeAddress item = mItem;
        java.lang.String itemPostal = null;
        java.lang.String stateErrorGetValue = null;
        java.lang.String itemCity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStateError = null;
        java.lang.String itemState = null;
        com.cynolin.uao.viewmodel.UAONomineeViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNomineeAddressError = null;
        boolean vmSetErrorEnableGetValue = false;
        java.lang.String pincodeErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCityError = null;
        java.lang.String itemAddress1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSetErrorEnable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPincodeError = null;
        java.lang.String nomineeAddressErrorGetValue = null;
        java.lang.String cityErrorGetValue = null;

        // 0xc0 is the item bit 0x40 together with the full-refresh bit 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {



                // With a null item all four strings stay null, and the texts below are set from
                // null.
                if (item != null) {
                    // read item.postal
                    itemPostal = item.getPostal();
                    // read item.city
                    itemCity = item.getCity();
                    // read item.address1
                    itemAddress1 = item.getAddress1();
                    // read item.state
                    itemState = item.getState();
                }
        }
        // 0xbf is every bit except 0x40: any view-model change or a full refresh.
        if ((dirtyFlags & 0xbfL) != 0) {


                // Example: a new stateError value sets 0x1, and 0x1 & 0x85 is non-zero, so only
                // this block and the setErrorMessage on mboundView7 run, while the 0x86, 0x8c,
                // 0x94 and 0xa4 tests all give 0.
                if ((dirtyFlags & 0x85L) != 0) {

                        if (vm != null) {
                            // read vm.stateError
                            vmStateError = vm.stateError;
                        }
                        // Registering even a null LiveData drops the listener from whatever slot 0
                        // watched before, such as the old vm's stateError after setVm.
                        updateLiveDataRegistration(0, vmStateError);



                        if (vmStateError != null) {
                            // read vm.stateError.getValue()
                            stateErrorGetValue = vmStateError.getValue();
                        }
                }
                if ((dirtyFlags & 0x86L) != 0) {

                        if (vm != null) {
                            // read vm.nomineeAddressError
                            vmNomineeAddressError = vm.nomineeAddressError;
                        }
                        updateLiveDataRegistration(1, vmNomineeAddressError);



                        if (vmNomineeAddressError != null) {
                            // read vm.nomineeAddressError.getValue()
                            nomineeAddressErrorGetValue = vmNomineeAddressError.getValue();
                        }
                }
                if ((dirtyFlags & 0x8cL) != 0) {

                        if (vm != null) {
                            // read vm.setErrorEnable
                            vmSetErrorEnable = vm.setErrorEnable;
                        }
                        updateLiveDataRegistration(3, vmSetErrorEnable);



                        if (vmSetErrorEnable != null) {
                            // read vm.setErrorEnable.getValue()
                            vmSetErrorEnableGetValue = ViewDataBinding.safeUnbox(vmSetErrorEnable.getValue());
                        }
                }
                if ((dirtyFlags & 0x94L) != 0) {

                        if (vm != null) {
                            // read vm.pincodeError
                            vmPincodeError = vm.pincodeError;
                        }
                        updateLiveDataRegistration(4, vmPincodeError);



                        if (vmPincodeError != null) {
                            // read vm.pincodeError.getValue()
                            pincodeErrorGetValue = vmPincodeError.getValue();
                        }
                }
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (vm != null) {
                            // read vm.cityError
                            vmCityError = vm.cityError;
                        }
                        updateLiveDataRegistration(5, vmCityError);



                        if (vmCityError != null) {
                            // read vm.cityError.getValue()
                            cityErrorGetValue = vmCityError.getValue();
                        }
                }
        }
        // Texts are pushed only on an item change or a full refresh, so a view-model change never
        // overwrites what the user typed.
        if ((dirtyFlags & 0xc0L) != 0) {

            adapters.BindingAdapters.setText(this.cityNominee, itemCity);
            adapters.BindingAdapters.setText(this.edtNomineeAddress, itemAddress1);
            adapters.BindingAdapters.setText(this.edtNomineePincode, itemPostal);
            adapters.BindingAdapters.setText(this.mboundView8, itemState);
        }
        // Watchers are installed only under 0x80, which invalidateAll sets; setItem and setVm do
        // not reinstall them.
        if ((dirtyFlags & 0x80L) != 0) {

            adapters.BindingAdapters.setTextWatcher(this.cityNominee, null, cityNomineeandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtNomineeAddress, null, edtNomineeAddressandroidTextAttrChanged);
            // The pin-code field is the only one also given mCallback25, which calls back into
            // _internalCallbackOnTextChanged.
            adapters.BindingAdapters.setTextWatcher(this.edtNomineePincode, mCallback25, edtNomineePincodeandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.mboundView8, null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The city layout shows vm.cityError through CommonViewModel.setErrorMessage.
            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.cityTextinput, cityErrorGetValue);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            // One setErrorEnable value switches error display on or off for all four
            // TextInputLayouts together.
            this.cityTextinput.setErrorEnabled(vmSetErrorEnableGetValue);
            this.mboundView1.setErrorEnabled(vmSetErrorEnableGetValue);
            this.mboundView3.setErrorEnabled(vmSetErrorEnableGetValue);
            this.mboundView7.setErrorEnabled(vmSetErrorEnableGetValue);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView1, nomineeAddressErrorGetValue);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView3, pincodeErrorGetValue);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView7, stateErrorGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence s, int start, int before, int count) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.cynolin.uao.viewmodel.UAONomineeViewModel vm = mVm;
        // vm != null
        vmJavaLangObjectNull = (vm) != (null);



        if (vmJavaLangObjectNull) {




            // Called on each pin-code change with the current text. sourceId, start, before and
            // count are ignored, and nothing happens while vm is null.
            vm.onPinCodeChange(s);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.stateError
        flag 1 (0x2L): vm.nomineeAddressError
        flag 2 (0x4L): vm
        flag 3 (0x8L): vm.setErrorEnable
        flag 4 (0x10L): vm.pincodeError
        flag 5 (0x20L): vm.cityError
        flag 6 (0x40L): item
        flag 7 (0x80L): null
    flag mapping end*/
}
