/*
 * Maps the inflated address-type views into fixed slots, observes an item view model in slot 0 and
 * wires one click listener. mDirtyFlags records pending work, with 0x1 for an item change and 0x2
 * for a full refresh; setItem and invalidateAll set bits and request a rebind, and executeBindings
 * later reads and clears them. Only the full-refresh bit installs the listener on aadharCardview.
 * The listener reads mItem at click time, so replacing the item needs no view update.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.SelectAddressViewModel;

public class ActivitySelectAddressTypeBindingImpl extends ActivitySelectAddressTypeBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices in the bindings array for views that have ids. Slots 0 and 1 are not
        // listed: they are the root LinearLayout and aadharCardview, found by tag and untagged in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ofline_kyc_cardview, 2);
        sViewsWithIds.put(R.id.offline_kyc_title, 3);
        sViewsWithIds.put(R.id.offline_kyc_next, 4);
        sViewsWithIds.put(R.id.tvText, 5);
        sViewsWithIds.put(R.id.aadhar_title, 6);
        sViewsWithIds.put(R.id.adhar_next, 7);
        sViewsWithIds.put(R.id.driving_cardview, 8);
        sViewsWithIds.put(R.id.driving_title, 9);
        sViewsWithIds.put(R.id.driving_lic_next, 10);
        sViewsWithIds.put(R.id.election_cardview, 11);
        sViewsWithIds.put(R.id.election_title, 12);
        sViewsWithIds.put(R.id.election_crd_next, 13);
        sViewsWithIds.put(R.id.passport_cardview, 14);
        sViewsWithIds.put(R.id.passport_title, 15);
        sViewsWithIds.put(R.id.passport_next, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once with this object as its listener and callback id 1, the sourceId that
     * _internalCallbackOnClick receives.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback118;

    public ActivitySelectAddressTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 17 slots, 0 through 16, which matches the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySelectAddressTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count for the single observed item. Arguments follow the
        // base constructor's order, not slot order; for example slot 1 becomes aadharCardview and
        // slot 5 becomes tvText.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        this.aadharCardview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with
        // 0x2, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // A value of another type fails the cast with ClassCastException; unknown ids leave
            // state unchanged and return false.
            setItem((SelectAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SelectAddressViewModel Item) {
        // Moves the observer in slot 0 from the previous item to this one before the field
        // changes, so later change events come from the new object.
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
                return onChangeItem((SelectAddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(SelectAddressViewModel Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty; single-property notifications
        // return false and trigger no rebind.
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
            // Copied and cleared under the lock, so flags set while the views are being updated
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.aadharCardview.setOnClickListener(mCallback118);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        SelectAddressViewModel item = mItem;



        // mItem is read once into a local. A null item makes the click a no-op; otherwise
        // onAadharSelect runs, whatever the sourceId.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onAadharSelect();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
