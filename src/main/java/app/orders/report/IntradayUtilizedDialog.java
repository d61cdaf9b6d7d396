/*
 * Shows a sortable bottom-sheet list of per-scrip charge breakdowns together with their summed
 * total. Half a second after the view is created, it asks OrderActions.requestReport for the
 * report and passes itself as the callback. onResult keeps only the rows whose symbol equals the
 * scripName argument, then either shows the empty view or sums totalCharges into the header and
 * refreshes ScripAdapter, which reads the scrips field directly. Tapping a column header toggles
 * sortOrder and re-sorts that list in place. Dismissing the sheet asks an OrderReportFragment
 * parent to refresh its report.
 */
package app.orders.report;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.basket.report.DialogShowListener;
import app.binding.IntradayRowBinding;
import app.binding.IntradayUtilizedBinding;
import app.core.AppUtils;
import app.reports.OrderReportFragment;
import app.actions.MultiActionClickListener;
import app.model.ChargeBreakdown;
import app.order.chart.OrderViewHelper;
import app.orderactions.DirectMarginAscComparator;
import app.orderactions.DirectMarginDescComparator;
import app.orderactions.MarginAscComparator;
import app.orderactions.MarginDescComparator;
import app.core.FeedApiType;
import app.orderactions.OrderActions;
import app.orderactions.ReportResponseHandler;
import app.orderactions.ScripNameAscComparator;
import app.orderactions.ScripNameDescComparator;
import app.orderactions.SpanMarginAscComparator;
import app.orderactions.SpanMarginDescComparator;
import java.util.Collections;

import java.util.ArrayList;

public class IntradayUtilizedDialog extends BottomSheetDialogFragment implements  ReportResponseHandler.ResultCallback<ArrayList<ChargeBreakdown>>, View.OnClickListener {
    /**
     * Zero, used here as a size, an index and a capacity. HoldingFeedListener and
     * SheetStateCallback read it too.
     */
    public static final int ZERO_VALUE = 0;
    public Activity activity;
    public IntradayUtilizedBinding binding;
    /**
     * Replaced whole by onResult and by the name filter, and sorted in place by the headers. The
     * adapter reads this field on every call, so a new list appears after a notify.
     */
    public ArrayList<ChargeBreakdown> scrips;
    public LinearLayoutManager layoutManager;
    public ScripAdapter adapter;
    public String scripName, segment = "";
    public byte sortOrder = 1; // 0 - Lst to Hgest, 1 - Highest to Lowest
    /**
     * Read by SheetStateCallback to force the sheet back to expanded.
     */
    public BottomSheetBehavior behavior;

    public final class ScripViewHolder extends RecyclerView.ViewHolder {

        public IntradayRowBinding binding;

        public ScripViewHolder(IntradayRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Row count and row data come from the outer scrips field on each call, not from a copy.
     */
    public final class ScripAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return scrips.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // The parent supplies layout params only. The row is not attached here, which
            // RecyclerView requires.
            IntradayRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_intraday_utilized_released_de_cu_co, parent, false, null);
            return new ScripViewHolder(binding);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ScripViewHolder viewHolder = (ScripViewHolder)holder;

            ChargeBreakdown breakdown = scrips.get(position);
            viewHolder.binding.symbol.setText(breakdown.symbol);
            // Joins exchange and product type with a bar, so exchange X and product Y give "X |
            // Y".
            viewHolder.binding.subtitle.setText(breakdown.exchange + " | " + breakdown.productType);

            // Each of the five amounts goes through the same helper with the argument 2.
            OrderViewHelper.setFormattedText(AppUtils.getInstance(), breakdown.brokerage, 2, viewHolder.binding.brokerageView);
            OrderViewHelper.setFormattedText(AppUtils.getInstance(), breakdown.tax, 2, viewHolder.binding.taxView);
            OrderViewHelper.setFormattedText(AppUtils.getInstance(), breakdown.stampDuty, 2, viewHolder.binding.stampDutyView);
            OrderViewHelper.setFormattedText(AppUtils.getInstance(), breakdown.otherCharges, 2, viewHolder.binding.otherChargesView);
            OrderViewHelper.setFormattedText(AppUtils.getInstance(), breakdown.totalCharges, 2, viewHolder.binding.totalView);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity or this cast throws.
        activity = (Activity) context;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener(this, 1));
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_intraday_utilized_or_released_de_cu_comm, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbar.leftLayout.setVisibility(View.GONE);
        binding.toolbar.leftLayout.setOnClickListener(new MultiActionClickListener(this, 10));

        Bundle bundle = getArguments();

        if (bundle != null) {
            // Bundle.getString returns null here if the key is absent. scripName falls back to
            // empty, which turns the name filter off.
            segment = bundle.getString("segment");
            scripName	= bundle.getString("scripName", "");
        }

        // Starts empty so the adapter shows no rows until the report arrives.
        scrips = new ArrayList<ChargeBreakdown>(ZERO_VALUE);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.scripList.setLayoutManager(layoutManager);
        binding.scripList.setItemAnimator(new DefaultItemAnimator());
        // The first call creates and attaches the adapter. Later calls only notify it.
        refreshAdapter();

        binding.directMarginHeader.setOnClickListener(this);
        binding.marginHeader.setOnClickListener(this);
        binding.spanMarginHeader.setOnClickListener(this);
        binding.scripNameHeader.setOnClickListener(this);

