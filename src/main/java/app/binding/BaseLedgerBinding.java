/*
 * Keeps final references to the square-off report's views: summary texts, an expandable details
 * block, a list and a pull-to-refresh wrapper. The constructor stores each view once after giving
 * the root to ViewDataBinding, and there are no variables or observers, so the owning screen fills
 * every amount and toggles the details itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the stock square-off report: the ledger summary, its expandable details and the list of
 * squared-off scrips.
 */
public abstract class BaseLedgerBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only generic View methods reach it without a cast.
     */
    public final View appBar;

    public final ImageView ivArrow;

    public final CustomTextView lblBalanceAsOn;

    /**
     * llViewMore and llViewMoreLayout are distinct layouts, so changing the visibility of one
     * leaves the other as it was.
     */
    public final LinearLayout llViewMore;

    public final LinearLayout llViewMoreLayout;

    public final RecyclerView recyclerView;

    /**
     * The refresh layout only reports the pull gesture, so the owner must clear its refreshing
     * state after reloading or the spinner keeps turning.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public final CustomTextView tvAsOnDateLedgerDebit;

    public final CustomTextView tvBalanceAsOn;

    public final CustomTextView tvCreditForUnsettledBill;

    public final CustomTextView tvDebitForActualShortage;

    public final CustomTextView tvDebitMorethan5Days;

    public final CustomTextView tvFundsReceived;

    /**
     * The no-record text is its own field, so showing it and hiding the list are separate steps
     * for the caller.
     */
    public final CustomTextView tvNoRecordFound;

    public final CustomTextView tvPClose;

    public final CustomTextView tvScripName;

    public final CustomTextView tvShortageReversal;

    public final CustomTextView tvSqOffDate;

    public final CustomTextView tvSqOffDebit;

    public final CustomTextView tvSqOffQty;

    public final CustomTextView tvValue;

    public final CustomTextView tvViewMore;

    public final CustomTextView tvcreditForSettledBill;

    /**
     * Seventeen of the twenty-three views are CustomTextViews, and the compiler cannot catch two
     * of them swapped. The call must match this list exactly, or a debit, for instance, would land
     * in a credit field.
     */
    public BaseLedgerBinding(Object bindingComponent, View root, View appBar, ImageView ivArrow,
            CustomTextView lblBalanceAsOn, LinearLayout llViewMore, LinearLayout llViewMoreLayout,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
            CustomTextView tvAsOnDateLedgerDebit, CustomTextView tvBalanceAsOn,
            CustomTextView tvCreditForUnsettledBill, CustomTextView tvDebitForActualShortage,
            CustomTextView tvDebitMorethan5Days, CustomTextView tvFundsReceived,
            CustomTextView tvNoRecordFound, CustomTextView tvPClose, CustomTextView tvScripName,
            CustomTextView tvShortageReversal, CustomTextView tvSqOffDate,
            CustomTextView tvSqOffDebit, CustomTextView tvSqOffQty, CustomTextView tvValue,
            CustomTextView tvViewMore, CustomTextView tvcreditForSettledBill) {
        // A local field count of zero means the binding watches no observable fields.
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.ivArrow = ivArrow;
        this.lblBalanceAsOn = lblBalanceAsOn;
        this.llViewMore = llViewMore;
        this.llViewMoreLayout = llViewMoreLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAsOnDateLedgerDebit = tvAsOnDateLedgerDebit;
        this.tvBalanceAsOn = tvBalanceAsOn;
        this.tvCreditForUnsettledBill = tvCreditForUnsettledBill;
        this.tvDebitForActualShortage = tvDebitForActualShortage;
        this.tvDebitMorethan5Days = tvDebitMorethan5Days;
        this.tvFundsReceived = tvFundsReceived;
        this.tvNoRecordFound = tvNoRecordFound;
        this.tvPClose = tvPClose;
        this.tvScripName = tvScripName;
        this.tvShortageReversal = tvShortageReversal;
        this.tvSqOffDate = tvSqOffDate;
        this.tvSqOffDebit = tvSqOffDebit;
        this.tvSqOffQty = tvSqOffQty;
        this.tvValue = tvValue;
        this.tvViewMore = tvViewMore;
        this.tvcreditForSettledBill = tvcreditForSettledBill;
    }
}
