/*
 * Shows IPO lists and the user's IPO application reports in one RecyclerView, switching between
 * them with a byte mode: 0 active, 2 upcoming, 4 new listings, 1 reports, and -1 before any
 * choice. Tab clicks, radio clicks, swipe-to-refresh and selectTab set the mode and request data
 * from IpoDataRepository or through a posted request. Results come back through onListLoaded,
 * onDataLoaded and onError, which replace ipoList or reportList and call refreshAdapter.
 * refreshAdapter copies the mode into the single IpoListAdapter, whose view type, row count and
 * binding all follow that copy. Report rows offer expand, details, modify and cancel actions, and
 * a modify result of 100 reloads the reports.
 */
package ipo.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import account.ClientProfile;
import account.CustomerSession;
import app.binding.BaseIpoItemBinding;
import app.binding.IpoFragmentBaseBinding;
import app.binding.IpoItemBinding;
import app.binding.IpoItemBinding2;
import app.store.ListStore;
import app.core.SkRequestSender;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;
import app.core.ShapeDrawableBuilder;
import app.dialog.DialogManager;
import app.ipo.IpoDataRepository;
import app.ipo.IpoEligibilityChecker;
import app.ipo.QuietMessageResponseHandler;
import app.ipo.IpoReportHandler;
import network.NetworkUtils;
import app.order.OrderStatus;
import app.twofa2.ActionType;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;
import com.renbevel.espressomobile.ipo.model.IpoModel;
import com.renbevel.espressomobile.ipo.model.IpoReportModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * Serves as the click listener for the three tab buttons and as the repository's result listener,
 * so both paths update the same mode and lists.
 */
public class CurrentIpoFragment extends Fragment implements View.OnClickListener, IpoDataRepository.IpoResultListener {

    /**
     * Used only as the initial capacity of the two lists.
     */
    public final static int ZERO = 0;
    /**
     * Holds the rows for modes 0, 2 and 4. onListLoaded stores the list it receives, not a copy.
     */
    public ArrayList<IpoModel> ipoList = new ArrayList<>(ZERO);
    /**
     * Holds the rows for mode 1. It is stored the same way and reversed in place.
     */
    public ArrayList<IpoReportModel> reportList = new ArrayList<>(ZERO);
    public IpoListAdapter adapter;
    public IpoFragmentBaseBinding binding;
    /**
     * Starts at -1 until a tab is chosen. The adapter keeps its own copy of this value, and only
     * refreshAdapter brings that copy up to date.
     */
    public byte mode = -1;

