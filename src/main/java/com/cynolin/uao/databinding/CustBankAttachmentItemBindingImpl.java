/*
 * Concrete binding for the attachment list item: it locates ten views, wires three click listeners
 * that forward to the view model, and tracks the item and view model as variables. Each listener
 * wraps a source id (1 documents row, 2 remove button, 3 change button) and calls back into
 * _internalCallbackOnClick, which reads the current mItem and mViewmodel at click time. Dirty bit
 * 0x1 is the view model, 0x2 the item and 0x4 full invalidation; executeBindings attaches
 * listeners only when 0x4 is set, which invalidateAll does from the constructor.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class CustBankAttachmentItemBindingImpl extends CustBankAttachmentItemBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are not listed: those views, like the root at slot 0, have their tags
        // cleared in the constructor, so mapBindings finds them by tag rather than by id; the
        // array size 10 covers slot 9.
        sViewsWithIds.put(R.id.imageview_document, 4);
        sViewsWithIds.put(R.id.textview_title, 5);
        sViewsWithIds.put(R.id.layout_pwd, 6);
        sViewsWithIds.put(R.id.layout_change_pwd, 7);
        sViewsWithIds.put(R.id.textview_password, 8);
        sViewsWithIds.put(R.id.iv_show, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustBankAttachmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CustBankAttachmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for the view model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange. Casts follow the superclass
        // order: change 3, remove 2, documents 1, image 4, show icon 9, change-password row 7,
        // password row 6, password text 8, title 5.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings read; the listeners themselves are attached later in
        // executeBindings.
        this.buttonChange.setTag(null);
        this.buttonRemove.setTag(null);
        this.documents.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        // Source ids are what _internalCallbackOnClick switches on: 2 for the remove button, 3 for
        // the change button, 1 for the documents row. All three must exist before invalidateAll,
        // since the rebind it schedules sets them on the views.
        mCallback116 = new com.cynolin.uao.generated.callback.OnClickListener(this, 3);
        mCallback114 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 so the first executeBindings attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping pending 0x1 or 0x2 bits; 0x4 alone drives
                // executeBindings, so nothing is lost.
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
        // Example: BR.item with a model calls setItem and returns true; an id matching neither
        // variable returns false and changes nothing.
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
        // The field is written before the flag so the rebind requested below sees the new item.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item changed; executeBindings does not test it, because click
            // handlers read mItem directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.cynolin.uao.viewmodel.CustBankStatementViewModel Viewmodel) {
        // Registers the new view model as observable slot 0, replacing any listener on the
        // previous one, so its change events route to onChangeViewmodel.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 marks the view model changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.cynolin.uao.viewmodel.CustBankStatementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.cynolin.uao.viewmodel.CustBankStatementViewModel Viewmodel, int fieldId) {
        // Only a whole-object change (BR._all) dirties the binding; a single property id returns
        // false, as no view expression reads view-model properties.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set by another thread afterwards lead to
            // a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation; item or view-model changes need no
        // rewiring because the handlers read the current fields when tapped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonChange.setOnClickListener(mCallback116);
            this.buttonRemove.setOnClickListener(mCallback115);
            this.documents.setOnClickListener(mCallback114);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mItem and mViewmodel at click time; with no view model the click is
        // ignored, while a null item is passed on as is. Example: tapping the documents row (id 1)
        // calls showDocument with the tapped view and the current item.
        if (sourceId == 1) {
            // item
            com.cynolin.uao.model.CustBankStatementModel item = mItem;
            // viewmodel
            com.cynolin.uao.viewmodel.CustBankStatementViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodel.showDocument(callbackArg_0, item);
            }
        }
        else if (sourceId == 2) {
            // item
            com.cynolin.uao.model.CustBankStatementModel item = mItem;
            // viewmodel
            com.cynolin.uao.viewmodel.CustBankStatementViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // Source 2 is the listener set on the remove button.
                viewmodel.editDocument(callbackArg_0, item);
            }
        }
        else if (sourceId == 3) {
            // item
            com.cynolin.uao.model.CustBankStatementModel item = mItem;
            // viewmodel
            com.cynolin.uao.viewmodel.CustBankStatementViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                // Source 3 is the listener set on the change button.
                viewmodel.changePwd(callbackArg_0, item);
            }
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback115;
    /**
     * Listeners are created once in the constructor and reused on every rebind.
     */
    private final android.view.View.OnClickListener mCallback116;
    private final android.view.View.OnClickListener mCallback114;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
