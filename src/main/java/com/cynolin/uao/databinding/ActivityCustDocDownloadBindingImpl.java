/*
 * Binds the document download screen to a CustDocDownloadViewModel held in mItem, and wires two
 * buttons to the model's onDownloadClick and onBackClick. The constructor maps the inflated views
 * into a slot array, builds two click listeners tagged with source ids 1 and 2, and calls
 * invalidateAll so that the first binding pass attaches them. mDirtyFlags is the shared state:
 * setters and change callbacks set bits in it, and executeBindings takes and clears those bits
 * under the object lock. Clicks reach _internalCallbackOnClick, which reads mItem at click time,
 * so a new item takes effect without a rebind.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class ActivityCustDocDownloadBindingImpl extends ActivityCustDocDownloadBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 3 is found by its view id, not by a binding tag, and the constructor hands it to
        // the parent as the container view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ActivityCustDocDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root LinearLayout, 1 is mboundView1, 2 is
        // btnConfirm, and 3 is the container looked up through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCustDocDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the binding tags that mapBindings read to place each view in its slot.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        // This call comes after the listeners exist, because the pass it requests is the one that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the value, because 0x2 is the only bit executeBindings
                // acts on.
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
        // Only BR.item belongs to this layout; any other id returns false, which tells the caller
        // the variable was not taken.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.CustDocDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.CustDocDownloadViewModel Item) {
        // Registers the model under local field 0, so its change notices route to case 0 of
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is marked, but executeBindings only tests 0x2, so a new item changes no
            // view; the listeners pick the item up when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.CustDocDownloadViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.CustDocDownloadViewModel Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty. Any other property id returns
        // false, and no rebind follows.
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
            // Takes a snapshot of the flags and clears them under the lock, so bits that another
            // thread sets during this pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback11);
            this.mboundView1.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean androidXDataBindingViewDataBindingSafeUnboxItemNull = false;
        com.cynolin.uao.viewmodel.CustDocDownloadViewModel mItem = this.mItem;
        switch(sourceId) {
            case 1: {
                // A null item turns the click into a no-op instead of a throw.
                androidXDataBindingViewDataBindingSafeUnboxItemNull = (mItem) != (null);
                if (androidXDataBindingViewDataBindingSafeUnboxItemNull) {


                    mItem.onDownloadClick();
                }
                break;
            }
            case 2: {
                androidXDataBindingViewDataBindingSafeUnboxItemNull = (mItem) != (null);
                if (androidXDataBindingViewDataBindingSafeUnboxItemNull) {


                    mItem.onBackClick();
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
