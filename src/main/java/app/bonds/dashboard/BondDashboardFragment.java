/*
 * Shows two tabs of bond data in one RecyclerView: active bonds that can be ordered, and the
 * user's bond order reports with a status filter. A tab switch calls loadBonds or loadReports,
 * which sets tabState and asks IpoDataRepository for data. Results come back through onListLoaded
 * (request code 0 for bonds, 1 for reports) or onError, and these paths redraw through
 * refreshAdapter. The inner adapter reads bondList or filteredReports according to its own copy of
 * tabState, so that copy must be updated before each notify. Row taps lead either to the order
 * form through BondOrderLauncher or to a cancel confirmation in BondConfirmDialog, with this
 * fragment as its listener.
 */
package app.bonds.dashboard;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.BondModel;
import com.renbevel.espressomobile.ipo.model.BondReportModel;

import app.binding.RowBondDashboardBinding;
import app.binding.FragmentIpoOfsBinding;
import app.binding.OrderItemBaseBinding2;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.ShapeDrawableBuilder;
import app.dialog.DialogManager;
import app.ipo.IpoDataRepository;
import app.ipo.IpoEligibilityChecker;
import app.order.OrderStatus;
import app.twofa2.ActionType;
import app.ui.PopupListAdapter;
import ipo.ui.IpoMainFragment;
import ipo.ui.StringHelper;
import network.NetworkUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class BondDashboardFragment extends Fragment
        implements IpoDataRepository.IpoResultListener, BondConfirmDialog.ResultListener {

    public static final int initialIndex = 0;

    /**
     * Rows for the bonds tab. Each bond load replaces this list rather than merging into it.
     */
    public ArrayList<BondModel> bondList;
    /**
     * Full report list as last loaded, reversed from server order. filteredReports is drawn from
     * it and can be the very same list object.
     */
    public ArrayList<BondReportModel> reportList;
    /**
     * Starts at -1, before any tab has loaded. It is then 0 for bonds and 1 for reports, and
     * refreshAdapter copies it into the adapter to pick the row type and the source list.
     */
    public byte tabState;

    public ListPopupWindow filterPopup;
    public FragmentIpoOfsBinding binding;
    public ArrayList<BondReportModel> filteredReports;
    /**
     * Index into the popup's label list, where 0 means "All".
     */
    public int selectedFilterIndex;
    public BondListAdapter bondAdapter;
    /**
     * SystemClock.elapsedRealtime of the last accepted buy tap. It is shared by all bond rows, so
     * the one-second guard spans rows as well as repeat taps on one row.
     */
    public long lastClickTime;

    public BondDashboardFragment() {
        bondList = new ArrayList<>(0);
        reportList = new ArrayList<>(0);
        tabState = -1;
        filteredReports = new ArrayList<>(0);
        selectedFilterIndex = 0;
        lastClickTime = 0L;
    }

    /**
     * Reads a "status|message" reply. Status "0" with exactly one message part toasts that
     * message, and status "0" with any other part count toasts a generic error. Any other status
     * refetches the report list. A reply with no pipe is toasted as is, and a null or empty reply
     * is ignored.
     */
    @Override
    public final void onDataLoaded(String resultString) {
        if (!TextUtils.isEmpty(resultString)) {
            if (resultString.contains("|")) {
                // The pipe is escaped because split takes a regex. For example, "0|Failed" gives
                // two parts and toasts "Failed", while "0|" gives only ["0"] and falls to the
                // generic message.
                String[] splitString = resultString.split("\\|");
                String statusCode = splitString[0];
                if (statusCode.equalsIgnoreCase("0")) {
                    if (splitString.length == 2) {
                        AppUtils appUtils = AppUtils.getInstance();
                        FragmentActivity activity = getActivity();
                        String message = splitString[1];
                        appUtils.getClass();
                        AppUtils.showToast(activity, Toast.LENGTH_LONG, message);
                    } else {
                        AppUtils appUtils = AppUtils.getInstance();
                        FragmentActivity activity = getActivity();
                        appUtils.getClass();
                        AppUtils.showToast(activity, Toast.LENGTH_LONG, "There is some technical issue, kindly try after some time");
                    }
                } else {
                    // Any status other than "0", such as "1|Done", reloads the reports so their
                    // rows reflect the new state.
                    IpoDataRepository dataRepository = IpoDataRepository.getInstance();
                    FragmentActivity activity = getActivity();
                    dataRepository.getClass();
                    IpoDataRepository.fetchBondReport(activity, BondDashboardFragment.this);
                }
            } else {
                AppUtils appUtils = AppUtils.getInstance();
                FragmentActivity activity = getActivity();
                appUtils.getClass();
                AppUtils.showToast(activity, Toast.LENGTH_LONG, resultString);
            }
        }
    }

    /**
     * Request code 0 delivers active bonds and 1 delivers reports; any other code only stops the
     * spinner. An empty list shows the empty view. A non-empty list hides it with INVISIBLE, which
     * keeps its layout space.
     */
    @Override
    public final void onListLoaded(int requestCode, ArrayList list) {
        // The spinner is stopped first, so it ends even when the branch below throws.
        SwipeRefreshLayout refreshLayout = binding.layoutRefreshIpo.swipeRefresh;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (requestCode != 0) {
            if (requestCode == 1) {
                try {
                    boolean emptyState = true;
                    if (list.size() > 0) {
                        // Both fields point at the same list, so the in-place reverse reorders
                        // both. For example, server order A, B, C is shown as C, B, A.
                        reportList = list;
                        filteredReports = list;
                        emptyState = false;
                        Collections.reverse(list);
                        // setupFilterPopup rebuilds the labels, reapplies the chosen filter and
                        // redraws through filterReports, so this branch needs no refreshAdapter
                        // call of its own.
                        setupFilterPopup(reportList);
                    } else {
                        reportList = new ArrayList<>(0);
                        filteredReports = new ArrayList<>(0);
                        refreshAdapter();
                    }
                    if (emptyState) {
                        binding.layoutRefreshIpo.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutRefreshIpo.emptyView.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    filteredReports = reportList;
                    selectedFilterIndex = 0;
                    binding.filterText.setText("All");
                    refreshAdapter();
                    binding.layoutRefreshIpo.emptyView.setVisibility(reportList.isEmpty() ? 0 : 4);
                }
            }
        } else {
            try {
                boolean emptyState = true;
                if (list.size() > 0) {
                    // The old bond rows are cleared before the new list takes their place.
                    if (bondList != null && bondList.size() > 0) {
                        bondList.clear();
                    }
                    bondList = list;
                    emptyState = false;
                } else {
                    bondList = new ArrayList<>(0);
                }
                refreshAdapter();
                if (emptyState) {
                    binding.layoutRefreshIpo.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutRefreshIpo.emptyView.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Stops the spinner, toasts the message unless it is null or empty, and redraws with whatever
     * lists are held. loadReports passes "" to get this reset without a toast.
     */
    @Override
    public final void onError(String error) {
        SwipeRefreshLayout refreshLayout = binding.layoutRefreshIpo.swipeRefresh;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (!TextUtils.isEmpty(error)) {
            AppUtils appUtils = AppUtils.getInstance();
            FragmentActivity activity = getActivity();
            appUtils.getClass();
            AppUtils.showToast(activity, Toast.LENGTH_SHORT, error);
        }
        refreshAdapter();
    }

    /**
     * Index 0 means "All" and shows reportList itself rather than a copy. Any other index keeps
     * the reports whose status equals selectedFilter ignoring case, in reportList order. For
     * example, statuses Pending, Executed, pending with the filter "Pending" keep the first and
     * third. A null reportList gives an empty list.
     */
    public final void filterReports(int selectedIndex, String selectedFilter) {
        ArrayList<BondReportModel> newReports;
        if (selectedIndex == 0) {
            newReports = reportList;
        } else {
            AppUtils appUtils = AppUtils.getInstance();
            ArrayList<BondReportModel> reports = reportList;
            appUtils.getClass();
            ArrayList newReports2 = new ArrayList();
            if (reports != null) {
                for (Object report : reports) {
                    if (((BondReportModel) report).status.equalsIgnoreCase(selectedFilter)) {
                        newReports2.add(report);
                    }
                }
            }
            newReports = newReports2;
        }
        filteredReports = newReports;
        refreshAdapter();
    }

    /**
     * Switches to the bonds tab and fetches active bonds. isRefresh is true for a pull-to-refresh, which
     * keeps the current rows on screen until new data arrives; when false, the report rows are
     * cleared at once.
     */
    public final void loadBonds(final boolean isRefresh) {
        try {
            // The bonds tab has no title; the reports tab sets its own in loadReports.
            binding.titleText.setText("");
            tabState = 0;
            binding.ipoOptions.radioFirst.setChecked(true);
            binding.filterLayout.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
            binding.layoutRefreshIpo.emptyView.setVisibility(View.GONE);
            ArrayList<BondReportModel> reports = filteredReports;
            // Only a tab switch empties the report rows; a refresh leaves them in place.
            // filteredReports can be reportList itself, and in that case this clear also empties
            // the full report list.
            if (reports != null && !isRefresh) {
                reports.clear();
                refreshAdapter();
            }
            IpoDataRepository dataRepository = IpoDataRepository.getInstance();
            FragmentActivity activity = getActivity();
            dataRepository.getClass();
            // The reply arrives in onListLoaded with request code 0, or in onError.
            IpoDataRepository.fetchActiveBonds(activity, (IpoDataRepository.IpoResultListener) BondDashboardFragment.this);
        } catch (Exception e) {

        }
    }

    /**
     * Does for the reports tab what loadBonds does for bonds: a tab switch clears the bond rows at
     * once, while a refresh keeps them. Reports are fetched only after ConfirmationDialogs.verify
     * succeeds.
     */
    public final void loadReports(boolean isRefresh) {
        if (bondList != null && !isRefresh) {
            bondList.clear();
            refreshAdapter();
        }
        binding.titleText.setText(getResources().getString(R.string.trackOrder));
        tabState = 1;
        binding.ipoOptions.radioSecond.setChecked(true);
        binding.filterLayout.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.layoutRefreshIpo.emptyView.setVisibility(View.GONE);

        // With no network, no fetch is tried. An alert is shown, onError("") stops the spinner and
        // redraws without a toast, and the progress indicator is dismissed.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            ConfirmationDialogs.getInstance()
                    .verify(ActionType.NONE, true, 2,
                            new ConfirmationDialogs.ConfirmationCallback() {
                                @Override
                                public void onSuccess() {
                                    IpoDataRepository dataRepository = IpoDataRepository.getInstance();
                                    FragmentActivity activity = getActivity();
                                    dataRepository.getClass();
                                    IpoDataRepository.fetchBondReport(activity, BondDashboardFragment.this);
                                }

                                @Override
                                public void onFailure() {
                                    loadBonds(false);
                                }
                            });
        } else {
            DialogManager.getInstance(getActivity()).showNoNetworkAlert();
            onError("");
            AppUtils.getInstance().dismissProgress();
        }
    }

    /**
     * On first use, creates the adapter and attaches it to the list, which then binds the rows
     * itself, so no notify is needed. Later calls copy the current tabState into the adapter
     * before notifyDataSetChanged, because the adapter picks its row type and source list from
     * that copy. Exceptions here are swallowed.
     */
    public final void refreshAdapter() {
        try {
            BondListAdapter bondListAdapter = bondAdapter;
            if (bondListAdapter == null) {
                BondListAdapter adapter = new BondListAdapter();
                bondAdapter = adapter;
                adapter.tabState = tabState;
                binding.layoutRefreshIpo.recyclerView.setAdapter(bondAdapter);
                return;
            }
            bondListAdapter.tabState = tabState;
            bondListAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Only result code 100 acts, switching to the reports tab and reloading it; the request code
     * is not checked. BondOrderLauncher starts the order form with request code 100.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            loadReports(false);
        }
    }

    /**
     * Inflates the layout and styles the filter label. It gets a shape background filled from the
     * contentBgStyle theme attribute, stroked from fortyPercentStyle, with four corner values of
     * 20dp, plus a drop-down arrow on its right side.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentIpoOfsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_ipo_ofs,
                container, false, null);
        AppUtils appUtils = AppUtils.getInstance();
        Resources resources = getResources();
        appUtils.getClass();
        // Converts 20dp to pixels for the device density, to use as the corner value.
        int pixels = AppUtils.dpToPx(resources, 20);

        ShapeDrawableBuilder shapeBuilder = new ShapeDrawableBuilder(getActivity());
        AppUtils appUtils1 = AppUtils.getInstance();
        FragmentActivity activity = getActivity();
        appUtils1.getClass();
        shapeBuilder.fillColor = AppUtils.getThemeColor(activity, R.attr.contentBgStyle);
        AppUtils appUtils2 = AppUtils.getInstance();
        appUtils2.getClass();
        shapeBuilder.strokeColor = AppUtils.getThemeColor(getActivity(), R.attr.fortyPercentStyle);
        float fpixels = pixels;
        shapeBuilder.cornerRadii = new float[]{fpixels, fpixels, fpixels, fpixels};
        shapeBuilder.applyDrawable(binding.filterText);
        binding.filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_drop_down_arrow, 0);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = binding.layoutRefreshIpo.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.layoutRefreshIpo.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.ipoOptions.radioFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBonds(false);
            }
        });
        binding.ipoOptions.radioSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadReports(false);
            }
        });
        binding.layoutRefreshIpo.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once instead of waiting for data. It then reloads the
                // current tab as a refresh, so the existing rows stay until they are replaced.
                binding.layoutRefreshIpo.emptyView.setVisibility(View.GONE);
                SwipeRefreshLayout refreshLayout = binding.layoutRefreshIpo.swipeRefresh;
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                if (tabState == 1) {
                    loadReports(true);
                } else {
                    loadBonds(true);
                }
            }
        });
        binding.filterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // filterPopup stays null until the first report list has loaded, so taps before
                // then do nothing.
                if (filterPopup != null) {
                    DialogManager.getInstance(getActivity()).listPopup = filterPopup;
                    filterPopup.show();
                }
            }
        });
        // Loads bonds only when the parent IpoMainFragment's pager already shows page 2; otherwise
        // loading waits for a tab tap. If reading the pager throws, the page stays 0 and nothing
        // loads. Any parent fragment is cast to IpoMainFragment.
        if (getParentFragment() != null) {
            IpoMainFragment ipoMainFragment = (IpoMainFragment) getParentFragment();
            ipoMainFragment.getClass();
            int currentItem = 0;
            try {
                currentItem = ipoMainFragment.binding.viewPager.getCurrentItem();
            } catch (Exception e) {
            }

            if (currentItem == 2) {
                loadBonds(false);
            }
        }
    }

    /**
     * Builds the status filter: "All" at index 0, then each distinct status. HashSet gives no
     * fixed order, so the saved filter is found again by its label after a reload.
     */
    public final void setupFilterPopup(ArrayList<BondReportModel> list) {
        ArrayList labels = new ArrayList();
        HashSet hashSet = new HashSet();
        // The set drops duplicate statuses. The comparison is case-sensitive, so "Pending" and
        // "PENDING" become two labels.
        for (int index = 0; index < list.size(); index++) {
            hashSet.add(list.get(index).status);
        }
        labels.addAll(hashSet);
        // "All" goes first so that label index 0 matches the unfiltered case in filterReports.
        labels.add(0, "All");
        final PopupListAdapter listAdapter = new PopupListAdapter(getActivity(), labels);
        filterPopup = new ListPopupWindow(getActivity());
        filterPopup.setAdapter(listAdapter);
        filterPopup.setAnchorView(binding.filterText);
        filterPopup.setModal(true);
        // Reapplies the saved filter by its label; if that status is gone, falls back to "All".
        int savedIndex = labels.indexOf(String.valueOf(binding.filterText.getText()));
        selectedFilterIndex = savedIndex < 0 ? 0 : savedIndex;
        filterPopup.setSelection(selectedFilterIndex);
        binding.filterText.setText((CharSequence) labels.get(selectedFilterIndex));
        listAdapter.setSelectedPosition(selectedFilterIndex);
        // Applying the filter here also redraws the list through refreshAdapter.
        filterReports(selectedFilterIndex, (String) labels.get(selectedFilterIndex));
        // Tapping a label closes the popup, filters, marks the label as selected, stores its index
        // and scrolls to the top so the first match is visible.
        filterPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                if (filterPopup != null) {
                    filterPopup.dismiss();
                }
                filterReports(index, (String) labels.get(index));
                listAdapter.setSelectedPosition(index);
                binding.filterText.setText((CharSequence) labels.get(index));
                selectedFilterIndex = index;
                binding.layoutRefreshIpo.recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * One adapter serves both tabs. tabState, copied from the fragment by refreshAdapter, is both
     * the view type and the choice of data list.
     */
    public final class BondListAdapter
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public byte tabState;

        @Override
        public final int getItemViewType(int position) {
            // Using tabState as the view type makes RecyclerView create new holders of the
            // matching kind after a tab change.
            return tabState;
        }

        @Override
        public final int getItemCount() {
            // The values 0, 2 and 4 count bondList. Every other value, including 1 and the initial
            // -1, counts filteredReports.
            byte b = tabState;
            if (b != 0 && b != 2 && b != 4) {
                return filteredReports.size();
            }
            return bondList.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                                int viewType) {
            // Only types 0 and 1 have layouts; any other type returns null.
            if (viewType == 0) {
                RowBondDashboardBinding binding =
                        (RowBondDashboardBinding)
                                StringHelper.
                                        inflate(viewGroup,
                                                R.layout.row_bond_dashboard,
                                                viewGroup, false, null);
                return new BondViewHolder(binding);
            }
            if (viewType == 1) {
                OrderItemBaseBinding2 binding =
                        (OrderItemBaseBinding2)
                                StringHelper.
                                        inflate(viewGroup,
                                                R.layout.row_bond_report,
                                                viewGroup, false, null);
                return new ReportViewHolder(binding);
            }
            return null;
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                           final int position) {
            // Exceptions are swallowed, so a row that fails to bind keeps whatever it showed
            // before.
            try {
                byte b = tabState;
                if (b == 0) {
                    BondModel bondModel = bondList.get(position);
                    BondViewHolder bondViewHolder = (BondViewHolder) holder;
                    bondViewHolder.binding.setBondModel(bondModel);
                    bondViewHolder.binding.executePendingBindings();
                    AppUtils appUtils = AppUtils.getInstance();
                    Resources resources = getResources();
                    appUtils.getClass();
                    // The buy button gets an outline in the bnp_green colour with stroke width 2
                    // and four corner values of 30dp.
                    int pixels = AppUtils.dpToPx(resources, 30);
                    ShapeDrawableBuilder shapeBuilder =
                            new ShapeDrawableBuilder(getActivity());
                    shapeBuilder.setStrokeColorRes(R.color.bnp_green);
                    shapeBuilder.strokeWidth = 2;
                    float fpixels = pixels;
                    shapeBuilder.cornerRadii =
                            new float[]{fpixels, fpixels, fpixels, fpixels};
                    shapeBuilder.applyDrawable(bondViewHolder.binding.textFirst);
                    // position is captured when the row is bound, and BondOrderLauncher later
                    // reads bondList at that index.
                    bondViewHolder.binding.textFirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Ignore taps within a second of the previous one
                            long sinceBoot = SystemClock.elapsedRealtime();
                            if (sinceBoot - lastClickTime < 1000L) {
                                return;
                            }
                            lastClickTime = SystemClock.elapsedRealtime();
                            BondDashboardFragment fragment = BondDashboardFragment.this;
                            int index = position;
                            // The order flow starts only when IpoEligibilityChecker allows it and
                            // ConfirmationDialogs.verify then succeeds.
                            if (IpoEligibilityChecker.isEligibleForBonds(fragment.getActivity())) {
                                ConfirmationDialogs.getInstance().verify(ActionType.NONE, true, 2,
                                        new BondOrderLauncher(fragment, index));
                            }
                        }
                    });
                } else if (b == 1) {
                    BondReportModel reportModel =
                            filteredReports.get(position);
                    ReportViewHolder viewHolder = (ReportViewHolder) holder;
                    viewHolder.binding.bondNameText.setText(reportModel.bondName);
                    viewHolder.binding.orderNumberText.setText(String.valueOf(reportModel.orderNumber));
                    TextView textView = viewHolder.binding.orderTimeText;
                    AppUtils appUtils = AppUtils.getInstance();
                    appUtils.getClass();
                    // Shown as day/month/year and 24-hour time, with a pipe between them.
                    textView.setText(AppUtils.formatTimestamp(reportModel.orderTime, "dd/MM/yyyy | HH:mm:ss"));
                    // price and amount are shown in major units with two decimals, e.g. 10050
                    // shows as 100.50.
                    viewHolder.binding.priceText.setText(BigDecimal.valueOf(reportModel.price, 2).toPlainString());
                    viewHolder.binding.amountText.setText(BigDecimal.valueOf(reportModel.amount, 2).toPlainString());
                    viewHolder.binding.quantityText.setText(String.valueOf(reportModel.quantity));
                    viewHolder.binding.statusText.setText(String.valueOf(reportModel.status));
                    viewHolder.binding.executePendingBindings();
                    // The expanded flag lives on the model, so the open or closed state survives
                    // scrolling and rebinding.
                    if (reportModel.expanded) {
                        viewHolder.binding.viewMoreText.setText(getString(R.string.viewLess));
                        viewHolder.binding.arrowIcon.setRotation(180.0F);
                        viewHolder.binding.detailsLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.binding.viewMoreText.setText(getString(R.string.viewMore));
                        viewHolder.binding.arrowIcon.setRotation(0.0F);
                        viewHolder.binding.detailsLayout.setVisibility(View.GONE);
                    }
                    // The cancel listener holds this row's model directly rather than its
                    // position.
                    viewHolder.binding.cancelButton.setOnClickListener(new CancelBondClickListener(BondListAdapter.this, reportModel));
                    viewHolder.binding.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Works as an accordion: every other row collapses and this one
                            // toggles, so at most one row is open and tapping an open row closes
                            // it. position is the bound index into filteredReports.
                            for (int i = 0; i < filteredReports.size(); i++) {
                                if (i != position) {
                                    BondDashboardFragment.this.filteredReports.get(i).expanded = false;
                                } else {
                                    filteredReports.get(i).expanded = !filteredReports.get(i).expanded;
                                }
                            }
                            // A full redraw is needed because other rows may have just collapsed.
                            BondListAdapter.this.notifyDataSetChanged();
                        }
                    });
                    // Cancel is offered only for Pending orders, compared ignoring case.
                    if (reportModel.status.equalsIgnoreCase(OrderStatus.Pending.toString
                            ())) {
                        viewHolder.binding.cancelButton.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.binding.cancelButton.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {

            }
        }

        public final class BondViewHolder
                extends RecyclerView.ViewHolder {
            public RowBondDashboardBinding binding;

            public BondViewHolder(RowBondDashboardBinding bondDetailBinding) {
                super(bondDetailBinding.getRoot());
                this.binding = bondDetailBinding;
            }
        }

        public final class ReportViewHolder
                extends RecyclerView.ViewHolder {
            public OrderItemBaseBinding2 binding;

            public ReportViewHolder(OrderItemBaseBinding2 itemBaseBinding) {
                super(itemBaseBinding.getRoot());
                this.binding = itemBaseBinding;
            }
        }

        /**
         * Asks for confirmation before cancelling. Only YES continues, to BondConfirmDialog in
         * cancel mode.
         */
        private final class CancelBondClickListener implements View.OnClickListener {
            private final BondReportModel report;
            private final BondListAdapter adapter;

            CancelBondClickListener(BondListAdapter adapter, BondReportModel report) {
                this.adapter = adapter;
                this.report = report;
            }

            @Override
            public void onClick(View view) {
                DialogManager.getInstance(getActivity()).showTwoButtonAlert(
                        "",
                        "Are you sure, you want to cancel your " + report.bondName + " Bond Order?",
                        "YES", "NO", 0, false,
                        new CancelConfirmListener(CancelBondClickListener.this));
            }

            private final class CancelConfirmListener implements DialogManager.ConfirmDialogCallback {
                private final CancelBondClickListener clickListener;

                CancelConfirmListener(CancelBondClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                /**
                 * NO closes the alert and does nothing else.
                 */
                @Override
                public void onNegativeButtonClicked() {

                }

                /**
                 * Passes the report as "bondData" with isCancel true, so BondConfirmDialog treats
                 * it as a cancel, and makes this fragment its listener. Nothing is shown if the
                 * fragment is no longer attached to an activity.
                 */
                @Override
                public void onPositiveButtonClicked() {
                    CancelBondClickListener listener = clickListener;
                    BondDashboardFragment fragment = BondDashboardFragment.this;
                    BondReportModel model = listener.report;
                    fragment.getClass();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bondData", model);
                    bundle.putBoolean("isCancel", true);
                    BondConfirmDialog confirmDialog = new BondConfirmDialog();
                    confirmDialog.setArguments(bundle);
                    confirmDialog.listener = fragment;
                    if (fragment.getActivity() != null) {
                        confirmDialog.show(fragment.getActivity().getSupportFragmentManager(), confirmDialog.getTag());
                    }
                }
            }
        }
    }
}
