/*
 * Binds an AttachmentSectionModel to an attachment section layout. The model's title, description
 * and hint fill three text views, and its allowAdd and showAttachment flags set the add button's
 * visibility, which of two areas shows, and whether the item row is clickable. setItem stores the
 * model and sets dirty bit 0x1, and invalidateAll sets bit 0x2; each then requests a rebind.
 * executeBindings takes and clears the dirty mask under the object's lock, then pushes the values
 * to the views when either bit is set. mDirtyFlags is the only state shared between callers and
 * the binding pass, and every access to it is made inside synchronized(this).
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

public class LayoutOtherAttachmentSectionBindingImpl extends LayoutOtherAttachmentSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no binding expressions, so they sit in slots 8 and 9, after
        // the tagged views in slots 0 to 7.
        sViewsWithIds.put(R.id.layoutItem, 8);
        sViewsWithIds.put(R.id.layout_add_attachment, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public LayoutOtherAttachmentSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 must cover the highest slot index, 9; a smaller size would make the
        // index reads in the private constructor fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutOtherAttachmentSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false. The order of the casts must match the superclass constructor's parameter order,
        // not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings has already placed these views in the array by their tags, so the tags are
        // cleared here.
        this.ItemAttachment.setTag(null);
        this.attachment.setTag(null);
        this.buttonAddFile.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.relativeLayoutItem.setTag(null);
        this.textViewattachmentTitle.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass, so the views get their default values even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced; this does no harm
                // because executeBindings tests both bits together with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false so the caller knows the variable
        // was not set. A value of the wrong type fails at the cast.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.model.AttachmentSectionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.model.AttachmentSectionModel Item) {
        // The field is written outside the lock, and only the dirty bit is set under it.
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
        // The mask is copied and cleared in one locked step, so a setItem that runs during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.cynolin.uao.model.AttachmentSectionModel item = mItem;
        // item.hint
        java.lang.String itemHint = null;
        // item.title
        java.lang.String itemTitle = null;
        // item.description
        java.lang.String itemDescription = null;
        // item.allowAdd
        boolean itemAllowAdd = false;
        // item.showAttachment
        boolean itemShowAttachment = false;
        // item.hint.length()
        int itemHintLength = 0;
        // item.hint.length()==0
        boolean itemHintLength0 = false;
        // item.allowAdd?View.VISIBLE:View.INVISIBLE
        int itemAllowAddViewVISIBLEViewINVISIBLE = 0;
        // item.showAttachment?View.VISIBLE:View.GONE
        int itemShowAttachmentViewVISIBLEViewGONE = 0;
        // item.showAttachment?View.GONE:View.VISIBLE
        int itemShowAttachmentViewGONEViewVISIBLE = 0;
        // item.hint.length()==0?View.GONE:View.VISIBLE
        int itemHintLength0ViewGONEViewVISIBLE = 0;

        // 0x3 covers both the item bit (0x1) and the invalidate-all bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the defaults stand: the strings are null, both flags are false, and
            // the hint length is 0. The add button is then INVISIBLE, attachment is VISIBLE,
            // mboundView6 and mboundView7 are GONE, and the row is not clickable.
            if(item!=null){
                // read item.hint
                itemHint = item.getHint();
                // read item.title
                itemTitle = item.getTitle();
                // read item.description
                itemDescription = item.getDescription();
                // read item.allowAdd
                itemAllowAdd = item.isAllowAdd();
                // read item.showAttachment
                itemShowAttachment = item.isShowAttachment();
            }
            // The bits from 0x4 to 0x200 record which side of each conditional applies; they are
            // set only on the local copy and the 0x3 tests below do not read them.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemAllowAdd) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowAttachment) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            // A null hint keeps length 0, so a null hint and "" both hide the hint view; a hint of
            // "abc" gives length 3 and the view is VISIBLE.
            if (itemHint != null) {
                // read item.hint.length()
                itemHintLength = itemHint.length();
            }
            // read item.allowAdd?View.VISIBLE:View.INVISIBLE
            itemAllowAddViewVISIBLEViewINVISIBLE = ((itemAllowAdd) ? (View.VISIBLE) : (View.INVISIBLE));
            // read item.showAttachment?View.VISIBLE:View.GONE
            itemShowAttachmentViewVISIBLEViewGONE = ((itemShowAttachment) ? (View.VISIBLE) : (View.GONE));
            // read item.showAttachment?View.GONE:View.VISIBLE
            itemShowAttachmentViewGONEViewVISIBLE = ((itemShowAttachment) ? (View.GONE) : (View.VISIBLE));
            // read item.hint.length()==0
            itemHintLength0 = (itemHintLength) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHintLength0) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read item.hint.length()==0?View.GONE:View.VISIBLE
            itemHintLength0ViewGONEViewVISIBLE = ((itemHintLength0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // attachment and mboundView6 always get opposite visibilities, so exactly one of them
            // shows. For example, showAttachment true gives attachment GONE and mboundView6
            // VISIBLE.
            this.attachment.setVisibility(itemShowAttachmentViewGONEViewVISIBLE);
            this.buttonAddFile.setVisibility(itemAllowAddViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemTitle);
            this.mboundView6.setVisibility(itemShowAttachmentViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemHint);
            this.mboundView7.setVisibility(itemHintLength0ViewGONEViewVISIBLE);
            // The row can be clicked only when allowAdd is true.
            this.relativeLayoutItem.setClickable(itemAllowAdd);
            // textViewattachmentTitle shows the model's description, not its title; the title goes
            // to itemTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewattachmentTitle, itemDescription);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
