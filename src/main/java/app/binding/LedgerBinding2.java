/*
 * Binds the ledger screen layout without any data expressions: it locates its views by id, passes
 * them to the base binding and keeps only a dirty flag. The public constructor asks mapBindings
 * for a 35-slot array. The private one casts slots into the base constructor, tags the root and
 * calls invalidateAll. executeBindings only clears the flag, so the binding itself never writes to
 * a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class LedgerBinding2 extends BaseLedgerBinding {
    /**
     * Maps each layout id to its slot in the array returned by mapBindings; slot 0 is the root, so
     * indexes start at 1, and the slot count passed below must exceed the highest index here (34).
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set so the binding counts as pending until invalidateAll replaces the
     * value with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.lblSqOffDate, 3);
        sViewsWithIds.put(R.id.tvSqOffDate, 4);
        sViewsWithIds.put(R.id.lblBalanceAsOn, 5);
        sViewsWithIds.put(R.id.tvBalanceAsOn, 6);
        sViewsWithIds.put(R.id.lblFundsReceived, 7);
        sViewsWithIds.put(R.id.tvFundsReceived, 8);
        sViewsWithIds.put(R.id.lblcreditForSettledBill, 9);
        sViewsWithIds.put(R.id.tvcreditForSettledBill, 10);
        sViewsWithIds.put(R.id.lblCreditForUnsettledBill, 11);
        sViewsWithIds.put(R.id.tvCreditForUnsettledBill, 12);
        sViewsWithIds.put(R.id.llViewMoreLayout, 13);
        sViewsWithIds.put(R.id.lblShortageReversal, 14);
        sViewsWithIds.put(R.id.tvShortageReversal, 15);
        sViewsWithIds.put(R.id.lblDebitForActualShortage, 16);
        sViewsWithIds.put(R.id.tvDebitForActualShortage, 17);
        sViewsWithIds.put(R.id.lblDebitMorethan5Days, 18);
        sViewsWithIds.put(R.id.tvDebitMorethan5Days, 19);
        sViewsWithIds.put(R.id.lblAsOnDateLedgerDebit, 20);
        sViewsWithIds.put(R.id.tvAsOnDateLedgerDebit, 21);
        sViewsWithIds.put(R.id.lblSqOffDebit, 22);
        sViewsWithIds.put(R.id.tvSqOffDebit, 23);
        sViewsWithIds.put(R.id.llViewMore, 24);
        sViewsWithIds.put(R.id.tvViewMore, 25);
        sViewsWithIds.put(R.id.ivArrow, 26);
        sViewsWithIds.put(com.cynolin.uao.R.id.cardview, 27);
        sViewsWithIds.put(R.id.tvScripName, 28);
        sViewsWithIds.put(R.id.tvSqOffQty, 29);
        sViewsWithIds.put(R.id.tvPClose, 30);
        sViewsWithIds.put(R.id.tvValue, 31);
        sViewsWithIds.put(R.id.recyclerView, 32);
        sViewsWithIds.put(R.id.tvNoRecordFound, 33);
        sViewsWithIds.put(R.id.frame_container, 34);
    }

    /**
     * mapBindings walks the view tree from the root and fills slot N with the view whose id maps
     * to N; an id not found in the tree leaves its slot null.
     */
    public LedgerBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 35, null, sViewsWithIds));
    }

    /**
     * The casts must follow the base constructor's parameter order; a slot holding a view of
     * another type throws ClassCastException here, at inflation time.
     */
    private LedgerBinding2(DataBindingComponent dataBindingComponent, View view, Object[] allBindings) {
        super(dataBindingComponent, view,
                (View) allBindings[1],
                (ImageView) allBindings[26],
                (CustomTextView) allBindings[5],
                (LinearLayout) allBindings[24],
                (LinearLayout) allBindings[13],
                (RecyclerView) allBindings[32],
                (SwipeRefreshLayout) allBindings[2],
                (CustomTextView) allBindings[21],
                (CustomTextView) allBindings[6],
                (CustomTextView) allBindings[12],
                (CustomTextView) allBindings[17],
                (CustomTextView) allBindings[19],
                (CustomTextView) allBindings[8],
                (CustomTextView) allBindings[33],
                (CustomTextView) allBindings[30],
                (CustomTextView) allBindings[28],
                (CustomTextView) allBindings[15],
                (CustomTextView) allBindings[4],
                (CustomTextView) allBindings[23],
                (CustomTextView) allBindings[29],
                (CustomTextView) allBindings[31],
                (CustomTextView) allBindings[25],
                (CustomTextView) allBindings[10]);

        ((RelativeLayout) allBindings[0]).setTag(null);

        // Attaches this binding to the root view so the library can return the same binding for
        // that view later.
        this.setRootTag(view);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((this.mDirtyFlags != 0L)) {
                return true;
            }
        }

        return false;
    }

    /**
     * No observable fields were registered, so there is no change to handle.
     */
    @Override
    public final boolean onFieldChange(int object, Object localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id and value without storing anything, so a caller cannot detect a
     * mistaken variable id.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Clearing the flag is the whole pass: afterwards hasPendingBindings returns false until
     * invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
