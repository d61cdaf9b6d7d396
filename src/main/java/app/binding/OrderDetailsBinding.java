/*
 * Connects an order-detail style layout to a script-detail base binding. The static table gives
 * each of 47 view ids a fixed slot, and mapBindings fills a 48-slot array from the root. The
 * private constructor casts selected slots to their widget types and passes them, in the base's
 * parameter order, to the base constructor, then clears the root's tag, tags the root with this
 * binding and schedules a first rebind. The dirty flag is the one mutable field, guarded by the
 * instance lock. No variables or observable fields are bound, so executeBindings only clears the
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrderDetailsBinding extends ScriptDetailBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indices read in the private constructor; for example
        // btnConfirm maps to 47 and is read back as bindings[47], the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewEmpty, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.ivBackArrow, 4);
        // Two keys come from another package's R class; their slots, 5 and 7, sit in the same
        // array as this app's ids.
        sViewsWithIds.put(com.cynolin.uao.R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ltpContainer, 6);
        sViewsWithIds.put(com.cynolin.uao.R.id.scrollView, 7);
        sViewsWithIds.put(R.id.layoutContent, 8);
        sViewsWithIds.put(R.id.legOneContainer, 9);
        sViewsWithIds.put(R.id.lblLeg1, 10);
        sViewsWithIds.put(R.id.layoutProductType, 11);
        sViewsWithIds.put(R.id.lblProductType, 12);
        sViewsWithIds.put(R.id.valueProductType, 13);
        sViewsWithIds.put(R.id.layoutOrderQtyInLot, 14);
        sViewsWithIds.put(R.id.lblOrderQtyInLot, 15);
        sViewsWithIds.put(R.id.valueOrderQtyInLot, 16);
        sViewsWithIds.put(R.id.layoutOrderQty, 17);
        sViewsWithIds.put(R.id.lblOrderQty, 18);
        sViewsWithIds.put(R.id.valueOrderQty, 19);
        sViewsWithIds.put(R.id.layoutDisclosedQtyInLot, 20);
        sViewsWithIds.put(R.id.lblDisOrderQtyInLot, 21);
        sViewsWithIds.put(R.id.valueDisOrderQtyInLot, 22);
        sViewsWithIds.put(R.id.layoutDisclosedQty, 23);
        sViewsWithIds.put(R.id.lblDisOrderQty, 24);
        sViewsWithIds.put(R.id.valueDisOrderQty, 25);
        sViewsWithIds.put(R.id.layoutPriceType, 26);
        sViewsWithIds.put(R.id.lblPriceType, 27);
        sViewsWithIds.put(R.id.valuePriceType, 28);
        sViewsWithIds.put(R.id.layoutOrderPrice, 29);
        sViewsWithIds.put(R.id.lblOrderPrice, 30);
        sViewsWithIds.put(R.id.valueOrderPrice, 31);
        sViewsWithIds.put(R.id.layoutTriggerPrice, 32);
        sViewsWithIds.put(R.id.lblTriggerPrice, 33);
        sViewsWithIds.put(R.id.valueTriggerPrice, 34);
        sViewsWithIds.put(R.id.layoutValidity, 35);
        sViewsWithIds.put(R.id.lblValidity, 36);
        sViewsWithIds.put(R.id.valueValidity, 37);
        sViewsWithIds.put(R.id.legTwoContainer, 38);
        sViewsWithIds.put(R.id.lblLeg2, 39);
        sViewsWithIds.put(R.id.layoutStopLossPrice, 40);
        sViewsWithIds.put(R.id.lblStopLossPrice, 41);
        sViewsWithIds.put(R.id.valueStopLossPrice, 42);
        sViewsWithIds.put(R.id.layoutBookProfitPrice, 43);
        sViewsWithIds.put(R.id.lblBPPrice, 44);
        sViewsWithIds.put(R.id.valueBPTriggerPrice, 45);
        sViewsWithIds.put(R.id.txtTPlusOne, 46);
        sViewsWithIds.put(R.id.btnConfirm, 47);
    }
    /**
     * Begins with every bit set, so the binding is pending from construction until executeBindings
     * runs.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The write happens under the same lock as the read in hasPendingBindings, so a reader
            // on another thread never sees a half-applied update.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; both -1L at construction and 1 after
            // invalidateAll pass this test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the object, since this binding declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flag; with only one bit in use the result is the
                // same.
                mDirtyFlags = 0x1L;
        }
        // Asks the framework to schedule a pass that ends in executeBindings, clearing the flag
        // set just above.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no watched field change ever asks for a rebind.
        return false;
    }

    public OrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 48 slots hold index 0 for the root and indices 1 through 47 from the table, the highest
        // being btnConfirm at 47.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, null, sViewsWithIds));
    }

    private OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor; for instance valueOrderPrice, slot 31,
        // goes in as the fourteenth view, and the trailing two parameters get null rather than a
        // view.
        super(bindingComponent, root
            , (CustomButton) bindings[47]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[14]
            , (CustomTextView) bindings[24]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[39]
            , (LinearLayout) bindings[38]
            , (CustomTextView) bindings[46]
            , (CustomTextView) bindings[45]
            , (CustomTextView) bindings[25]
            , (CustomTextView) bindings[22]
            , (CustomTextView) bindings[31]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[28]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[42]
            , (CustomTextView) bindings[34]
            , (CustomTextView) bindings[37]
            , (View) bindings[1]
            , null
            , null
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Runs last, after all fields are set, so the first binding pass sees a fully built
        // object.
        invalidateAll();
    }

}
