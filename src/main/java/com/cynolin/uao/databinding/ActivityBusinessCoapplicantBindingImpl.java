/*
 * Wires the business co-applicant screen's two buttons to a BusinessCoapplicantViewModel. No view
 * shows item data, so a binding pass only attaches the two click callbacks, and only on the pass
 * after invalidateAll. Each click reads the current mItem and calls addCoapplicant or done on it,
 * doing nothing when no item is set. setItem still watches the item, which keeps
 * hasPendingBindings true until the next pass.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class ActivityBusinessCoapplicantBindingImpl extends ActivityBusinessCoapplicantBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, at slot 3; slots 0 to 2 are the root and the two
        // button views.
        sViewsWithIds.put(R.id.recycler_common, 3);
    }
    // views
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback59;

    public ActivityBusinessCoapplicantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, because the highest index used is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessCoapplicantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the item, registered as local field 0 in
        // setItem.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.btnAddCoapplicant.setTag(null);
        this.btnDone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        mCallback59 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR; 0x2 is the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.BusinessCoapplicantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.BusinessCoapplicantViewModel Item) {
        // Registering first makes onFieldChange receive local field id 0 for this item. The 0x1
        // bit set below only triggers a pass that changes no view.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.BusinessCoapplicantViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.BusinessCoapplicantViewModel Item, int fieldId) {
        // Only a whole-object notice (BR._all) marks the binding dirty; a notice for a single
        // property returns false.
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

        // The listeners are attached once, after invalidateAll; a later setItem needs no
        // reattachment because each click reads mItem when it fires.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAddCoapplicant.setOnClickListener(mCallback58);
            this.btnDone.setOnClickListener(mCallback59);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on the done button arrives with sourceId 2 and calls done; any other id
        // falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.cynolin.uao.viewmodel.BusinessCoapplicantViewModel item = mItem;



                // Each case reads mItem into a local first, so a concurrent setItem cannot swap it
                // between the null check and the call.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.addCoapplicant();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.cynolin.uao.viewmodel.BusinessCoapplicantViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.done();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
