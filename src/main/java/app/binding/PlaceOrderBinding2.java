/*
 * Builds the binding for a form layout. ViewDataBinding.mapBindings walks the root and fills a
 * fifty-slot array, putting each view whose id appears in sViewsWithIds at that id's index. The
 * constructor reads each of the fifty slots once: slot 0 is the root RelativeLayout, 23 slots go
 * to the ScriptDetailBinding constructor, and the other 26 are cast to check their types and then
 * dropped. With no variables or observed fields, a rebind only resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class PlaceOrderBinding2 extends ScriptDetailBinding {

    /**
     * Keys are resource ids and values are slot indexes 1 to 49; the top index, 49
     * (keypadContainer), is why 50 slots are requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.viewEmptyVertical, 1);
        sViewsWithIds.put(R.id.viewEmptyHorizontal, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.ivBackArrow, 5);
        // This id, and the scrollView id two lines down, come from a different R class than the
        // others; the table keys on the numeric id, so it only has to match the id of the view in
        // the inflated layout.
        sViewsWithIds.put(com.cynolin.uao.R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.ltpContainer, 7);
        sViewsWithIds.put(com.cynolin.uao.R.id.scrollView, 8);
        sViewsWithIds.put(R.id.layoutContent, 9);
        sViewsWithIds.put(R.id.legOneContainer, 10);
        sViewsWithIds.put(R.id.lblLeg1, 11);
        sViewsWithIds.put(R.id.layoutProductType, 12);
        sViewsWithIds.put(R.id.lblProductType, 13);
        sViewsWithIds.put(R.id.valueProductType, 14);
        sViewsWithIds.put(R.id.layoutOrderQtyInLot, 15);
        sViewsWithIds.put(R.id.lblOrderQtyInLot, 16);
        sViewsWithIds.put(R.id.valueOrderQtyInLot, 17);
        sViewsWithIds.put(R.id.layoutOrderQty, 18);
        sViewsWithIds.put(R.id.lblOrderQty, 19);
        sViewsWithIds.put(R.id.valueOrderQty, 20);
        sViewsWithIds.put(R.id.layoutDisclosedQtyInLot, 21);
        sViewsWithIds.put(R.id.lblDisOrderQtyInLot, 22);
        sViewsWithIds.put(R.id.valueDisOrderQtyInLot, 23);
        sViewsWithIds.put(R.id.layoutDisclosedQty, 24);
        sViewsWithIds.put(R.id.lblDisOrderQty, 25);
        sViewsWithIds.put(R.id.valueDisOrderQty, 26);
        sViewsWithIds.put(R.id.layoutPriceType, 27);
        sViewsWithIds.put(R.id.lblPriceType, 28);
        sViewsWithIds.put(R.id.valuePriceType, 29);
        sViewsWithIds.put(R.id.layoutOrderPrice, 30);
        sViewsWithIds.put(R.id.lblOrderPrice, 31);
        sViewsWithIds.put(R.id.valueOrderPrice, 32);
        sViewsWithIds.put(R.id.layoutTriggerPrice, 33);
        sViewsWithIds.put(R.id.lblTriggerPrice, 34);
        sViewsWithIds.put(R.id.valueTriggerPrice, 35);
        sViewsWithIds.put(R.id.layoutValidity, 36);
        sViewsWithIds.put(R.id.lblValidity, 37);
        sViewsWithIds.put(R.id.valueValidity, 38);
        sViewsWithIds.put(R.id.legTwoContainer, 39);
        sViewsWithIds.put(R.id.lblLeg2, 40);
        sViewsWithIds.put(R.id.layoutStopLossPrice, 41);
        sViewsWithIds.put(R.id.lblStopLossPrice, 42);
        sViewsWithIds.put(R.id.valueStopLossPrice, 43);
        sViewsWithIds.put(R.id.layoutBookProfitPrice, 44);
        sViewsWithIds.put(R.id.lblBPPrice, 45);
        sViewsWithIds.put(R.id.valueBPTriggerPrice, 46);
        sViewsWithIds.put(R.id.txtTPlusOne, 47);
        sViewsWithIds.put(R.id.btnConfirm, 48);
        sViewsWithIds.put(R.id.keypadContainer, 49);
    }

    public PlaceOrderBinding2(DataBindingComponent bindingComponent, View root) {
        // If a listed id is absent from the inflated layout, its slot stays null and the matching
        // cast below still succeeds, leaving a null view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, null, sViewsWithIds));
    }

    private PlaceOrderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The list starts with
        // btnConfirm (48), ivBackArrow (5) and the disclosed-quantity layouts (24, 21), and ends
        // with the views from slots 2 and 1. One argument before those two is a literal null, so
        // the superclass gets null in that position for this layout.
        super(bindingComponent, root, (CustomButton) bindings[48],
                (ImageView) bindings[5],
                (RelativeLayout) bindings[24],
                (RelativeLayout) bindings[21],
                (RelativeLayout) bindings[15],
                (CustomTextView) bindings[25],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[40],
                (LinearLayout) bindings[39],
                (CustomTextView) bindings[47],
                (CustomTextView) bindings[46],
                (CustomTextView) bindings[26],
                (CustomTextView) bindings[23],
                (CustomTextView) bindings[32],
                (CustomTextView) bindings[20],
                (CustomTextView) bindings[17],
                (CustomTextView) bindings[29],
                (CustomTextView) bindings[14],
                (CustomTextView) bindings[43],
                (CustomTextView) bindings[35],
                (CustomTextView) bindings[38],
                (View) null,
                (View) bindings[2],
                (View) bindings[1]);
        // All 64 bits are set here; invalidateAll below replaces this with 0x1, so
        // hasPendingBindings is true from construction until the first executeBindings.
        this.mDirtyFlags = -1L;
        // Views that are bound but not kept; the casts only check their types.
        CardView cardView = (CardView) bindings[3];
        // If one of these casts throws ClassCastException, the view type for that id in the layout
        // no longer matches.
        RelativeLayout header = (RelativeLayout) bindings[4];
        FrameLayout keypadContainer = (FrameLayout) bindings[49];
        RelativeLayout layoutBookProfitPrice = (RelativeLayout) bindings[44];
        LinearLayout layoutContent = (LinearLayout) bindings[9];
        RelativeLayout layoutOrderPrice = (RelativeLayout) bindings[30];
        RelativeLayout layoutOrderQty = (RelativeLayout) bindings[18];
        RelativeLayout layoutPriceType = (RelativeLayout) bindings[27];
        RelativeLayout layoutProductType = (RelativeLayout) bindings[12];
        RelativeLayout layoutStopLossPrice = (RelativeLayout) bindings[41];
        RelativeLayout layoutTriggerPrice = (RelativeLayout) bindings[33];
        RelativeLayout layoutValidity = (RelativeLayout) bindings[36];
        CustomTextView lblBPPrice = (CustomTextView) bindings[45];
        CustomTextView lblDisOrderQtyInLot = (CustomTextView) bindings[22];
        CustomTextView lblOrderPrice = (CustomTextView) bindings[31];
        CustomTextView lblOrderQty = (CustomTextView) bindings[19];
        CustomTextView lblOrderQtyInLot = (CustomTextView) bindings[16];
        CustomTextView lblPriceType = (CustomTextView) bindings[28];
        CustomTextView lblProductType = (CustomTextView) bindings[13];
        CustomTextView lblStopLossPrice = (CustomTextView) bindings[42];
        CustomTextView lblTriggerPrice = (CustomTextView) bindings[34];
        CustomTextView lblValidity = (CustomTextView) bindings[37];
        LinearLayout legOneContainer = (LinearLayout) bindings[10];
        FrameLayout ltpContainer = (FrameLayout) bindings[7];
        ScrollView scrollView = (ScrollView) bindings[8];
        CustomTextView tvTitle = (CustomTextView) bindings[6];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Links this binding to the root view so it can later be looked up from that view; the
        // root's own tag was cleared on the line above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written and read only inside blocks locked on this object, here and in
        // hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId and keeps nothing, so setting a variable has no effect on
     * the views.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false unconditionally, since no fields are observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole binding step; no view is written, and hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
