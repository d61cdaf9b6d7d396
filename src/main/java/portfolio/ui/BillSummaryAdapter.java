/*
 * Shows bill headers in a RecyclerView, one row per bill with net amount, exchange, bill number
 * and a reformatted date. The net amount is underlined and clickable. A click goes through the
 * listener, which is cast to PositionAdapterListener to reach its BillSummaryFragment. The handler
 * then searches that fragment's summary charges for the detail belonging to the bill and opens it
 * in a bottom sheet on the fragment's child manager. The constructor does not set listener, so
 * clicks do nothing until that public field is assigned.
 */
package portfolio.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.eod.fragments.BillSummaryBottomSheet;
import com.renbevel.espressomobile.eod.fragments.BrokerageBottomSheetFragment;
import com.renbevel.espressomobile.eod.fragments.BillSummaryFragment;
import com.renbevel.espressomobile.eod.fragments.BillSummarySections;
import com.renbevel.espressomobile.eod.fragments.PositionAdapterListener;

import app.binding.CreditRowBindingBase;

import app.core.AppUtils;

import app.dialog.DialogManager;

import app.model.response.BillChargesRecord;
import app.model.response.BillHeaderRecord;

import ipo.ui.StringHelper;

import java.util.List;

public final class BillSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<BillHeaderRecord> bills;
    /**
     * When non-null it must be a PositionAdapterListener, because the click handler casts it to
     * read its fragment field; any other implementation fails with ClassCastException on click.
     */
    public AdapterListener listener;

    /**
     * The raw list is kept by reference, not copied, so the caller's later edits show up in
     * getItemCount and binding once the adapter is notified.
     */
    public BillSummaryAdapter(FragmentActivity context, List bills) {
        this.context = context;
        this.bills = bills;
    }


    /**
     * Declares no methods; the adapter only holds it as a handle and casts it to reach the
     * fragment.
     */
    public interface AdapterListener {
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CreditRowBindingBase binding = StringHelper.inflate(parent, R.layout.row_eod_bill_summary, parent, false, null);
        return new BillViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return bills.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BillViewHolder) holder).bind(bills.get(position));
    }

    public final class BillViewHolder extends RecyclerView.ViewHolder {
        public CreditRowBindingBase binding;

        public BillViewHolder(CreditRowBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(BillHeaderRecord bill) {
            binding.netAmountText.setText(AppUtils.getInstance().formatStringDigits(2, bill.bilCltNet));
            binding.exchangeText.setText(bill.exchange);
            binding.billNoText.setText(context.getString(R.string.placeholder_bill_no, bill.billNo));
            // Parses the stored date as dd/MM/yyyy into millis, then prints those millis as
            // dd-MMM-yyyy, so only the separators and the month form change.
            binding.dateText.setText(AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().parseDateMillis(bill.date, "dd/MM/yyyy"), "dd-MMM-yyyy"));
            // OR-ing the underline flag keeps whatever paint flags the view already has; the
            // underline sits on the same view that gets the click listener below.
            binding.netAmountText.setPaintFlags(binding.netAmountText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.netAmountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field once so the null check and the cast below see the same
                    // object even if listener is reassigned meanwhile.
                    AdapterListener currentListener = listener;
                    if (currentListener != null) {
                        String billNo = bill.billNo;
                        String settlementNo = bill.bilSettNo;
                        String date = bill.date;
                        BillSummaryFragment fragment = ((PositionAdapterListener) currentListener).fragment;
                        BillSummarySections billData = fragment.summary;
                        // A fragment whose summary or charge list is not loaded yet gives no
                        // dialog and no error.
                        if (billData != null) {
                            List details = billData.charges;
                            if (details != null) {
                                // the last detail matching bill number, date and (if given) settlement number
                                BillChargesRecord match = null;
                                // The loop never breaks, so with duplicate matches the last one
                                // wins. An empty billNo or date matches nothing. When settlementNo
                                // is empty only bill number and date are compared, all ignoring
                                // case; e.g. a bill with settlement number "" matches any detail
                                // having the same billNo and date, whatever its bilSettNo.
                                for (BillChargesRecord detail : (List<BillChargesRecord>) details) {
                                    if (!TextUtils.isEmpty(billNo) && !TextUtils.isEmpty(date) && (!TextUtils.isEmpty(settlementNo)
                                            ? detail.billNo.equalsIgnoreCase(billNo) && detail.date.equalsIgnoreCase(date)
                                            && detail.bilSettNo.equalsIgnoreCase(settlementNo)
                                            : detail.billNo.equalsIgnoreCase(billNo) && detail.date.equalsIgnoreCase(date))) {
                                        match = detail;
                                    }
                                }
                                // No matching detail means the click silently does nothing.
                                if (match != null) {
                                    DialogFragment dialog = new BillSummaryBottomSheet(match);
                                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                    // The transaction goes on the child back stack before show()
                                    // commits it, so the sheet's addition is recorded as a
                                    // back-stack entry.
                                    transaction.addToBackStack(null);
                                    dialog.show(transaction, BrokerageBottomSheetFragment.class.getName());
                                    // Records the shown dialog in the per-activity DialogManager,
                                    // replacing whatever dialog that field held before.
                                    DialogManager.getInstance(fragment.getActivity()).colorPickerFragment = dialog;
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
