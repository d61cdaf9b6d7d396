/*
 * Binding that sends clicks on the attachment container to the view model. The constructor creates
 * one OnClickListener with source id 1 that calls back into _internalCallbackOnClick.
 * executeBindings attaches it to attachment only when the full-rebind bit 0x4 is set, as after
 * invalidateAll. setViewmodel registers the view model as observed field 0 and sets bit 0x1, and
 * setItem sets bit 0x2. Neither bit changes any view, since only the click handler reads those
 * variables, at click time. On a click the handler calls viewmodel.attachDocument with the clicked
 * view and the current item, and skips the call when the view model is null.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;

public class BankAttachmentItemBindingImpl extends BankAttachmentItemBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes; ids map to slots 2 to 6, while the root at 0 and attachment at 1 fill the
        // other two of the seven slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cynolin.uao.R.id.layoutItem, 2);
        sViewsWithIds.put(com.cynolin.uao.R.id.relative_layout_item, 3);
        sViewsWithIds.put(com.cynolin.uao.R.id.item_title, 4);
        sViewsWithIds.put(com.cynolin.uao.R.id.textViewattachmentTitle, 5);
        sViewsWithIds.put(com.cynolin.uao.R.id.layout_add_attachment, 6);
    }
    // Bit flags of pending rebinds; all set until the first run
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback70;

    public BankAttachmentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BankAttachmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model, which setViewmodel registers at local index 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.attachment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback70 is assigned, so the rebind it schedules attaches a listener that
        // is not null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only one that makes executeBindings do work.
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
        // Accepts BR.viewmodel and BR.item; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.cynolin.uao.viewmodel.CustBankStatementViewModel) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.cynolin.uao.model.CustBankStatementModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.model.CustBankStatementModel Item) {
        // Unlike the view model, the item is not registered for change notifications.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.cynolin.uao.viewmodel.CustBankStatementViewModel Viewmodel) {
        // Makes the new view model the object observed in local field 0, so its notifications
        // reach onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.cynolin.uao.viewmodel.CustBankStatementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.cynolin.uao.viewmodel.CustBankStatementViewModel Viewmodel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; other property ids return false and
        // schedule nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setItem the flags are 0x2, and 0x2 & 0x4 = 0, so nothing is reattached;
        // after invalidateAll they are 0x4 and the listener is set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.attachment.setOnClickListener(mCallback70);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.cynolin.uao.model.CustBankStatementModel item = mItem;
        // viewmodel
        com.cynolin.uao.viewmodel.CustBankStatementViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // sourceId is not checked because 1 is the only callback id created; the view model is
        // read once into a local so the check and the call use the same object.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            // The item may be null here if setItem was never called.
            viewmodel.attachDocument(callbackArg_0, item);
        }
    }
}
