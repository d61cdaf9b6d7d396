/*
 * Fills one ApplicationTimeline entry of item_uao_status: the entry's title goes to txtTitle and
 * its formatted date to txtDescription. setItem stores the entry, sets dirty bit 0x1 and schedules
 * a rebind, and invalidateAll sets bit 0x2. When either bit is set, executeBindings reads both
 * strings and hands them to adapters.BindingAdapters.setText. The entry is not registered for
 * observation, so changes inside it appear only after setItem or invalidateAll runs again.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

/**
 * Binds item_uao_status, one entry of the application timeline: its title and its date.
 */
public class ItemUaoStatusBindingImpl extends ItemUaoStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only three views are found by id. Slots 4 and 5 hold the two text views, which are
        // reached through their binding tags instead, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_status, 1);
        sViewsWithIds.put(R.id.imageview_status, 2);
        sViewsWithIds.put(R.id.view_status, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUaoStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root, three id-bearing views and two tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUaoStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, because the entry is held as a plain value.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clears the binding tags of the two text views, just as the root's tag is cleared below.
        this.txtTitle.setTag(null);
        this.txtDescription.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding flag. It replaces any item bit, and executeBindings'
                // 0x3 mask still sees it.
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
        // Only BR.item is accepted. Other ids return false, and a value that is not an
        // ApplicationTimeline fails the cast.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.model.ApplicationTimeline) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.model.ApplicationTimeline Item) {
        // There is no updateRegistration here: the entry is stored but not watched.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notice can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a setItem during the pass schedules a
            // fresh one.
            mDirtyFlags = 0;
        }
        com.cynolin.uao.model.ApplicationTimeline item = mItem;
        java.lang.String title = null;
        java.lang.String formattedDate = null;
        // The 0x3 mask covers both bits. After setItem the flags are 0x1, and 0x1 & 0x3 = 0x1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 0x2. Either way both strings are read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item both strings stay null, and null is what reaches setText; the views
            // are still written, not skipped.
            if (item != null) {
                title = item.getTitle();
                formattedDate = item.getFormattedDate();
            }
        }
        // Same test as above: all values are gathered first, then the views are written.
        if ((dirtyFlags & 0x3L) != 0) {
            adapters.BindingAdapters.setText(this.txtTitle, title);
            adapters.BindingAdapters.setText(this.txtDescription, formattedDate);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
