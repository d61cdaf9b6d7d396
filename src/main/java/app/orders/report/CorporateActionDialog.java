/*
 * Bottom sheet fragment listing one scrip's corporate action records, filtered by the radio
 * selection. After the view is created, it posts a report request for the scrip named in the
 * arguments. DataCallback stores the reply in corporateActions and calls applyFilter, which
 * installs a fresh ActionAdapter or shows the empty state. CheckedChangeListener flips
 * filterSettled and reruns applyFilter on the stored records, so switching filters sends no new
 * request. Dismissing the sheet restarts polling in a DpHoldingReportFragment parent.
 */
package app.orders.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.BaseTextBinding;
import app.binding.ListScreenBinding;
import app.core.AppUtils;
import app.reports.DpHoldingReportFragment;
import app.model.TradeRecord;
import app.orders.ui.BottomSheetShowListener;

import java.util.ArrayList;

/**
 * Bottom sheet listing the corporate actions of a scrip, filtered by the selected option.
 */
public class CorporateActionDialog extends BottomSheetDialogFragment {
    /**
     * Used only as the initial capacity of the lists built here.
     */
    public final static int DEFAULT_CODE = 0;
    /**
     * Set on attach and cleared on detach. The request and row inflation both read it, so they
     * must run while the fragment is attached.
     */
    public Activity activity;
    /**
     * Holds the full unfiltered reply. applyFilter reads it on every filter change, so it must be
     * non-null once the view exists.
     */
    public ArrayList<TradeRecord> corporateActions;
    public String scripSymbol;
    public ListScreenBinding binding;
    /**
     * True keeps records whose active flag is set, and false keeps the rest.
     */
    public boolean filterSettled;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // getParentFragment is null for a sheet shown from an activity, and instanceof on null is
        // false, so that case is skipped too.
        if (getParentFragment() instanceof DpHoldingReportFragment) {
            ((DpHoldingReportFragment) getParentFragment()).startPolling();
        }
    }

    // Keep only the records matching the selected filter.
    public final void applyFilter() {
        // A new list is built on each call, so corporateActions is left unchanged and the other
        // filter can be applied later. Example: records with active true, false, true give two
        // rows when filterSettled is true and one row otherwise.
        ArrayList<TradeRecord> actions = new ArrayList<>(DEFAULT_CODE);
        if (filterSettled) {
            for (TradeRecord action : corporateActions)
                if (action.active)
                    actions.add(action);
        } else {
            for (TradeRecord action : corporateActions)
                if (!action.active)
                    actions.add(action);
        }

        // Show the filtered list, or the empty state when nothing matches.
        if (actions.size() > 0) {
            binding.titleText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            // Each call installs a new adapter rather than notifying the previous one.
            ActionAdapter adapter = new ActionAdapter(actions);
            binding.recyclerView.setAdapter(adapter);
        } else {
            showEmptyState();
        }
    }

    /** Asks for the scrip's corporate actions of the last three years; DataCallback takes the reply. */
    public final void requestCorporateActions() {
        // remarks carries the scrip symbol, and stopPrice holds the range start derived from
        // timestamp, so both ends of the range come from one clock reading.
        app.orderactions.OrderParams params = new app.orderactions.OrderParams();
        params.disclosedQty = 9004;
        params.remarks = scripSymbol;
        params.timestamp = AppUtils.getInstance().getCurrentTime();
        params.stopPrice = app.orderactions.OrderActions.getStartOfDayThreeYearsAgo(params.timestamp);
        new app.orderactions.ReportResponseHandler().sendRequest(activity,
                "https://trading.example/skleap/service/report/getLeapOrderReport", params, new DataCallback(this));
    }

    public final void showEmptyState() {
        binding.titleText.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ((BottomSheetDialog) dialog).setOnShowListener(new BottomSheetShowListener(this, 1));
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept for every later view change, so it must exist before onViewCreated
        // and the callbacks run.
        binding = (ListScreenBinding) DataBindingUtil.inflate(inflater,
                R.layout.dialog_corporate_action_report, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh view starts with no stored records, so a filter change before the reply arrives
        // shows the empty state.
        filterSettled = false;
        // Initialize the corporate action records list with an empty list.
        corporateActions = new ArrayList<>(DEFAULT_CODE);
        binding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(binding.recyclerView.getContext(), androidx.recyclerview.widget.RecyclerView.VERTICAL, false));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        if (getArguments() != null) {
            scripSymbol = getArguments().getString("scripSymbol");
            binding.setQuery(scripSymbol);
            // The request is sent 500 ms after the view is created. Without arguments no request
            // is sent and the list stays empty.
            binding.getRoot().postDelayed(this::requestCorporateActions, 500);
        }
        // Set after corporateActions exists, because applyFilter iterates it.
        binding.radioGroup.setOnCheckedChangeListener(new CheckedChangeListener(this));
    }

    /**
     * Binds one fixed filtered list; applyFilter swaps in a new adapter instead of changing items.
     */
    public final class ActionAdapter extends RecyclerView.Adapter {

        public ArrayList<TradeRecord> items;

        public ActionAdapter(ArrayList<TradeRecord> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder creates only ActionHolder instances.
            ActionHolder actionHolder = (ActionHolder) holder;
            try {
                TradeRecord item = items.get(position);
                actionHolder.binding.setModel(item);
                // Show "-" when both values are zero, otherwise both values on two lines.
                if (item.price == 0 && item.rate == 0) {
                    actionHolder.binding.secondText.setText("-  ");
                } else {
                    // Example: price 12.5 and rate 3 appear on two lines, each formatted to two
                    // digits. If only one of them is zero, both values are still shown.
                    actionHolder.binding.secondText.setText(AppUtils.getInstance().formatFloatDigits(item.price, 2)
                            + "\n" + AppUtils.getInstance().formatFloatDigits(item.rate, 2));
                }

                // Show "-" when both values are zero, otherwise "count:size".
                if (item.count == 0 && item.size == 0) {
                    actionHolder.binding.thirdText.setText("-");
                } else {
                    // Example: count 1 and size 2 show "1:2", and count 0 with size 5 still shows
                    // "0:5".
                    actionHolder.binding.thirdText.setText(item.count + ":" + item.size);
                }
            } catch (Exception ignored) {

            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the activity's inflater, so rows can only be created while the fragment is
            // attached.
            BaseTextBinding binding = (BaseTextBinding) DataBindingUtil.inflate
                    (LayoutInflater.from(activity), R.layout.row_corporate_action, parent, false, null);
            return new ActionHolder(binding);
        }


        public final class ActionHolder extends RecyclerView.ViewHolder {
            // Binding of the row views.
            public BaseTextBinding binding;

            public ActionHolder(BaseTextBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
