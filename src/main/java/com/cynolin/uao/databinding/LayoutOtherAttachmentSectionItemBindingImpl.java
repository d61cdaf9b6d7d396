/*
 * Shows the name of an OtherAttachmentModel's document in the title text view; the remove button,
 * documents container and image are only referenced, never written. setItem sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and each requests a rebind. executeBindings clears the mask under the
 * lock and writes the name when either bit is set.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class LayoutOtherAttachmentSectionItemBindingImpl extends LayoutOtherAttachmentSectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 2 to 4; slot 0 is the root and slot 1 is
        // the tagged title.
        sViewsWithIds.put(R.id.documents, 2);
        sViewsWithIds.put(R.id.imageview_document, 3);
        sViewsWithIds.put(R.id.button_remove, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutOtherAttachmentSectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers slots 0 to 4; index 4, the remove button, is the highest one read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOtherAttachmentSectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept privately only so that its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewTitle.setTag(null);
        setRootTag(root);
        // Schedules an initial pass, which sets the title to null text until an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, and still inside the 0x3 mask that executeBindings tests.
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
        // Any id other than BR.item returns false and leaves the binding unchanged.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.model.OtherAttachmentModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.model.OtherAttachmentModel Item) {
        // The reference is stored before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new item.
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
        synchronized(this) {
            // Reading and clearing under one lock lets a concurrent setItem re-mark the binding
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.cynolin.uao.model.OtherAttachmentModel item = mItem;
        // item.document
        com.cynolin.uao.model.Document itemDocument = null;
        // item.document.name
        java.lang.String itemDocumentName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if(item!=null){
                // read item.document
                itemDocument = item.getDocument();
            }
            // The lookup is null-safe at each step: a null item or a null document leaves
            // itemDocumentName null, and the title is set to null text.
            if(itemDocument!=null){
                // read item.document.name
                itemDocumentName = itemDocument.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitle, itemDocumentName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
