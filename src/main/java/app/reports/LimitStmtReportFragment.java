/*
 * Shows a limit statement as an expandable list of four groups for one of three segments, chosen
 * from a horizontal tab strip: equity (0), currency (1) or commodity (2). Every switch runs in the
 * same order. It checks that the segment's exchanges are enabled, clears the open group, rebuilds
 * the labels in setupLimitLabels, sets a new adapter in setupAdapter, and then sends the request
 * through fetchReport. The response comes back through onResult, which writes formatted values
 * into the same row and group objects and rebuilds the adapter, or through onError. The adapter
 * reads groupData and childData directly, so the labels must exist before an adapter is set.
 */
package app.reports;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.binding.BaseReportBinding;
import app.binding.ReportRowBinding;
import app.binding.ReportTextBinding2;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.actions.MultiActionClickListener;
import app.model.MarginValues;
import app.model.PriceSet;
import app.orderactions.OrderActions;
import app.orderactions.OrderParams;
import app.orderactions.ReportResponseHandler;
import account.CustomerSession;
import footer.FooterAdapter;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class LimitStmtReportFragment extends Fragment implements ExpandableListView.OnGroupExpandListener,
        ReportResponseHandler.ResultCallback<Object>, ExpandableListView.OnGroupCollapseListener {

    public static final int TYPE_EQUITY = 0;
    /**
     * Host activity, set in onAttach and cleared in onDetach. Requests, dialogs and row inflation
     * use it, so they rely on the fragment being attached.
     */
    public Activity mContext;
    /**
     * Selected segment, 0 to 2. It decides which request fetchReport sends, which labels are built
     * and how onResult casts the response.
     */
    public int reportType;
    /**
     * Child rows keyed by group index. Equity fills keys 0 to 3, while currency and commodity fill
     * only 0 and 1, so their later groups have no children.
     */
    public LinkedHashMap<Integer, ArrayList<LimitRow>> childData;
    public ArrayList<LimitGroup> groupData;
    public LimitAdapter adapter;
    /**
     * Index of the open group, or -1 when none is open; it is kept so a rebuilt adapter can reopen
     * the same group.
     */
    public int expandedGroup = -1;
    public BaseReportBinding binding;
    public FooterAdapter tabAdapter;

    public LimitStmtReportFragment() {
        // Required empty public constructor
    }

    /**
     * Builds request parameters from the customer session and posts them, with this fragment as
     * the callback for onResult and onError. Without a network it only shows the no-network alert.
     */
    public void requestReport(int serviceApiCode) {

        if (NetworkUtils.isNetworkAvailable(mContext)) {

            OrderParams reportParams = new OrderParams();
            reportParams.symbol = CustomerSession.getInstance().loginId;

            // The customer id is parsed as a number only when it is not "N/A"; otherwise
            // marketProtection is left unset.
            if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                reportParams.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);
            }

            String apiType;

            // 9079 and 9078 are the equity/EMF limit statement requests
            if (serviceApiCode == 9079 || serviceApiCode == 9078) {
                apiType = FeedApiType.getBitValue(FeedApiType.API_REPORT_EQ_EMF_LIMIT_STMT);
            } else {
                apiType = FeedApiType.getBitValue(FeedApiType.API_REPORT_CURR_OR_COMM_LIMIT_STMT);
            }

            // The service code travels in disclosedQty, the encoded API type in quantity, and the
            // length of the unencoded type string in productType.
            reportParams.disclosedQty = serviceApiCode;
            reportParams.quantity = NetworkUtils.encodeBitValue(apiType);
            reportParams.productType = apiType.length();

            ReportResponseHandler responseHandler = new ReportResponseHandler();
            responseHandler.sendRequest(mContext, "https://dftmobile.broker.example/service/report/getLeapAppLSReport", reportParams, this);
        } else {
            DialogManager.getInstance(mContext).showNoNetworkAlert();
        }
    }

    /**
     * Maps the segment to a service code. Equity's 9079 takes the equity/EMF branch of
     * requestReport, while currency's 1010 and commodity's 9073 both take the
     * currency-or-commodity branch. Any other reportType sends nothing.
     */
    public void fetchReport() {
        switch (reportType) {
            case 0:
                requestReport(9079);
                break;

            case 1:
                requestReport(1010);
                break;

            case 2:
                requestReport(9073);
                break;
        }
    }

    /**
     * A fresh adapter is set each time so the list reflects the current collections. The
     * remembered group is then reopened, and a value of -1 leaves every group closed.
     */
    public void setupAdapter() {
        adapter = new LimitAdapter();
        binding.listView.setAdapter(adapter);

        if (expandedGroup >= 0) {
            binding.listView.expandGroup(expandedGroup);
        }
    }

    /**
     * Replaces groupData and childData for the current reportType, which also resets every value
     * to "0.00" until onResult fills them in. Each branch takes four group titles from the same
     * string array, so that array needs at least four entries. The boolean on each row marks
     * values that are drawn underlined and clickable.
     */
    public void setupLimitLabels() {
        switch (reportType) {
            case TYPE_EQUITY:
                // Only the equity branch checks isAdded before reading resources; the other
                // branches assume the fragment is attached.
                if (!isAdded()) return;
                binding.headerText.setText("EQUITY");
                childData = new LinkedHashMap<>();

                String[] groupTitles = getResources().getStringArray(R.array.reportlimit);

                groupData = new ArrayList<>();
                groupData.add(new LimitGroup(groupTitles[0]));
                groupData.add(new LimitGroup(groupTitles[1]));
                groupData.add(new LimitGroup(groupTitles[2]));
                groupData.add(new LimitGroup(groupTitles[3]));

                ArrayList<LimitRow> marginItems = new ArrayList<>();
                marginItems.add(new LimitRow("Ledger Balance", false));
                marginItems.add(new LimitRow("Withdrawal Request", false));
                childData.put(0, marginItems);

                ArrayList<LimitRow> limitItems = new ArrayList<>();
                limitItems.add(new LimitRow("DP to Margin", false));
                limitItems.add(new LimitRow("Prev. Settlement limit", true));
                limitItems.add(new LimitRow("EMF Excess/Shortfall", false));
                limitItems.add(new LimitRow("Intraday Limit For Cash", true));
                limitItems.add(new LimitRow("Intraday Limit For Futures", true));
                limitItems.add(new LimitRow("Intraday Limit For EMF", false));
                limitItems.add(new LimitRow("Limit Blocked for SGB", false));
                limitItems.add(new LimitRow("Option Premium", false));
                childData.put(1, limitItems);

                ArrayList<LimitRow> mtmRows = new ArrayList<>();
                mtmRows.add(new LimitRow("Cash MTM", false));
                mtmRows.add(new LimitRow("EMF MTM", false));
                mtmRows.add(new LimitRow("FNO MTM", false));
                childData.put(2, mtmRows);

                ArrayList<LimitRow> bplEntries = new ArrayList<>();

                bplEntries.add(new LimitRow("Cash BPL", false));
                bplEntries.add(new LimitRow("EMF BPL", false));
                bplEntries.add(new LimitRow("FNO BPL", false));
                childData.put(3, bplEntries);

                binding.reportAmount.setText("Available Trading Limit");
                binding.reportTitle.setText("0.00");

                // Only equity shows the status view and the secondary amount in reportDate, which
                // onResult fills in.
                binding.reportStatus.setVisibility(View.VISIBLE);
                binding.reportDate.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.headerText.setText("CURRENCY");
                childData = new LinkedHashMap<>();

                String[] items = getResources().getStringArray(R.array.reportlimit);

                groupData = new ArrayList<>();
                groupData.add(new LimitGroup(items[0]));
                groupData.add(new LimitGroup(items[1]));
                groupData.add(new LimitGroup(items[2]));
                groupData.add(new LimitGroup(items[3]));

                ArrayList<LimitRow> currencyMarginRows = new ArrayList<>();
                currencyMarginRows.add(new LimitRow("Ledger Balance", false));
                currencyMarginRows.add(new LimitRow("Withdrawal Request", false));
                childData.put(0, currencyMarginRows);

                // Currency has child rows only under the first two groups; groups 2 and 3 show a
                // value but no arrow.
                ArrayList<LimitRow> currencyLimitRows = new ArrayList<>();
                currencyLimitRows.add(new LimitRow("Margin For Currency", true));
                currencyLimitRows.add(new LimitRow("Premium For Currency", false));
                childData.put(1, currencyLimitRows);

                binding.reportAmount.setText("Available Currency Limit");
                binding.reportTitle.setText("0.00");

                binding.reportStatus.setVisibility(View.GONE);
                binding.reportDate.setVisibility(View.GONE);
                break;
            case 2:
                binding.headerText.setText("COMMODITY");
                childData = new LinkedHashMap<>();

                String[] rows = getResources().getStringArray(R.array.reportlimit);

                groupData = new ArrayList<>();
                groupData.add(new LimitGroup(rows[0]));
                groupData.add(new LimitGroup(rows[1]));
                groupData.add(new LimitGroup(rows[2]));
                groupData.add(new LimitGroup(rows[3]));

                ArrayList<LimitRow> commodityMarginRows = new ArrayList<>();
                commodityMarginRows.add(new LimitRow("Ledger Balance", false));
                commodityMarginRows.add(new LimitRow("Withdrawal Request", false));
                childData.put(0, commodityMarginRows);

                ArrayList<LimitRow> commodityLimitRows = new ArrayList<>();
                commodityLimitRows.add(new LimitRow("Margin For Comm", true));
                commodityLimitRows.add(new LimitRow("Premium For Comm", false));
                childData.put(1, commodityLimitRows);

                binding.reportAmount.setText("Available Commodity Limit");
                binding.reportTitle.setText("0.00");

                binding.reportStatus.setVisibility(View.GONE);
                binding.reportDate.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getActivity() != null) {
            // The font scale is reset from a copy of the current configuration, and only while an
            // activity is attached.
            AppUtils.getInstance().resetFontScale(getActivity(), new Configuration(getResources().getConfiguration()));
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept so the setup methods and the response callbacks can reach the list,
        // the tabs and the header views.
        binding = (BaseReportBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_limit_stmt_report, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);


        // Every new view starts on equity, whatever state was saved; the labels must be built
        // before setupAdapter reads them.
        this.reportType = 0;

        setupLimitLabels();
        setupAdapter();

        binding.listView.setOnGroupExpandListener(this);
        binding.listView.setOnGroupCollapseListener(this);
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Enable refresh only when list is at the top
                int topRowVerticalPosition = (binding.listView == null || binding.listView.getChildCount() == 0) ? 0 : binding.listView.getChildAt(0).getTop();
                binding.refreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tab titles come from a string array, and their positions are the segment indices that
        // become reportType.
        List<String> tabs = Arrays.asList(getResources().getStringArray(R.array.reportLimitSegment));

        tabAdapter = new FooterAdapter(mContext, new ArrayList<>(tabs));
        AppUtils.getInstance().enableFlatStyle(tabAdapter, false, false);
        // On a tab tap, position 0 needs NC or BC enabled, position 1 needs RM or RN, and position
        // 2 needs MX. Any other position counts as disabled.
        tabAdapter.itemSelectedListener = position -> {
            boolean isSegmentEnabled = false;
            if (position == 0) {
                isSegmentEnabled = AppUtils.getInstance().isSegmentEnabled(Exchanges.NC.getValue()) || AppUtils.getInstance().isSegmentEnabled(Exchanges.BC.getValue());
            }
            if (position == 1) {
                isSegmentEnabled = AppUtils.getInstance().isSegmentEnabled(Exchanges.RM.getValue()) || AppUtils.getInstance().isSegmentEnabled(Exchanges.RN.getValue());
            }
            if (position == 2) {
                isSegmentEnabled = AppUtils.getInstance().isSegmentEnabled(Exchanges.MX.getValue());
            }
            // On an enabled segment the open group is cleared before the rebuild, so the new
            // adapter starts with every group collapsed.
            if (isSegmentEnabled) {
                expandedGroup = -1;
                reportType = position;
                binding.recyclerView.smoothScrollToPosition(position);
                setupLimitLabels();
                setupAdapter();
                fetchReport();
            } else {
                // The alert names one exchange per tab: RN for 1, MX for 2 and NC for anything
                // else. The strip then scrolls back to the current reportType, and the early
                // return leaves the selection unchanged.
                int exchIndex = Exchanges.NC.getValue();
                if (position == 1)
                    exchIndex = Exchanges.RN.getValue();
                else if (position == 2)
                    exchIndex = Exchanges.MX.getValue();
                String msg = mContext.getResources().getString(R.string.access_rights_string_Report, Exchanges.getExchangeNameFromEnum(exchIndex));
                DialogManager.getInstance(mContext).showSingleButtonAlert("Alert", msg, "Ok", -1, false, null);
                binding.recyclerView.smoothScrollToPosition(reportType);
                return;
            }
            tabAdapter.setSelectedPosition(reportType);
        };
        binding.recyclerView.setAdapter(tabAdapter);


        // Refresh re-runs the full switch for the current segment and stops the spinner at once,
        // without waiting for the response.
        binding.refreshLayout.setOnRefreshListener(() -> {
            switchReportType(reportType);
            binding.refreshLayout.setRefreshing(false);
        });

        // Tapping the empty text selects the first enabled tab in order; for example, with only MX
        // enabled it lands on 2. If no tab is enabled, reportType keeps its value and that segment
        // is reloaded anyway.
        binding.emptyText.setOnClickListener(v -> {
            if (tabAdapter != null) {
                for (int i = 0; i < tabAdapter.items.size(); i++) {
                    boolean isSegmentEnabled = false;
                    if (i == 0) {
                        isSegmentEnabled = AppUtils.getInstance().isSegmentEnabled(Exchanges.NC.getValue()) || AppUtils.getInstance().isSegmentEnabled(Exchanges.BC.getValue());
                    }
                    if (i == 1) {
                        isSegmentEnabled = AppUtils.getInstance().isSegmentEnabled(Exchanges.RM.getValue()) || AppUtils.getInstance().isSegmentEnabled(Exchanges.RN.getValue());
                    }
                    if (i == 2) {
                        isSegmentEnabled = AppUtils.getInstance().isSegmentEnabled(Exchanges.MX.getValue());
                    }
                    if (isSegmentEnabled) {
                        tabAdapter.setSelectedPosition(i);
                        reportType = tabAdapter.selectedPosition;
                        break;
                    }
                }
                binding.recyclerView.smoothScrollToPosition(reportType);
                tabAdapter.setSelectedPosition(reportType);
                setupLimitLabels();
                setupAdapter();
                fetchReport();
            }
        });

        // The action text, the icon and the footer all open the same info dialog.
        binding.actionText.setOnClickListener(v -> {
            ConfirmationDialogs.getInstance(mContext).showLimitEquityReportInfoDialog(mContext.getResources().getString(R.string.report_info_message), mContext);
        });

        binding.iconView.setOnClickListener(v -> {
            ConfirmationDialogs.getInstance(mContext).showLimitEquityReportInfoDialog(mContext.getResources().getString(R.string.report_info_message), mContext);
        });

        binding.footerText.setOnClickListener(v -> {
            ConfirmationDialogs.getInstance(mContext).showLimitEquityReportInfoDialog(mContext.getResources().getString(R.string.report_info_message), mContext);
        });

    }

    /**
     * Runs the same enable check and reload as a tab tap, and also refreshes the tab strip so the
     * highlight follows the change. Callers pass a segment index from 0 to 2. Any exception thrown
     * inside the switch is caught and ignored, and whatever state had been reached stays in place.
     */
    public void switchReportType(int type) {

        boolean isEnabled = false;
        if (type == 0) {
            isEnabled = AppUtils.getInstance().isSegmentEnabled(Exchanges.NC.getValue()) || AppUtils.getInstance().isSegmentEnabled(Exchanges.BC.getValue());
        }
        if (type == 1) {
            isEnabled = AppUtils.getInstance().isSegmentEnabled(Exchanges.RM.getValue()) || AppUtils.getInstance().isSegmentEnabled(Exchanges.RN.getValue());
        }
        if (type == 2) {
            isEnabled = AppUtils.getInstance().isSegmentEnabled(Exchanges.MX.getValue());
        }

        try {
            if (isEnabled) {
                expandedGroup = -1;
                reportType = type;
                binding.recyclerView.smoothScrollToPosition(type);
                tabAdapter.setSelectedPosition(reportType);
                tabAdapter.notifyDataSetChanged();
                setupLimitLabels();
                setupAdapter();
                fetchReport();
            } else {
                int exchIndex = Exchanges.NC.getValue();
                if (type == 1)
                    exchIndex = Exchanges.RN.getValue();
                else if (type == 2)
                    exchIndex = Exchanges.MX.getValue();
                String msg = mContext.getResources().getString(R.string.access_rights_string_Report, Exchanges.getExchangeNameFromEnum(exchIndex));
                DialogManager.getInstance(mContext).showSingleButtonAlert("Alert", msg, "Ok", -1, false, null);
                binding.recyclerView.smoothScrollToPosition(reportType);
                tabAdapter.setSelectedPosition(reportType);

            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Repeats the font-scale reset from onConfigurationChanged each time the fragment
            // resumes.
            AppUtils.getInstance().resetFontScale(getActivity(), new Configuration(getResources().getConfiguration()));
        }
    }

    @Override
    public void onError(String error) {
        try {
            AppUtils.getInstance().dismissProgress();

            if (!TextUtils.isEmpty(error)) {
                if (!error.equals(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getErrDescription()))
                    AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, error);

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        // Closing a group clears the remembered index, so later rebuilds leave the list collapsed.
        expandedGroup = -1;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Keeps at most one group open by collapsing every other index below childData.size(). For
        // currency and commodity that covers only groups 0 and 1, the only groups with children
        // there.
        if (adapter != null) {
            for (int i = 0; i < childData.size(); i++) {
                if (i != groupPosition)
                    binding.listView.collapseGroup(i);
            }
            expandedGroup = groupPosition;
        }
    }

    @Override
    public void onResult(int requestCode, Object dataObject) {
        AppUtils.getInstance().dismissProgress();

        switch (this.reportType) {
            case TYPE_EQUITY: {
                MarginValues margin = (MarginValues) dataObject;

                ArrayList<LimitRow> marginRows = childData.get(0);

                marginRows.get(0).value = AppUtils.getInstance().formatFloatDigits(margin.initialMargin, 2);
                marginRows.get(1).value = AppUtils.getInstance().formatFloatDigits(margin.maintenanceMargin, 2);

                ArrayList<LimitRow> limitRows = childData.get(1);
                // --- Limit Statement (margins breakdown) ---
                limitRows.get(0).value = AppUtils.getInstance().formatFloatDigits(margin.spanRequirement, 2);
                limitRows.get(1).value = AppUtils.getInstance().formatFloatDigits(margin.exposureRequirement, 2);
                limitRows.get(2).value = AppUtils.getInstance().formatFloatDigits(margin.volatilityShare, 2);
                limitRows.get(3).value = AppUtils.getInstance().formatFloatDigits(margin.additionalMargin, 2);
                limitRows.get(4).value = AppUtils.getInstance().formatFloatDigits(margin.optionValue, 2);

                limitRows.get(5).value = AppUtils.getInstance().formatFloatDigits(margin.totalMargin, 2);

                limitRows.get(6).value = AppUtils.getInstance().formatFloatDigits(margin.marginHeld, 2);
                limitRows.get(7).value = AppUtils.getInstance().formatFloatDigits(margin.mtmLoss, 2);

                // --- MTM Section ---
                ArrayList<LimitRow> mtmRows = childData.get(2);

                mtmRows.get(0).value = AppUtils.getInstance().formatFloatDigits(margin.premiumValue, 2);
                mtmRows.get(1).value = AppUtils.getInstance().formatFloatDigits(margin.spanRiskOffset, 2);
                mtmRows.get(2).value = AppUtils.getInstance().formatFloatDigits(margin.pendingPremium, 2);

                ArrayList<LimitRow> bplRows = childData.get(3);
                // BPL
                bplRows.get(0).value = AppUtils.getInstance().formatFloatDigits(margin.elmMargin, 2);
                bplRows.get(1).value = AppUtils.getInstance().formatFloatDigits(margin.adhocMargin, 2);
                bplRows.get(2).value = AppUtils.getInstance().formatFloatDigits(margin.deliveryMargin, 2);


                // Each group value is the sum of its child values; for example, ledger 1000.5 and
                // withdrawal 200 give 1200.50.
                float us = margin.initialMargin + margin.maintenanceMargin;
                groupData.get(0).value = AppUtils.formatFloatDigits(us, 2);

                float total = margin.spanRequirement + margin.exposureRequirement + margin.volatilityShare + margin.additionalMargin + margin.optionValue + margin.totalMargin + margin.mtmLoss + margin.marginHeld;
                groupData.get(1).value = AppUtils.formatFloatDigits(total, 2);

                float varMarg = margin.premiumValue + margin.spanRiskOffset + margin.pendingPremium;
                groupData.get(2).value = AppUtils.formatFloatDigits(varMarg, 2);

                float varMargExp = margin.elmMargin + margin.adhocMargin + margin.deliveryMargin;
                groupData.get(3).value = AppUtils.formatFloatDigits(varMargExp, 2);

                // The headline shows the net amount from OrderActions, and reportDate shows that
                // amount less varMargin and spanRequirement; for example, 5000 - 300 - 200 =
                // 4500.00.
                float netFno = OrderActions.getInstance().getNetAmount(margin);
                float netFnoU = netFno - margin.varMargin - margin.spanRequirement;

                binding.reportTitle.setText(AppUtils.getInstance().formatFloatDigits(netFno, 2));
                binding.reportDate.setText(AppUtils.getInstance().formatFloatDigits(netFnoU, 2));


                break;
            }
            case 1:
            case 2: {
                PriceSet priceSet = (PriceSet) dataObject;
                ArrayList<LimitRow> rows = childData.get(0);

                float openHigh;

                // Commodity rows show openPrice + highPrice and the negated highPrice, but the
                // group total shows openPrice alone. With open 100 and high 20, the rows read
                // 120.00 and -20.00 and the group reads 100.00. Currency rows show the two prices
                // as they are, and the group shows their sum, 120.00.
                if (reportType == 2) {
                    openHigh = priceSet.openPrice + priceSet.highPrice;
                    rows.get(0).value = AppUtils.formatFloatDigits(openHigh, 2);

                    float high = priceSet.highPrice * -1;
                    // Both zeros compare equal here, so a zero highPrice is stored as positive
                    // zero instead of -0.0.
                    high = high == -0.0f ? 0.0f : high;
                    rows.get(1).value = AppUtils.formatFloatDigits(high, 2);

                    openHigh = priceSet.openPrice;
                } else {

                    openHigh = priceSet.openPrice + priceSet.highPrice;
                    rows.get(0).value = AppUtils.getInstance().formatFloatDigits(priceSet.openPrice, 2);
                    rows.get(1).value = AppUtils.getInstance().formatFloatDigits(priceSet.highPrice, 2);
                }

                rows = childData.get(1);
                rows.get(0).value = AppUtils.getInstance().formatFloatDigits(priceSet.closePrice, 2);
                rows.get(1).value = AppUtils.getInstance().formatFloatDigits(priceSet.averagePrice, 2);

                groupData.get(0).value = AppUtils.formatFloatDigits(openHigh, 2);

                float cpAvg = priceSet.closePrice + priceSet.averagePrice;
                groupData.get(1).value = AppUtils.formatFloatDigits(cpAvg, 2);

                // Groups 2 and 3 get only a value here, because these segments have no child rows
                // under them.
                groupData.get(2).value = AppUtils.getInstance().formatFloatDigits(priceSet.lastPrice, 2);
                groupData.get(3).value = AppUtils.getInstance().formatFloatDigits(priceSet.previousClose, 2);

                OrderActions.getInstance();
                // The headline total adds open, low, close, average and previous close, and adds
                // lastPrice only when it is negative. For example, a sum of 500 with lastPrice -50
                // gives 450.00, while lastPrice 30 leaves it at 500.00.
                float netFno = priceSet.openPrice + priceSet.lowPrice + priceSet.closePrice + priceSet.averagePrice + priceSet.previousClose;
                float total = priceSet.lastPrice < 0 ? netFno + priceSet.lastPrice : netFno;

                binding.reportTitle.setText(AppUtils.getInstance().formatFloatDigits(total, 2));
                break;
            }
        }

        setupAdapter();
    }

    /**
     * Reads the fragment's current groupData and childData on every call rather than holding its
     * own copy.
     */
    public final class LimitAdapter extends BaseExpandableListAdapter {
        public final LimitStmtReportFragment fragment = LimitStmtReportFragment.this;

        @Override
        public int getGroupCount() {
            return groupData.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            // A group with no child list, such as group 2 or 3 for currency and commodity, reports
            // zero children.
            ArrayList<LimitRow> list = childData.get(groupPosition);
            if (list == null) return 0;

            return list.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Positions serve as both items and ids.
            return groupPosition;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {

            GroupViewHolder holder;
            View view;
            // Recycled views carry their holder in the tag, so a row is inflated only when no view
            // is passed in.
            if (convertView == null) {
                holder = new GroupViewHolder();
                holder.binding = (ReportRowBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_report_limit_parent, viewGroup, false, null);
                view = holder.binding.getRoot();
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (GroupViewHolder) view.getTag();
            }
            LimitGroup group = groupData.get(groupPosition);

            holder.binding.primaryText.setText(group.title);
            holder.binding.secondaryText.setText(group.value);

            ArrayList<LimitRow> rows = childData.get(groupPosition);
            // A group with a child list shows a down arrow when open and a right arrow when
            // closed. Without one, the icon is made invisible and keeps its space.
            if (rows != null) {
                holder.binding.icon.setVisibility(View.VISIBLE);
                if (isExpanded) {
                    holder.binding.icon.setImageResource(com.cynolin.uao.R.drawable.down_arrow);
                } else {
                    holder.binding.icon.setImageResource(R.drawable.right_arrow);
                }
            } else {
                holder.binding.icon.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {

            ChildViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ChildViewHolder();
                holder.binding = (ReportTextBinding2) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_report_limit_child, viewGroup, false, null);
                view = holder.binding.getRoot();
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ChildViewHolder) view.getTag();
            }

            LimitRow row = childData.get(groupPosition).get(childPosition);
            holder.binding.primaryText.setText(row.label);

            String val = row.value;

            // A clickable row underlines its whole value and tags the view with its position as
            // "group:child", for example "1:3" for the fourth row of group 1, before attaching the
            // click listener.
            if (row.clickable) {
                SpannableString content = new SpannableString(val);
                content.setSpan(new UnderlineSpan(), 0, val.length(), 0);
                holder.binding.secondaryText.setText(content);
                holder.binding.secondaryText.setTag(groupPosition + ":" + childPosition);
                holder.binding.secondaryText.setOnClickListener(new MultiActionClickListener(this, 18));
            } else {
                holder.binding.secondaryText.setText(val);
                // Clearing the listener matters because a recycled view may still hold one from a
                // clickable row.
                holder.binding.secondaryText.setOnClickListener(null);
            }

            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        public final class ChildViewHolder {
            public ReportTextBinding2 binding;
        }

        public final class GroupViewHolder {
            public ReportRowBinding binding;
        }
    }

    /**
     * One child line: its label, its formatted value (which stays "0.00" until onResult replaces
     * it) and whether it is drawn underlined and clickable.
     */
    public final class LimitRow {
        public String label;
        public String value;

        public boolean clickable;

        public LimitRow(String label, boolean clickable) {
            this.label = label;
            this.value = "0.00";
            this.clickable = clickable;
        }
    }

    /**
     * Group header with a title from the string array and a summed value that also starts at
     * "0.00".
     */
    public final class LimitGroup {
        public String title;
        public String value;

        public LimitGroup(String title) {
            this.title = title;
            this.value = "0.00";
        }
    }
}
