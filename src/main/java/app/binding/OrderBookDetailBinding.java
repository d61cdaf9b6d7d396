/*
 * Fills an order-detail dialog from a ReportOrderBookModel and drives three included layouts,
 * header, content and footer, through the same rebind cycle. bindOrderBook stores the model, marks
 * it dirty and schedules a rebind; executeBindings then snapshots and clears mDirtyFlags, formats
 * the order time, target price and stop loss, writes six text views and finally runs the included
 * bindings. A change inside an included binding only sets that include's own bit, so it does not
 * rewrite this layout's texts. mDirtyFlags is shared between callers and the rebind, and is read
 * and written under a lock on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.BindingAdapters;
import app.core.AppUtils;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrderBookDetailBinding extends OrderBookBinding {

    /**
     * Declares which layouts are included inside which parent slot, so mapBindings inflates them
     * as nested bindings and stores each at its own slot.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 72 is the total slot count and must match the count passed to mapBindings in the
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(72);
        // The LinearLayout at slot 1 hosts dialog_header and dialog_footer, whose bindings are
        // stored at slots 10 and 11.
        sIncludes.setIncludes(1, new String[]{"dialog_header", "dialog_footer"}, new int[]{10, 11}, new int[]{R.layout.dialog_header, R.layout.dialog_footer});
        // The LinearLayout at slot 8 hosts the layout_ohlc_mkt_depth include, whose binding is
        // stored at slot 12.
        sIncludes.setIncludes(8, new String[]{"layout_ohlc_mkt_depth"}, new int[]{12}, new int[]{R.layout.layout_ohlc_mkt_depth});
        // Slots 0 to 8 and 10 to 12 have no entry here: 0 is the root, 1 and 8 host includes, and
        // 10 to 12 are the included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragaableView, 9);
        // This id comes from a different package's R class than the other entries.
        sViewsWithIds.put(com.cynolin.uao.R.id.scrollView, 13);
        sViewsWithIds.put(R.id.llMainView, 14);
        sViewsWithIds.put(R.id.llParentView, 15);
        sViewsWithIds.put(R.id.llRejectedMessage, 16);
        sViewsWithIds.put(R.id.llMessage, 17);
        sViewsWithIds.put(R.id.tvMessage, 18);
        sViewsWithIds.put(R.id.lblOrderDetails, 19);
        sViewsWithIds.put(R.id.tvOrderDetails, 20);
        sViewsWithIds.put(R.id.rlOrderQtyInLot, 21);
        sViewsWithIds.put(R.id.lblOrderQtyInLot, 22);
        sViewsWithIds.put(R.id.tvOrderQtyInLot, 23);
        sViewsWithIds.put(R.id.lblOrderQty, 24);
        sViewsWithIds.put(R.id.tvOrderQty, 25);
        sViewsWithIds.put(R.id.lblExecutedQty, 26);
        sViewsWithIds.put(R.id.tvExecutedQty, 27);
        sViewsWithIds.put(R.id.lblOrderPrice, 28);
        sViewsWithIds.put(R.id.tvOrderPrice, 29);
        sViewsWithIds.put(R.id.lblExecutedPrice, 30);
        sViewsWithIds.put(R.id.tvExecutedPrice, 31);
        sViewsWithIds.put(R.id.lblStatus, 32);
        sViewsWithIds.put(R.id.tvStatus, 33);
        sViewsWithIds.put(R.id.tvTriggerPrice, 34);
        sViewsWithIds.put(R.id.rlDiscloseQty, 35);
        sViewsWithIds.put(R.id.tvDisQty, 36);
        sViewsWithIds.put(R.id.tvExchangeId, 37);
        sViewsWithIds.put(R.id.tvExchangeDateTime, 38);
        sViewsWithIds.put(R.id.rlValidaityDate, 39);
        sViewsWithIds.put(R.id.tvValidityDate, 40);
        sViewsWithIds.put(R.id.llTSLLayout, 41);
        sViewsWithIds.put(R.id.ivDashLine, 42);
        sViewsWithIds.put(R.id.llChildView, 43);
        sViewsWithIds.put(R.id.tvChildOrderDetails, 44);
        sViewsWithIds.put(R.id.tvStopLossLbl, 45);
        sViewsWithIds.put(R.id.tvStoploss, 46);
        sViewsWithIds.put(R.id.rlSqOffAtMkt, 47);
        sViewsWithIds.put(R.id.tvSqOffAtMkt, 48);
        sViewsWithIds.put(R.id.tvStopLossStatusLbl, 49);
        sViewsWithIds.put(R.id.tvStopLossStatus, 50);
        sViewsWithIds.put(R.id.rlStopLossExe, 51);
        sViewsWithIds.put(R.id.tvStopLossExeLbl, 52);
        sViewsWithIds.put(R.id.tvStopLossExe, 53);
        sViewsWithIds.put(R.id.rlLimitLossTo, 54);
        sViewsWithIds.put(R.id.tvLimitLossTo, 55);
        sViewsWithIds.put(R.id.tvBookProfitLbl, 56);
        sViewsWithIds.put(R.id.tvBookProfit, 57);
        sViewsWithIds.put(R.id.tvBookProfitStatus, 58);
        sViewsWithIds.put(R.id.rlBookProfitExePrice, 59);
        sViewsWithIds.put(R.id.tvBookProfitExe, 60);
        sViewsWithIds.put(R.id.rlExeOrdQty, 61);
        sViewsWithIds.put(R.id.tvExeOrdQty, 62);
        sViewsWithIds.put(R.id.rlTrailPrice, 63);
        sViewsWithIds.put(R.id.tvTrailPrice, 64);
        sViewsWithIds.put(R.id.tvChildOrderId, 65);
        sViewsWithIds.put(R.id.tvChildExchangeId, 66);
        sViewsWithIds.put(R.id.tvChildExchangeDateTime, 67);
        sViewsWithIds.put(R.id.llChildMessage, 68);
        sViewsWithIds.put(R.id.tvChildMessage, 69);
        sViewsWithIds.put(R.id.lblMktDepth, 70);
        sViewsWithIds.put(R.id.frameMktDepth, 71);
    }


    // bits 0-2: included bindings, bit 3: orderBookModel, bit 4: full rebind
    public long mDirtyFlags = -1L;


    /**
     * Resolves all 72 slots in one pass over the view tree, including the three nested bindings,
     * before the private constructor casts them.
     */
    public OrderBookDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 72, sIncludes, sViewsWithIds));
    }

    private OrderBookDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must match both the slot's view type and that parameter; slots 9, 13 and several label
        // and container slots are resolved but not passed on.
        super(dataBindingComponent, view,
                (BaseQuoteBinding) mapBindings[10],
                (TextQuadBinding) mapBindings[12],
                (DialogFooterBinding2) mapBindings[11],
                (ImageView) mapBindings[42],
                (CustomTextView) mapBindings[19],
                (LinearLayout) mapBindings[68],
                (LinearLayout) mapBindings[43],
                (LinearLayout) mapBindings[14],
                (LinearLayout) mapBindings[8],
                (LinearLayout) mapBindings[15],
                (LinearLayout) mapBindings[16],
                (LinearLayout) mapBindings[41],
                (LinearLayout) mapBindings[1],
                (RelativeLayout) mapBindings[35],
                (RelativeLayout) mapBindings[54],
                (RelativeLayout) mapBindings[21],
                (RelativeLayout) mapBindings[63],
                (RelativeLayout) mapBindings[39],
                (CustomTextView) mapBindings[57],
                (CustomTextView) mapBindings[60],
                (CustomTextView) mapBindings[58],
                (CustomTextView) mapBindings[67],
                (CustomTextView) mapBindings[66],
                (CustomTextView) mapBindings[69],
                (CustomTextView) mapBindings[44],
                (CustomTextView) mapBindings[65],
                (CustomTextView) mapBindings[36],
                (CustomTextView) mapBindings[38],
                (CustomTextView) mapBindings[37],
                (CustomTextView) mapBindings[62],
                (CustomTextView) mapBindings[31],
                (CustomTextView) mapBindings[27],
                (CustomTextView) mapBindings[55],
                (CustomTextView) mapBindings[18],
                (CustomTextView) mapBindings[3],
                (CustomTextView) mapBindings[20],
                (CustomTextView) mapBindings[2],
                (CustomTextView) mapBindings[29],
                (CustomTextView) mapBindings[25],
                (CustomTextView) mapBindings[23],
                (CustomTextView) mapBindings[5],
                (CustomTextView) mapBindings[33],
                (CustomTextView) mapBindings[53],
                (CustomTextView) mapBindings[50],
                (CustomTextView) mapBindings[46],
                (CustomTextView) mapBindings[6],
                (CustomTextView) mapBindings[7],
                (CustomTextView) mapBindings[64],
                (CustomTextView) mapBindings[34],
                (CustomTextView) mapBindings[4],
                (CustomTextView) mapBindings[40]);

        // Registers each include as contained in this binding, so a rebind request from an include
        // is routed through this one.
        setContainedBinding(headerInclude);

        setContainedBinding(footerInclude);

        setContainedBinding(contentInclude);

        // Tags placed on bound views during inflation were only needed for the slot lookup, so
        // they are cleared once the views are held in fields.
        chargesLayout.setTag(null);
        actionsLayout.setTag(null);
        ((RelativeLayout) mapBindings[0]).setTag(null);
        orderValue15.setTag(null);
        orderValue17.setTag(null);
        orderValue21.setTag(null);
        orderValue26.setTag(null);
        orderValue27.setTag(null);
        orderValue30.setTag(null);

        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(view);
        // Schedules the first full bind, which also covers the includes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending per-include or model bits are replaced
                // by the single full-rebind bit; executeBindings' 0x18 mask still matches it, so
                // the model texts are rewritten.
                mDirtyFlags = 0x10;
        }
        // Each include is invalidated too, since the 0x10 bit here only drives this layout's own
        // text views.
        headerInclude.invalidateAll();
        contentInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only the read of this binding's own flags needs the lock; the includes are then asked in
        // turn, stopping at the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 24 is routed to bindOrderBook, and the cast throws ClassCastException if the value is
        // not a ReportOrderBookModel; any other id is left unhandled and returns false.
        if (24 == variableId) {
            bindOrderBook((ReportOrderBookModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void bindOrderBook(ReportOrderBookModel orderBookModel) {
        // The field is written outside the lock, and only the dirty bit is set under it; a null
        // model is accepted and binds default values in executeBindings.
        this.orderBookModel = orderBookModel;
        synchronized(this) {
            mDirtyFlags |= 0x8;
        }
        // Tells observers of this binding, which is itself observable, that property 24 changed,
        // then queues executeBindings.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each include so any lifecycle-aware observation in them follows
        // this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        contentInclude.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header, 1 the footer and 2 the content include, matching bits 0x1,
        // 0x2 and 0x4 of mDirtyFlags.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderInclude((BaseQuoteBinding) object, fieldId);
            case 1 :
                return onChangeFooterInclude((DialogFooterBinding2) object, fieldId);
            case 2 :
                return onChangeContentInclude((TextQuadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderInclude(BaseQuoteBinding headerInclude, int fieldId) {
        // Only fieldId 0, a change of the whole included binding, marks it dirty; any other field
        // id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterInclude(DialogFooterBinding2 footerInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentInclude(TextQuadBinding contentInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a bind arriving while this runs sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value below comes from the same model even if
        // bindOrderBook runs meanwhile.
        final ReportOrderBookModel orderBookModel = this.orderBookModel;
        long orderBookModelTimeLong = 0L;
        String orderBookModelRemarks = null;
        float orderBookModelTargetPriceFloat = 0.0f;
        String orderBookModelProductText = null;
        String orderBookModelSymbol = null;
        float orderBookModelStopLossFloat = 0.0f;
        String orderBookModelStopLossjavaLangObjectNullFloatToStringInt = null;
        String orderBookModelTime = null;
        String orderBookModelTargetPricejavaLangObjectNullFloatToStringInt = null;

        // 0x18 covers bit 3 (model set) and bit 4 (full rebind). After only bindOrderBook the
        // flags are 0x8, and 0x8 & 0x18 = 0x8, so the texts are refreshed; after only a header
        // change they are 0x1, and 0x1 & 0x18 = 0, so only the includes run.
        if ((dirtyFlags & 0x18) != 0) {

                // With a null model the locals keep their defaults, time 0L, prices 0.0f and null
                // strings, and these are still formatted and written.
                if (orderBookModel != null) {
                    // read orderBookModel.orderTime
                    orderBookModelTimeLong = orderBookModel.orderTime;
                    // read orderBookModel.remarks
                    orderBookModelRemarks = orderBookModel.remarks;
                    // read orderBookModel.targetPrice
                    orderBookModelTargetPriceFloat = orderBookModel.targetPrice;
                    // read orderBookModel.productText
                    orderBookModelProductText = orderBookModel.productText;
                    // read orderBookModel.symbol
                    orderBookModelSymbol = orderBookModel.symbol;
                    // read orderBookModel.stopLoss
                    orderBookModelStopLossFloat = orderBookModel.stopLoss;
                }


                // The date pattern comes from string resources, reached through one bound view's
                // Resources.
                orderBookModelTime = AppUtils.getInstance().formatTimestamp(orderBookModelTimeLong, orderValue15.getResources().getString(R.string.dateformat));
                // Both prices are formatted to 2 digits; stopLoss goes through the same call on
                // the next line.
                orderBookModelTargetPricejavaLangObjectNullFloatToStringInt = AppUtils.formatFloatDigits(orderBookModelTargetPriceFloat, 2);
                orderBookModelStopLossjavaLangObjectNullFloatToStringInt = AppUtils.formatFloatDigits(orderBookModelStopLossFloat, 2);
        }
        // All values are computed first and written second, under the same mask.
        if ((dirtyFlags & 0x18) != 0) {

                BindingAdapters.setText(this.orderValue15, orderBookModelTime);
                BindingAdapters.setText(this.orderValue17, orderBookModelSymbol);
                BindingAdapters.setText(this.orderValue21, orderBookModelRemarks);
                BindingAdapters.setText(this.orderValue26, orderBookModelTargetPricejavaLangObjectNullFloatToStringInt);
                BindingAdapters.setText(this.orderValue27, orderBookModelStopLossjavaLangObjectNullFloatToStringInt);
                BindingAdapters.setText(this.orderValue30, orderBookModelProductText);
        }
        // Includes run after this layout's own views, in header, content, footer order.
        executeBindingsOn(headerInclude);
        executeBindingsOn(contentInclude);
        executeBindingsOn(footerInclude);
    }
}
