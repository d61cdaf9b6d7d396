/*
 * Keeps a guardian address form in sync with a NomineeAddress item and a UAONomineeViewModel in
 * both directions. Setting item or vm, or a change in an observed LiveData, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views they touch. Edits in the city, address, pincode and state fields
 * flow back through InverseBindingListeners into the item's setters, and pincode edits also reach
 * the view model through mCallback141. Bits: 0x1 state error, 0x2 city error, 0x4 vm, 0x8 address
 * error, 0x10 pincode error, 0x20 setErrorEnable, 0x40 item, 0x80 full refresh.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynolin.uao.BR;

/**
 * Also serves as the OnTextChanged.Listener behind mCallback141, so pincode text events come back
 * into _internalCallbackOnTextChanged on this same object.
 */
public class GaurdianAddressDetailBindingImpl extends GaurdianAddressDetailBinding implements com.cynolin.uao.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds each of the
        // nine views through its layout tag rather than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These are the layouts and field with no public field of their own: mboundView1 shows the
     * address error, mboundView3 the pincode error and mboundView7 the state error, while
     * mboundView8 is the state edit text.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView7;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener cityGaurdianandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the city field's current text into item.city whenever the watcher reports a
        // change; if no item is set, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of item.city
            //         is item.setCity((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cityGaurdian);
            // localize variables for thread safety
            com.cynolin.uao.model.NomineeAddress item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setCity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Uses the same pattern to copy the address field into item.address1; like the other three
     * listeners, it is hooked to its view only in the 0x80 branch of executeBindings.
     */
    private InverseBindingListener edtGaurdianAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.address1
            //         is item.setAddress1((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtGaurdianAddress);
            // localize variables for thread safety
            com.cynolin.uao.model.NomineeAddress item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setAddress1(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the pincode field into item.postal. This field's watcher also carries mCallback141,
     * so one keystroke both updates the item and notifies the view model.
     */
    private InverseBindingListener edtGaurdianPincodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.postal
            //         is item.setPostal((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtGaurdianPincode);
            // localize variables for thread safety
            com.cynolin.uao.model.NomineeAddress item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setPostal(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the state field mboundView8 into item.state.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.state
            //         is item.setState((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            com.cynolin.uao.model.NomineeAddress item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setState(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Android Generated Listener
    private final TextViewBindingAdapter.OnTextChanged mCallback141;

    /**
     * mapBindings walks root and fills an array of nine slots, indices 0 to 8, which the private
     * constructor casts into the named views.
     */
    public GaurdianAddressDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GaurdianAddressDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, ids 0 to 5, and they must match the cases in
        // onFieldChange. The base class receives the city input [6], its layout [5], the address
        // field [2], the pincode field [4] and the root [0].
        super(bindingComponent, root, 6
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags used to locate views are cleared once each view is held in a field.
        this.cityGaurdian.setTag(null);
        this.cityTextinput.setTag(null);
        this.edtGaurdianAddress.setTag(null);
        this.edtGaurdianPincode.setTag(null);
        this.layoutAddress.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback141 = new com.cynolin.uao.generated.callback.OnTextChanged(this, 1);
        // invalidate target instances
        invalidateAll();
    }

    /**
     * 0x80 is part of every mask in executeBindings, so a full refresh rereads both variables,
     * resubscribes all LiveData and reattaches the text watchers. Assigning rather than ORing
     * drops any narrower pending bits, which 0x80 covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or LiveData change until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.item and BR.vm; a value of the wrong type for a known
     * id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * The item is not registered as an observable. Only replacing it (bit 0x40) or a full refresh
     * pushes its values to the fields, so setters called on it later do not redraw them.
     */
    @Override
    public void setItem(@Nullable com.cynolin.uao.model.NomineeAddress Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Registering vm at slot 2 sends its whole-object notifications to onChangeVm. Bit 0x4 is
     * inside all five view-model masks, so a new vm rereads every error LiveData and the
     * error-enable flag.
     */
    @Override
    public void setVm(@Nullable com.cynolin.uao.viewmodel.UAONomineeViewModel Vm) {
        updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * The slot numbers here must stay equal to the indices passed to updateRegistration and
     * updateLiveDataRegistration; an unknown slot returns false and schedules nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmGaurdinStateError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmGaurdianCityError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVm((com.cynolin.uao.viewmodel.UAONomineeViewModel) object, fieldId);
            case 3 :
                return onChangeVmGuardianAddressError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmGaurdinPincodeError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmSetErrorEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other handlers, this reacts only to BR._all, which is the id a LiveData value
     * change reports, and returns true so the base class requests a rebind; slot 0 maps to bit
     * 0x1.
     */
    private boolean onChangeVmGaurdinStateError(androidx.lifecycle.MutableLiveData<java.lang.String> VmGaurdinStateError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGaurdianCityError(androidx.lifecycle.MutableLiveData<java.lang.String> VmGaurdianCityError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property-specific notifications from the view model are ignored; only a whole-object change
     * marks bit 0x4.
     */
    private boolean onChangeVm(com.cynolin.uao.viewmodel.UAONomineeViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGuardianAddressError(androidx.lifecycle.MutableLiveData<java.lang.String> VmGuardianAddressError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGaurdinPincodeError(androidx.lifecycle.MutableLiveData<java.lang.String> VmGaurdinPincodeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSetErrorEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSetErrorEnable, int fieldId) {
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
        long dirtyFlags = 0;
        java.lang.String itemGetPostal = null;
        java.lang.String itemGetCity = null;
        com.cynolin.uao.viewmodel.UAONomineeViewModel vm = mVm;
        java.lang.String itemGetState = null;
        java.lang.String itemGetAddress1 = null;
        com.cynolin.uao.model.NomineeAddress item = mItem;
        java.lang.String vmGaurdinStateErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmGuardianAddressError = null;
        java.lang.String vmGaurdinPincodeErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmGaurdinStateError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmGaurdianCityError = null;
        java.lang.Boolean vmSetErrorEnableGetValue = null;
        boolean vmSetErrorEnableBooleanTrueVmSetErrorEnable = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSetErrorEnable = null;
        java.lang.String vmGuardianAddressErrorGetValue = null;
        java.lang.String vmGaurdianCityErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmGaurdinPincodeError = null;

        // Taking and zeroing the flags in one locked step means a change that arrives mid-bind
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xc0 means an item change or a full refresh; with a null item all four strings stay null
        // and the fields are given null text.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (item != null) {
                    // read item.postal
                    itemGetPostal = item.getPostal();
                    // read item.city
                    itemGetCity = item.getCity();
                    // read item.address1
                    itemGetAddress1 = item.getAddress1();
                    // read item.state
                    itemGetState = item.getState();
                }
        }
        // 0xbf is every bit except 0x40, so an item-only change (0x40 & 0xbf = 0) skips all
        // view-model reads.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0x85 means a full refresh, a vm change or a state error change. Re-registering slot
            // 0 each time moves the observer to whatever LiveData the current vm holds, or drops
            // it when vm or the field is null.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (vm != null) {
                        // read vm.gaurdinStateError
                        vmGaurdinStateError = vm.gaurdinStateError;
                    }
                    updateLiveDataRegistration(0, vmGaurdinStateError);

                    if (vmGaurdinStateError != null) {
                        // read vm.gaurdinStateError.getValue()
                        vmGaurdinStateErrorGetValue = vmGaurdinStateError.getValue();
                    }
            }
            // 0x86 means a full refresh, a vm change or a city error change (bit 0x2); the city
            // error is observed at slot 1.
            if ((dirtyFlags & 0x86L) != 0) {

                    if (vm != null) {
                        // read vm.gaurdianCityError
                        vmGaurdianCityError = vm.gaurdianCityError;
                    }
                    updateLiveDataRegistration(1, vmGaurdianCityError);

                    if (vmGaurdianCityError != null) {
                        // read vm.gaurdianCityError.getValue()
                        vmGaurdianCityErrorGetValue = vmGaurdianCityError.getValue();
                    }
            }
            // 0x8c means a full refresh, a vm change or an address error change (bit 0x8); it is
            // observed at slot 3.
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (vm != null) {
                        // read vm.guardianAddressError
                        vmGuardianAddressError = vm.guardianAddressError;
                    }
                    updateLiveDataRegistration(3, vmGuardianAddressError);

                    if (vmGuardianAddressError != null) {
                        // read vm.guardianAddressError.getValue()
                        vmGuardianAddressErrorGetValue = vmGuardianAddressError.getValue();
                    }
            }
            // 0x94 means a full refresh, a vm change or a pincode error change (bit 0x10); it is
            // observed at slot 4.
            if ((dirtyFlags & 0x94L) != 0) {

                    if (vm != null) {
                        // read vm.gaurdinPincodeError
                        vmGaurdinPincodeError = vm.gaurdinPincodeError;
                    }
                    updateLiveDataRegistration(4, vmGaurdinPincodeError);

                    if (vmGaurdinPincodeError != null) {
                        // read vm.gaurdinPincodeError.getValue()
                        vmGaurdinPincodeErrorGetValue = vmGaurdinPincodeError.getValue();
                    }
            }
            // 0xa4 means a full refresh, a vm change or a setErrorEnable change (bit 0x20),
            // observed at slot 5. For example, dirtyFlags 0x20 gives 0x20 & 0xa4 = 0x20, so only
            // this block and its view update run.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.setErrorEnable
                        vmSetErrorEnable = vm.setErrorEnable;
                    }
                    updateLiveDataRegistration(5, vmSetErrorEnable);

                    if (vmSetErrorEnable != null) {
                        // read vm.setErrorEnable.getValue()
                        vmSetErrorEnableGetValue = vmSetErrorEnable.getValue();
                    }

                    // a missing value counts as false
                    vmSetErrorEnableBooleanTrueVmSetErrorEnable = ViewDataBinding.safeUnbox(vmSetErrorEnableGetValue);
            }
        }
        // On the first pass the text is written before the next block attaches the watchers, so
        // the initial values do not flow back through the inverse listeners.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.cityGaurdian, itemGetCity);
            TextViewBindingAdapter.setText(this.edtGaurdianAddress, itemGetAddress1);
            TextViewBindingAdapter.setText(this.edtGaurdianPincode, itemGetPostal);
            TextViewBindingAdapter.setText(this.mboundView8, itemGetState);
        }
        // This runs only on a full refresh, which the constructor requests. Pincode is the only
        // field given an on-text-changed hook (mCallback141); the others pass just their inverse
        // listener.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.cityGaurdian, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cityGaurdianandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtGaurdianAddress, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtGaurdianAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtGaurdianPincode, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback141, (TextViewBindingAdapter.AfterTextChanged)null, edtGaurdianPincodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        // One boolean toggles error display on all four layouts; a null LiveData or a null value
        // turns it off.
        if ((dirtyFlags & 0xa4L) != 0) {
            this.cityTextinput.setErrorEnabled(vmSetErrorEnableBooleanTrueVmSetErrorEnable);
            this.mboundView1.setErrorEnabled(vmSetErrorEnableBooleanTrueVmSetErrorEnable);
            this.mboundView3.setErrorEnabled(vmSetErrorEnableBooleanTrueVmSetErrorEnable);
            this.mboundView7.setErrorEnabled(vmSetErrorEnableBooleanTrueVmSetErrorEnable);
        }
        // Each error message is pushed to its own layout only when its bit, the vm bit or a full
        // refresh is set: city goes to cityTextinput, address to mboundView1, pincode to
        // mboundView3 and state to mboundView7.
        if ((dirtyFlags & 0x86L) != 0) {
            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.cityTextinput, vmGaurdianCityErrorGetValue);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView1, vmGuardianAddressErrorGetValue);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView3, vmGaurdinPincodeErrorGetValue);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView7, vmGaurdinStateErrorGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // sourceId is not checked because mCallback141 (id 1) is the only callback. The new
        // pincode text goes to onGuardianPinCodeChange, while start, before and count are ignored;
        // nothing happens without a vm.
        com.cynolin.uao.viewmodel.UAONomineeViewModel vm = mVm;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.onGuardianPinCodeChange(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
