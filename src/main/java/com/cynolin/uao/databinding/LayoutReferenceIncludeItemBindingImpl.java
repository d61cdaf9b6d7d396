/*
 * Connects a reference-entry form to a CustReferenceModel in both directions. executeBindings
 * copies the item's name, other relation, email and contact into four text inputs, and its three
 * hint strings into their input layouts. Four InverseBindingListener fields copy typed text back
 * into the item through its setters. setItem and invalidateAll raise bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the object's lock and
 * does only the work they select. Bit 0x1 means the item changed, and bit 0x2 means a full
 * refresh, which is the only case that also attaches the text watchers.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

import adapters.BindingAdapters;

public class LayoutReferenceIncludeItemBindingImpl extends LayoutReferenceIncludeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id, with the bindings-array slot each view takes; these views are found by id
     * rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 9 sit after the tagged views in slots 0 to 7, so the array passed to
        // mapBindings must hold 10 entries.
        sViewsWithIds.put(R.id.other_relation_name, 8);
        sViewsWithIds.put(R.id.tilOtherName, 9);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textInputEdittextNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the name input's text changes: it reads the text with
        // BindingAdapters.getTextString and stores it with item.setName. mItem is copied to a
        // local first so the null check and the setter call see the same object; with no item
        // bound, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of item.name
            //         is item.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(textInputEdittextName);
            // localize variables for thread safety
            // item
            com.cynolin.uao.model.CustReferenceModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the other-relation input, writing through setOtherRelation. Like the other
     * three listeners, it is handed to setTextWatcher only on a pass where bit 0x2 is set.
     */
    private androidx.databinding.InverseBindingListener textInputEdittextOtherNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.otherRelation
            //         is item.setOtherRelation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(textInputEdittextOtherName);
            // localize variables for thread safety
            // item
            com.cynolin.uao.model.CustReferenceModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setOtherRelation(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Email input listener; writes through setEmail and drops the text when mItem is null.
     */
    private androidx.databinding.InverseBindingListener textinputedittextEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.email
            //         is item.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(textinputedittextEmail);
            // localize variables for thread safety
            // item
            com.cynolin.uao.model.CustReferenceModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The number input maps to the model's contact property, so reads and writes here go through
     * setContact and getContact.
     */
    private androidx.databinding.InverseBindingListener textinputedittextNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.contact
            //         is item.setContact((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(textinputedittextNumber);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.cynolin.uao.model.CustReferenceModel item = mItem;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setContact(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks root and fills a 10-slot array: tagged views by their tag index, and the
     * views in sViewsWithIds by id. It then hands the array to the private constructor.
     */
    public LayoutReferenceIncludeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutReferenceIncludeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false. Each cast must match the slot its view took in mapBindings.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            );
        // Clears the binding tags on the eight tagged views. The id-mapped views in slots 8 and 9
        // are not touched.
        this.layout.setTag(null);
        this.textInputEdittextName.setTag(null);
        this.textInputEdittextOtherName.setTag(null);
        this.textinputedittextEmail.setTag(null);
        this.textinputedittextNumber.setTag(null);
        this.textinputlayoutEmail.setTag(null);
        this.textinputlayoutNumber.setTag(null);
        this.tilName.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass both writes item values (null while no item is
        // set) and attaches the four text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x2 is enough because executeBindings tests the 0x3 mask
        // for values, so a pending 0x1 from setItem is still covered.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use; any nonzero bit means work is waiting for
        // executeBindings.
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
        // Only BR.item is accepted; any other id returns false and leaves mItem unchanged. A value
        // that is not a CustReferenceModel makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.model.CustReferenceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.model.CustReferenceModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 refreshes values only; the text watchers attached by a 0x2 pass stay in
            // place.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that item changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here marks the binding dirty. Changes made inside the
        // model reach the views only when setItem or invalidateAll runs again.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags in one synchronized step, so bits raised during the view
        // updates below wait for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field /* java.lang.String*/ itemOtherRelation
        java.lang.String itemOtherRelation = null;
        // field /* com.cynolin.uao.model.CustReferenceModel*/ item
        com.cynolin.uao.model.CustReferenceModel item = mItem;
        // field /* java.lang.String*/ itemContact
        java.lang.String itemContact = null;
        // field /* java.lang.String*/ itemEmailHint
        java.lang.String itemEmailHint = null;
        // field /* java.lang.String*/ itemContactHint
        java.lang.String itemContactHint = null;
        // field /* java.lang.String*/ itemName
        java.lang.String itemName = null;
        // field /* java.lang.String*/ itemEmail
        java.lang.String itemEmail = null;
        // field /* java.lang.String*/ itemNameHint
        java.lang.String itemNameHint = null;

        // The 0x3 mask covers both an item change and a full refresh. Example: right after
        // construction dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so values are read; with a null
        // item every local stays null and each view receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                    // item != null

            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                    // read item.otherRelation
                itemOtherRelation = item.getOtherRelation();
                    // read item.contact
                itemContact = item.getContact();
                    // read item.emailHint
                itemEmailHint = item.getEmailHint();
                    // read item.contactHint
                itemContactHint = item.getContactHint();
                    // read item.name
                itemName = item.getName();
                    // read item.email
                itemEmail = item.getEmail();
                    // read item.nameHint
                itemNameHint = item.getNameHint();

            }
        }
        // Text goes through BindingAdapters.setText, while hints go straight to each
        // TextInputLayout's setHint.
        if ((dirtyFlags & 0x3L) != 0) {

            adapters.BindingAdapters.setText(this.textInputEdittextName, itemName);
            adapters.BindingAdapters.setText(this.textInputEdittextOtherName, itemOtherRelation);
            adapters.BindingAdapters.setText(this.textinputedittextEmail, itemEmail);
            adapters.BindingAdapters.setText(this.textinputedittextNumber, itemContact);
            this.textinputlayoutEmail.setHint(itemEmailHint);
            this.textinputlayoutNumber.setHint(itemContactHint);
            this.tilName.setHint(itemNameHint);
        }
        // Only bit 0x2 from invalidateAll attaches the watchers. Example: after setItem,
        // dirtyFlags is 0x1, and 0x1 & 0x2 = 0, so no watchers are added again.
        if ((dirtyFlags & 0x2L) != 0) {

            adapters.BindingAdapters.setTextWatcher(this.textInputEdittextName, null, textInputEdittextNameandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.textInputEdittextOtherName, null, textInputEdittextOtherNameandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.textinputedittextEmail, null, textinputedittextEmailandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.textinputedittextNumber, null, textinputedittextNumberandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