    public CurrentIpoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_current_ipo_and_report, container, false, null);
        // Dropping the adapter makes the next refreshAdapter build a new one and attach it to this
        // view's new RecyclerView, instead of notifying an adapter bound to the old view.
        adapter = null;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.options.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.options.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The three tabs go to onClick below, which switches on the clicked view's id.
        binding.currentButton.setOnClickListener(this);
        binding.upcomingButton.setOnClickListener(this);
        binding.newListingButton.setOnClickListener(this);
        // The open-IPO radio stops any spinner and returns to the active list through
        // showCurrentIpo.
        binding.openPortfolio.radioFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRefreshing();
                showCurrentIpo();
            }
        });
        binding.openPortfolio.radioSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRefreshing();
                // Passing false clears the IPO rows before the report request is confirmed and
                // sent.
                loadReports(false);
            }
        });
        binding.options.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.options.emptyView.setVisibility(View.GONE);
                stopRefreshing();
                // The spinner is hidden at once and the current mode's data is requested again.
                // Any mode other than 1, 2 or 4, including -1, requests the active list.
                if (mode == 1) {
                    // Passing true skips clearing ipoList before the reports reload.
                    loadReports(true);
                } else if (mode == 2) {
                    IpoDataRepository.getInstance().fetchUpcomingIpos(getActivity(), CurrentIpoFragment.this);
                } else if (mode == 4) {
                    IpoDataRepository.getInstance().fetchNewListingIpos(getActivity(), CurrentIpoFragment.this);
                } else {
                    IpoDataRepository.getInstance().fetchActiveIpo(getActivity(), CurrentIpoFragment.this);
                }
            }
        });
    }

    /**
     * Copies mode into the adapter before drawing, because the adapter takes its view type, row
     * count and binding branch from its own mode field. The first call creates and attaches the
     * adapter; later calls notify a full redraw. Any exception is caught and ignored.
     */
    public void refreshAdapter() {
        try {
            if (adapter == null) {
                adapter = new IpoListAdapter();
                adapter.mode = mode;
                binding.options.recyclerView.setAdapter(adapter);
            } else {
                adapter.mode = mode;
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides the swipe spinner only if it is showing.
     */
    public void stopRefreshing() {
        if (binding.options.swipeRefresh.isRefreshing()) {
            binding.options.swipeRefresh.setRefreshing(false);
        }
    }

    public void setEmptyVisible(boolean visible) {
        if (visible) {
            binding.options.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.options.emptyView.setVisibility(View.GONE);
        }
    }


    /**
     * Asks for confirmation, then switches the screen to report mode and posts the report request
     * with an IpoReportHandler built on this fragment. When newLoad is false, the IPO rows are
     * emptied and redrawn first, still under the adapter's old mode. With no network, it shows the
     * no-network alert and calls onError with an empty message, which stops the spinner and
     * redraws without a toast.
     */
    public void loadReports(final boolean newLoad) {
        if (ipoList != null && !newLoad) {
            ipoList.clear();
            refreshAdapter();
        }
        if (NetworkUtils.isConnected(getActivity())) {
            ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                @Override
                public void onConfirm() {
                    // Runs only after the user confirms; cancelling falls back to the active IPO
                    // tab through onCancel.
                    binding.openPortfolio.radioSecond.setChecked(true);
                    binding.reportContainer.setVisibility(View.VISIBLE);
                    binding.currentButton.setTextColor(AppUtils.getInstance().getThemeColor(getActivity(), R.attr.appTextStyle));
                    // The current tab is disabled while reports show; showCurrentIpo attaches its
                    // listener again.
                    binding.currentButton.setOnClickListener(null);
                    binding.currentContainer.setVisibility(View.GONE);
                    binding.options.emptyView.setVisibility(View.GONE);
                    // The adapter sees this mode only when a later refreshAdapter call runs, for
                    // example from onListLoaded.
                    mode = 1;
                    FragmentActivity activity = getActivity();
                    AppUtils.getInstance().showProgress(activity, true, null);
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    // Sends the report feed's bit value as an encoded string plus its digit count;
                    // for example, a value of 4096 gives a digit count of 4.
                    String bitValue = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_IPO_REPORT));
                    int length = bitValue.length();
                    map.put("req", NetworkUtils.encode(bitValue));
                    map.put("digit", length);
                    map.put("category", 1);
                    map.put("panNo", ClientProfile.getInstance().clientDetails.panGirNo);
                    new SkRequestSender(activity, map, 3008,
                            "https://mobile.broker.example/app/service/report/getIBOReports",
                            new IpoReportHandler(CurrentIpoFragment.this)).sendPostRequest(1);
                }

                @Override
                public void onCancel() {
                    showCurrentIpo();
                }
            });

        } else {
            DialogManager.getInstance(getActivity()).showNoNetworkAlert();
            onError("");
            AppUtils.getInstance().dismissProgress();
        }
    }

    @Override
    public void onClick(View v) {
        // The selected tab gets the full text color and the other tabs get the dimmed theme color.
        int tint = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.appTextStyle);
        int disTint = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.sixtyPercentStyle);

        switch (v.getId()) {
            // Only this tab also restores the current and report containers, which loadReports
            // swaps.
            case R.id.tvCurrentIpo:
                binding.options.emptyView.setVisibility(View.GONE);
                binding.currentButton.setText(getResources().getString(R.string.currentIpo));
                binding.currentButton.setTextColor(tint);
                binding.upcomingButton.setTextColor(disTint);
                binding.newListingButton.setTextColor(disTint);
                binding.currentContainer.setVisibility(View.VISIBLE);
                binding.reportContainer.setVisibility(View.GONE);
                mode = 0;
                // This fragment is passed as the IpoResultListener whose callbacks receive the
                // result.
                IpoDataRepository.getInstance().fetchActiveIpo(getActivity(), CurrentIpoFragment.this);
                break;
            case R.id.tvUpcomingIpo:
                binding.options.emptyView.setVisibility(View.GONE);
                binding.currentButton.setTextColor(disTint);
                binding.upcomingButton.setTextColor(tint);
                binding.newListingButton.setTextColor(disTint);
                // Upcoming and new listing leave the container visibility unchanged and only
                // change mode and rows.
                mode = 2;
                IpoDataRepository.getInstance().fetchUpcomingIpos(getActivity(), CurrentIpoFragment.this);
                break;
            case R.id.tvNewListingIpo:
                binding.options.emptyView.setVisibility(View.GONE);
                binding.currentButton.setTextColor(disTint);
                binding.upcomingButton.setTextColor(disTint);
                binding.newListingButton.setTextColor(tint);
                mode = 4;
                IpoDataRepository.getInstance().fetchNewListingIpos(getActivity(), CurrentIpoFragment.this);
                break;
        }
    }

    @Override
    public void onDataLoaded(String error) {
        if (!TextUtils.isEmpty(error)) {
            if (error.contains("|")) {
                String[] arr = error.split("\\|");
                // "0|" splits into one part, because split drops trailing empty strings, so it
                // gets the generic text; "0|a|b" has three parts and gets it too.
                if (arr[0].equalsIgnoreCase("0")) {
                    if (arr.length == 2) {
                        AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, arr[1]);
                    } else {
                        AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, "There is some technical issue,kindly try after some time.");
                    }
                } else {
                    loadReports(false);
                }
            } else {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, error);
            }
        }
    }

    @Override
    public void onError(String error) {
        stopRefreshing();
        if (!TextUtils.isEmpty(error)) {
            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, error);
        }
        refreshAdapter();
    }

    /**
     * The listener must be attached again before performClick, because loadReports removes it and
     * a click with no listener does nothing. The click runs this fragment's onClick for the
     * button. If binding is null, nothing happens.
     */
    public void showCurrentIpo() {
        if (binding != null) {
            binding.openPortfolio.radioFirst.setChecked(true);
            binding.currentButton.setOnClickListener(this);
            binding.currentButton.performClick();
            binding.currentContainer.setVisibility(View.VISIBLE);
            binding.reportContainer.setVisibility(View.GONE);
            binding.options.emptyView.setVisibility(View.GONE);
            binding.currentButton.setText(getResources().getString(R.string.currentIpo));
            mode = 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from the modify form, which is started with request code 100, reloads
        // the reports; other results are ignored.
        if (resultCode == 100) {
            loadReports(false);
        }
    }

    /**
     * One adapter serves every mode. Layout, count and binding follow the adapter's mode copy,
     * while the row data is read from the fragment's ipoList and reportList.
     */
    public class IpoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Lets CancelClickListener reach the fragment and its activity.
         */
        final CurrentIpoFragment fragment = CurrentIpoFragment.this;

        public byte mode;

        @Override
        public int getItemViewType(int position) {
            // Every row has the same view type, the mode, so after refreshAdapter changes the
            // mode, RecyclerView creates holders of the new kind.
            return mode;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Modes 0 and 2 share the dashboard row, 1 uses the report row, and every other value,
            // including 4 and -1, uses the new-listing row.
            if (viewType == 0 || viewType == 2) {
                IpoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_ipo_dashboard, parent, false, null);
                return new DashboardHolder(binding);
            } else if (viewType == 1) {
                BaseIpoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_ipo_report, parent, false, null);
                return new ReportHolder(binding);
            } else {
                IpoItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_ipo_new_listing, parent, false, null);
                return new NewListingHolder(binding);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Any exception while binding, such as a failed cast or a bad index, stops the rest of
            // this row's binding and is ignored.
            try {
                if (mode == 0 || mode == 2) {
                    final IpoModel ipoModel = ipoList.get(position);
                    final DashboardHolder dashboardHolder = (DashboardHolder) holder;
                    dashboardHolder.binding.setIpoModel(ipoModel);
                    dashboardHolder.binding.executePendingBindings();
                    if (mode == 0) {
                        // The literal text "null" marks a missing status and leaves statusText as
                        // the data binding set it.
                        if (!ipoModel.status.equalsIgnoreCase("null")) {
                            dashboardHolder.binding.statusText.setText(ipoModel.status);
                        }
                        // Only active IPO rows show the top and bottom sections.
                        dashboardHolder.binding.topLayout.setVisibility(View.VISIBLE);
                        dashboardHolder.binding.bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        dashboardHolder.binding.topLayout.setVisibility(View.GONE);
                        dashboardHolder.binding.bottomLayout.setVisibility(View.GONE);
                    }
                    // Gives the apply button a stroked outline whose 30dp corner radius is
                    // converted to pixels for this screen.
                    int rad = AppUtils.getInstance().dpToPx(getResources(), 30);
                    ShapeDrawableBuilder b;
                    b = new ShapeDrawableBuilder(getActivity());
                    b.setStrokeColorRes(R.color.bnp_green);
                    b.strokeWidth = 2;
                    b.cornerRadii = new float[]{rad, rad, rad, rad};
                    b.applyDrawable(dashboardHolder.binding.nameText);
                    // Hidden on upcoming rows, so only active rows offer the button.
                    if (mode == 2) {
                        dashboardHolder.binding.nameText.setVisibility(View.GONE);
                    } else {
                        dashboardHolder.binding.nameText.setVisibility(View.VISIBLE);
                    }

                    dashboardHolder.binding.nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The form step runs only if IpoEligibilityChecker passes and the user
                            // confirms; IpoFormLauncher receives the fragment and the row
                            // position.
                            if (IpoEligibilityChecker.isEligibleForIpo(getActivity())) {
                                ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2,
                                        new IpoFormLauncher(CurrentIpoFragment.this, position));
                            }
                        }
                    });
                } else if (mode == 1) {
                    final IpoReportModel report = reportList.get(position);
                    final ReportHolder reportHolder = (ReportHolder) holder;
                    reportHolder.binding.setReport(report);
                    reportHolder.binding.executePendingBindings();
                    // Depository 1 shows instrumentName and createdTime together, the same pair
                    // CancelConfirmListener sends as DP id and client id.
                    if (report.segment == 1) {
                        reportHolder.binding.titleText.setText(report.instrumentName + " " + report.createdTime);
                    } else {
                        // For other depositories, a 16-character value is split after eight
                        // characters, so 1111222233334444 shows as 11112222 33334444; other
                        // lengths show unchanged.
                        if (String.valueOf(report.createdTime).length() == 16) {
                            String part1 = String.valueOf(report.createdTime).substring(0, 8);
                            String part2 = String.valueOf(report.createdTime).substring(8);
                            reportHolder.binding.titleText.setText(part1 + " " + part2);
                        } else {
                            reportHolder.binding.titleText.setText(String.valueOf(report.createdTime));
                        }
                    }
                    if (TextUtils.isEmpty(report.description)) {
                        reportHolder.binding.descriptionText.setText("-");
                    } else {
                        reportHolder.binding.descriptionText.setText(report.description);
                    }
                    // The underline flag is OR-ed in so the existing paint flags are kept.
                    reportHolder.binding.viewDetailsText.setPaintFlags(reportHolder.binding.viewDetailsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    reportHolder.binding.headerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The expanded state lives on the model and is read back below on
                            // rebind, so it survives view recycling.
                            report.isActive = !report.isActive;
                            notifyItemChanged(position);
                        }
                    });

                    if (report.isActive) {
                        reportHolder.binding.detailsLayout.setVisibility(View.VISIBLE);
                        reportHolder.binding.toggleText.setText(getActivity().getString(R.string.viewLess));
                        reportHolder.binding.arrowIcon.setRotation(180.0F);
                    } else {
                        reportHolder.binding.detailsLayout.setVisibility(View.GONE);
                        reportHolder.binding.toggleText.setText(getActivity().getString(R.string.viewMore));
                        reportHolder.binding.arrowIcon.setRotation(0.0F);
                    }
                    reportHolder.binding.viewDetailsText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FragmentActivity activity = getActivity();
                            ArrayList<IpoReportModel> reports = reportList;
                            int index = position;
                            // Requests the pending status of the selected application
                            try {
                                if (NetworkUtils.isConnected(activity)) {
                                    // Progress is shown before any parsing, so the
                                    // NumberFormatException catch must dismiss it. A non-numeric
                                    // ipoId, appNo or customerId sends nothing.
                                    AppUtils.getInstance().showProgress(activity, true, null);
                                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                    map.put("ipoId", Long.parseLong(String.valueOf(reports.get(index).ipoId)));
                                    map.put("reqCode", (short) 6034);
                                    map.put("scripName", reports.get(index).symbol);
                                    map.put("appNo", Long.parseLong(String.valueOf(reports.get(index).appNo)));
                                    map.put("PAN no", reports.get(index).panNo);
                                    map.put("custId", Long.parseLong(CustomerSession.getInstance().customerId));
                                    map.put("updateUser", CustomerSession.getInstance().userId);
                                    new SkRequestSender(activity, map, 3009,
                                            "https://mobile.broker.example/app/service/order/getLeapIPOPendingStatus",
                                            new QuietMessageResponseHandler(CurrentIpoFragment.this)).sendPostRequest(1);
                                } else {
                                    DialogManager.getInstance(activity).showNoNetworkAlert();
                                    onError("");
                                    AppUtils.getInstance().dismissProgress();
                                }
                            } catch (NumberFormatException e) {
                                AppUtils.getInstance().dismissProgress();
                            }
                        }
                    });
                    // Here this is the adapter, which the cancel listeners use to reach the
                    // fragment.
                    reportHolder.binding.cancelButton.setOnClickListener(new CancelClickListener(this, report));
                    reportHolder.binding.modifyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                                @Override
                                public void onConfirm() {
                                    // The form opens in modify mode with the whole report as an
                                    // extra and its description as categoryName; request code 100
                                    // pairs with onActivityResult.
                                    Intent intent = new Intent(getActivity(), IpoApplicationFormActivity.class);
                                    intent.putExtra("isModify", true);
                                    intent.putExtra("category", report.category);
                                    intent.putExtra("categoryName", report.description);
                                    intent.putExtra("reportData", report);
                                    startActivityForResult(intent, 100);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });


                        }
                    });
                    // series sets the colored category label: 1, 10, 11 and 12 read Pending, 100
                    // reads Success, and 21, 31 and 110 read Rejected. Any other code gives an
                    // empty underlined label whose color stays as the recycled view left it, and
                    // the literal "null" clears and greys the label.
                    String text = "";
                    if (!report.series.equalsIgnoreCase("null")) {
                        if (report.series.equalsIgnoreCase("1") || report.series.equalsIgnoreCase("10") || report.series.equalsIgnoreCase("11")
                                || report.series.equalsIgnoreCase("12")) {
                            reportHolder.binding.categoryText.setTextColor(getActivity().getResources().getColor(R.color.general_blue));
                            text = "Pending";
                        } else if (report.series.equalsIgnoreCase("100")) {
                            reportHolder.binding.categoryText.setTextColor(getActivity().getResources().getColor(R.color.bnp_green));
                            text = "Success";
                        } else if (report.series.equalsIgnoreCase("21") || report.series.equalsIgnoreCase("31") || report.series.equalsIgnoreCase("110")) {
                            reportHolder.binding.categoryText.setTextColor(getActivity().getResources().getColor(R.color.chartcandlered));
                            text = "Rejected";
                        }
                        reportHolder.binding.categoryText.setText(Html.fromHtml("<u>" + text + "</u>"));
                    } else {
                        reportHolder.binding.categoryText.setText("");
                        reportHolder.binding.categoryText.setTextColor(getActivity().getResources().getColor(R.color.gray1));
                    }

                    // Modify and cancel are offered only for open bids flagged "N"
                    if ((report.product.equalsIgnoreCase(OrderStatus.Pending.toString()) || report.product.equalsIgnoreCase(OrderStatus.AfterHour.toString())) && report.contractMonth.equalsIgnoreCase("N")) {
                        reportHolder.binding.modifyButton.setVisibility(View.VISIBLE);
                        reportHolder.binding.cancelButton.setVisibility(View.VISIBLE);
                    } else {
                        reportHolder.binding.modifyButton.setVisibility(View.GONE);
                        reportHolder.binding.cancelButton.setVisibility(View.GONE);
                    }

                    // ListStore is created on first use with argument 3. The report's symbol is
                    // looked up in its items, and only a match (index 0 or more) can show the
                    // details link.
                    if (ListStore.instance == null) {
                        ListStore.instance = new ListStore(3);
                    }
                    int index = ((ArrayList) ListStore.instance.items).indexOf(report.symbol);
                    // The status label is the underlined product, except that Pending reads Bid
                    // Accepted. Cancelled and Rejected set the category label to "-", which also
                    // suppresses its tooltip.
                    reportHolder.binding.amountText.setText(Html.fromHtml("<u>" + report.product + "</u>"));
                    if (report.product.equalsIgnoreCase("Pending")) {
                        reportHolder.binding.amountText.setText(Html.fromHtml("<u>Bid Accepted</u>"));
                        reportHolder.binding.amountText.setTextColor(getActivity().getResources().getColor(R.color.general_blue));
                        reportHolder.binding.viewDetailsText.setVisibility(View.VISIBLE);
                    } else if (report.product.equalsIgnoreCase("Cancelled")) {
                        reportHolder.binding.amountText.setTextColor(AppUtils.getInstance().getThemeColor(getActivity(), R.attr.appTextStyle));
                        reportHolder.binding.viewDetailsText.setVisibility(View.INVISIBLE);
                        reportHolder.binding.categoryText.setText("-");
                        reportHolder.binding.categoryText.setTextColor(getActivity().getResources().getColor(R.color.gray1));
                    } else if (report.product.equalsIgnoreCase("Rejected")) {
                        reportHolder.binding.amountText.setTextColor(getActivity().getResources().getColor(R.color.chartcandlered));
                        reportHolder.binding.viewDetailsText.setVisibility(View.INVISIBLE);
                        reportHolder.binding.categoryText.setText("-");
                        reportHolder.binding.categoryText.setTextColor(getActivity().getResources().getColor(R.color.gray1));
                    } else if (report.product.equalsIgnoreCase("Success")) {

                        reportHolder.binding.amountText.setTextColor(getActivity().getResources().getColor(R.color.bnp_green));
                        reportHolder.binding.viewDetailsText.setVisibility(View.VISIBLE);
                    } else {
                        reportHolder.binding.amountText.setTextColor(getActivity().getResources().getColor(R.color.general_blue));
                        reportHolder.binding.viewDetailsText.setVisibility(View.INVISIBLE);
                    }

                    // This check runs last, so the details link's final visibility depends only on
                    // the ListStore match and isDetailsEnabled being y; the per-status settings
                    // above are overwritten.
                    if (index >= 0 && (report.isDetailsEnabled.equalsIgnoreCase("y"))) {
                        reportHolder.binding.viewDetailsText.setVisibility(View.VISIBLE);
                    } else {
                        reportHolder.binding.viewDetailsText.setVisibility(View.INVISIBLE);
                    }
                    reportHolder.binding.amountText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A validity other than the literal "null" becomes the tooltip.
                            // Without one, only AfterHour rows get the fixed hint and other rows
                            // show nothing.
                            if (!report.validity.equalsIgnoreCase("null")) {
                                AppUtils.getInstance().showTooltip(getActivity(), v, report.validity, Gravity.BOTTOM, 1, 0);
                            } else {
                                if (report.product.equalsIgnoreCase("AfterHour")) {
                                    AppUtils.getInstance().showTooltip(getActivity(), v, "Bid will be accepted once IPO is open", Gravity.BOTTOM, 1, 0);
                                }
                            }
                        }
                    });
                    reportHolder.binding.categoryText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Falls back to a zero blocked amount when remark1 is empty and
                            // appends industry for series 100. No tooltip shows when the label is
                            // "-", as on Cancelled rows.
                            String text = report.remark1;
                            if (TextUtils.isEmpty(text)) {
                                text = "Amount-Blocked:0.0";
                            }
                            if (report.series.equalsIgnoreCase("100")) {
                                text = text + " " + report.industry;
                            }
                            if (!((TextView) v).getText().toString().equalsIgnoreCase("-")) {
                                AppUtils.getInstance().showTooltip(getActivity(), v, text, Gravity.BOTTOM, 1, 0);
                            }
                        }
                    });
                } else {
                    // Mode 4, and any other mode that reaches here, binds the new-listing row with
                    // only the model.
                    IpoModel ipoModel = ipoList.get(position);
                    NewListingHolder newListingHolder = (NewListingHolder) holder;
                    newListingHolder.binding.setIpoItem(ipoModel);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public int getItemCount() {
            // Modes 0, 2 and 4 count IPO rows; 1 and every other value, including -1, count
            // reports.
            if (mode == 0 || mode == 2 || mode == 4) {
                return ipoList.size();
            } else {
                return reportList.size();
            }
        }

        /**
         * Each holder keeps its binding so onBindViewHolder can set views without lookups.
         */
        public class DashboardHolder extends RecyclerView.ViewHolder {
            public IpoItemBinding binding;

            public DashboardHolder(IpoItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }

        public class ReportHolder extends RecyclerView.ViewHolder {
            public BaseIpoItemBinding binding;

            public ReportHolder(BaseIpoItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public class NewListingHolder extends RecyclerView.ViewHolder {
            public IpoItemBinding2 binding;

            public NewListingHolder(IpoItemBinding2 binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

    }

    @Override
    public void onListLoaded(int status, ArrayList arrayList) {
        if (ipoList != null) {
            ipoList.clear();
        }
        stopRefreshing();
        // A null list throws inside the try; the exception is ignored and nothing is redrawn.
        try {
            switch (status) {
                case 0:
                case 2:
                    if (arrayList.size() > 0) {
                        // Sorts the passed list in place before keeping it.
                        Collections.sort(arrayList, new IpoNameComparator());
                        ipoList = arrayList;
                        setEmptyVisible(false);
                    } else {
                        ipoList = new ArrayList(0);
                        setEmptyVisible(true);
                    }
                    refreshAdapter();
                    break;
                case 1:
                    if (arrayList.size() > 0) {
                        reportList = arrayList;
                        // The passed list itself is reversed, so [A, B, C] from the server shows
                        // as C, B, A.
                        Collections.reverse(reportList);
                        setEmptyVisible(false);
                        // Both a non-empty and an empty report list redraw the adapter.
                        refreshAdapter();
                    } else {
                        reportList = new ArrayList(0);
                        setEmptyVisible(true);
                        refreshAdapter();
                    }
                    break;
                case 4:
                    if (arrayList.size() > 0) {
                        ipoList = arrayList;
                        setEmptyVisible(false);
                    } else {
                        ipoList = new ArrayList(0);
                        setEmptyVisible(true);
                    }
                    refreshAdapter();
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps a text key, ignoring case, to a click: current, upcoming, newlisting, orderbook for the
     * reports radio, and anything else for the open-IPO radio. An empty or null key resets mode to
     * -1 and shows the active list. Exceptions, for example while binding is null, are ignored.
     */
    public void selectTab(String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                mode = -1;
                showCurrentIpo();
                binding.currentButton.performClick();
                return;
            }
            if (data.equalsIgnoreCase("current")) {
                binding.currentButton.performClick();
            } else if (data.equalsIgnoreCase("upcoming")) {
                binding.upcomingButton.performClick();
            } else if (data.equalsIgnoreCase("newlisting")) {
                binding.newListingButton.performClick();
            } else if (data.equalsIgnoreCase("orderbook")) {
                binding.openPortfolio.radioSecond.performClick();
            } else {
                binding.openPortfolio.radioFirst.performClick();
            }
        } catch (Exception e) {
        }

    }
}
