/*
 * Binds one NomineeDetail to a row: the nominee's name and relation go to two TextViews and the
 * share goes to a third through CommonViewModel.setTextInDouble. setItem and invalidateAll set
 * bits in mDirtyFlags under the object's lock and request a rebind. executeBindings then takes a
 * copy of the bits, clears them, and rewrites all three views if bit 0 (item) or bit 1
 * (everything) was set. The edit and delete views are only looked up by id.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class ItemNomineeBindingImpl extends ItemNomineeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id alone, with their slots: action_edit goes to 4 and action_delete to 5,
        // matching the casts passed to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_edit, 4);
        sViewsWithIds.put(R.id.action_delete, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemNomineeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 to 3 are the bound TextViews, and slots 4 and 5 are the
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNomineeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Makes the first pass fill every bound view even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones starting value is replaced by the
                // full-invalidation bit, which the 0x3 mask still catches.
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
            setItem((com.cynolin.uao.model.NomineeDetail) variable);
        }
        else {
            // Any id other than item is refused, and returning false reports that.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.model.NomineeDetail Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setItem that arrives mid-pass sets
        // fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolin.uao.model.NomineeDetail item = mItem;

        com.cynolin.uao.model.Nominee itemNominee = null;
        java.lang.String itemNomineeName = null;
        java.lang.String itemNomineeRelation = null;
        double itemShare = 0.0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the name and relation stay null and the share stays 0.0, and
                // these values are still written to the views.
                if (item != null) {
                    // read item.nominee
                    itemNominee = item.getNominee();
                    // read item.share
                    itemShare = item.getShare();
                }


                if (itemNominee != null) {
                    // read item.nominee.relation
                    itemNomineeRelation = itemNominee.getRelation();
                    // read item.nominee.name
                    itemNomineeName = itemNominee.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemNomineeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNomineeRelation);
            // Example: after only setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so all
            // three views are rewritten.
            com.cynolin.uao.mvvm.CommonViewModel.setTextInDouble(this.mboundView3, itemShare);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
