/*
 * Binds an order-entry screen that has no expressions. It looks up 52 views through the ID-to-slot
 * map, then hands 43 of them plus two nulls to ChartOrderBinding in that class's parameter order.
 * A dirty flag is kept only for the binding lifecycle: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it. Variables and field changes are ignored, so code outside
 * this class drives the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrderEntryBinding2 extends ChartOrderBinding {

    /**
     * Fills slots 1 to 51. Slot 0, the root RelativeLayout, is not listed, so mapBindings finds it
     * separately. Slots 3, 5, 6, 10, 11, 30, 42 and 51 are looked up, but no field receives them.
     */
    public final static SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewEmpty, 1);
        sViewsWithIds.put(R.id.mainErrorLayout, 2);
        sViewsWithIds.put(R.id.errorView, 3);
        sViewsWithIds.put(R.id.errorTV, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.rlHeader, 6);
        sViewsWithIds.put(R.id.scripnameTxt, 7);
        sViewsWithIds.put(R.id.exchange, 8);
        sViewsWithIds.put(R.id.strikePriceWithExpiry, 9);
        sViewsWithIds.put(R.id.centerView, 10);
        sViewsWithIds.put(R.id.rlLTP, 11);
        sViewsWithIds.put(R.id.scripPriceTxt, 12);
        sViewsWithIds.put(R.id.scripPriceChangeTxt, 13);
        sViewsWithIds.put(R.id.bidAskLL, 14);
        sViewsWithIds.put(R.id.bidText, 15);
        sViewsWithIds.put(R.id.bidPriceTV, 16);
        sViewsWithIds.put(R.id.askText, 17);
        sViewsWithIds.put(R.id.askPriceTV, 18);
        sViewsWithIds.put(R.id.buyBT, 19);
        sViewsWithIds.put(R.id.sellBT, 20);
        sViewsWithIds.put(R.id.orderActionTypeRV, 21);
        sViewsWithIds.put(R.id.ivInfo, 22);
        sViewsWithIds.put(R.id.ivSettings, 23);
        sViewsWithIds.put(R.id.section1, 24);
        sViewsWithIds.put(R.id.layoutQuantity, 25);
        sViewsWithIds.put(R.id.labelQuantity, 26);
        sViewsWithIds.put(R.id.edQuantity, 27);
        sViewsWithIds.put(R.id.btnQtyDecrease, 28);
        sViewsWithIds.put(R.id.btnQtyIncrease, 29);
        sViewsWithIds.put(R.id.section1_center, 30);
        sViewsWithIds.put(R.id.layoutPrice, 31);
        sViewsWithIds.put(R.id.labelPrice, 32);
        sViewsWithIds.put(R.id.edPrice, 33);
        sViewsWithIds.put(R.id.btnPriceDecrease, 34);
        sViewsWithIds.put(R.id.btnPriceIncrease, 35);
        sViewsWithIds.put(R.id.layoutSlBp, 36);
        sViewsWithIds.put(R.id.layoutStopLoss, 37);
        sViewsWithIds.put(R.id.labelStopLoss, 38);
        sViewsWithIds.put(R.id.edStopLoss, 39);
        sViewsWithIds.put(R.id.btnSLDecrease, 40);
        sViewsWithIds.put(R.id.btnSLIncrease, 41);
        sViewsWithIds.put(R.id.rl_sl_bp_center, 42);
        sViewsWithIds.put(R.id.layoutBookProfit, 43);
        sViewsWithIds.put(R.id.labelBookProfit, 44);
        sViewsWithIds.put(R.id.edBookProfit, 45);
        sViewsWithIds.put(R.id.btnBPDecrease, 46);
        sViewsWithIds.put(R.id.btnBPIncrease, 47);
        sViewsWithIds.put(R.id.tvBrokerage, 48);
        sViewsWithIds.put(R.id.btnMarketBuySell, 49);
        sViewsWithIds.put(R.id.btnLimitBuySell, 50);
        sViewsWithIds.put(R.id.keypadContainer, 51);
    }

    public long mDirtyFlags;


    public OrderEntryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is one more than the highest slot in the map; a view added with a higher slot needs
        // this count raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, null, sViewsWithIds));
    }

    private OrderEntryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument position, not slot number, decides which base field gets each view, so this
        // list must follow ChartOrderBinding's parameters exactly. Each cast must match the view
        // inflated at that slot; for example, slots 19 and 20 must hold Button instances, or
        // construction throws ClassCastException. The two null arguments leave those base fields
        // empty, so code that reads them must check for null.
        super(bindingComponent, root,
                (CustomTextView) bindings[18],
                (CustomTextView) bindings[17],
                (LinearLayout) bindings[14],
                (CustomTextView) bindings[16],
                (CustomTextView) bindings[15],
                (ImageView) bindings[46],
                (ImageView) bindings[47],
                (CustomTextView) bindings[50],
                (CustomTextView) bindings[49], //btnMarketBuySell
                (ImageView) bindings[34],
                (ImageView) bindings[35],
                (ImageView) bindings[28],
                (ImageView) bindings[29],
                (ImageView) bindings[40],
                (ImageView) bindings[41],
                (Button) bindings[19],
                (CustomTextView) bindings[45],
                (CustomTextView) bindings[33],
                (CustomTextView) bindings[27],
                (CustomTextView) bindings[39],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[8],
                (ImageView) bindings[22],
                (ImageView) bindings[23],
                (CustomTextView) bindings[44],
                (CustomTextView) bindings[32],
                (CustomTextView) bindings[26],
                (CustomTextView) bindings[38],
                (RelativeLayout) bindings[43],
                (RelativeLayout) bindings[31],
                (RelativeLayout) bindings[25],
                (RelativeLayout) bindings[36],
                (RelativeLayout) bindings[37],
                (RelativeLayout) bindings[2],
                (RecyclerView) bindings[21],
                (CustomTextView) bindings[13],
                (CustomTextView) bindings[12],
                (CustomTextView) bindings[7],
                null,
                (RelativeLayout) bindings[24],
                (Button) bindings[20],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[48],
                (View) bindings[1],
                null);
        // The value is nonzero from the start, so hasPendingBindings is true before the first
        // pass; invalidateAll below then sets it to 1.
        this.mDirtyFlags = -1;
        // Clears the root layout's lookup tag once the view has been captured.
        RelativeLayout rv_col = (RelativeLayout) bindings[0];
        rv_col.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because one bit stands for the whole layout.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable ID is accepted and discarded, so this method never reports an unknown
        // variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag under the lock; no view is written because the layout has no
        // binding expressions.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
