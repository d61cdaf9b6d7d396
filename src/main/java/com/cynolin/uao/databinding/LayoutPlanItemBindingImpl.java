/*
 * Binds one Product to a plan-item card. The item's selected flag chooses one of two colour sets
 * for the card background, the text views and the learn-more underline drawable. The item's name
 * goes into the title text view, and the checkbox both shows and writes back the selected state.
 * setItem marks dirty bit 0x1 and invalidateAll marks bit 0x2; each then requests a rebind.
 * executeBindings takes and clears those bits under the object lock before applying values.
 * Checkbox changes return through an inverse listener that calls setSelected on whatever item is
 * current at that moment.
 */
package com.cynolin.uao.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import compat.BindingUtils;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;
import com.cynolin.uao.model.Product;

import adapters.BindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Concrete binding behind LayoutPlanItemBinding. Besides the views the base exposes, it keeps the
 * slot-1 title view, which only this class writes to.
 */
public class LayoutPlanItemBindingImpl extends LayoutPlanItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions are mapped to slots 16 and 17 of the
        // 18-slot bindings array, so mapBindings can place them there. They become the product and
        // header layouts passed to the base.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_layout, 16);
        sViewsWithIds.put(R.id.header_layout, 17);
    }
    @NonNull
    private final TextView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener productCheckandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.selected()
            //         is item.setSelected((boolean) callbackArg_0)
            boolean productCheckandroidChecked = productCheck.isChecked();
            Product item = mItem;
            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setSelected(((productCheckandroidChecked)));
            }
        }
    };


    public LayoutPlanItemBindingImpl(
                                     @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: slots 0 to 17, with 0 the root card and 16 and 17
        // the id-only layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutPlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects in that argument
        // position. A layout whose views don't match these types would fail here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (CheckBox) bindings[4]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            );
        // Every bound view's tag is cleared once it has been mapped. setRootTag then attaches this
        // binding to the root view.
        this.bodyLayout.setTag(null);
        this.cashDelivery.setTag(null);
        this.cashIntraday.setTag(null);
        this.firstDeliveryAmt.setTag(null);
        this.firstOption.setTag(null);
        this.fnoFuture.setTag(null);
        this.fnoOption.setTag(null);
        this.learnMore.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.permonthText.setTag(null);
        this.productCheck.setTag(null);
        this.secoundDeliveryAmount.setTag(null);
        this.secoundOption.setTag(null);
        this.segmentAmount.setTag(null);
        this.segmentFirst.setTag(null);
        this.segmentSec.setTag(null);
        setRootTag(root);
        // Queues the first full bind so that colours, text and the checkbox listener are applied
        // before first display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "null" flag. It falls inside the 0x3 mask, so the attribute pass
                // runs, and it also triggers the one-time listener registration in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including 0x1 left by a setItem that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false and leaves the binding unchanged. A
        // non-null value that isn't a Product throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Product Item) {
        // The field is written outside the lock; only the flag update is synchronized with
        // executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Rebinding is deferred: views change on the next executeBindings, not during this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot of the flags and zeroing them under the lock means a setItem that
            // arrives mid-bind sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemSelected = false;
        String itemName = null;
        Product item = mItem;
        Drawable learnMoreBackground = null;
        int bodyLayoutColor = 0;
        int cashDeliveryColor = 0;
        int cashIntradayColor = 0;
        int fnoOptionColor = 0;
        int firstDeliveryAmtColor = 0;
        int segmentAmountColor = 0;
        int mboundView1Color = 0;
        int secoundDeliveryAmountColor = 0;
        int permonthTextColor = 0;
        int segmentFirstColor = 0;
        int fnoFutureColor = 0;
        int firstOptionColor = 0;
        int learnMoreColor = 0;
        int secoundOptionColor = 0;
        int segmentSecColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves itemSelected false and itemName null, so the card shows the
            // unselected colours, an unchecked box and a null name.
            if (item != null) {
                // read item.selected
                itemSelected = item.isSelected();
                // read item.name
                itemName = item.getName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits record which branch each ternary takes. Selected sets the upper bit
                // of each pair (0x8, 0x20 … 0x200000000); unselected sets the lower (0x4, 0x10 …
                // 0x100000000). They live only in the local copy and are never stored back to
                // mDirtyFlags.
                if (itemSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }

                // read item.selected ? @color/uao_dark_green : @color/uao_product_unselected_bottom
                bodyLayoutColor = itemSelected ? getColorFromResource(bodyLayout, R.color.uao_dark_green) : getColorFromResource(bodyLayout, R.color.uao_product_unselected_bottom);
                // read item.selected ? @color/uao_product_unselected_top : @color/uao_edit_text_color
                cashDeliveryColor = itemSelected ? getColorFromResource(cashDelivery, R.color.uao_product_unselected_top) : getColorFromResource(cashDelivery, R.color.uao_edit_text_color);
                // The delivery, intraday, option, amount and first-delivery views share the pair
                // uao_product_unselected_top / uao_edit_text_color. The segment, per-month and
                // learn-more views use white / uao_edit_text_color instead. getColorFromResource
                // resolves each colour through the given view's context.
                cashIntradayColor = itemSelected ? getColorFromResource(cashIntraday, R.color.uao_product_unselected_top) : getColorFromResource(cashIntraday, R.color.uao_edit_text_color);
                fnoOptionColor = itemSelected ? getColorFromResource(fnoOption, R.color.uao_product_unselected_top) : getColorFromResource(fnoOption, R.color.uao_edit_text_color);
                firstDeliveryAmtColor = itemSelected ? getColorFromResource(firstDeliveryAmt, R.color.uao_product_unselected_top) : getColorFromResource(firstDeliveryAmt, R.color.uao_edit_text_color);
                // read item.selected ? @color/uao_product_unselected_top : @color/uao_green
                segmentAmountColor = itemSelected ? getColorFromResource(segmentAmount, R.color.uao_product_unselected_top) : getColorFromResource(segmentAmount, R.color.uao_green);
                // read item.selected ? @color/white : @color/uao_textinput_title
                mboundView1Color = itemSelected ? getColorFromResource(mboundView1, R.color.white) : getColorFromResource(mboundView1, R.color.uao_textinput_title);
                secoundDeliveryAmountColor = itemSelected ? getColorFromResource(secoundDeliveryAmount, R.color.uao_product_unselected_top) : getColorFromResource(secoundDeliveryAmount, R.color.uao_edit_text_color);
                // read item.selected ? @color/white : @color/uao_edit_text_color
                permonthTextColor = itemSelected ? getColorFromResource(permonthText, R.color.white) : getColorFromResource(permonthText, R.color.uao_edit_text_color);
                segmentFirstColor = itemSelected ? getColorFromResource(segmentFirst, R.color.white) : getColorFromResource(segmentFirst, R.color.uao_edit_text_color);
                fnoFutureColor = itemSelected ? getColorFromResource(fnoFuture, R.color.uao_product_unselected_top) : getColorFromResource(fnoFuture, R.color.uao_edit_text_color);
                firstOptionColor = itemSelected ? getColorFromResource(firstOption, R.color.uao_product_unselected_top) : getColorFromResource(firstOption, R.color.uao_edit_text_color);
                learnMoreColor = itemSelected ? getColorFromResource(learnMore, R.color.white) : getColorFromResource(learnMore, R.color.uao_edit_text_color);
                secoundOptionColor = itemSelected ? getColorFromResource(secoundOption, R.color.uao_product_unselected_top) : getColorFromResource(secoundOption, R.color.uao_edit_text_color);
                segmentSecColor = itemSelected ? getColorFromResource(segmentSec, R.color.white) : getColorFromResource(segmentSec, R.color.uao_edit_text_color);
                // read item.selected ? @drawable/doted_white_underline : @drawable/doted_black_underline
                learnMoreBackground = itemSelected ? BindingUtils.getDrawable(learnMore.getContext(), R.drawable.doted_white_underline) : BindingUtils.getDrawable(learnMore.getContext(), R.drawable.doted_black_underline);
        }

        // Values are applied only when the item changed (0x1) or after invalidateAll (0x2). A
        // rebind with no bits set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // The card background goes dark green when the item is selected and
                // uao_product_unselected_bottom when it isn't.
                this.bodyLayout.setCardBackgroundColor(bodyLayoutColor);
                this.cashDelivery.setTextColor(cashDeliveryColor);
                this.cashIntraday.setTextColor(cashIntradayColor);
                this.firstDeliveryAmt.setTextColor(firstDeliveryAmtColor);
                this.firstOption.setTextColor(firstOptionColor);
                this.fnoFuture.setTextColor(fnoFutureColor);
                this.fnoOption.setTextColor(fnoOptionColor);
                this.learnMore.setBackground(learnMoreBackground);
                this.learnMore.setTextColor(learnMoreColor);
                BindingAdapters.setText(this.mboundView1, itemName);
                this.mboundView1.setTextColor(mboundView1Color);
                this.permonthText.setTextColor(permonthTextColor);
                // setChecked only changes the box when its current state differs. Pushing the
                // item's value therefore doesn't fire the inverse listener again unless the state
                // actually changes.
                CompoundButtonBindingAdapter.setChecked(this.productCheck, itemSelected);
                this.secoundDeliveryAmount.setTextColor(secoundDeliveryAmountColor);
                this.secoundOption.setTextColor(secoundOptionColor);
                this.segmentAmount.setTextColor(segmentAmountColor);
                this.segmentFirst.setTextColor(segmentFirstColor);
                this.segmentSec.setTextColor(segmentSecColor);
        }
        // The inverse listener is attached only on passes carrying 0x2, so setItem alone never
        // re-registers it. Passing null as the first argument means no separate
        // OnCheckedChangeListener is installed.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.productCheck, null, productCheckandroidCheckedAttrChanged);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
