/*
 * Wires a layout's two clickable rows to a bound view model. A click on either row comes back into
 * this binding as a numbered callback, and the binding then calls scanAadhar or uploadAadhar on
 * whatever view model is set at that moment. The view model is held in one observed slot, and
 * dirty bits kept under the instance lock decide what executeBindings re-applies. Only the
 * invalidate-all bit makes it attach the listeners, so they are set once after construction.
 * Swapping the view model later needs no rebind, because clicks read mItem when they happen.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class ActivityCustAadhaarBindingImpl extends ActivityCustAadhaarBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids 3 and 4 name the two image views, so mapBindings puts them in slots 3 and 4 of its
        // five-slot array; slots 0 to 2 hold the root and the two rows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewScanAadharCard, 3);
        sViewsWithIds.put(R.id.imageViewUploadAadharCard, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallbackUploadAadhar;
    @Nullable
    private final android.view.View.OnClickListener mCallbackScanAadhar;

    public ActivityCustAadhaarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the size of the array mapBindings fills; the private constructor reads every
        // index from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCustAadhaarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the view model that setItem registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Tags on the bound views are cleared once they have been mapped into fields.
        this.layoutAadharScan.setTag(null);
        this.layoutUploadAadhar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackUploadAadhar = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        mCallbackScanAadhar = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending item bit; 0x2 alone is enough
                // because executeBindings tests no other bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since it includes no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller learns the variable does not belong
        // to this layout.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.CustAadharViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.CustAadharViewModel Item) {
        // Registers the new view model in slot 0, so that its all-property changes reach
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // executeBindings does nothing for 0x1 alone, because the clicks read mItem directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.CustAadharViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.CustAadharViewModel Item, int fieldId) {
        // Only an all-properties change marks the item dirty; a change to a single named property
        // returns false.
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
        // Takes and clears the flags in one locked step, so bits set during the rebind start the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after invalidateAll, for example with flags 0x2 or 0x3; a lone 0x1 from setItem
        // skips the block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.layoutAadharScan.setOnClickListener(mCallbackScanAadhar);
            this.layoutUploadAadhar.setOnClickListener(mCallbackUploadAadhar);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.cynolin.uao.viewmodel.CustAadharViewModel Item = mItem;
                // item != null
                boolean ItemJavaLangObjectNull = false;



                ItemJavaLangObjectNull = (Item) != (null);
                // With no view model set, the click is dropped.
                if (ItemJavaLangObjectNull) {



                    Item.scanAadhar(callbackArg_0);
                }
                break;
            }
            // Works like case 1, but calls the upload action for the second row.
            case 2: {
                // localize variables for thread safety
                // item
                com.cynolin.uao.viewmodel.CustAadharViewModel Item = mItem;
                // item != null
                boolean ItemJavaLangObjectNull = false;



                ItemJavaLangObjectNull = (Item) != (null);
                if (ItemJavaLangObjectNull) {



                    Item.uploadAadhar(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