        // Posted on the root view to run 500 ms later. The reply comes back to onResult or onError
        // on this fragment.
        binding.getRoot().postDelayed(() -> OrderActions.requestReport(activity, 909, FeedApiType.API_REPORT_DE_CU_CO_INTRADAY_LIMIT, scripName, segment, this), 500L);
    }

    private void refreshAdapter() {
        // The adapter is created once. Replacing scrips then needs only a notify, because the
        // adapter reads the field itself.
        if (adapter == null) {
            adapter = new ScripAdapter();
            binding.scripList.setAdapter(adapter);
        }
        else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // With zero or one row, header taps are ignored: no icon changes and sortOrder does not
        // toggle.
        if (scrips != null && scrips.size() > 1) {
            // Every header is reset to the neutral arrow first, so only the tapped header shows a
            // direction.
            Drawable bothIcon = androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.both_unselected_arrow, null);
            binding.directMarginHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothIcon, null);
            binding.marginHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothIcon, null);
            binding.spanMarginHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothIcon, null);
            binding.scripNameHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothIcon, null);

            // One flag serves all headers. The first tap anywhere sorts ascending, and the next
            // tap, even on a different header, sorts descending.
            if (sortOrder == 1) {
                sortOrder = 0;
                Drawable icon = androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.asc_arrow, null);
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            } else {
                sortOrder = 1;
                Drawable icon = androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), R.drawable.desc_arrow, null);
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            }

            // The view id picks the sort key. An id not listed below leaves the row order as it
            // was.
            sortScrips(view.getId());
            refreshAdapter();
        }
    }

    private void sortScrips(final int id) {
        try {
            switch(id) {
                case R.id.tvDirectMargin:
                    if (sortOrder == 0) {
                        if (scrips.size() > 1) {
                            Collections.sort(scrips, new DirectMarginAscComparator<>());
                        }
                    } else{
                        if (scrips.size() > 1) {
                            Collections.sort(scrips, new DirectMarginDescComparator<>());
                        }
                    }
                    break;
                case R.id.tvMargin:
                    if (sortOrder == 0) {
                        if (scrips.size() > 1) {
                            Collections.sort(scrips, new MarginAscComparator<>());
                        }
                    } else{
                        if (scrips.size() > 1) {
                            Collections.sort(scrips, new MarginDescComparator<>());
                        }
                    }
                    break;
                case R.id.tvSpanMargin:
                    if (sortOrder == 0) {
                        if (scrips.size() > 1) {
                            Collections.sort(scrips, new SpanMarginAscComparator<>());
                        }
                    } else{
                        if (scrips.size() > 1) {
                            Collections.sort(scrips, new SpanMarginDescComparator<>());
                        }
                    }
                    break;
                case R.id.tvScripName:
                    if (sortOrder == 0) {
                        if (scrips.size() > 1) {
                            // Case is ignored, so "abc" and "ABC" tie and keep their current
                            // order, because Collections.sort is stable.
                            Collections.sort(scrips, (a, b) -> a.symbol.compareToIgnoreCase(b.symbol));
                        }
                    } else {
                        if (scrips.size() > 1) {
                            // Descending order comes from swapping the arguments.
                            Collections.sort(scrips, (a, b) -> b.symbol.compareToIgnoreCase(a.symbol));
                        }
                    }
                    break;
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onResult(int count, ArrayList<ChargeBreakdown> list) {
        try {
            binding.progress.setVisibility(View.GONE);
            // The incoming list becomes the backing list before filtering, so the adapter ends up
            // showing the filtered result.
            scrips = list;
            filterByScripName();

            // If filtering leaves nothing, the list is hidden and the total text is left
            // unchanged.
            if (scrips.size() == ZERO_VALUE) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.scripList.setVisibility(View.GONE);
            }
            else {
                binding.emptyView.setVisibility(View.GONE);
                binding.scripList.setVisibility(View.VISIBLE);
                updateTotal();
                refreshAdapter();
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onError(String msg) {
        // Any error is shown the same way as an empty report.
        binding.progress.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.scripList.setVisibility(View.GONE);
    }

    private void filterByScripName() {
        try {
            // Matches the symbol exactly and case-sensitively: with scripName "ABC", a row "abc"
            // is dropped. A null symbol throws, and the catch then leaves the list unfiltered.
            if (!TextUtils.isEmpty(scripName) && scrips.size() > ZERO_VALUE) {
                ArrayList<ChargeBreakdown> updatedList = new ArrayList<>();

                for (ChargeBreakdown breakdown : scrips) {
                    if (breakdown.symbol.equals(scripName)) {
                        updatedList.add(breakdown);
                    }
                }

                scrips = updatedList;
            }
        } catch (Exception ignored) {}
    }

    private void updateTotal() {
        try {
            if (scrips.size() > ZERO_VALUE) {
                // Sums totalCharges as a float. For example, 12.5 and -20 give -7.5, which is then
                // shown in color_red.
                float total = 0.0f;

                for (ChargeBreakdown breakdown : scrips) {
                    total += breakdown.totalCharges;
                }

                binding.totalText.setText(AppUtils.getInstance().formatCompactAmount(total));

                // The color follows the sign: gray1 for exactly zero, mountain_meadow above zero,
                // color_red below.
                if (total == 0.0f) {
                    binding.totalText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.gray1));
                }
                else if (total > 0.0f) {
                    binding.totalText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.mountain_meadow));
                }
                else {
                    binding.totalText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.color_red));
                }
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Only an OrderReportFragment parent is refreshed. Any other parent, or none, is ignored.
        if (getParentFragment() instanceof OrderReportFragment) {
            ((OrderReportFragment)getParentFragment()).refreshReport();
        }
    }
}
