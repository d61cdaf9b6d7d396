/*
 * Binds a large order entry layout with no variables: fifty-four id-tagged views plus the root
 * fill a fifty-five slot array, forty-five of them go to the base binding by position and nine
 * more are only read into locals. The flag methods only record whether a rebind is pending, and
 * executeBindings writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrderEntryBinding3 extends ChartOrderBinding {

    /**
     * Keys are resource ids and values are slots 1 to 54 in layout order; one key comes from a
     * different R class, so every key must still be distinct, since a repeated key would have its
     * slot replaced by put.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.viewEmpty, 1);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.viewEmptyHorizontal, 2);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.mainErrorLayout, 3);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.errorView, 4);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.errorTV, 5);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.cardView, 6);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.rlHeader, 7);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.scripnameTxt, 8);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.exchange, 9);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.strikePriceWithExpiry, 10);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.centerView, 11);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.rlLTP, 12);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.scripPriceTxt, 13);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.scripPriceChangeTxt, 14);
        sViewsWithIds.put(com.cynolin.uao.R.id.scrollView, 15);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.bidAskLL, 16);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.bidText, 17);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.bidPriceTV, 18);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.askText, 19);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.askPriceTV, 20);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.buyBT, 21);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.sellBT, 22);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.orderActionTypeRV, 23);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.ivInfo, 24);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.ivSettings, 25);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.section1, 26);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutQuantity, 27);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.labelQuantity, 28);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.edQuantity, 29);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnQtyDecrease, 30);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnQtyIncrease, 31);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.section1_center, 32);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutPrice, 33);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.labelPrice, 34);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.edPrice, 35);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnPriceDecrease, 36);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnPriceIncrease, 37);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutSlBp, 38);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutStopLoss, 39);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.labelStopLoss, 40);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.edStopLoss, 41);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnSLDecrease, 42);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnSLIncrease, 43);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.rl_sl_bp_center, 44);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutBookProfit, 45);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.labelBookProfit, 46);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.edBookProfit, 47);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnBPDecrease, 48);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnBPIncrease, 49);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvBrokerage, 50);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutButtons, 51);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnMarketBuySell, 52);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnLimitBuySell, 53);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.keypadContainer, 54);
    }

    public OrderEntryBinding3(DataBindingComponent bindingComponent, View root) {
        // 55 is the root plus the 54 ids; each slot from 1 to 54 is either passed to super or read
        // into a local below, and none is used twice.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, null, sViewsWithIds));
    }

    private OrderEntryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order: slot 20
        // (askPriceTV) comes first and slot 29 (edQuantity) is the nineteenth. Moving a line swaps
        // views between base fields of the same type without any error, while a type mismatch
        // throws ClassCastException.
        super(bindingComponent, root
            , (CustomTextView) bindings[20]
            , (CustomTextView) bindings[19]
            , (LinearLayout) bindings[16]
            , (CustomTextView) bindings[18]
            , (CustomTextView) bindings[17]
            , (ImageView) bindings[48]
            , (ImageView) bindings[49]
            , (CustomTextView) bindings[53]
            , (CustomTextView) bindings[52]
            , (ImageView) bindings[36]
            , (ImageView) bindings[37]
            , (ImageView) bindings[30]
            , (ImageView) bindings[31]
            , (ImageView) bindings[42]
            , (ImageView) bindings[43]
            , (Button) bindings[21]
            , (CustomTextView) bindings[47]
            , (CustomTextView) bindings[35]
            , (CustomTextView) bindings[29]
            , (CustomTextView) bindings[41]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[9]
            , (ImageView) bindings[24]
            , (ImageView) bindings[25]
            , (CustomTextView) bindings[46]
            , (CustomTextView) bindings[34]
            , (CustomTextView) bindings[28]
            , (CustomTextView) bindings[40]
            , (RelativeLayout) bindings[45]
            , (RelativeLayout) bindings[33]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[38]
            , (RelativeLayout) bindings[39]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[23]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[8]
            , (ScrollView) bindings[15]
            , (RelativeLayout) bindings[26]
            , (Button) bindings[22]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[50]
            , (View) bindings[1]
            , (View) bindings[2]
            );
        // views that the base binding does not keep
        CardView cardView = (CardView) bindings[6];
        // These casts still run, so a wrong view type at slots 4, 6, 7, 11, 12, 32, 44, 51 or 54
        // also fails at construction, even though the base keeps none of them.
        View centerView = (View) bindings[11];
        View errorView = (View) bindings[4];
        // Slot 54 is the highest slot, which is why the array size is 55.
        FrameLayout keypadContainer = (FrameLayout) bindings[54];
        LinearLayout layoutButtons = (LinearLayout) bindings[51];
        RelativeLayout rlHeader = (RelativeLayout) bindings[7];
        RelativeLayout rlLtp = (RelativeLayout) bindings[12];
        View rlSlBpCenter = (View) bindings[44];
        View section1Center = (View) bindings[32];
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root's tag, slot 0, was cleared just above; setRootTag now tags it with this binding
        // so the binding can be found from the view.
        setRootTag(root);
        // Runs after the field initializers, so the all-ones initial value is replaced by 0x1 and
        // a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so only this binding's own flag is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports success for any variable id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no id matches and nothing here marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the flag reset remains; after it, hasPendingBindings reports false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
