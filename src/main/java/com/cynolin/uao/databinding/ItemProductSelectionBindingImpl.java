/*
 * Binds a Product to a selectable card: the product name becomes the CheckBox text, and the card
 * background is White when the product is selected and whitesmoke otherwise. setItem or
 * invalidateAll set dirty bits under the lock and request a rebind. executeBindings takes a copy
 * of the bits, clears them, reads the item, and writes both values when bit 0 or bit 1 is set.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class ItemProductSelectionBindingImpl extends ItemProductSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layout_content is found by id into slot 2, while slot 0 is the CardView root and slot 1
        // is the tagged CheckBox.
        sViewsWithIds.put(R.id.layout_content, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemProductSelectionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProductSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Only the CheckBox and the root were tagged for binding, so only their markers are
        // cleared.
        this.checkProduct.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidation bit, which the same 0x3 mask covers as an item
                // change.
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
            setItem((com.cynolin.uao.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.model.Product Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a concurrent setItem schedule a fresh
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView0Android2ColorWhitesmokeColorWhite = 0;
        com.cynolin.uao.model.Product item = mItem;
        java.lang.String itemName = null;
        boolean itemSelected1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the name null and selected false, so the card takes the
                // whitesmoke color.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.selected
                    itemSelected1 = item.isSelected();
                }
            // Marks the branch taken in the local copy of the flags: 0x8 when selected and 0x4
            // when not.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelected1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.selected ? @color/White : @color/whitesmoke
                mboundView0Android2ColorWhitesmokeColorWhite = ((itemSelected1) ? (getColorFromResource(mboundView0, R.color.White)) : (getColorFromResource(mboundView0, R.color.whitesmoke)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The name is set as the CheckBox label through TextViewBindingAdapter, because
            // CheckBox is a TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkProduct, itemName);
            this.mboundView0.setCardBackgroundColor(mboundView0Android2ColorWhitesmokeColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.selected ? @color/White : @color/whitesmoke
        flag 3 (0x8L): item.selected ? @color/White : @color/whitesmoke
    flag mapping end*/
}
