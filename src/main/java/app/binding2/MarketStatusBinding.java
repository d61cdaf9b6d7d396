/*
 * Binds a market status layout that shows four limit sections, each a LinearLayout with its text
 * views. Dividers sit between the sections, and the layout also holds an info icon, a close icon,
 * a grid, a RecyclerView and a fund transfer text. Because it extends AppViewDataBinding, it
 * registers zero observable fields. The public constructor maps all 26 identified views through
 * mapBindings, and the private one checks their classes, clears the root's layout tag and attaches
 * this binding to the root. Later calls only move dirtyFlags between 1 after invalidateAll and 0
 * after executeBindings, and no view content is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.IdRes;

import com.renbevel.genericmodule.customViews.CustomTextView;

public final class MarketStatusBinding extends AppViewDataBinding {

    /**
     * Slots run in layout order: the info row uses 1 to 2, the close icon and grid use 3 to 4, and
     * the limit sections start at slots 5, 11, 16 and 21. Dividers take slots 10, 15 and 20, with
     * the list and button at 25 and 26; slot 0 stays for the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(IdRes.info, 1);
        viewIdMap.put(IdRes.txt_info, 2);
        viewIdMap.put(IdRes.cancel_market_status_dialog, 3);
        viewIdMap.put(IdRes.grid_market_status, 4);
        viewIdMap.put(IdRes.ll_market_status_cash_limit, 5);
        viewIdMap.put(IdRes.txt_cash_limit, 6);
        viewIdMap.put(IdRes.txt_cash_limit_value, 7);
        viewIdMap.put(IdRes.txt_cash_bpl, 8);
        viewIdMap.put(IdRes.txt_cash_mtm, 9);
        viewIdMap.put(IdRes.viewdiv1, 10);
        viewIdMap.put(IdRes.ll_market_status_fno_limit, 11);
        viewIdMap.put(IdRes.txt_fno_bpl, 12);
        viewIdMap.put(IdRes.txt_fno_mtm, 13);
        viewIdMap.put(IdRes.txt_fno_dummy, 14);
        viewIdMap.put(IdRes.viewdiv2, 15);
        viewIdMap.put(IdRes.ll_market_status_comm_limit, 16);
        viewIdMap.put(IdRes.txt_comm_limit, 17);
        viewIdMap.put(IdRes.txt_comm_bpl, 18);
        viewIdMap.put(IdRes.txt_comm_mtm, 19);
        viewIdMap.put(IdRes.viewdiv3, 20);
        viewIdMap.put(IdRes.ll_market_status_curr_limit, 21);
        viewIdMap.put(IdRes.txt_curr_limit, 22);
        viewIdMap.put(IdRes.txt_curr_bpl, 23);
        viewIdMap.put(IdRes.txt_curr_mtm, 24);
        viewIdMap.put(IdRes.recycler_limit, 25);
        viewIdMap.put(IdRes.btn_fund_transfer, 26);
    }

    /**
     * -1 sets every bit, so the binding counts as dirty until the first rebind.
     */
    public long dirtyFlags = -1;

    public MarketStatusBinding(final DataBindingComponent bindingComponent, final View root) {
        // 27 slots: the highest mapped slot, 26, plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIdMap));
    }

    private MarketStatusBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The one-argument-shorter super call reaches ViewDataBinding with a local field count of
        // 0 through AppViewDataBinding.
        super(bindingComponent, root);
        // type checks for the bound views
        CustomTextView btnFundTransfer = (CustomTextView) bindings[26];
        ImageView cancelMarketStatusDialog = (ImageView) bindings[3];
        GridView gridMarketStatus = (GridView) bindings[4];
        ImageView info = (ImageView) bindings[1];
        LinearLayout llMarketStatusCashLimit = (LinearLayout) bindings[5];
        LinearLayout llMarketStatusCommLimit = (LinearLayout) bindings[16];
        LinearLayout llMarketStatusCurrLimit = (LinearLayout) bindings[21];
        LinearLayout llMarketStatusFnoLimit = (LinearLayout) bindings[11];
        RecyclerView recyclerLimit = (RecyclerView) bindings[25];
        CustomTextView txtCashBpl = (CustomTextView) bindings[8];
        CustomTextView txtCashLimit = (CustomTextView) bindings[6];
        CustomTextView txtCashLimitValue = (CustomTextView) bindings[7];
        CustomTextView txtCashMtm = (CustomTextView) bindings[9];
        CustomTextView txtCommBpl = (CustomTextView) bindings[18];
        CustomTextView txtCommLimit = (CustomTextView) bindings[17];
        CustomTextView txtCommMtm = (CustomTextView) bindings[19];
        CustomTextView txtCurrBpl = (CustomTextView) bindings[23];
        CustomTextView txtCurrLimit = (CustomTextView) bindings[22];
        CustomTextView txtCurrMtm = (CustomTextView) bindings[24];
        CustomTextView txtFnoBpl = (CustomTextView) bindings[12];
        CustomTextView txtFnoDummy = (CustomTextView) bindings[14];
        CustomTextView txtFnoMtm = (CustomTextView) bindings[13];
        CustomTextView txtInfo = (CustomTextView) bindings[2];
        // Divider slots are only required to be some View.
        View viewdiv1 = (View) bindings[10];
        View viewdiv2 = (View) bindings[15];
        View viewdiv3 = (View) bindings[20];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, whose only effect is to reset it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to run, so the flag is simply cleared under the lock.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The requested rebind calls executeBindings later rather than during this call.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false since no observable object is ever registered.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Claims every variable while keeping none of them.
        return true;
    }

}
