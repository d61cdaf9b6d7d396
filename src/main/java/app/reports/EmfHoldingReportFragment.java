/*
 * Shows a scrollable EMF holding report. It requests the report once the view is ready, gets the
 * list of ScripPosition rows back through the ResultCallback methods, and fills a RecyclerView
 * plus quantity, value and LTP totals. Four header views sort the list by their column, and each
 * sort stores the direction and column in shared preferences; the next successful result restores
 * them by replaying a click on the saved header. The positions field is shared state: onResult
 * replaces it and the inner adapter reads it directly. A horizontal footer list is built from a
 * string array.
 */
package app.reports;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BaseEmfHoldingBinding;
import app.binding.SummaryTextBinding;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.model.ScripPosition;
import app.orderactions.OrderParams;
import app.orderactions.ReportFilter;
import app.orderactions.ReportResponseHandler;
import app.orders.report.RowClickListener;
import account.CustomerSession;
import keyboard.KeyboardListener;
import compat.ColorResolver;
import footer.FooterAdapter;
import ipo.ui.StringHelper;
import listeners.FooterItemListener;
import resources.ResourceHelper;
import network.NetworkUtils;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.ArrayList;
import java.util.Arrays;

public class EmfHoldingReportFragment extends Fragment implements View.OnClickListener, ReportResponseHandler.ResultCallback<Object> {
    public static final int defaultIndex = 0;
    /**
     * Cached between onAttach and onDetach; resetSortArrows checks it for null, while fetchReport
     * and updateTotals use it as it is.
     */
    public Activity activity;
    public ArrayList<ScripPosition> positions;
    public ReportAdapter adapter;
    public BaseEmfHoldingBinding binding;
    /**
     * sortColumn is -1 until a column is chosen, then 0 to 3 for the four headers in onClick
     * order. sortDirection starts at 1, so the first user click flips it to 0; direction 0 is
     * drawn with asc_arrow and 1 with desc_arrow.
     */
    public byte sortColumn = -1, sortDirection = 1;
    /**
     * Set by onClick before a sort and cleared by applySort, so header clicks that arrive in
     * between are ignored.
     */
    public boolean clickInProgress;
    /**
     * True only between restoring a saved sort and the next applySort, which then keeps the saved
     * direction instead of flipping it.
     */
    public boolean sortFromPreferences;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BaseEmfHoldingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_emf_holding_report, container, false, null);

        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts empty so the adapter attached next shows zero rows until onResult replaces the
        // list.
        positions = new ArrayList<ScripPosition>();
        // Orientation 1 is vertical for the report rows; the footer list below uses 0, horizontal.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshAdapter();
        fetchReport();
        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        binding.secondRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // This local adapter belongs to the footer and does not touch the adapter field.
        FooterAdapter adapter = new FooterAdapter(activity, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.reportEMFHolding))));
        adapter.itemSelectedListener = new FooterItemListener(this, 9);
        binding.secondRecyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(new KeyboardListener(this, 8));
        // All four headers share onClick, which tells them apart by view id.
        binding.limitText.setOnClickListener(this);
        binding.headerText.setOnClickListener(this);
        binding.valueText.setOnClickListener(this);
        binding.totalText.setOnClickListener(this);
    }

    public final void fetchReport() {
        // When offline, only the no-network alert is shown: no request goes out and neither
        // onResult nor onError runs.
        boolean has = NetworkUtils.isNetworkAvailable(activity);
        if(has) {
            OrderParams params = new OrderParams();
            // The OrderParams fields carry the request values: the login id, the s2kCustId unless
            // it is the text N/A, a fixed 1102, and the report bit string, sent both as the value
            // parseBits derives from it and as its length.
            params.symbol = CustomerSession.getInstance().loginId;
            if (!CustomerSession.getInstance().s2kCustId.equals("N/A"))
                params.separator = CustomerSession.getInstance().s2kCustId;
            params.disclosedQty = 1102;
            String reportFlag = FeedApiType.getBitValue(FeedApiType.API_REPORT_EMF_HOLDING);
            long mronIndicator = NetworkUtils.parseBits(reportFlag);
            params.quantity = mronIndicator;
            params.productType = reportFlag.length();
            // The handler answers through this fragment's onResult or onError.
            ReportResponseHandler reportResponseHandler = new ReportResponseHandler();
            reportResponseHandler.sendRequest(activity, "https://api.broker.example/skleap/service/report/getLeapEmfReports", params, this);


        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }


    }

    @Override
    public final void onResult(int generalResultsType, Object data) {
        // The data is cast unchecked to a ScripPosition list. An empty list shows the scrollView
        // instead of the rows and computes no totals.
        ArrayList<ScripPosition> list = (ArrayList<ScripPosition>) data;
        try {
            AppUtils.getInstance().dismissProgress();
            positions = list;
            if (positions.size() == 0) {
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);

            } else {
                binding.scrollView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);

                // Restore the last saved sort direction and column
                byte[] lastSort = getSavedSort();
                if (lastSort != null) {
                    sortFromPreferences = true;
                    sortDirection = lastSort[0];
                    sortColumn = lastSort[1];
                }

                // A known column replays a click on its header, so onClick and applySort redo the
                // sort and draw the arrow; applySort also refreshes the adapter. If nothing is
                // saved but an earlier result set sortColumn, sortFromPreferences stays false and
                // the replayed click flips the direction.
                if (sortColumn != -1) {
                    switch (sortColumn) {
                        case 0:
                            binding.limitText.performClick();
                            break;
                        case 1:
                            binding.headerText.performClick();
                            break;
                        case 2:
                            binding.valueText.performClick();
                            break;
                        case 3:
                            binding.totalText.performClick();
                            break;
                    }
                } else {
                    try {
                        // With two or more rows the list is sorted by the first column with
                        // direction 0, and that choice is saved. A single row is shown as received
                        // and sortColumn stays -1.
                        if (positions.size() > 1) {
                            sortDirection = 0;
                            sortColumn = 0;
                            // sortEmf is keyed by the header's view id, the same ids that onClick
                            // passes to applySort.
                            ReportFilter.INSTANCE.sortEmf(positions, binding.limitText.getId(), sortDirection);
                            Drawable dsc = ResourceHelper.DrawableLoader.getDrawable(getResources(), R.drawable.asc_arrow, null);
                            binding.limitText.setCompoundDrawablesWithIntrinsicBounds(null, null, dsc, null);
                            saveValuesToPref(sortDirection, sortColumn);
                        }

                    } catch (Exception ex) {
                    }
                    refreshAdapter();
                }
                // Totals are computed on both paths, after the list is sorted or refreshed.
                updateTotals();

            }
        } catch (Exception ex) {
        }


    }

    @Override
    public final void onError(String msg) {
        try {
            AppUtils.getInstance().dismissProgress();
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            // A message that matches the no-record description, compared ignoring case, gets no
            // toast; any other non-empty message is toasted. In every case the empty scrollView
            // replaces the rows.
            if (!TextUtils.isEmpty(msg) && !msg.equalsIgnoreCase(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getErrDescription())) {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, msg);
            }
        } catch (Exception ex) {

        }


    }

    /**
     * Stores the sort under one key for this report, so each sort overwrites the previous one.
     */
    private void saveValuesToPref(byte direction, byte column) {
        CommonSharedPrefs.getInstance(getActivity()).saveReportSortOrder("emfHoldingReportColumn", direction, column);
    }

    /**
     * onResult treats a null result as no saved sort.
     */
    private byte[] getSavedSort() {
        return CommonSharedPrefs.getInstance(getActivity()).getReportSortOrder("emfHoldingReportColumn");
    }


    @Override
    public void onClick(View view) {
        // Each case records its column, clears every arrow and then sorts by that header's view
        // id; clickInProgress drops header clicks while a sort is still running.
        if (!clickInProgress) {
            switch (view.getId()) {
                case R.id.tvScripName:
                    clickInProgress = true;
                    sortColumn = 0;
                    resetSortArrows();
                    applySort(R.id.tvScripName, binding.limitText);
                    break;
                case R.id.tvEmfQty:
                    clickInProgress = true;
                    sortColumn = 1;
                    resetSortArrows();
                    applySort(R.id.tvEmfQty, binding.headerText);
                    break;
                case R.id.tvFunded:
                    clickInProgress = true;
                    sortColumn = 2;
                    resetSortArrows();
                    applySort(R.id.tvFunded, binding.valueText);
                    break;
                case R.id.tvProfitLoss:
                    clickInProgress = true;
                    sortColumn = 3;
                    resetSortArrows();
                    applySort(R.id.tvProfitLoss, binding.totalText);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Sums each position's token as the quantity total, lowPrice as the value total and bidPrice
     * as the LTP total. The value total is colored by its sign. For example, lowPrice 10.5 and -3
     * give 7.5, which is above zero and so gets mountain_meadow; a negative sum gets color_red,
     * and exactly zero takes the theme's appTextStyle color.
     */
    public final void updateTotals() {
        try {
            long totalQty = 0;
            float emfValue = 0;
            float ltp = 0;
            for (ScripPosition position : positions) {
                totalQty += position.token;
                emfValue += position.lowPrice;
                ltp += position.bidPrice;
            }
            // The quantity total goes into noRecordText as plain text.
            binding.noRecordText.setText(totalQty + "");
            // formatFloatDigits is given 2 for the value total; the LTP total goes through
            // formatCompactAmount below.
            String averagePrice = AppUtils.getInstance().formatFloatDigits(emfValue, 2);
            SpannableString headerSpannable = new SpannableString(averagePrice);
            if (emfValue > 0) {
                int color = ColorResolver.getColor(activity, R.color.mountain_meadow);
                headerSpannable.setSpan(new ForegroundColorSpan(color), 0, headerSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (emfValue < 0) {
                int color = ColorResolver.getColor(activity, R.color.color_red);
                headerSpannable.setSpan(new ForegroundColorSpan(color), 0, headerSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int color = AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyle);
                headerSpannable.setSpan(new ForegroundColorSpan(color), 0, headerSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.footerText.setText(headerSpannable);
            binding.balanceText.setText(AppUtils.getInstance().formatCompactAmount(ltp));
        } catch (Exception ex) {
        }
    }

    /**
     * Chooses the final direction and arrow, then sorts, refreshes and saves. On a user click the
     * direction flips: 1 to 0 shows asc_arrow and 0 to 1 shows desc_arrow. On a replayed saved
     * sort the direction is kept and only its arrow is drawn. With fewer than two rows neither the
     * direction nor the arrow changes, yet sortEmf, the refresh and the save still run.
     */
    public final void applySort(int column, CustomTextView textView) {
        try {
            Drawable dsc = ResourceHelper.DrawableLoader.getDrawable(getResources(), R.drawable.asc_arrow, null);
            Drawable asc = ResourceHelper.DrawableLoader.getDrawable(getResources(), R.drawable.desc_arrow, null);
            if (positions != null && positions.size() > 1) {
                if (sortDirection == 1) {
                    if (!sortFromPreferences) {
                        sortDirection = 0;
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, dsc, null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, asc, null);
                    }
                } else {
                    if (!sortFromPreferences) {
                        sortDirection = 1;
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, asc, null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, dsc, null);
                    }
                }
            }
            ReportFilter.INSTANCE.sortEmf(positions, column, sortDirection);
            refreshAdapter();
            // Saves the direction actually used, so the next result restores it unchanged.
            saveValuesToPref(sortDirection, sortColumn);
            sortFromPreferences = false;
            // The success path and the catch both clear clickInProgress, so later header clicks
            // are accepted again.
            clickInProgress = false;

        } catch (Exception ex) {
            clickInProgress = false;
        }

    }

    /**
     * Creates the adapter once and attaches it to the current RecyclerView, then only notifies it. The adapter reads the
     * positions field directly, so reassigning the list needs only a notify.
     */
    public final void refreshAdapter() {
        // A view made by onCreateView has a RecyclerView without this adapter, so the kept adapter
        // is attached again; setAdapter shows the current list without a notify.
        if (adapter == null) {
            adapter = new ReportAdapter();
            binding.recyclerView.setAdapter(adapter);
        } else if (binding.recyclerView.getAdapter() != adapter) {
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public final void resetSortArrows() {
        try {
            if (activity != null) {
                Drawable dsc = ResourceHelper.DrawableLoader.getDrawable(activity.getResources(), R.drawable.both_unselected_arrow, null);
                binding.limitText.setCompoundDrawablesWithIntrinsicBounds(null, null, dsc, null);
                binding.headerText.setCompoundDrawablesWithIntrinsicBounds(null, null, dsc, null);
                binding.valueText.setCompoundDrawablesWithIntrinsicBounds(null, null, dsc, null);
                binding.totalText.setCompoundDrawablesWithIntrinsicBounds(null, null, dsc, null);
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Reads the outer positions field on every call, so a list replaced by onResult is picked up
     * at the next notify; owner exposes the enclosing fragment.
     */
    public final class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.RowViewHolder> {
        public final EmfHoldingReportFragment owner = EmfHoldingReportFragment.this;

        public final class RowViewHolder extends RecyclerView.ViewHolder {
            public SummaryTextBinding binding;

            public RowViewHolder(SummaryTextBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }


        @Override
        public final ReportAdapter.RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates row_report_emf_holding as a SummaryTextBinding, which its view
            // holder keeps.
            SummaryTextBinding binding = (SummaryTextBinding) StringHelper.inflate(parent, R.layout.row_report_emf_holding, parent, false, null);
            return new ReportAdapter.RowViewHolder(binding);
        }

        @Override
        public final void onBindViewHolder(ReportAdapter.RowViewHolder holder, int position) {
            // The row is bound to the position at this index, and its click listener gets the
            // adapter and the same index.
            holder.binding.setModel(positions.get(position));
            holder.binding.getRoot().setOnClickListener(new RowClickListener(this, position, 1));
        }

        @Override
        public final int getItemCount() {
            return positions.size();
        }
    }

}
