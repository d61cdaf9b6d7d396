/*
 * Binds a CoApplicantViewModel to the co-applicant form. Model values (relation list and
 * selection, PAN, Aadhaar, name, email, mobile, address model) flow into the views, and the name,
 * email, mobile and spinner selection flow back through inverse listeners. A long of dirty bits
 * records what changed: 0x1 the included address binding, 0x2 the item, 0x4 the event, 0x8 the
 * one-time listener setup. setItem and setEvent set bits and request a rebind. executeBindings
 * snapshots and clears the bits, applies only the branches they select, and then runs the included
 * address binding; tapping the button calls the item's onSubmission.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class ActivityCoApplicantDetailsBindingImpl extends ActivityCoApplicantDetailsBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    /**
     * Holds the 15-slot layout map: slot 1, the inner LinearLayout, includes party_address_detail,
     * and that included binding is stored in slot 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"party_address_detail"},
            new int[] {9},
            new int[] {com.cynolin.uao.R.layout.party_address_detail});
        // The five TextInputLayouts have ids but no expressions, so they are reached through this
        // id-to-slot map (slots 10 to 14) instead of binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cynolin.uao.R.id.tilPanNumber, 10);
        sViewsWithIds.put(com.cynolin.uao.R.id.tilAadharNumber, 11);
        sViewsWithIds.put(com.cynolin.uao.R.id.tilNameAsAadhar, 12);
        sViewsWithIds.put(com.cynolin.uao.R.id.tilRelativeEmail, 13);
        sViewsWithIds.put(com.cynolin.uao.R.id.tilRelativeMobile, 14);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Installed on the submit button during the first bind. Its source id 1 is passed on to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback60;
    // listeners
    private InverseBindingListener spinnerRelationandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        // Runs when the spinner selection changes. Converter.toTagData turns the selected position
        // into a TagData drawn from the item's relation list, which is stored as itemRelation.
        // Nothing is written while no item is bound.
        @Override
        public void onChange() {
            // Inverse of Converter.toTagDataInt(item.relationList, item.itemRelation)
            //         is item.setItemRelation(Converter.toTagData(item.relationList, callbackArg_0))
            int callbackArg_0 = spinnerRelation.getSelectedItemPosition();
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.CoApplicantViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setItemRelation(com.cynolin.uao.mvvm.Converter.toTagData(item.getRelationList(), callbackArg_0));
            }
        }
    };
    /**
     * Copies the name field's text into item.fullName on every text change, but only when an item
     * is bound.
     */
    private InverseBindingListener textinputedittextNameAsAadharandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.fullName
            //         is item.setFullName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(textinputedittextNameAsAadhar);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.CoApplicantViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setFullName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the name field, writing the email field's text into item.emailId.
     */
    private InverseBindingListener textinputedittextRelativeEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.emailId
            //         is item.setEmailId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(textinputedittextRelativeEmail);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.CoApplicantViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setEmailId(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern again, writing the mobile field's text into item.mobile.
     */
    private InverseBindingListener textinputedittextRelativeMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.mobile
            //         is item.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(textinputedittextRelativeMobile);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.CoApplicantViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * mapBindings walks the inflated tree once and fills a 15-entry array, indexed by binding
     * tags, sIncludes and sViewsWithIds, before the private constructor runs.
     */
    public ActivityCoApplicantDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCoApplicantDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: slot 0 watches layoutAddress and slot 1 watches
        // the item, matching the cases in onFieldChange. The array indices pick each view out of
        // the slots that mapBindings filled.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.cynolin.uao.databinding.PartyAddressDetailBinding) bindings[9]
            , (android.widget.Spinner) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            );
        // Clears the placeholder tags that mapBindings used to find these views, so later code can
        // use view tags freely.
        this.buttonCoApplicantDetails.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.spinnerRelation.setTag(null);
        this.textinputedittextAadharNumber.setTag(null);
        this.textinputedittextNameAsAadhar.setTag(null);
        this.textinputedittextPanNumber.setTag(null);
        this.textinputedittextRelativeEmail.setTag(null);
        this.textinputedittextRelativeMobile.setTag(null);
        // Registers the address binding as a child, so its whole-object changes arrive here as
        // field 0.
        setContainedBinding(this.layoutAddress);
        setRootTag(root);
        // listeners
        mCallback60 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, which installs the
        // listeners and pushes the initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough for a full refresh, because both
                // masks in executeBindings contain it: 0xa is 0x2 plus 0x8, and 0xc is 0x4 plus
                // 0x8.
                mDirtyFlags = 0x8L;
        }
        // Cascades the reset into the included address binding so it also rebinds fully.
        layoutAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set, or if the included binding still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for BR.item and BR.event. For any other id it returns false, so
        // callers can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.CoApplicantViewModel) variable);
        }
        else if (BR.event == variableId) {
            setEvent((com.cynolin.uao.mvvm.UIEvent.ResidentialDetailsEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.cynolin.uao.viewmodel.CoApplicantViewModel Item) {
        // Moves observer slot 1 from the old item to the new one. Notifications from the new item
        // then reach onFieldChange with localFieldId 1.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read every model property and push it into
            // the views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.cynolin.uao.mvvm.UIEvent.ResidentialDetailsEvent Event) {
        // The event is not observed. Only bit 0x4 is set, so the next bind hands it to the address
        // layout.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or setContainedBinding. Any
        // unknown slot returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAddress((com.cynolin.uao.databinding.PartyAddressDetailBinding) object, fieldId);
            case 1 :
                return onChangeItem((com.cynolin.uao.viewmodel.CoApplicantViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAddress(com.cynolin.uao.databinding.PartyAddressDetailBinding LayoutAddress, int fieldId) {
        // Only a whole-object notification (BR._all) marks this dirty and returns true. A change
        // to a single property returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.CoApplicantViewModel Item, int fieldId) {
        // As with the address binding, only BR._all sets bit 0x2. A notification for one property
        // of the item does not re-read the model here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding so both observe on the same
        // lifecycle.
        layoutAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.addressModel
        com.cynolin.uao.model.ResidentModel itemAddressModel = null;
        // event
        com.cynolin.uao.mvvm.UIEvent.ResidentialDetailsEvent event = mEvent;
        // item
        com.cynolin.uao.viewmodel.CoApplicantViewModel item = mItem;
        // item.relationList
        java.util.List<com.cynolin.uao.model.TagData> itemRelationList = null;
        // Stays 0 unless the item branch runs. When no item is bound that branch still runs and
        // calls toTagDataInt with a null list and a null relation.
        int tagDataInt = 0;
        // item.itemRelation
        com.cynolin.uao.model.TagData itemItemRelation = null;
        // item.pan
        java.lang.String itemPan = null;
        // item.aadhar
        java.lang.String itemAadhar = null;
        // item.fullName
        java.lang.String itemFullName = null;
        // item.mobile
        java.lang.String itemMobile = null;
        // item.emailId
        java.lang.String itemEmailId = null;

        // Runs when the item changed (0x2) or after invalidateAll (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                if (item != null) {
                    // read item.addressModel
                    itemAddressModel = item.getAddressModel();
                    // read item.pan
                    itemPan = item.getPan();
                    // read item.aadhar
                    itemAadhar = item.getAadhar();
                    // read item.relationList
                    itemRelationList = item.getRelationList();
                    // read item.fullName
                    itemFullName = item.getFullName();
                    // read item.mobile
                    itemMobile = item.getMobile();
                    // read item.itemRelation
                    itemItemRelation = item.getItemRelation();
                    // read item.emailId
                    itemEmailId = item.getEmailId();
                }


                // read Converter.toTagDataInt(item.relationList, item.itemRelation)
                tagDataInt = com.cynolin.uao.mvvm.Converter.toTagDataInt(itemRelationList, itemItemRelation);
        }
        // Bit 0x8 is set only by invalidateAll, so listeners and the address type label are
        // installed once per full invalidation and not on every item change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonCoApplicantDetails.setOnClickListener(mCallback60);
            this.layoutAddress.setAtype(this.getRoot().getResources().getString(R.string.present_address));
            // Passes null for the plain selected and nothing-selected callbacks, so only the
            // inverse listener hears selection changes.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerRelation, null, null, spinnerRelationandroidSelectedItemPositionAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.textinputedittextNameAsAadhar, null, textinputedittextNameAsAadharandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.textinputedittextRelativeEmail, null, textinputedittextRelativeEmailandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.textinputedittextRelativeMobile, null, textinputedittextRelativeMobileandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutAddress.setItem(itemAddressModel);
            // The entries are set before the selected position, so the index from toTagDataInt
            // applies to the new list. For example, index 2 of a fresh three-item list selects its
            // third relation.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spinnerRelation, itemRelationList);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerRelation, tagDataInt);
            adapters.BindingAdapters.setText(this.textinputedittextAadharNumber, itemAadhar);
            adapters.BindingAdapters.setText(this.textinputedittextNameAsAadhar, itemFullName);
            adapters.BindingAdapters.setText(this.textinputedittextPanNumber, itemPan);
            adapters.BindingAdapters.setText(this.textinputedittextRelativeEmail, itemEmailId);
            adapters.BindingAdapters.setText(this.textinputedittextRelativeMobile, itemMobile);
        }
        // 0xc is 0x4 plus 0x8, so the event is forwarded after setEvent or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutAddress.setEvent(event);
        }
        // Runs after the address layout's item, event and label are set above, so the child binds
        // the new values in this same pass.
        executeBindingsOn(layoutAddress);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.cynolin.uao.viewmodel.CoApplicantViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // sourceId is not checked because only one click callback exists. The click is dropped
        // when no item is bound.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onSubmission();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAddress
        flag 1 (0x2L): item
        flag 2 (0x4L): event
        flag 3 (0x8L): null
    flag mapping end*/
}
