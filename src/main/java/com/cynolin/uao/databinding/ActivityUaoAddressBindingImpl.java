/*
 * Keeps the address-entry screen's views in step with the UAOAddressViewModel held in mItem and
 * the ResidentialDetailsEvent held in mEvent, in both directions. A setter call or a LiveData
 * notification sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose mask matches. Text edits and spinner
 * selections flow back into the view model's MutableLiveData through the InverseBindingListener
 * fields, and button clicks reach view-model methods through _internalCallbackOnClick. Two
 * included bindings, the layout_tool one and the party_address_detail one, get the lifecycle
 * owner, invalidation and a binding pass from this class.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cynolin.uao.BR;
import com.cynolin.uao.DIY;
import com.cynolin.uao.R;

import java.util.List;

/**
 * Adds to the layout's binding class the bookkeeping for 28 observed values (local ids 0 to 27),
 * the two variables item and event, and five click callbacks. Implementing the Listener interface
 * lets the OnClickListener wrappers built in the constructor call back into
 * _internalCallbackOnClick with their own number.
 */
public class ActivityUaoAddressBindingImpl extends ActivityUaoAddressBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 31 view slots that mapBindings fills. Slot 1's LinearLayout hosts the
        // layout_tool include, whose binding goes to slot 29. Slot 27 hosts party_address_detail,
        // whose binding goes to slot 30.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"layout_tool"},
            new int[] {29},
            new int[] {com.cynolin.uao.R.layout.layout_tool});
        sIncludes.setIncludes(27, 
            new String[] {"party_address_detail"},
            new int[] {30},
            new int[] {com.cynolin.uao.R.layout.party_address_detail});
        // No extra views are looked up by id alone, so every slot is found through the layout's
        // binding tags or the two includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the layout_tool include, taken from slot 29. It is registered as a contained
     * binding, so it is invalidated, given the lifecycle owner and executed together with this
     * one.
     */
    @Nullable
    private final com.cynolin.uao.databinding.LayoutToolBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * The TextInputLayouts in slots 15 to 25 get error messages through
     * CommonViewModel.setErrorMessage. The ones in slots 23 and 25 also get their visibility from
     * the view model.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView15;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView17;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView19;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView21;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView23;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView25;
    /**
     * Button in slot 28. Its label switches between two string resources with the OKYC flag, and
     * its click runs submitResidentialData.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * This spinner and the one in slot 5 share the same entries and the same selected position.
     * Their visibilities are always opposite, chosen on each full rebind by
     * DIY.getInstance().isEspresso().
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView5;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Runs when documentNumber's text changes; executeBindings attaches it on a full rebind. It
     * copies the text into item.documentNumber and does nothing if no view model is bound or that
     * field is null. The write triggers onChangeItemDocumentNumber, and the rebind that follows
     * calls setText with the same string. The library's setText adapter leaves the view alone when
     * the contents have not changed, so the round trip stops there and the cursor is not reset.
     */
    private androidx.databinding.InverseBindingListener documentNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.documentNumber.value
            java.lang.String itemDocumentNumberValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(documentNumber);
            // item
            com.cynolin.uao.viewmodel.UAOAddressViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.documentNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> itemDocumentNumber = null;
            // item.documentNumber != null
            boolean itemDocumentNumberJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemDocumentNumber = item.documentNumber;

                itemDocumentNumberJavaLangObjectNull = (itemDocumentNumber) != (null);
                if (itemDocumentNumberJavaLangObjectNull) {

                    itemDocumentNumber.setValue(itemDocumentNumberValue);
                }
            }
        }
    };
    /**
     * Two-way link from edtFirstName to item.firstName. It reads mItem each time it fires, so
     * after setItem it writes into the new view model without being attached again. A null item or
     * a null firstName drops the edit silently.
     */
    private androidx.databinding.InverseBindingListener edtFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.firstName.value
            java.lang.String itemFirstNameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtFirstName);
            // item
            com.cynolin.uao.viewmodel.UAOAddressViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> itemFirstName = null;
            // item.firstName != null
            boolean itemFirstNameJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemFirstName = item.firstName;

                itemFirstNameJavaLangObjectNull = (itemFirstName) != (null);
                if (itemFirstNameJavaLangObjectNull) {

                    itemFirstName.setValue(itemFirstNameValue);
                }
            }
        }
    };
    /**
     * Copies edtLastName's text into item.lastName with the same null guards. The resulting
     * LiveData change sets bit 0x80000 and writes the same text straight back, which the setText
     * adapter skips.
     */
    private androidx.databinding.InverseBindingListener edtLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.lastName.value
            java.lang.String itemLastNameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtLastName);
            // item
            com.cynolin.uao.viewmodel.UAOAddressViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> itemLastName = null;
            // item.lastName != null
            boolean itemLastNameJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemLastName = item.lastName;

                itemLastNameJavaLangObjectNull = (itemLastName) != (null);
                if (itemLastNameJavaLangObjectNull) {

                    itemLastName.setValue(itemLastNameValue);
                }
            }
        }
    };
    /**
     * Copies edtMiddleName's text into item.middleName. getTextString returns the view's current
     * text as a String, and an empty field stores an empty string.
     */
    private androidx.databinding.InverseBindingListener edtMiddleNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.middleName.value
            java.lang.String itemMiddleNameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtMiddleName);
            // item
            com.cynolin.uao.viewmodel.UAOAddressViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.middleName
            androidx.lifecycle.MutableLiveData<java.lang.String> itemMiddleName = null;
            // item.middleName != null
            boolean itemMiddleNameJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemMiddleName = item.middleName;

                itemMiddleNameJavaLangObjectNull = (itemMiddleName) != (null);
                if (itemMiddleNameJavaLangObjectNull) {

                    itemMiddleName.setValue(itemMiddleNameValue);
                }
            }
        }
    };
    /**
     * Copies expiryDateEt's text into item.expDate. Whatever is typed is stored as is; nothing on
     * this path parses or checks the date.
     */
    private androidx.databinding.InverseBindingListener expiryDateEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.expDate.value
            java.lang.String itemExpDateValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expiryDateEt);
            // item
            com.cynolin.uao.viewmodel.UAOAddressViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.expDate
            androidx.lifecycle.MutableLiveData<java.lang.String> itemExpDate = null;
            // item.expDate != null
            boolean itemExpDateJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemExpDate = item.expDate;

                itemExpDateJavaLangObjectNull = (itemExpDate) != (null);
                if (itemExpDateJavaLangObjectNull) {

                    itemExpDate.setValue(itemExpDateValue);
                }
            }
        }
    };
    /**
     * imgTitileBack is a text view whose text is bound both ways. Any change to its text,
     * including one made in code, is written into item.imgtitleBack.
     */
    private androidx.databinding.InverseBindingListener imgTitileBackandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.imgtitleBack.value
            java.lang.String itemImgtitleBackValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(imgTitileBack);
            // item
            com.cynolin.uao.viewmodel.UAOAddressViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.imgtitleBack
            androidx.lifecycle.MutableLiveData<java.lang.String> itemImgtitleBack = null;
            // item.imgtitleBack != null
            boolean itemImgtitleBackJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemImgtitleBack = item.imgtitleBack;

                itemImgtitleBackJavaLangObjectNull = (itemImgtitleBack) != (null);
                if (itemImgtitleBackJavaLangObjectNull) {

                    itemImgtitleBack.setValue(itemImgtitleBackValue);
                }
            }
        }
    };
    /**
     * Same two-way path as the listener above, for imgTitileFront and item.imgtitleFront. The
     * reverse direction runs under mask 0x20000003.
     */
    private androidx.databinding.InverseBindingListener imgTitileFrontandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.imgtitleFront.value
            java.lang.String itemImgtitleFrontValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(imgTitileFront);
            // item
            com.cynolin.uao.viewmodel.UAOAddressViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.imgtitleFront
            androidx.lifecycle.MutableLiveData<java.lang.String> itemImgtitleFront = null;
            // item.imgtitleFront != null
            boolean itemImgtitleFrontJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemImgtitleFront = item.imgtitleFront;

                itemImgtitleFrontJavaLangObjectNull = (itemImgtitleFront) != (null);
                if (itemImgtitleFrontJavaLangObjectNull) {

                    itemImgtitleFront.setValue(itemImgtitleFrontValue);
                }
            }
        }
    };
    /**
     * Copies issueDateEt's text into item.issueDate. Whether the field is visible, from
     * isIssueDateVisible, does not affect this copy; a hidden field still reports its text
     * changes.
     */
    private androidx.databinding.InverseBindingListener issueDateEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.issueDate.value
            java.lang.String itemIssueDateValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(issueDateEt);
            // item
            com.cynolin.uao.viewmodel.UAOAddressViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.issueDate
            androidx.lifecycle.MutableLiveData<java.lang.String> itemIssueDate = null;
            // item.issueDate != null
            boolean itemIssueDateJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemIssueDate = item.issueDate;

                itemIssueDateJavaLangObjectNull = (itemIssueDate) != (null);
                if (itemIssueDateJavaLangObjectNull) {

                    itemIssueDate.setValue(itemIssueDateValue);
                }
            }
        }
    };
    /**
     * Turns the first spinner's selected position back into a string with Converter.toItem and
     * item.documentTagDataList, and stores it in item.selectedDocumentString. The list is read
     * even when selectedDocumentString is null, but the write happens only when both item and that
     * LiveData exist. The rebind that follows converts the string back to a position with
     * Converter.toInt and selects it on both spinners.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.selectedDocumentString.value
            int selectedDocumentStringValue = mboundView4.getSelectedItemPosition();
            // item
            com.cynolin.uao.viewmodel.UAOAddressViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.selectedDocumentString
            androidx.lifecycle.MutableLiveData<java.lang.String> itemSelectedDocumentString = null;
            // item.documentTagDataList
            List itemDocumentTagDataList = null;
            // item.selectedDocumentString != null
            boolean itemSelectedDocumentStringJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemDocumentTagDataList = item.documentTagDataList;

                itemSelectedDocumentString = item.selectedDocumentString;

                itemSelectedDocumentStringJavaLangObjectNull = (itemSelectedDocumentString) != (null);
                if (itemSelectedDocumentStringJavaLangObjectNull) {

                    itemSelectedDocumentString.setValue(com.cynolin.uao.mvvm.Converter.toItem(itemDocumentTagDataList, selectedDocumentStringValue));
                }
            }
        }
    };
    /**
     * The same conversion for the second spinner. Both spinners write the same LiveData and both
     * are set to the same position afterwards, so whichever one the user changes decides the
     * stored value and the other follows.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.selectedDocumentString.value
            int selectedDocumentStringValue = mboundView5.getSelectedItemPosition();
            // item
            com.cynolin.uao.viewmodel.UAOAddressViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.selectedDocumentString
            androidx.lifecycle.MutableLiveData<java.lang.String> itemSelectedDocumentString = null;
            // item.documentTagDataList
            List itemDocumentTagDataList = null;
            // item.selectedDocumentString != null
            boolean itemSelectedDocumentStringJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemDocumentTagDataList = item.documentTagDataList;

                itemSelectedDocumentString = item.selectedDocumentString;

                itemSelectedDocumentStringJavaLangObjectNull = (itemSelectedDocumentString) != (null);
                if (itemSelectedDocumentStringJavaLangObjectNull) {

                    itemSelectedDocumentString.setValue(com.cynolin.uao.mvvm.Converter.toItem(itemDocumentTagDataList, selectedDocumentStringValue));
                }
            }
        }
    };
    /**
     * Holds one bit per reason to rebind. Bit n stands for local field id n (0 to 27: the LiveData
     * fields, the view model as id 1 and the included layout as id 2), 0x10000000 for a new event,
     * and 0x20000000 for a full rebind. It starts with all bits set, but the constructor's
     * invalidateAll replaces it before any pass runs. After construction every read and write
     * happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Click wrappers created once in the constructor. The number given to each, 1 to 5 and not in
     * field-name order, matches a case in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback125;
    @NonNull
    private final android.view.View.OnClickListener mCallback128;
    @NonNull
    private final android.view.View.OnClickListener mCallback129;
    @NonNull
    private final android.view.View.OnClickListener mCallback126;
    @NonNull
    private final android.view.View.OnClickListener mCallback127;

    /**
     * Used with an already inflated root. mapBindings walks the view tree and fills a 31-slot
     * array from the binding tags and the two includes, and the private constructor then unpacks
     * that array.
     */
    public ActivityUaoAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 28, the count of observed local fields, and the typed slot views up to the parent,
     * then takes the remaining slots for its own fields. Each cast must match the view type in the
     * layout, or construction fails with a ClassCastException.
     */
    private ActivityUaoAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 28
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.cynolin.uao.databinding.PartyAddressDetailBinding) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            );
        // Clears the binding tags that mapBindings used to find each view, so no view keeps a
        // leftover tag.
        this.cancel.setTag(null);
        this.documentNumber.setTag(null);
        this.edtFirstName.setTag(null);
        this.edtLastName.setTag(null);
        this.edtMiddleName.setTag(null);
        this.expiryDateEt.setTag(null);
        this.imgTitileBack.setTag(null);
        this.imgTitileFront.setTag(null);
        this.issueDateEt.setTag(null);
        // Registers the included party_address_detail binding as a child of this binding.
        setContainedBinding(this.layoutPermanentAddress);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The layout_tool include's binding comes from slot 29 and is registered as a child in the
        // same way.
        this.mboundView11 = (com.cynolin.uao.databinding.LayoutToolBinding) bindings[29];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.google.android.material.textfield.TextInputLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (com.google.android.material.textfield.TextInputLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (com.google.android.material.textfield.TextInputLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (com.google.android.material.textfield.TextInputLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (com.google.android.material.textfield.TextInputLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (com.google.android.material.textfield.TextInputLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (com.google.android.material.button.MaterialButton) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatSpinner) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatSpinner) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.permanentAddressLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback125 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        mCallback128 = new com.cynolin.uao.generated.callback.OnClickListener(this, 4);
        mCallback129 = new com.cynolin.uao.generated.callback.OnClickListener(this, 5);
        mCallback126 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        mCallback127 = new com.cynolin.uao.generated.callback.OnClickListener(this, 3);
        // Runs last so that every field used by executeBindings is already assigned. It also makes
        // sure the first pass sets initial values and attaches listeners even if setItem is never
        // called.
        invalidateAll();
    }

    /**
     * Replaces the flags with the single full-rebind bit 0x20000000 rather than adding it. Every
     * mask in executeBindings includes that bit, so the next pass recomputes every view, attaches
     * all listeners again and rereads the espresso flag. The included bindings are invalidated
     * too, because the pass ends by executing them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
        }
        mboundView11.invalidateAll();
        layoutPermanentAddress.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding is set or either included binding has
     * pending work. An empty flag set alone does not mean the screen is up to date.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (layoutPermanentAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a variable to its typed setter by its BR id. Any other id returns false, so the caller
     * can tell the variable does not belong to this layout. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.UAOAddressViewModel) variable);
        }
        else if (BR.event == variableId) {
            setEvent((com.cynolin.uao.mvvm.UIEvent.ResidentialDetailsEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves observation of the view-model object to the new instance as local field 1 before
     * storing it, then sets bit 0x2. Every item-dependent mask includes 0x2, so the next pass
     * rereads each LiveData field from the new view model. Each updateLiveDataRegistration call in
     * that pass then replaces the observer its slot held on the old view model. Passing null makes
     * every read yield null: text fields are cleared, and each flag-driven section takes the state
     * its flag gives for false.
     */
    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.UAOAddressViewModel Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Stores the event without observing it and sets bit 0x10000000. The item-reading section
     * excludes that bit, so the only effect of a new event is that it is handed to the
     * party_address_detail binding under mask 0x30000000.
     */
    @Override
    public void setEvent(@Nullable com.cynolin.uao.mvvm.UIEvent.ResidentialDetailsEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    /**
     * LiveData-driven bindings only receive later updates when a lifecycle owner is set. The same
     * owner is therefore given to both included bindings; without it their LiveData views would
     * keep the values read in their first pass.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        layoutPermanentAddress.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observed slot localFieldId to its handler. Slot n maps to dirty bit 1
     * << n; for example slot 13, selectedDocumentString, sets 0x2000. The casts depend on the
     * registrations in setItem and executeBindings putting each object in its matching slot.
     * Returning true makes the parent schedule a rebind, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemImgtitleFront((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((com.cynolin.uao.viewmodel.UAOAddressViewModel) object, fieldId);
            case 2 :
                return onChangeLayoutPermanentAddress((com.cynolin.uao.databinding.PartyAddressDetailBinding) object, fieldId);
            case 3 :
                return onChangeItemFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemIssueDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemIsIssueDateVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemIsDocDetailsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemIsAddressSourceOKYC((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeItemExpDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeItemMiddleName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeItemIsExpDateVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeItemIssueDateError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeItemImgtitleBack((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeItemSelectedDocumentString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeItemExpDateError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeItemLastNameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeItemDocumentNumberHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeItemPermanentAddress((androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.ResidentModel>) object, fieldId);
            case 18 :
                return onChangeItemMiddleNameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeItemLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeItemIsAddressImageBack((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeItemIsAddressImageFront((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeItemDocumentNumberError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeItemNameTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeItemFirstNameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeItemIsPermanentAddressUpload((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeItemDocumentNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeItemIsPermanentPreviewAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData updates arrive with field id BR._all, which is the only id that counts here. Bit
     * 0x1 feeds mask 0x20000003, which rereads imgtitleFront and resets imgTitileFront's text, but
     * not its visibility.
     */
    private boolean onChangeItemImgtitleFront(androidx.lifecycle.MutableLiveData<java.lang.String> ItemImgtitleFront, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change the view-model object reports as a whole sets 0x2, the same bit setItem sets, so
     * every item-dependent block runs again. Changes reported with a specific property id are
     * ignored.
     */
    private boolean onChangeItem(com.cynolin.uao.viewmodel.UAOAddressViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests bit 0x4. Returning true still schedules a pass, and that
     * pass ends by executing the included bindings.
     */
    private boolean onChangeLayoutPermanentAddress(com.cynolin.uao.databinding.PartyAddressDetailBinding LayoutPermanentAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is tested by mask 0x2000000a, which rereads item.firstName and sets edtFirstName's
     * text.
     */
    private boolean onChangeItemFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 triggers the issueDate block: the value is reread and put into issueDateEt.
     */
    private boolean onChangeItemIssueDate(androidx.lifecycle.MutableLiveData<java.lang.String> ItemIssueDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 recomputes issueDateVisibility for the mboundView23 wrapper. Its error text is a
     * separate block keyed on 0x800.
     */
    private boolean onChangeItemIsIssueDateVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsIssueDateVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 controls mboundView8: true shows it, while false or null hides it with GONE.
     */
    private boolean onChangeItemIsDocDetailsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsDocDetailsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives three views together under mask 0x20000082: the button label on mboundView28
     * and the visibility of mboundView3 and mboundView7.
     */
    private boolean onChangeItemIsAddressSourceOKYC(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsAddressSourceOKYC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 rereads expDate into expiryDateEt. Visibility of the wrapping section depends on
     * 0x400, not on this bit.
     */
    private boolean onChangeItemExpDate(androidx.lifecycle.MutableLiveData<java.lang.String> ItemExpDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes edtMiddleName from item.middleName.
     */
    private boolean onChangeItemMiddleName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemMiddleName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 recomputes expDateVisibility and applies it to the mboundView25 wrapper.
     */
    private boolean onChangeItemIsExpDateVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsExpDateVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 sends the current issueDateError string to mboundView23.
     */
    private boolean onChangeItemIssueDateError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemIssueDateError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 updates imgTitileBack's text only. Its visibility is tied to isAddressImageBack,
     * which is bit 0x100000.
     */
    private boolean onChangeItemImgtitleBack(androidx.lifecycle.MutableLiveData<java.lang.String> ItemImgtitleBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 recomputes the selected position for both spinners. The entries themselves are
     * reset only under 0x2 or a full rebind.
     */
    private boolean onChangeItemSelectedDocumentString(androidx.lifecycle.MutableLiveData<java.lang.String> ItemSelectedDocumentString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 pushes expDateError to mboundView25.
     */
    private boolean onChangeItemExpDateError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemExpDateError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 pushes lastNameError to mboundView19.
     */
    private boolean onChangeItemLastNameError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemLastNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 refreshes documentNumber's hint, separately from its text, which is bit
     * 0x4000000.
     */
    private boolean onChangeItemDocumentNumberHint(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDocumentNumberHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 rereads the ResidentModel and hands it to the party_address_detail binding
     * through setItem.
     */
    private boolean onChangeItemPermanentAddress(androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.ResidentModel> ItemPermanentAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 pushes middleNameError to mboundView17.
     */
    private boolean onChangeItemMiddleNameError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemMiddleNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 rereads lastName into edtLastName.
     */
    private boolean onChangeItemLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 shows or hides imgTitileBack: VISIBLE when the flag is true, GONE otherwise.
     */
    private boolean onChangeItemIsAddressImageBack(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsAddressImageBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 shows or hides imgTitileFront in the same way.
     */
    private boolean onChangeItemIsAddressImageFront(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsAddressImageFront, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 pushes documentNumberError to the mboundView21 wrapper.
     */
    private boolean onChangeItemDocumentNumberError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDocumentNumberError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 sets mboundView14's text from nameTitle.
     */
    private boolean onChangeItemNameTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ItemNameTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 pushes firstNameError to mboundView15.
     */
    private boolean onChangeItemFirstNameError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemFirstNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 drives mboundView6 inversely: an upload flag of true hides it.
     */
    private boolean onChangeItemIsPermanentAddressUpload(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsPermanentAddressUpload, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 rereads documentNumber into the documentNumber field, completing the two-way
     * loop started by its inverse listener.
     */
    private boolean onChangeItemDocumentNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDocumentNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 shows mboundView9 only while isPermanentPreviewAvailable is true.
     */
    private boolean onChangeItemIsPermanentPreviewAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsPermanentPreviewAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. Each block runs only when its mask shares a bit
     * with the snapshot. Most masks combine the full-rebind bit 0x20000000, the view-model bit 0x2
     * and the bit of the one value they read. For example, after the user types a first name only
     * 0x8 is set; 0x8 & 0x2000000a is nonzero, so firstName is reread and edtFirstName updated,
     * and every other block is skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets a fresh bit and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass works on one view model and one
        // event even if a setter replaces them before the pass ends.
        com.cynolin.uao.viewmodel.UAOAddressViewModel item = mItem;
        com.cynolin.uao.mvvm.UIEvent.ResidentialDetailsEvent event = mEvent;
        // Every local starts as null, false or 0, which is what the views receive when item or a
        // LiveData is null. For example, a null isIssueDateVisible unboxes to false and hides the
        // issue-date section.
        androidx.lifecycle.MutableLiveData<java.lang.String> itemImgtitleFront = null;
        java.lang.String itemImgtitleFrontGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemFirstName = null;
        java.lang.String itemFirstNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemIssueDate = null;
        java.lang.String itemIssueDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsIssueDateVisible = null;
        java.lang.Boolean itemIsIssueDateVisibleGetValue = null;
        boolean isIssueDateVisible = false;
        int issueDateVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsDocDetailsVisible = null;
        java.lang.Boolean itemIsDocDetailsVisibleGetValue = null;
        boolean isDocDetailsVisible = false;
        int docDetailsVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsAddressSourceOKYC = null;
        java.lang.Boolean itemIsAddressSourceOKYCGetValue = null;
        boolean isAddressSourceOKYC = false;
        int addressSourceOKYCVisibility = 0;
        java.lang.String continueText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemExpDate = null;
        java.lang.String itemExpDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemMiddleName = null;
        java.lang.String itemMiddleNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsExpDateVisible = null;
        java.lang.Boolean itemIsExpDateVisibleGetValue = null;
        boolean isExpDateVisible = false;
        int expDateVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemIssueDateError = null;
        java.lang.String itemIssueDateErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemImgtitleBack = null;
        java.lang.String itemImgtitleBackGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemSelectedDocumentString = null;
        java.lang.String itemSelectedDocumentStringGetValue = null;
        List itemDocumentTagDataList = null;
        int selectedDocumentPosition = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemExpDateError = null;
        java.lang.String itemExpDateErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemLastNameError = null;
        java.lang.String itemLastNameErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDocumentNumberHint = null;
        java.lang.String itemDocumentNumberHintGetValue = null;
        androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.ResidentModel> itemPermanentAddress = null;
        com.cynolin.uao.model.ResidentModel itemPermanentAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemMiddleNameError = null;
        java.lang.String itemMiddleNameErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemLastName = null;
        java.lang.String itemLastNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsAddressImageBack = null;
        java.lang.Boolean itemIsAddressImageBackGetValue = null;
        boolean isAddressImageBack = false;
        int addressImageBackVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsAddressImageFront = null;
        java.lang.Boolean itemIsAddressImageFrontGetValue = null;
        boolean isAddressImageFront = false;
        int addressImageFrontVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDocumentNumberError = null;
        java.lang.String itemDocumentNumberErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemNameTitle = null;
        java.lang.String itemNameTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemFirstNameError = null;
        java.lang.String itemFirstNameErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsPermanentAddressUpload = null;
        java.lang.Boolean itemIsPermanentAddressUploadGetValue = null;
        boolean isPermanentAddressUpload = false;
        int permanentAddressUploadVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDocumentNumber = null;
        java.lang.String itemDocumentNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsPermanentPreviewAvailable = null;
        java.lang.Boolean itemIsPermanentPreviewAvailableGetValue = null;
        boolean isPermanentPreviewAvailable = false;
        int permanentPreviewVisibility = 0;
        int documentSpinnerVisibility = 0;
        int espressoDocumentSpinnerVisibility = 0;

        // Mask 0x2ffffffb covers bits 0 to 27 except bit 2, plus the full-rebind bit. A pass
        // caused only by a new event (0x10000000) or by the included layout (0x4) therefore skips
        // all view-model reads.
        if ((dirtyFlags & 0x2ffffffbL) != 0) {

            if ((dirtyFlags & 0x20000003L) != 0) {

                    if (item != null) {
                        // read item.imgtitleFront
                        itemImgtitleFront = item.imgtitleFront;
                    }
                    // Runs even when item is null. A null LiveData releases whatever slot 0
                    // observed before, so an old view model no longer triggers rebinds.
                    updateLiveDataRegistration(0, itemImgtitleFront);


                    if (itemImgtitleFront != null) {
                        // read item.imgtitleFront.getValue()
                        itemImgtitleFrontGetValue = itemImgtitleFront.getValue();
                    }
            }
            if ((dirtyFlags & 0x2000000aL) != 0) {

                    if (item != null) {
                        // read item.firstName
                        itemFirstName = item.firstName;
                    }
                    updateLiveDataRegistration(3, itemFirstName);


                    if (itemFirstName != null) {
                        // read item.firstName.getValue()
                        itemFirstNameGetValue = itemFirstName.getValue();
                    }
            }
            if ((dirtyFlags & 0x20000012L) != 0) {

                    if (item != null) {
                        // read item.issueDate
                        itemIssueDate = item.issueDate;
                    }
                    updateLiveDataRegistration(4, itemIssueDate);


                    if (itemIssueDate != null) {
                        // read item.issueDate.getValue()
                        itemIssueDateGetValue = itemIssueDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x20000022L) != 0) {

                    if (item != null) {
                        // read item.isIssueDateVisible
                        itemIsIssueDateVisible = item.isIssueDateVisible;
                    }
                    updateLiveDataRegistration(5, itemIsIssueDateVisible);


                    if (itemIsIssueDateVisible != null) {
                        // read item.isIssueDateVisible.getValue()
                        itemIsIssueDateVisibleGetValue = itemIsIssueDateVisible.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing flag counts as not
                    // visible.
                    isIssueDateVisible = ViewDataBinding.safeUnbox(itemIsIssueDateVisibleGetValue);

                if((dirtyFlags & 0x20000022L) != 0) {
                    if(isIssueDateVisible) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                // item.isIssueDateVisible.getValue() ? View.VISIBLE : View.GONE
                issueDateVisibility = ((isIssueDateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20000042L) != 0) {

                    if (item != null) {
                        // read item.isDocDetailsVisible
                        itemIsDocDetailsVisible = item.isDocDetailsVisible;
                    }
                    updateLiveDataRegistration(6, itemIsDocDetailsVisible);


                    if (itemIsDocDetailsVisible != null) {
                        // read item.isDocDetailsVisible.getValue()
                        itemIsDocDetailsVisibleGetValue = itemIsDocDetailsVisible.getValue();
                    }
                    // Same rule for the document-details section: null or false gives GONE for
                    // mboundView8.
                    isDocDetailsVisible = ViewDataBinding.safeUnbox(itemIsDocDetailsVisibleGetValue);

                if((dirtyFlags & 0x20000042L) != 0) {
                    if(isDocDetailsVisible) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // item.isDocDetailsVisible.getValue() ? View.VISIBLE : View.GONE
                docDetailsVisibility = ((isDocDetailsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20000082L) != 0) {

                    if (item != null) {
                        // read item.isAddressSourceOKYC
                        itemIsAddressSourceOKYC = item.isAddressSourceOKYC;
                    }
                    updateLiveDataRegistration(7, itemIsAddressSourceOKYC);


                    if (itemIsAddressSourceOKYC != null) {
                        // read item.isAddressSourceOKYC.getValue()
                        itemIsAddressSourceOKYCGetValue = itemIsAddressSourceOKYC.getValue();
                    }
                    // Worked case: true hides mboundView3 and mboundView7 and labels the button
                    // with lang_continue; false or null shows both and uses lang_save_n_continue.
                    // The strings are loaded from mboundView28's resources at bind time.
                    isAddressSourceOKYC = ViewDataBinding.safeUnbox(itemIsAddressSourceOKYCGetValue);
                if((dirtyFlags & 0x20000082L) != 0) {
                    if(isAddressSourceOKYC) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000000L;
                    }
                }


                // item.isAddressSourceOKYC.getValue() ? View.GONE : View.VISIBLE
                addressSourceOKYCVisibility = ((isAddressSourceOKYC) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // submit button text depends on whether the address came from OKYC
                if (isAddressSourceOKYC) {
                    continueText = mboundView28.getResources().getString(R.string.lang_continue);
                }
                else {
                    continueText = mboundView28.getResources().getString(R.string.lang_save_n_continue);
                }
            }
            if ((dirtyFlags & 0x20000102L) != 0) {

                    if (item != null) {
                        // read item.expDate
                        itemExpDate = item.expDate;
                    }
                    updateLiveDataRegistration(8, itemExpDate);


                    if (itemExpDate != null) {
                        // read item.expDate.getValue()
                        itemExpDateGetValue = itemExpDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x20000202L) != 0) {

                    if (item != null) {
                        // read item.middleName
                        itemMiddleName = item.middleName;
                    }
                    updateLiveDataRegistration(9, itemMiddleName);


                    if (itemMiddleName != null) {
                        // read item.middleName.getValue()
                        itemMiddleNameGetValue = itemMiddleName.getValue();
                    }
            }
            if ((dirtyFlags & 0x20000402L) != 0) {

                    if (item != null) {
                        // read item.isExpDateVisible
                        itemIsExpDateVisible = item.isExpDateVisible;
                    }
                    updateLiveDataRegistration(10, itemIsExpDateVisible);


                    if (itemIsExpDateVisible != null) {
                        // read item.isExpDateVisible.getValue()
                        itemIsExpDateVisibleGetValue = itemIsExpDateVisible.getValue();
                    }
                    // expDateVisibility follows this flag directly: true gives VISIBLE, and false
                    // or null gives GONE.
                    isExpDateVisible = ViewDataBinding.safeUnbox(itemIsExpDateVisibleGetValue);

                if((dirtyFlags & 0x20000402L) != 0) {
                    if(isExpDateVisible) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // item.isExpDateVisible.getValue() ? View.VISIBLE : View.GONE
                expDateVisibility = ((isExpDateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20000802L) != 0) {

                    if (item != null) {
                        // read item.issueDateError
                        itemIssueDateError = item.issueDateError;
                    }
                    updateLiveDataRegistration(11, itemIssueDateError);


                    if (itemIssueDateError != null) {
                        // read item.issueDateError.getValue()
                        itemIssueDateErrorGetValue = itemIssueDateError.getValue();
                    }
            }
            if ((dirtyFlags & 0x20001002L) != 0) {

                    if (item != null) {
                        // read item.imgtitleBack
                        itemImgtitleBack = item.imgtitleBack;
                    }
                    updateLiveDataRegistration(12, itemImgtitleBack);


                    if (itemImgtitleBack != null) {
                        // read item.imgtitleBack.getValue()
                        itemImgtitleBackGetValue = itemImgtitleBack.getValue();
                    }
            }
            if ((dirtyFlags & 0x20002002L) != 0) {

                    if (item != null) {
                        // read item.selectedDocumentString
                        itemSelectedDocumentString = item.selectedDocumentString;
                        // read item.documentTagDataList
                        itemDocumentTagDataList = item.documentTagDataList;
                    }
                    // The list is a plain field with no observer, so it is reread only when this
                    // block runs. Converter.toInt then maps the stored string to the index used by
                    // both spinners' setSelection, the opposite of the Converter.toItem call in
                    // the spinner listeners.
                    updateLiveDataRegistration(13, itemSelectedDocumentString);


                    if (itemSelectedDocumentString != null) {
                        // read item.selectedDocumentString.getValue()
                        itemSelectedDocumentStringGetValue = itemSelectedDocumentString.getValue();
                    }


                    // read com.cynolin.uao.mvvm.Converter.toInt(item.documentTagDataList, item.selectedDocumentString.getValue())
                    selectedDocumentPosition = com.cynolin.uao.mvvm.Converter.toInt(itemDocumentTagDataList, itemSelectedDocumentStringGetValue);
            }
            if ((dirtyFlags & 0x20004002L) != 0) {

                    if (item != null) {
                        // read item.expDateError
                        itemExpDateError = item.expDateError;
                    }
                    updateLiveDataRegistration(14, itemExpDateError);


                    if (itemExpDateError != null) {
                        // read item.expDateError.getValue()
                        itemExpDateErrorGetValue = itemExpDateError.getValue();
                    }
            }
            if ((dirtyFlags & 0x20008002L) != 0) {

                    if (item != null) {
                        // read item.lastNameError
                        itemLastNameError = item.lastNameError;
                    }
                    updateLiveDataRegistration(15, itemLastNameError);


                    if (itemLastNameError != null) {
                        // read item.lastNameError.getValue()
                        itemLastNameErrorGetValue = itemLastNameError.getValue();
                    }
            }
            if ((dirtyFlags & 0x20010002L) != 0) {

                    if (item != null) {
                        // read item.documentNumberHint
                        itemDocumentNumberHint = item.documentNumberHint;
                    }
                    updateLiveDataRegistration(16, itemDocumentNumberHint);


                    if (itemDocumentNumberHint != null) {
                        // read item.documentNumberHint.getValue()
                        itemDocumentNumberHintGetValue = itemDocumentNumberHint.getValue();
                    }
            }
            // The address object itself is not observed, only the LiveData around it. Changing
            // fields inside the same ResidentModel does not set bit 0x20000; only a new value
            // posted to permanentAddress does.
            if ((dirtyFlags & 0x20020002L) != 0) {

                    if (item != null) {
                        // read item.permanentAddress
                        itemPermanentAddress = item.permanentAddress;
                    }
                    updateLiveDataRegistration(17, itemPermanentAddress);


                    if (itemPermanentAddress != null) {
                        // read item.permanentAddress.getValue()
                        itemPermanentAddressGetValue = itemPermanentAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x20040002L) != 0) {

                    if (item != null) {
                        // read item.middleNameError
                        itemMiddleNameError = item.middleNameError;
                    }
                    updateLiveDataRegistration(18, itemMiddleNameError);


                    if (itemMiddleNameError != null) {
                        // read item.middleNameError.getValue()
                        itemMiddleNameErrorGetValue = itemMiddleNameError.getValue();
                    }
            }
            if ((dirtyFlags & 0x20080002L) != 0) {

                    if (item != null) {
                        // read item.lastName
                        itemLastName = item.lastName;
                    }
                    updateLiveDataRegistration(19, itemLastName);


                    if (itemLastName != null) {
                        // read item.lastName.getValue()
                        itemLastNameGetValue = itemLastName.getValue();
                    }
            }
            if ((dirtyFlags & 0x20100002L) != 0) {

                    if (item != null) {
                        // read item.isAddressImageBack
                        itemIsAddressImageBack = item.isAddressImageBack;
                    }
                    updateLiveDataRegistration(20, itemIsAddressImageBack);


                    if (itemIsAddressImageBack != null) {
                        // read item.isAddressImageBack.getValue()
                        itemIsAddressImageBackGetValue = itemIsAddressImageBack.getValue();
                    }
                    // true shows imgTitileBack; false or null hides it.
                    isAddressImageBack = ViewDataBinding.safeUnbox(itemIsAddressImageBackGetValue);

                if((dirtyFlags & 0x20100002L) != 0) {
                    if(isAddressImageBack) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                // item.isAddressImageBack.getValue() ? View.VISIBLE : View.GONE
                addressImageBackVisibility = ((isAddressImageBack) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20200002L) != 0) {

                    if (item != null) {
                        // read item.isAddressImageFront
                        itemIsAddressImageFront = item.isAddressImageFront;
                    }
                    updateLiveDataRegistration(21, itemIsAddressImageFront);


                    if (itemIsAddressImageFront != null) {
                        // read item.isAddressImageFront.getValue()
                        itemIsAddressImageFrontGetValue = itemIsAddressImageFront.getValue();
                    }
                    // The front image title follows the same rule through
                    // addressImageFrontVisibility.
                    isAddressImageFront = ViewDataBinding.safeUnbox(itemIsAddressImageFrontGetValue);

                if((dirtyFlags & 0x20200002L) != 0) {
                    if(isAddressImageFront) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // item.isAddressImageFront.getValue() ? View.VISIBLE : View.GONE
                addressImageFrontVisibility = ((isAddressImageFront) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20400002L) != 0) {

                    if (item != null) {
                        // read item.documentNumberError
                        itemDocumentNumberError = item.documentNumberError;
                    }
                    updateLiveDataRegistration(22, itemDocumentNumberError);


                    if (itemDocumentNumberError != null) {
                        // read item.documentNumberError.getValue()
                        itemDocumentNumberErrorGetValue = itemDocumentNumberError.getValue();
                    }
            }
            if ((dirtyFlags & 0x20800002L) != 0) {

                    if (item != null) {
                        // read item.nameTitle
                        itemNameTitle = item.nameTitle;
                    }
                    updateLiveDataRegistration(23, itemNameTitle);


                    if (itemNameTitle != null) {
                        // read item.nameTitle.getValue()
                        itemNameTitleGetValue = itemNameTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x21000002L) != 0) {

                    if (item != null) {
                        // read item.firstNameError
                        itemFirstNameError = item.firstNameError;
                    }
                    updateLiveDataRegistration(24, itemFirstNameError);


                    if (itemFirstNameError != null) {
                        // read item.firstNameError.getValue()
                        itemFirstNameErrorGetValue = itemFirstNameError.getValue();
                    }
            }
            if ((dirtyFlags & 0x22000002L) != 0) {

                    if (item != null) {
                        // read item.isPermanentAddressUpload
                        itemIsPermanentAddressUpload = item.isPermanentAddressUpload;
                    }
                    updateLiveDataRegistration(25, itemIsPermanentAddressUpload);


                    if (itemIsPermanentAddressUpload != null) {
                        // read item.isPermanentAddressUpload.getValue()
                        itemIsPermanentAddressUploadGetValue = itemIsPermanentAddressUpload.getValue();
                    }
                    // Inverted flag: true hides mboundView6 with GONE, and false or null shows it.
                    isPermanentAddressUpload = ViewDataBinding.safeUnbox(itemIsPermanentAddressUploadGetValue);

                if((dirtyFlags & 0x22000002L) != 0) {
                    if(isPermanentAddressUpload) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                // item.isPermanentAddressUpload.getValue() ? View.GONE : View.VISIBLE
                permanentAddressUploadVisibility = ((isPermanentAddressUpload) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x24000002L) != 0) {

                    if (item != null) {
                        // read item.documentNumber
                        itemDocumentNumber = item.documentNumber;
                    }
                    updateLiveDataRegistration(26, itemDocumentNumber);


                    if (itemDocumentNumber != null) {
                        // read item.documentNumber.getValue()
                        itemDocumentNumberGetValue = itemDocumentNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x28000002L) != 0) {

                    if (item != null) {
                        // read item.isPermanentPreviewAvailable
                        itemIsPermanentPreviewAvailable = item.isPermanentPreviewAvailable;
                    }
                    updateLiveDataRegistration(27, itemIsPermanentPreviewAvailable);


                    if (itemIsPermanentPreviewAvailable != null) {
                        // read item.isPermanentPreviewAvailable.getValue()
                        itemIsPermanentPreviewAvailableGetValue = itemIsPermanentPreviewAvailable.getValue();
                    }
                    // Only true makes mboundView9 visible; null counts as false.
                    isPermanentPreviewAvailable = ViewDataBinding.safeUnbox(itemIsPermanentPreviewAvailableGetValue);

                if((dirtyFlags & 0x28000002L) != 0) {
                    if(isPermanentPreviewAvailable) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // item.isPermanentPreviewAvailable.getValue() ? View.VISIBLE : View.GONE
                permanentPreviewVisibility = ((isPermanentPreviewAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The espresso flag is not observed, so it is read only on a full rebind and a later
        // change has no effect until invalidateAll runs. For example, true makes mboundView5
        // VISIBLE and mboundView4 GONE.
        if ((dirtyFlags & 0x20000000L) != 0) {

                // read DIY.getInstance().isEspresso()
                boolean espresso = DIY.getInstance().isEspresso();
            if((dirtyFlags & 0x20000000L) != 0) {
                if(espresso) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }
            // in espresso mode the second document spinner is shown instead of the first
            espressoDocumentSpinnerVisibility = ((espresso) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            documentSpinnerVisibility = ((espresso) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Listeners and fixed values are attached only on a full rebind, and the constructor's
        // invalidateAll makes sure this happens once. The inverse listeners and click callbacks
        // read mItem when they fire, so replacing the view model needs no new attachment.
        if ((dirtyFlags & 0x20000000L) != 0) {

            this.cancel.setOnClickListener(mCallback125);
            // Only the inverse listener is given; the null before, on and after callbacks mean
            // each watcher does nothing but report text changes back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.documentNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, documentNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtMiddleName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtMiddleNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expiryDateEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expiryDateEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.imgTitileBack, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, imgTitileBackandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.imgTitileFront, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, imgTitileFrontandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.issueDateEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, issueDateEtandroidTextAttrChanged);
            // Gives the included address layout a fixed label from the permanent_address string
            // resource.
            this.layoutPermanentAddress.setAtype(getRoot().getResources().getString(R.string.permanent_address));
            // Click wrapper 3 leads to onPreviewPermanentAddress, and the next two lines bind
            // wrapper 4 (delete proof) and wrapper 5 (submit).
            this.mboundView12.setOnClickListener(mCallback127);
            this.mboundView13.setOnClickListener(mCallback128);
            this.mboundView28.setOnClickListener(mCallback129);
            // Each spinner gets its visibility and an item-selected listener that only reports the
            // new position to its inverse listener.
            this.mboundView4.setVisibility(documentSpinnerVisibility);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView4, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, mboundView4androidSelectedItemPositionAttrChanged);
            this.mboundView5.setVisibility(espressoDocumentSpinnerVisibility);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView5, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, mboundView5androidSelectedItemPositionAttrChanged);
            // Wrapper 2 makes this button start capturePermanentAddressProof.
            this.mboundView6.setOnClickListener(mCallback126);
        }
        // Each write block below uses the same mask as the read block that filled its local, so a
        // value is written only when it was read in this pass.
        if ((dirtyFlags & 0x24000002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentNumber, itemDocumentNumberGetValue);
        }
        if ((dirtyFlags & 0x20010002L) != 0) {

            this.documentNumber.setHint(itemDocumentNumberHintGetValue);
        }
        if ((dirtyFlags & 0x2000000aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtFirstName, itemFirstNameGetValue);
        }
        if ((dirtyFlags & 0x20080002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtLastName, itemLastNameGetValue);
        }
        if ((dirtyFlags & 0x20000202L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtMiddleName, itemMiddleNameGetValue);
        }
        if ((dirtyFlags & 0x20000102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryDateEt, itemExpDateGetValue);
        }
        if ((dirtyFlags & 0x20100002L) != 0) {

            this.imgTitileBack.setVisibility(addressImageBackVisibility);
        }
        if ((dirtyFlags & 0x20001002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgTitileBack, itemImgtitleBackGetValue);
        }
        if ((dirtyFlags & 0x20200002L) != 0) {

            this.imgTitileFront.setVisibility(addressImageFrontVisibility);
        }
        if ((dirtyFlags & 0x20000003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgTitileFront, itemImgtitleFrontGetValue);
        }
        if ((dirtyFlags & 0x20000012L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueDateEt, itemIssueDateGetValue);
        }
        // Runs on a new event or a full rebind; the event local is always set, so a null event is
        // passed on as null.
        if ((dirtyFlags & 0x30000000L) != 0) {

            this.layoutPermanentAddress.setEvent(event);
        }
        // Runs on a new item or a full rebind. itemDocumentTagDataList is filled here because its
        // read mask, 0x20002002, matches whenever 0x20000002 does. Both spinners get the same
        // entries, and setErrordata receives the whole view model.
        if ((dirtyFlags & 0x20000002L) != 0) {

            this.layoutPermanentAddress.setErrordata(item);
            AbsSpinnerBindingAdapter.setEntries(this.mboundView4, itemDocumentTagDataList);
            AbsSpinnerBindingAdapter.setEntries(this.mboundView5, itemDocumentTagDataList);
        }
        // The included layout gets the ResidentModel value read in this pass, or null when item or
        // permanentAddress is null.
        if ((dirtyFlags & 0x20020002L) != 0) {

            this.layoutPermanentAddress.setItem(itemPermanentAddressGetValue);
        }
        if ((dirtyFlags & 0x20800002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, itemNameTitleGetValue);
        }
        if ((dirtyFlags & 0x21000002L) != 0) {

            // Error strings go to the TextInputLayout wrappers through
            // CommonViewModel.setErrorMessage; a null LiveData or a null value passes null.
            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView15, itemFirstNameErrorGetValue);
        }
        if ((dirtyFlags & 0x20040002L) != 0) {

            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView17, itemMiddleNameErrorGetValue);
        }
        if ((dirtyFlags & 0x20008002L) != 0) {

            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView19, itemLastNameErrorGetValue);
        }
        if ((dirtyFlags & 0x20400002L) != 0) {

            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView21, itemDocumentNumberErrorGetValue);
        }
        // mboundView23's visibility and its error text are separate blocks, so a new error does
        // not recompute visibility, and a visibility change does not resend the error.
        if ((dirtyFlags & 0x20000022L) != 0) {

            this.mboundView23.setVisibility(issueDateVisibility);
        }
        if ((dirtyFlags & 0x20000802L) != 0) {

            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView23, itemIssueDateErrorGetValue);
        }
        if ((dirtyFlags & 0x20000402L) != 0) {

            this.mboundView25.setVisibility(expDateVisibility);
        }
        if ((dirtyFlags & 0x20004002L) != 0) {

            com.cynolin.uao.mvvm.CommonViewModel.setErrorMessage(this.mboundView25, itemExpDateErrorGetValue);
        }
        // The button label and both OKYC-dependent containers change together, driven by the
        // single flag read at the 0x80 block.
        if ((dirtyFlags & 0x20000082L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, continueText);
            this.mboundView3.setVisibility(addressSourceOKYCVisibility);
            this.mboundView7.setVisibility(addressSourceOKYCVisibility);
        }
        // Both spinners get the same position, so the hidden one always mirrors the visible one.
        if ((dirtyFlags & 0x20002002L) != 0) {

            AdapterViewBindingAdapter.setSelection(this.mboundView4, selectedDocumentPosition);
            AdapterViewBindingAdapter.setSelection(this.mboundView5, selectedDocumentPosition);
        }
        // mboundView6 is hidden while isPermanentAddressUpload is true.
        if ((dirtyFlags & 0x22000002L) != 0) {

            this.mboundView6.setVisibility(permanentAddressUploadVisibility);
        }
        // mboundView8 is shown only while isDocDetailsVisible is true.
        if ((dirtyFlags & 0x20000042L) != 0) {

            this.mboundView8.setVisibility(docDetailsVisibility);
        }
        // mboundView9's visibility comes from permanentPreviewVisibility.
        if ((dirtyFlags & 0x28000002L) != 0) {

            this.mboundView9.setVisibility(permanentPreviewVisibility);
        }
        // The included bindings run last, after this pass has given them their variables, so they
        // show the new values in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(layoutPermanentAddress);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // item
        com.cynolin.uao.viewmodel.UAOAddressViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Each sourceId is the number given to a wrapper in the constructor. mItem is read at
        // click time, so a click made before a view model is set, or after it is cleared, does
        // nothing.
        switch(sourceId) {
            case 1: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // Wrapper 1, on the cancel view, hands cancelling to the view model.
                    item.cancel();
                }
                break;
            }
            case 4: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // Wrapper 4, on mboundView13, asks the view model to delete the
                    // permanent-address proof.
                    item.onDeletePermanentAddressProof();
                }
                break;
            }
            case 5: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // Wrapper 5, on the mboundView28 button, submits the form. The text fields
                    // need no separate read here, because each edit has already been copied into
                    // the view model by its inverse listener.
                    item.submitResidentialData();
                }
                break;
            }
            case 2: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // Wrapper 2, on mboundView6, starts capture of the permanent-address proof.
                    // That button is hidden while isPermanentAddressUpload is true.
                    item.capturePermanentAddressProof();
                }
                break;
            }
            case 3: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // Wrapper 3, on mboundView12, opens the permanent-address preview.
                    item.onPreviewPermanentAddress();
                }
                break;
            }
        }
    }
}
