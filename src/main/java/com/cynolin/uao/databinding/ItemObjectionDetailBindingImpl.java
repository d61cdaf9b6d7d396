/*
 * Binds an ApplicationStepper to an objection card: its message goes into txtTitle, and its
 * objection messages are handed with the inner LinearLayout to Converter.inflateData.
 * showMessageView() decides whether that LinearLayout is VISIBLE or GONE. setItem or invalidateAll
 * set a bit under the lock and request a rebind, and executeBindings takes a copy of the bits,
 * clears them and applies the values.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;

public class ItemObjectionDetailBindingImpl extends ItemObjectionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone, so every slot comes from a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ItemObjectionDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is txtTitle and 2 is the message container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemObjectionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // txtTitle is held in the superclass field, so its tag is cleared through that field.
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which executeBindings treats the same as an
                // item change.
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
            setItem((com.cynolin.uao.model.ApplicationStepper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.model.ApplicationStepper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, nothing here reacts to field changes.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Doing the copy and clear under the lock keeps a concurrent setItem from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemShowMessageViewViewVISIBLEViewGONE = 0;
        java.util.List<com.cynolin.uao.model.ObjectionMessage> itemObjectionMessages = null;
        com.cynolin.uao.model.ApplicationStepper item = mItem;
        java.lang.String itemMessage = null;
        boolean itemShowMessageView = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item, the message and the list stay null and showMessageView stays
                // false.
                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                    // read item.objectionMessages
                    itemObjectionMessages = item.getObjectionMessages();
                    // read item.showMessageView()
                    itemShowMessageView = item.showMessageView();
                }
            // Records the chosen branch in the local copy of the flags: 0x8 when the message view
            // is shown and 0x4 when it is hidden.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowMessageView) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.showMessageView() ? View.VISIBLE : View.GONE
                itemShowMessageViewViewVISIBLEViewGONE = ((itemShowMessageView) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set before inflateData fills the container, and both happen in the
            // same pass.
            this.mboundView2.setVisibility(itemShowMessageViewViewVISIBLEViewGONE);
            com.cynolin.uao.mvvm.Converter.inflateData(this.mboundView2, itemObjectionMessages);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.showMessageView() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.showMessageView() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
