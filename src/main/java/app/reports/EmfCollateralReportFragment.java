/*
 * Fragment that requests the EMF collateral rows, lists them in a RecyclerView and lets the user
 * sort by tapping one of four header views. The request result arrives in onResult, which replaces
 * reportList and fills the totals. It then either replays a header click to restore the saved sort
 * or applies a default ascending sort. Header taps go through onClick, resetSortArrows and
 * applySortColumn, which sort the list, refresh the adapter and save the direction and column
 * under one preference key.
 */
package app.reports;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractTextBinding;
import app.binding.NetPositionLayoutBinding;
import app.basket.ui.BasketClickListener;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.model.ScripHolding;
import app.orderactions.OrderParams;
import app.orderactions.ReportFilter;
import app.orderactions.ReportResponseHandler;
import account.CustomerSession;
import footer.FooterAdapter;
import keyboard.KeyboardListener;
import refresh.RefreshListener;
import ipo.ui.StringHelper;
import network.NetworkUtils;
import resources.ResourceHelper;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the EMF collateral report: select, sort, and display collateral rows.
 * Requests the list through {@link ReportResponseHandler} and renders it.
 */
public class EmfCollateralReportFragment extends Fragment implements
        ReportResponseHandler.ResultCallback<ArrayList<ScripHolding>>, View.OnClickListener {
    public static final int DEFAULT_SORT_COLUMN;
    /**
     * 0 draws the ascending arrow and 1 the descending one. Starting at 1 means a first tap with
     * no restored order flips it to 0, ascending.
     */
    public byte sortDirection = 1;
    /**
     * -1 means no column has been chosen yet. 0 to 3 are the codes that onClick assigns and
     * onResult replays, and this value is saved together with the direction.
     */
    public byte sortColumn = -1;
    /**
     * True from a header tap until applySortColumn finishes or fails; onClick ignores taps while
     * it is set.
     */
    public boolean sortPending;
    /**
     * Starts empty in onViewCreated and is replaced by each onResult. The adapter reads this field
     * on every call rather than holding its own copy.
     */
    public ArrayList<ScripHolding> reportList;
    public ReportRowAdapter adapter;
    public NetPositionLayoutBinding binding;
    public Activity activity;
    /**
     * Set when onResult loads a saved order, so the replayed header click keeps the saved
     * direction instead of toggling it; cleared once that sort has run.
     */
    public boolean restoredSort;

    /**
     * Results come back to onResult or onError because this fragment is passed as the callback.
     * Without a network only the alert is shown and the current list stays.
     */
    public final void loadEmfReports() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            OrderParams params = new OrderParams();
            params.symbol = CustomerSession.getInstance().userId;
            // The sub-broker customer id is sent only when it is not the literal "N/A".
            if (!CustomerSession.getInstance().s2kCustId.equals("N/A")) {
                params.separator = CustomerSession.getInstance().s2kCustId;
            }
            params.disclosedQty = 1103;
            String bitValue = FeedApiType.getBitValue(FeedApiType.API_REPORT_EMF_COLLATERAL);
            // The bit string is parsed and its character length is sent with it, so both must
            // come from the same value.
            params.quantity = NetworkUtils.parseBits(bitValue);
            params.productType = bitValue.length();
            new ReportResponseHandler().sendRequest(activity,
                    "https://dftmobile.tradeapp.example/skleap/service/report/getLeapEmfReports", params, this);
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for a host that is not an Activity. The stored
        // reference serves network checks, dialogs and layout managers until onDetach clears it.
        this.activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void onClick(View view) {
        try {
            // Each column code pairs with the header that gets the arrow: 0 with tvMTMValue, 1
            // with tvBPLValue, 2 with tvMTMColLabel and 3 with tvBPLValueAmount. onResult uses the
            // same pairs to replay a saved sort.
            if (!sortPending) {
                switch (view.getId()) {
                    case R.id.tvCollQty:
                        sortPending = true;
                        sortColumn = 1;
                        // Arrows are reset first so that afterwards only the tapped header can
                        // show a direction arrow.
                        resetSortArrows();
                        applySortColumn(R.id.tvCollQty, binding.tvBPLValue);
                        break;
                    case R.id.tvCollValue:
                        sortPending = true;
                        sortColumn = 3;
                        resetSortArrows();
                        applySortColumn(R.id.tvCollValue, binding.tvBPLValueAmount);
                        break;
                    case R.id.tvHairCutPercentage:
                        sortPending = true;
                        sortColumn = 2;
                        resetSortArrows();
                        applySortColumn(R.id.tvHairCutPercentage, binding.tvMTMColLabel);
                        break;
                    case R.id.tvScripName:
                        sortPending = true;
                        sortColumn = 0;
                        resetSortArrows();
                        applySortColumn(R.id.tvScripName, binding.tvMTMValue);
                        break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * column is the tapped view's id and goes to ReportFilter.sortCollateral. The 0 to 3 code
     * saved below comes from sortColumn instead.
     */
    public final void applySortColumn(int column, CustomTextView tv) {
        try {
            Drawable drawableAsc = ResourceHelper.DrawableLoader.load(getResources(), R.drawable.asc_arrow, null);
            Drawable drawableDesc = ResourceHelper.DrawableLoader.load(getResources(), R.drawable.desc_arrow, null);
            // With fewer than two rows the direction is kept and no arrow is drawn, but the sort,
            // refresh and save below still run.
            if (reportList != null && reportList.size() > 1) {
                // A fresh tap toggles the direction: 1 becomes 0 with the ascending arrow, and 0
                // becomes 1 with the descending one. With restoredSort set, the saved direction is
                // kept and only its arrow is drawn. For example, a saved direction 1 for column 3
                // stays 1 and puts the descending arrow on tvBPLValueAmount.
                if (sortDirection == 1) {
                    if (!restoredSort) {
                        sortDirection = 0;
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableAsc, null);
                    } else {
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDesc, null);
                    }
                } else if (!restoredSort) {
                    sortDirection = 1;
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDesc, null);
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableAsc, null);
                }
            }
            ReportFilter.INSTANCE.sortCollateral(reportList, column, sortDirection);
            refreshAdapter();
            // Saved under the key that onResult reads back, so the choice carries over to the next
            // load.
            CommonSharedPrefs.getInstance(getActivity()).saveReportSortOrder("emfCollateralReportColumn", sortDirection, sortColumn);
            sortPending = false;
            // Clearing it makes later taps toggle again rather than keep the restored direction.
            restoredSort = false;
        } catch (Exception e) {
            // A failure still releases the guard so the headers keep responding. restoredSort and
            // the arrows are left as they were.
            sortPending = false;
        }
    }

    /**
     * Puts the neutral arrow on all four sortable headers. It is skipped while the fragment is
     * detached, because the drawable is loaded through activity, and any exception is swallowed.
     */
    public final void resetSortArrows() {
        try {
            if (activity != null) {
                Drawable drawable = ResourceHelper.DrawableLoader.load(activity.getResources(), R.drawable.both_unselected_arrow, null);
                binding.tvMTMValue.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                binding.tvBPLValue.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                binding.tvMTMColLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                binding.tvBPLValueAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_emf_collateral_report, viewGroup, false, null);
        return binding.getRoot();
    }

    /**
     * Any error swaps the list for the empty-state view. A toast appears only for a non-empty
     * message that differs, ignoring case, from the no-record description, so an empty report
     * shows no toast.
     */
    @Override
    public void onError(String s) {
        try {
            AppUtils.getInstance().dismissProgress();
            binding.nsvTransactionList.setVisibility(View.VISIBLE);
            binding.recyclerTransactionList.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(s) && !s.equalsIgnoreCase(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getErrDescription())) {
                AppUtils.getInstance();
                AppUtils.showToast(getActivity(), Toast.LENGTH_SHORT, s);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Created before refreshAdapter so that getItemCount has a list to read before any result
        // arrives.
        reportList = new ArrayList<>();
        binding.recyclerTransactionList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        binding.recyclerTransactionList.setItemAnimator(new DefaultItemAnimator());
        binding.tvMTMValue.setOnClickListener(this);
        binding.tvBPLValue.setOnClickListener(this);
        binding.tvMTMColLabel.setOnClickListener(this);
        binding.tvBPLValueAmount.setOnClickListener(this);
        refreshAdapter();
        // The adapter is attached before the request goes out, so the list is in place when
        // onResult or onError runs.
        loadEmfReports();
        binding.rvHeader.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        binding.rvHeader.setItemAnimator(new DefaultItemAnimator());
        FooterAdapter footerAdapter = new FooterAdapter(activity, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.reportEMFCollateral))));
        footerAdapter.itemSelectedListener = new KeyboardListener(this, 7);
        binding.rvHeader.setAdapter(footerAdapter);
        binding.svSwipe.setOnRefreshListener(new RefreshListener(this, 8));
    }

    public final void refreshAdapter() {
        // The first call only creates and attaches the adapter, and later calls attach it to a
        // recreated list or just notify it. The adapter reads reportList directly, so replacing
        // that list is enough.
        if (adapter == null) {
            adapter = new ReportRowAdapter();
            binding.recyclerTransactionList.setAdapter(adapter);
            return;
        }
        if (binding.recyclerTransactionList.getAdapter() != adapter) {
            binding.recyclerTransactionList.setAdapter(adapter);
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(int i, ArrayList<ScripHolding> arrayList) {
        AppUtils.getInstance().dismissProgress();
        // The adapter sees the new list at once because it reads this field. The screen only
        // updates when a sort path below calls refreshAdapter.
        reportList = arrayList;
        float f = 0.0f;
        // An empty result swaps to the empty-state view and skips both sorting and totals, so the
        // totals keep their earlier text.
        if (arrayList.size() == 0) {
            binding.nsvTransactionList.setVisibility(View.VISIBLE);
            binding.recyclerTransactionList.setVisibility(View.GONE);
        } else {
            binding.nsvTransactionList.setVisibility(View.GONE);
            binding.recyclerTransactionList.setVisibility(View.VISIBLE);
            byte[] savedSort = CommonSharedPrefs.getInstance(getActivity()).getReportSortOrder("emfCollateralReportColumn");
            // A saved order overrides the in-memory one. restoredSort makes the replayed click
            // below apply it without toggling.
            if (savedSort != null) {
                restoredSort = true;
                sortDirection = savedSort[0];
                sortColumn = savedSort[1];
            }
            byte column = sortColumn;
            // performClick runs onClick synchronously, so the restored sort and the adapter
            // refresh finish before the totals are computed. For example, a saved direction 0 with
            // column 2 clicks tvMTMColLabel and keeps direction 0.
            if (column != -1) {
                if (column != 0) {
                    if (column != 1) {
                        if (column != 2) {
                            if (column == 3) {
                                binding.tvBPLValueAmount.performClick();
                            }
                        } else {
                            binding.tvMTMColLabel.performClick();
                        }
                    } else {
                        binding.tvBPLValue.performClick();
                    }
                } else {
                    binding.tvMTMValue.performClick();
                }
            } else {
                try {
                    // With no stored column, a list of two or more rows gets a default ascending
                    // sort on column 0 with the arrow on tvMTMValue. That choice is saved, so
                    // later loads restore it.
                    if (reportList.size() > 1) {
                        sortDirection = 0;
                        sortColumn = 0;
                        ReportFilter.INSTANCE.sortCollateral(reportList, binding.tvMTMValue.getId(), sortDirection);
                        Drawable drawable = ResourceHelper.DrawableLoader.load(getResources(), R.drawable.asc_arrow, null);
                        binding.tvMTMValue.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        CommonSharedPrefs.getInstance(activity).saveReportSortOrder("emfCollateralReportColumn", sortDirection, sortColumn);
                    }
                } catch (Exception e) {
                }
                refreshAdapter();
            }
            // Example: askPrice values 100.5 and 49.5 give f = 150.0. That sum is formatted with
            // two digits into both tvNonSquared and tvProdOrOrderType, while tvBPLColLabel gets
            // 0.0 formatted the same way.
            for (ScripHolding scripHolding : reportList) {
                f += scripHolding.askPrice;
            }
            AppUtils.getInstance();
            binding.tvNonSquared.setText(AppUtils.formatFloatDigits(f, 2));
            AppUtils.getInstance();
            binding.tvBPLColLabel.setText(AppUtils.formatFloatDigits(0.0f, 2));
            AppUtils.getInstance();
            binding.tvProdOrOrderType.setText(AppUtils.formatFloatDigits(f, 2));
        }
    }

    /**
     * Holds no data of its own: both the count and the rows come from the enclosing fragment's
     * current reportList.
     */
    public final class ReportRowAdapter extends RecyclerView.Adapter {
        /** The report this adapter lists. */
        public final EmfCollateralReportFragment activity = EmfCollateralReportFragment.this;
        public final class RowViewHolder extends RecyclerView.ViewHolder {
            public AbstractTextBinding binding;

            public RowViewHolder(AbstractTextBinding rowEmfCollateralBinding) {
                super(rowEmfCollateralBinding.getRoot());
                this.binding = rowEmfCollateralBinding;
            }
        }

        @Override
        public int getItemCount() {
            return reportList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new RowViewHolder((AbstractTextBinding) StringHelper.inflate(viewGroup, R.layout.row_report_emf_collateral, viewGroup, false, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RowViewHolder rowViewHolder = (RowViewHolder) holder;
            rowViewHolder.binding.setViewModel(reportList.get(position));
            // A new listener is made on each bind, so it carries the position of the row's current
            // binding.
            rowViewHolder.binding.getRoot().setOnClickListener(new BasketClickListener(this, position, 1));
        }
    }

    static {
        DEFAULT_SORT_COLUMN = 0;
    }
}
