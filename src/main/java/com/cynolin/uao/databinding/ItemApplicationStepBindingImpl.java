/*
 * Renders one ApplicationStepper into the item_application_step views: the card background, the
 * count and title text and colours, the next-icon tint, and a message container filled from the
 * item's objection messages. setItem (directly or through setVariable with BR.item) stores the
 * item, sets bit 0x1 in mDirtyFlags and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings takes and clears the mask under the lock and reads the item once. When either
 * bit is set, it derives one active flag (completed, or else next) that chooses dark versus light
 * colours, then writes all bound views in the same pass.
 */
package com.cynolin.uao.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.model.ObjectionMessage;
import com.cynolin.uao.mvvm.Converter;

public class ItemApplicationStepBindingImpl extends ItemApplicationStepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions go to slots 6 to 10. Slots 1 to 5 hold the bound
        // views and slot 0 the root, which makes the 11 slots passed to mapBindings.
        sViewsWithIds.put(R.id.imageview_status, 6);
        sViewsWithIds.put(R.id.linear_status, 7);
        sViewsWithIds.put(R.id.view_status_1, 8);
        sViewsWithIds.put(R.id.view_status_2, 9);
        sViewsWithIds.put(R.id.layout_content, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView5;

    public ItemApplicationStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemApplicationStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: card 1, status image 6, next icon 4,
        // content 10, status layout 7, count 2, title 3, status views 8 and 9.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.cardview.setTag(null);
        this.ivNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 is the objection-message container; it has no public field, so it is kept here
        // for executeBindings.
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.txtCount.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame is bound even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone is enough: every view is
                // rewritten whenever either bit in 0x3 is set.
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
            // The cast throws ClassCastException for a non-ApplicationStepper value; null passes
            // through and clears the item.
            setItem((ApplicationStepper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ApplicationStepper Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps an invalidateAll bit that is already pending.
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
            // Copying and then clearing inside the lock means a setItem that arrives during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ObjectionMessage> itemObjectionMessages = null;
        int itemShowMessageViewViewVISIBLEViewGONE = 0;
        java.lang.String itemIdStr = null;
        boolean itemIsNextItem = false;
        java.lang.String itemMessage = null;
        boolean itemShowMessageView = false;
        boolean itemIsCompleted = false;
        boolean itemIsCompletedBooleanTrueItemIsNextItem = false;
        ApplicationStepper item = mItem;
        int cardviewAndroidColorWhiteCardviewAndroidColorWhitesmoke = 0;
        int txtCountAndroidColorLightBluetxtCountAndroidColorNavyBlueDark = 0;
        int txtTitleAndroidColorLightBluetxtTitleAndroidColorNavyBlueDark = 0;
        int ivNextAndroidColorLightBlueIvNextAndroidColorNavyBlueDark = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default (null text and list, false
                // flags), so the row gets light colours, a whitesmoke card and a GONE message
                // container.
                if (item != null) {
                    // read item.objectionMessages
                    itemObjectionMessages = item.getObjectionMessages();
                    // read item.idStr()
                    itemIdStr = item.idStr();
                    // read item.isCompleted()
                    itemIsCompleted = item.isCompleted();
                    // read item.message
                    itemMessage = item.getMessage();
                    // read item.showMessageView()
                    itemShowMessageView = item.showMessageView();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // Bit 0x100 (not completed) is what allows isNextItem to be read further down.
                    if(itemIsCompleted) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemShowMessageView) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read itemShowMessageView ? View.VISIBLE : View.GONE
                itemShowMessageViewViewVISIBLEViewGONE = ((itemShowMessageView) ? (View.VISIBLE) : (View.GONE));
        }
        // item.isNextItem() is only needed when the item is not completed
        if ((dirtyFlags & 0x100L) != 0) {

                // Skipped for completed items, so isNextItem is not called when isCompleted is
                // true; the ternary below then yields true without using it.
                if (item != null) {
                    // read item.isNextItem()
                    itemIsNextItem = item.isNextItem();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read itemIsCompleted ? true : itemIsNextItem
                itemIsCompletedBooleanTrueItemIsNextItem = ((itemIsCompleted) ? (true) : (itemIsNextItem));
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsCompletedBooleanTrueItemIsNextItem) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read (itemIsCompleted ? true : itemIsNextItem) ? @color/NavyBlueDark : @color/LightBlue
                ivNextAndroidColorLightBlueIvNextAndroidColorNavyBlueDark = ((itemIsCompletedBooleanTrueItemIsNextItem) ? (getColorFromResource(ivNext, R.color.NavyBlueDark)) : (getColorFromResource(ivNext, R.color.LightBlue)));
                // read (itemIsCompleted ? true : itemIsNextItem) ? @color/White : @color/whitesmoke
                cardviewAndroidColorWhiteCardviewAndroidColorWhitesmoke = ((itemIsCompletedBooleanTrueItemIsNextItem) ? (getColorFromResource(cardview, R.color.White)) : (getColorFromResource(cardview, R.color.whitesmoke)));
                // read (itemIsCompleted ? true : itemIsNextItem) ? @color/NavyBlueDark : @color/LightBlue
                txtTitleAndroidColorLightBluetxtTitleAndroidColorNavyBlueDark = ((itemIsCompletedBooleanTrueItemIsNextItem) ? (getColorFromResource(txtTitle, R.color.NavyBlueDark)) : (getColorFromResource(txtTitle, R.color.LightBlue)));
                // read (itemIsCompleted ? true : itemIsNextItem) ? @color/NavyBlueDark : @color/LightBlue
                txtCountAndroidColorLightBluetxtCountAndroidColorNavyBlueDark = ((itemIsCompletedBooleanTrueItemIsNextItem) ? (getColorFromResource(txtCount, R.color.NavyBlueDark)) : (getColorFromResource(txtCount, R.color.LightBlue)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Converter.inflateData receives the objection list even when it is null, because a
            // null item leaves that list null.
            this.cardview.setCardBackgroundColor(cardviewAndroidColorWhiteCardviewAndroidColorWhitesmoke);
            this.mboundView5.setVisibility(itemShowMessageViewViewVISIBLEViewGONE);
            Converter.inflateData(this.mboundView5, itemObjectionMessages);
            BindingAdapters.setText(this.txtCount, itemIdStr);
            this.txtCount.setTextColor(txtCountAndroidColorLightBluetxtCountAndroidColorNavyBlueDark);
            BindingAdapters.setText(this.txtTitle, itemMessage);
            this.txtTitle.setTextColor(txtTitleAndroidColorLightBluetxtTitleAndroidColorNavyBlueDark);
            // setImageTintList exists only from API 21, so on older builds no tint is applied to
            // the next icon.
            if (getBuildSdkInt() >= 21) {
                this.ivNext.setImageTintList(ColorStateList.valueOf(ivNextAndroidColorLightBlueIvNextAndroidColorNavyBlueDark));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 4 (0x10L): item.showMessageView() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.showMessageView() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): item.isCompleted() ? true : item.isNextItem()
        flag 9 (0x200L): item.isCompleted() ? true : item.isNextItem()
    flag mapping end*/
}
