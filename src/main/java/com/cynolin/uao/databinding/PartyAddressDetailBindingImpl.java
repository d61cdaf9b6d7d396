/*
 * Binds a ResidentModel and a UAOAddressViewModel to an address form of five text fields and their
 * TextInputLayout wrappers, in both directions. Setters and observed-field callbacks only set bits
 * in mDirtyFlags and schedule a rebind. executeBindings later takes and clears those bits under
 * the lock and refreshes only the views whose masks match. Item text flows into the fields, and
 * each field's text watcher writes edits back into the current item through one of the five
 * InverseBindingListener fields. Five MutableLiveData error strings on the view model drive the
 * error shown on the layouts, and the watchers are attached only on a full pass, which the
 * constructor forces through invalidateAll.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.model.ResidentModel;
import com.cynolin.uao.mvvm.UIEvent;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;

public class PartyAddressDetailBindingImpl extends PartyAddressDetailBinding  {

    /**
     * Both are null: the layout has no included layouts and no views located by id alone, so
     * mapBindings finds all 11 views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextInputLayout mboundView1;
    /**
     * These four wrappers are held privately because the only thing written to them is error text.
     */
    @NonNull
    private final TextInputLayout mboundView3;
    @NonNull
    private final TextInputLayout mboundView5;
    @NonNull
    private final TextInputLayout mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener cityAddressDetailsandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the city field's text changes: it reads the text back and stores it in
        // item.city, so the model follows what the user types.
        @Override
        public void onChange() {
            // Inverse of item.city
            String itemCity = BindingAdapters.getTextString(cityAddressDetails);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            ResidentModel item = mItem;

            // mItem is read once into a local, so the null check and the setter act on the same
            // object; with no item set, the edit is dropped.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setCity(itemCity);
            }
        }
    };
    /**
     * Does the same write-back as the city listener, from edtLineAddress1 into item.flatNumber.
     */
    private InverseBindingListener edtLineAddress1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.flatNumber
            String itemFlatNumber = BindingAdapters.getTextString(edtLineAddress1);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            ResidentModel item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setFlatNumber(itemFlatNumber);
            }
        }
    };
    /**
     * Does the same write-back, from edtLineAddress2 into item.buildingName.
     */
    private InverseBindingListener edtLineAddress2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.buildingName
            String itemBuildingName = BindingAdapters.getTextString(edtLineAddress2);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            ResidentModel item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setBuildingName(itemBuildingName);
            }
        }
    };
    /**
     * Does the same write-back, from edtPincode into item.pincode.
     */
    private InverseBindingListener edtPincodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.pincode
            String itemPincode = BindingAdapters.getTextString(edtPincode);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            ResidentModel item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setPincode(itemPincode);
            }
        }
    };
    /**
     * Does the same write-back, from edtState into item.state.
     */
    private InverseBindingListener edtStateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.state
            String itemState = BindingAdapters.getTextString(edtState);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            ResidentModel item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setState(itemState);
            }
        }
    };
    /**
     * Pending-update bits: 0x1 view model, 0x2 city error, 0x4 pincode error, 0x8 state error,
     * 0x10 line-1 error, 0x20 line-2 error, 0x40 item, 0x200 full rebind. It starts with every bit
     * set, and invalidateAll in the constructor then narrows it to 0x200.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills an 11-slot array, with index 0 the root LinearLayout
     * and 1 to 10 the form views; the private constructor unpacks that array.
     */
    public PartyAddressDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PartyAddressDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 matches slots 0 to 5 used by updateRegistration and
        // updateLiveDataRegistration; indices 2, 4, 6 and 10 are the edit fields, 8 is the city
        // dropdown and 7 its layout.
        super(bindingComponent, root, 6
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Tags are cleared once each view has been captured, so the markers used during mapping
        // don't stay on the views.
        this.cityAddressDetails.setTag(null);
        this.cityTextinput.setTag(null);
        this.edtLineAddress1.setTag(null);
        this.edtLineAddress2.setTag(null);
        this.edtPincode.setTag(null);
        this.edtState.setTag(null);
        this.layoutAddress.setTag(null);
        // The parent class does not expose these four layouts, so they are taken here from slots
        // 1, 3, 5 and 9.
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view, so it can be found again from that view.
        setRootTag(root);
        // Forces the first executeBindings to be a full pass, so text, watchers and errors are all
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, because 0x200 alone already
                // matches every mask tested in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a field change that has not yet
            // been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.errordata == variableId) {
            setErrordata((com.cynolin.uao.viewmodel.UAOAddressViewModel) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.cynolin.uao.model.ResidentModel) variable);
        }
        else if (BR.atype == variableId) {
            setAtype((java.lang.String) variable);
        }
        else if (BR.event == variableId) {
            setEvent((com.cynolin.uao.mvvm.UIEvent.ResidentialDetailsEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrordata(@Nullable com.cynolin.uao.viewmodel.UAOAddressViewModel Errordata) {
        // Observes the view model as local field 0, so its change notifications reach
        // onFieldChange case 0 and mark bit 0x1.
        updateRegistration(0, Errordata);
        this.mErrordata = Errordata;
        synchronized(this) {
            // Bit 0x1 is in every error mask, so a new view model causes all five error LiveData
            // fields to be reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errordata);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls collapse into one pass.
        super.requestRebind();
    }
    public void setItem(@Nullable com.cynolin.uao.model.ResidentModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x40 reloads every field's text and the enabled state from the new item.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setAtype(@Nullable java.lang.String Atype) {
        this.mAtype = Atype;
    }
    public void setEvent(@Nullable UIEvent.ResidentialDetailsEvent Event) {
        this.mEvent = Event;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 is the view model and 1 to 5 are the error LiveData
        // slots registered in executeBindings; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeErrordata((com.cynolin.uao.viewmodel.UAOAddressViewModel) object, fieldId);
            case 1 :
                return onChangeErrordataCityError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeErrordataPincodeError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeErrordataStateError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeErrordataAddressLine1Error((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeErrordataAddressLine2Error((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrordata(com.cynolin.uao.viewmodel.UAOAddressViewModel Errordata, int fieldId) {
        // Only a whole-object change (BR._all) marks the view model dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrordataCityError(androidx.lifecycle.MutableLiveData<java.lang.String> ErrordataCityError, int fieldId) {
        // Applies the same rule to the city error LiveData with bit 0x2; the four handlers below
        // mirror it with bits 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrordataPincodeError(androidx.lifecycle.MutableLiveData<java.lang.String> ErrordataPincodeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrordataStateError(androidx.lifecycle.MutableLiveData<java.lang.String> ErrordataStateError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrordataAddressLine1Error(androidx.lifecycle.MutableLiveData<java.lang.String> ErrordataAddressLine1Error, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrordataAddressLine2Error(androidx.lifecycle.MutableLiveData<java.lang.String> ErrordataAddressLine2Error, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so changes that arrive while views
        // are being updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.cynolin.uao.viewmodel.UAOAddressViewModel errordata
        com.cynolin.uao.viewmodel.UAOAddressViewModel errordata = mErrordata;
        // field com.cynolin.uao.model.ResidentModel item
        com.cynolin.uao.model.ResidentModel item = mItem;
        // field androidx.lifecycle.MutableLiveData<java.lang.String> errordata.cityError
        androidx.lifecycle.MutableLiveData<java.lang.String> errordataCityError = null;
        // field androidx.lifecycle.MutableLiveData<java.lang.String> errordata.pincodeError
        androidx.lifecycle.MutableLiveData<java.lang.String> errordataPincodeError = null;
        // field androidx.lifecycle.MutableLiveData<java.lang.String> errordata.addressLine2Error
        androidx.lifecycle.MutableLiveData<java.lang.String> errordataAddressLine2Error = null;
        // field androidx.lifecycle.MutableLiveData<java.lang.String> errordata.addressLine1Error
        androidx.lifecycle.MutableLiveData<java.lang.String> errordataAddressLine1Error = null;
        // field  errordata.cityError
        java.lang.String errordataCityErrorGetValue = null;
        // field  errordata.pincodeError
        java.lang.String errordataPincodeErrorGetValue = null;
        // field androidx.lifecycle.MutableLiveData<java.lang.String> errordata.state_error
        androidx.lifecycle.MutableLiveData<java.lang.String> errordataStateError = null;
        // field item.enabled
        boolean itemEnabled = false;
        // field  errordata.state_error
        java.lang.String errordataStateErrorGetValue = null;
        // field  errordata.addressLine1Error
        java.lang.String errordataAddressLine1ErrorGetValue = null;
        // field item.city
        java.lang.String itemCity = null;
        // field  errordata.addressLine2Error
        java.lang.String errordataAddressLine2ErrorGetValue = null;
        // field item.state
        java.lang.String itemState = null;
        // field item.flatNumber
        java.lang.String itemFlatNumber = null;
        // field item.buildingName
        java.lang.String itemBuildingName = null;
        // field item.pincode
        java.lang.String itemPincode = null;

        // Rereads the city error when the view model, the city LiveData or a full rebind is
        // pending. For example, cityError posts a value, case 1 sets 0x2, and 0x2 & 0x203 is
        // nonzero while every other error mask gives zero, so only cityTextinput is touched.
        if ((dirtyFlags & 0x203L) != 0) {

                if (errordata != null) {
                    // read errordata.cityError
                    errordataCityError = errordata.cityError;
                }
                // This is called even when errordata is null, passing null, so slot 1 always
                // follows whatever LiveData the current view model holds.
                updateLiveDataRegistration(1, errordataCityError);


                // A missing LiveData or an unset value leaves the error string null.
                if (errordataCityError != null) {
                    // read  errordata.cityError.getValue()
                    errordataCityErrorGetValue = errordataCityError.getValue();
                }
        }
        // The pincode error is reread on bits 0x1, 0x4 or 0x200 and observed in slot 2.
        if ((dirtyFlags & 0x205L) != 0) {

                if (errordata != null) {
                    // read errordata.pincodeError
                    errordataPincodeError = errordata.pincodeError;
                }
                updateLiveDataRegistration(2, errordataPincodeError);


                if (errordataPincodeError != null) {
                    // read  errordata.pincodeError.getValue()
                    errordataPincodeErrorGetValue = errordataPincodeError.getValue();
                }
        }
        // The state error is reread on bits 0x1, 0x8 or 0x200 and observed in slot 3.
        if ((dirtyFlags & 0x209L) != 0) {

                if (errordata != null) {
                    // read errordata.state_error
                    errordataStateError = errordata.state_error;
                }
                updateLiveDataRegistration(3, errordataStateError);


                if (errordataStateError != null) {
                    // read  errordata.state_error.getValue()
                    errordataStateErrorGetValue = errordataStateError.getValue();
                }
        }
        // The line-1 error is reread on bits 0x1, 0x10 or 0x200 and observed in slot 4.
        if ((dirtyFlags & 0x211L) != 0) {

                if (errordata != null) {
                    // read errordata.addressLine1Error
                    errordataAddressLine1Error = errordata.addressLine1Error;
                }
                updateLiveDataRegistration(4, errordataAddressLine1Error);


                if (errordataAddressLine1Error != null) {
                    // read  errordata.addressLine1Error.getValue()
                    errordataAddressLine1ErrorGetValue = errordataAddressLine1Error.getValue();
                }
        }
        // The line-2 error is reread on bits 0x1, 0x20 or 0x200 and observed in slot 5.
        if ((dirtyFlags & 0x221L) != 0) {

                if (errordata != null) {
                    // read errordata.addressLine2Error
                    errordataAddressLine2Error = errordata.addressLine2Error;
                }
                updateLiveDataRegistration(5, errordataAddressLine2Error);


                if (errordataAddressLine2Error != null) {
                    // read  errordata.addressLine2Error.getValue()
                    errordataAddressLine2ErrorGetValue = errordataAddressLine2Error.getValue();
                }
        }
        // All item values load together on 0x40 or 0x200; with a null item the strings stay null
        // and itemEnabled stays false.
        if ((dirtyFlags & 0x240L) != 0) {

                if (item != null) {
                    // read item.city
                    itemCity = item.getCity();
                    // read item.enabled
                    itemEnabled = item.isEnabled();
                    // read item.state
                    itemState = item.getState();
                    // read item.flatNumber
                    itemFlatNumber = item.getFlatNumber();
                    // read item.buildingName
                    itemBuildingName = item.getBuildingName();
                    // read item.pincode
                    itemPincode = item.getPincode();
                }
        }
        // Pushes the item's text into the five fields. With a null item every field gets null
        // text, and edtLineAddress1, edtLineAddress2 and edtPincode are disabled because
        // itemEnabled is false.
        if ((dirtyFlags & 0x240L) != 0) {

            adapters.BindingAdapters.setTextString(this.cityAddressDetails, itemCity);
            adapters.BindingAdapters.setTextString(this.edtLineAddress1, itemFlatNumber);
            this.edtLineAddress1.setEnabled(itemEnabled);
            adapters.BindingAdapters.setTextString(this.edtLineAddress2, itemBuildingName);
            this.edtLineAddress2.setEnabled(itemEnabled);
            adapters.BindingAdapters.setTextString(this.edtPincode, itemPincode);
            this.edtPincode.setEnabled(itemEnabled);
            adapters.BindingAdapters.setTextString(this.edtState, itemState);
        }
        // Watchers are attached only on a full pass, not when the item or an error changes; each
        // field is wired to its own write-back listener.
        if ((dirtyFlags & 0x200L) != 0) {

            adapters.BindingAdapters.setTextWatcher(this.cityAddressDetails, null, cityAddressDetailsandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtLineAddress1, null, edtLineAddress1androidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtLineAddress2, null, edtLineAddress2androidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtPincode, null, edtPincodeandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtState, null, edtStateandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.cityTextinput, errordataCityErrorGetValue);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView1, errordataAddressLine1ErrorGetValue);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView3, errordataAddressLine2ErrorGetValue);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView5, errordataPincodeErrorGetValue);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView9, errordataStateErrorGetValue);
        }
    }
}
