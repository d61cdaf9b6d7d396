/*
 * Shows OFS data in two tabs that share one RecyclerView backed by OfsAdapter: active OFS offers
 * (tabType 0) and the user's tracked OFS orders (tabType 1). Loads go through IpoDataRepository.
 * It calls back onListLoaded with type 0 or 1 to fill dashboardItems or reportItems, and
 * onDataLoaded or onError for action results. Tracked orders can be filtered by their product text
 * through a popup, and displayedReports holds the filtered view the adapter reads. refreshAdapter
 * copies tabType into the adapter's viewType, which picks both the row layout and the list that is
 * counted.
 */
package ipo.ofs;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.controller.ofs.OFSOrderFormActivity;
import com.renbevel.espressomobile.ipo.model.IpoModel;
import com.renbevel.espressomobile.ipo.model.IpoReportModel;

import app.binding.FragmentIpoOfsBinding;
import app.binding.IpoDetailsBinding;
import app.binding.IpoReportBaseBinding;
import ui.offer.BondConfirmDialogFragment;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.ShapeDrawableBuilder;
import app.dialog.DialogManager;
import app.ipo.IpoDataRepository;
import network.NetworkUtils;
import app.order.OrderStatus;
import app.twofa2.ActionType;
import app.ui.PopupListAdapter;
import ipo.ui.IpoMainFragment;
import ipo.ui.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OfsListFragment extends Fragment implements
        IpoDataRepository.IpoResultListener, BondConfirmDialogFragment.MessageListener {
    public FragmentIpoOfsBinding binding;
    public OfsAdapter adapter;
    /**
     * Active OFS offers from the type-0 load. The adapter counts these when its viewType is 0, 2
     * or 4.
     */
    public ArrayList<IpoModel> dashboardItems = new ArrayList<>(0);
    /**
     * All tracked orders from the type-1 load, reversed in place on arrival; filterReports derives
     * displayedReports from this list.
     */
    public ArrayList<IpoReportModel> reportItems = new ArrayList<>(0);
    /**
     * Current tab: -1 before any load, 0 for active OFS, 1 for tracked orders. Swipe refresh
     * reloads whichever tab this names.
     */
    public byte tabType = -1;
    public ListPopupWindow popupWindow;
    /**
     * What the adapter shows for tracked orders. It is either the very same list object as
     * reportItems (the "All" option) or a new filtered list.
     */
    public ArrayList<IpoReportModel> displayedReports = new ArrayList<>(0);
    public static final int defaultPosition = 0;

    /**
     * Index into the popup's options, kept across reloads; 0 is the "All" option.
     */
    public int selectedFilterIndex = defaultPosition;
    public long lastRefreshTime = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is checked, not requestCode. A result of 100 switches to the
        // tracked-orders tab and fetches the report again.
        if (resultCode == 100) {
            // Handle the result
            loadTrackOrders(false);
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ipo_ofs, container, false, null);

        // The filter chip gets a 20dp rounded background with theme fill and outline colours, plus
        // a trailing drop-down arrow.
        int viewRadius = AppUtils.getInstance().dpToPx(getResources(), 20);
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(getActivity());
        shapeDrawableBuilder.fillColor = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.contentBgStyle);
        shapeDrawableBuilder.strokeColor = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.fortyPercentStyle);
        shapeDrawableBuilder.cornerRadii = new float[]{viewRadius, viewRadius, viewRadius, viewRadius};
        shapeDrawableBuilder.applyDrawable(binding.filterText);
        binding.filterText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.down_drop_down_arrow,0);
        // Clearing adapter ties each new view to a fresh OfsAdapter: the next refreshAdapter call
        // builds one and attaches it to this binding's RecyclerView.
        adapter = null;
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.layoutRefreshIpo.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.layoutRefreshIpo.recyclerView.setItemAnimator(new DefaultItemAnimator());

        binding.ipoOptions.radioFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadActiveOfs(false);
            }
        });
        binding.ipoOptions.radioSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTrackOrders(false);
            }
        });

        binding.layoutRefreshIpo.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A pull reloads the current tab with its flag set to true, which skips clearing
                // the old rows so they stay visible until new data arrives. The spinner is stopped
                // at once rather than after the load.
                binding.layoutRefreshIpo.emptyView.setVisibility(View.GONE);
                if (binding.layoutRefreshIpo.swipeRefresh.isRefreshing())
                    binding.layoutRefreshIpo.swipeRefresh.setRefreshing(false);

                if (tabType == 1)
                    loadTrackOrders(true);
                else
                    loadActiveOfs(true);
            }
        });

        binding.filterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup exists only after tracked orders have loaded at least once. It is
                // stored in DialogManager's listPopup before being shown.
                if (popupWindow != null)
                    (DialogManager.getInstance(getActivity()).listPopup = popupWindow).show();
            }
        });
        // The parent is cast to IpoMainFragment. Active OFS load at once only if its pager is on
        // page 1. An exception while reading the pager leaves the position at 0, so nothing loads
        // until a radio button is tapped.
        if (getParentFragment() != null) {
            IpoMainFragment ipoMainFragment = (IpoMainFragment) getParentFragment();
            int pagerPosition = 0;
            try {
                pagerPosition = ipoMainFragment.binding.viewPager.getCurrentItem();
            } catch (Exception e) {
            }
            if (pagerPosition == 1) {
                loadActiveOfs(false);
            }
        }
    }

    @Override
    public final void onDataLoaded(String response) {
        // Responses take the form code|message, and a first field of "0" means failure. "0|Order
        // not found" toasts "Order not found". "0|" splits to just ["0"] because split drops
        // trailing empty strings, so the generic message shows. Any other code, as in "1|Done",
        // refetches the OFS report so the list reflects the action. A response with no pipe is
        // toasted whole, and an empty or null one is ignored.
        if (!TextUtils.isEmpty(response)) {
            if (response.contains("|")) {
                String[] data = response.split("\\|");
                if (data[0].equalsIgnoreCase("0")) {
                    if (data.length == 2) {
                        AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, data[1]);
                    } else {
                        AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, "There is some technical issue, kindly try after some time");
                    }
                } else {
                    IpoDataRepository.getInstance().fetchOfsReport(getActivity(), OfsListFragment.this);
                }
            } else {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, response);
            }
        }
    }

    @Override
    public final void onListLoaded(int type, ArrayList list) {
        // Every list callback ends the pull-to-refresh spinner, whichever type arrived.
        if (binding.layoutRefreshIpo.swipeRefresh.isRefreshing())
            binding.layoutRefreshIpo.swipeRefresh.setRefreshing(false);

        boolean hasNoData = true;
        switch (type) {
            case 0:
                try {
                    if (list.size() > 0) {
                        // The old list object is cleared before the field is pointed at the new
                        // one. Any other reference to the previous list therefore sees it empty.
                        if (dashboardItems != null && dashboardItems.size() > 0) {
                            dashboardItems.clear();
                        }
                        dashboardItems = list;
                        hasNoData = false;
                    } else {
                        dashboardItems = new ArrayList<>(0);
                    }
                    // The adapter is refreshed first, then the empty view is set: VISIBLE when
                    // there are no rows, INVISIBLE when there are.
                    refreshAdapter();
                    if (hasNoData) {
                        binding.layoutRefreshIpo.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutRefreshIpo.emptyView.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                }
                break;
            case 1:
                try {
                    if (list.size() > 0) {
                        // reportItems, displayedReports and list are one object here, so reversing
                        // list in place reverses all three; with [A, B, C] all three then read [C,
                        // B, A].
                        reportItems = list;
                        displayedReports = list;
                        hasNoData = false;
                        Collections.reverse(list);
                        // setupFilterPopup ends by calling filterReports, which replaces
                        // displayedReports and refreshes the adapter, so this branch needs no
                        // separate refresh.
                        setupFilterPopup(reportItems);
                    } else {
                        // With no orders the popup is not rebuilt, so the refresh here is what
                        // clears the rows.
                        reportItems = new ArrayList<>(0);
                        displayedReports = new ArrayList<>(0);
                        refreshAdapter();
                    }

                    if (hasNoData)
                        binding.layoutRefreshIpo.emptyView.setVisibility(View.VISIBLE);
                    else
                        binding.layoutRefreshIpo.emptyView.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public final void onError(String errorMessage) {
        // Stops the spinner, toasts only a non-empty message and rebinds the adapter.
        // loadTrackOrders passes an empty message to use this as a plain reset when offline.
        if (binding.layoutRefreshIpo.swipeRefresh.isRefreshing())
            binding.layoutRefreshIpo.swipeRefresh.setRefreshing(false);
        if (!TextUtils.isEmpty(errorMessage)) {
            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, errorMessage);
        }
        refreshAdapter();
    }

    /**
     * Position 0 is the "All" option and shows reportItems itself. Any other position keeps the
     * items whose product equals the option text, ignoring case; for example, option "Pending"
     * keeps both "PENDING" and "pending" rows. A null reportItems gives an empty list.
     */
    public final void filterReports(int position, String selectedPosition) {
        if (position == defaultPosition) {
            displayedReports = reportItems;
        } else {
            // Keep only the reports whose status matches the selected filter
            ArrayList<IpoReportModel> filteredReportData = new ArrayList<>();
            if (reportItems != null) {
                for (IpoReportModel item : reportItems) {
                    if (item.product.equalsIgnoreCase(selectedPosition)) {
                        filteredReportData.add(item);
                    }
                }
            }

            // Update the displayed list
            displayedReports = filteredReportData;
        }

        // Update the adapter
        refreshAdapter();
    }

    /**
     * Switches to the active-OFS tab and fetches offers, doing nothing once the fragment is
     * detached. With isCalledFromPopup false (tab taps, first load, cancelled confirmation) the
     * report rows are cleared at once; swipe refresh passes true to keep them. A missing string
     * resource is caught and silently ends the switch.
     */
    public final void loadActiveOfs(boolean isCalledFromPopup) {
        try {
            if (!(getActivity() == null || !isAdded())) {
                if (displayedReports != null && !isCalledFromPopup) {
                    // Clearing displayedReports also empties reportItems when both name the same
                    // list, as after choosing "All". This refresh runs before tabType becomes 0,
                    // so it still uses the previous viewType.
                    displayedReports.clear();
                    refreshAdapter();
                }
                binding.titleText.setText(getResources().getString(R.string.activeOFS));
                tabType = 0;

                binding.ipoOptions.radioFirst.setChecked(true);
                binding.filterLayout.setVisibility(View.GONE);
                binding.layoutRefreshIpo.emptyView.setVisibility(View.GONE);
                if (getActivity() != null)
                    binding.titleText.setTextColor(AppUtils.getInstance().getThemeColor(getActivity(), R.attr.appTextStyle));
                IpoDataRepository.getInstance().fetchActiveOfsIpos(getActivity(), OfsListFragment.this);
            }
        } catch (Resources.NotFoundException e) {
        }
    }

    /**
     * Switches to the tracked-orders tab and shows the filter bar. With reloadData false the offer
     * rows are cleared first; swipe refresh passes true to keep them.
     */
    public final void loadTrackOrders(boolean reloadData) {
        if (dashboardItems != null && !reloadData) {
            dashboardItems.clear();
            refreshAdapter();
        }

        binding.titleText.setText(getResources().getString(R.string.trackOrder));
        tabType = 1;

        binding.ipoOptions.radioSecond.setChecked(true);
        binding.filterLayout.setVisibility(View.VISIBLE);
        binding.layoutRefreshIpo.emptyView.setVisibility(View.GONE);

        if (getActivity() != null)
            binding.titleText.setTextColor(AppUtils.getInstance().getThemeColor(getActivity(), R.attr.appTextStyle));

        // Online, the report is fetched only after ConfirmationDialogs confirms, and cancelling
        // returns the user to the active-OFS tab. Offline, a no-network alert shows, onError("")
        // resets the list without a toast, and the progress indicator is dismissed.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                @Override
                public void onConfirmed() {
                    IpoDataRepository.getInstance().fetchOfsReport(getActivity(), OfsListFragment.this);
                }

                @Override
                public void onCancelled() {
                    loadActiveOfs(false);
                }
            });
        } else {
            DialogManager.getInstance(getActivity()).showNoNetworkAlert();
            onError("");
            AppUtils.getInstance().dismissProgress();
        }
    }

    /**
     * Builds the adapter on first use and attaches it to the RecyclerView. Later calls copy
     * tabType into viewType and rebind every row. The empty OrderListener only serves as a
     * non-null marker that lets bound rows scroll an expanded item into view. Any exception here
     * is swallowed.
     */
    public final void refreshAdapter() {
        try {
            if (adapter == null) {
                adapter = new OfsAdapter();
                adapter.viewType = tabType;
                binding.layoutRefreshIpo.recyclerView.setAdapter(adapter);

                adapter.listener = new OrderListener() {};
            } else {
                adapter.viewType = tabType;
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the filter popup from the distinct product values of the given orders, with "All"
     * prepended at index 0. The values come from a HashSet, so their order after "All" is not
     * defined. For example, orders Pending, Cancelled, Pending give three options: "All" plus the
     * two products in hash order. The saved index is kept by position, so after a reload it
     * selects whatever option now sits there.
     */
    public final void setupFilterPopup(ArrayList<IpoReportModel> ipoReportModels) {

        List<String> filterOptions = new ArrayList<>();
        Set<String> uniqueProducts = new HashSet<>();

        // Collect unique products
        for (int i = 0; i < ipoReportModels.size(); i++) {
            IpoReportModel item = ipoReportModels.get(i);
            uniqueProducts.add(item.product);
        }

        // Add unique products to filterOptions list
        filterOptions.addAll(uniqueProducts);
        filterOptions.add(0, "All");

        PopupListAdapter popupAdapter = new PopupListAdapter(getActivity(), filterOptions);

        // Create PopupWindow
        popupWindow = new ListPopupWindow(getActivity());
        popupWindow.setAdapter(popupAdapter);
        popupWindow.setAnchorView(binding.filterText); // Anchor to the TextView
        popupWindow.setModal(true);

        // If a reload produces fewer distinct products, the saved index can be past the end of
        // filterOptions. In that case the filter falls back to "All".
        if (selectedFilterIndex >= filterOptions.size()) {
            selectedFilterIndex = defaultPosition;
        }
        popupWindow.setSelection(selectedFilterIndex);

        // Set initial text based on the selected index
        binding.filterText.setText(filterOptions.get(selectedFilterIndex));

        // Update the popup adapter with the selected index
        popupAdapter.setSelectedPosition(selectedFilterIndex);

        // Reapplies the saved filter to the new data, which also refreshes the adapter.
        filterReports(selectedFilterIndex, filterOptions.get(selectedFilterIndex));

        // Set selection listener
        popupWindow.setOnItemClickListener((parent, anchor, position, id) -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            filterReports(position, filterOptions.get(position));
            popupAdapter.setSelectedPosition(position);
            binding.filterText.setText(filterOptions.get(position));
            selectedFilterIndex = position;
            binding.layoutRefreshIpo.recyclerView.scrollToPosition(0);
        });
    }

    /**
     * Declares no methods. refreshAdapter assigns an empty implementation, and the adapter only
     * checks that one is present.
     */
    public interface OrderListener {
    }

    /**
     * Renders one row type per tab: viewType 0 shows dashboardItems with row_ofs_dashboard, and
     * viewType 1 shows displayedReports with row_ofs_report. Every position gets the same view
     * type, taken from the viewType field.
     */
    public final class OfsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public byte viewType;
        public OrderListener listener;
        public final OfsListFragment fragment = OfsListFragment.this;

        @Override
        public final int getItemCount() {
            // tabType starts at -1, so before any load the count comes from displayedReports.
            if (viewType == 0 || viewType == 2 || viewType == 4) {
                return dashboardItems.size();
            } else {
                return displayedReports.size();
            }
        }

        @Override
        public final int getItemViewType(int position) {
            return viewType;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // Only types 0 and 1 get a holder; any other type returns null.
            if (viewType == 0) {
                IpoDetailsBinding detailsBinding = (IpoDetailsBinding) StringHelper.inflate(parent, R.layout.row_ofs_dashboard, parent, false, null);
                return new DashboardViewHolder(detailsBinding);
            } else if (viewType == 1) {
                IpoReportBaseBinding reportBaseBinding = (IpoReportBaseBinding) StringHelper.inflate(parent, R.layout.row_ofs_report, parent, false, null);
                return new ReportViewHolder(reportBaseBinding);
            }
            return null;
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            try {
                if (viewType == 0) {
                    final IpoModel model = dashboardItems.get(position);
                    DashboardViewHolder dashboardViewHolder = (DashboardViewHolder) holder;
                    dashboardViewHolder.binding.setIpoModel(model);
                    dashboardViewHolder.binding.executePendingBindings();
                    // Each offer row's title gets a 30dp rounded green outline. Tapping it asks
                    // the repository to check exchange status with an OrderButtonListener for this
                    // row's position.
                    int viewRadius = AppUtils.getInstance().dpToPx(getResources(), 30);
                    ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(getActivity());
                    shapeDrawableBuilder.setStrokeColorRes(R.color.bnp_green);
                    shapeDrawableBuilder.strokeWidth = 2;
                    shapeDrawableBuilder.cornerRadii = new float[]{viewRadius, viewRadius, viewRadius, viewRadius};
                    shapeDrawableBuilder.applyDrawable(dashboardViewHolder.binding.titleText);

                    dashboardViewHolder.binding.titleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IpoDataRepository.getInstance().checkExchangeStatus(getActivity(), new OrderButtonListener(OfsListFragment.this, position));
                        }
                    });
                } else if (viewType == 1) {
                    final IpoReportModel model = displayedReports.get(position);
                    final ReportViewHolder ipoHolder = (ReportViewHolder) holder;
                    ipoHolder.binding.setReport(model);
                    ipoHolder.binding.executePendingBindings();
                    ipoHolder.binding.executePendingBindings();

                    // Cancel goes through CancelOrderClickListener's YES/NO prompt and then
                    // CancelOrderConfirmListener's sheet.
                    ipoHolder.binding.cancelButton.setOnClickListener(new CancelOrderClickListener(OfsAdapter.this, model));

                    ipoHolder.binding.modifyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Modify copies the report as the cancel path does, plus lotCount and
                            // multiplier, and starts OFSOrderFormActivity with request code 100.
                            // When that activity returns result 100, onActivityResult reloads
                            // tracked orders.
                            if (IpoDataRepository.getInstance().checkAccessRights(getActivity())) {
                                IpoModel ipoOfsManageModel = new IpoModel();
                                ipoOfsManageModel.triggerPrice = String.valueOf(model.triggerPrice);
                                ipoOfsManageModel.orderId = model.orderId;
                                ipoOfsManageModel.note = model.note;
                                ipoOfsManageModel.updatedTime = String.valueOf(model.updatedTime);
                                ipoOfsManageModel.startDate = AppUtils.getInstance().formatTimestamp(model.expiryDate, "dd/MM/yyyy");
                                ipoOfsManageModel.endDate = AppUtils.getInstance().formatTimestamp(model.expiryDate, "dd/MM/yyyy");
                                ipoOfsManageModel.margin = String.valueOf(model.margin);
                                ipoOfsManageModel.ratio = String.valueOf(model.ratio);
                                ipoOfsManageModel.lotCount = model.lotCount;
                                ipoOfsManageModel.multiplier = model.multiplier;

                                // Open OFSOrderFormActivity with ipoOfsManageModel under the key "ofsData"
                                Intent ofsIntent = new Intent(getActivity(), OFSOrderFormActivity.class);
                                ofsIntent.putExtra("isModify", true);
                                ofsIntent.putExtra("isCancel", false);
                                ofsIntent.putExtra("bidId", model.lotSize);
                                ofsIntent.putExtra("apiCat", model.flag);
                                ofsIntent.putExtra("bidPrice", AppUtils.getInstance().formatFloatDigits(model.price, 2));
                                ofsIntent.putExtra("ofsData", ipoOfsManageModel);
                                startActivityForResult(ofsIntent, 100);
                            }
                        }
                    });

                    ipoHolder.binding.expandButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Expanded state lives on the model, so it survives view recycling.
                            // Only this row is rebound, using the position captured at bind time.
                            model.isActive = !model.isActive;
                            notifyItemChanged(position);
                        }
                    });

                    // An expanded row shows its details, the "view less" text and an arrow turned
                    // 180 degrees. A collapsed row hides the details and resets the text and
                    // arrow.
                    if (model.isActive) {
                        ipoHolder.binding.detailsLayout.setVisibility(View.VISIBLE);
                        if (getActivity() != null)
                            ipoHolder.binding.viewMoreText.setText(getActivity().getString(R.string.viewLess));
                        ipoHolder.binding.arrowIcon.setRotation(180);
                    } else {
                        ipoHolder.binding.detailsLayout.setVisibility(View.GONE);
                        if (getActivity() != null)
                            ipoHolder.binding.viewMoreText.setText(getActivity().getString(R.string.viewMore));
                        ipoHolder.binding.arrowIcon.setRotation(0);
                    }
                    // refreshAdapter always sets listener, so binding an expanded row scrolls it
                    // into view.
                    if (listener != null) {
                        if (model.isActive) {
                            OfsListFragment.this.binding.layoutRefreshIpo.recyclerView.scrollToPosition(position);
                        }
                    }

                    // Modify and cancel appear only for the Pending status, compared with
                    // OrderStatus.Pending's text while ignoring case.
                    if (model.product.equalsIgnoreCase(OrderStatus.Pending.toString())) {
                        ipoHolder.binding.modifyButton.setVisibility(View.VISIBLE);
                        ipoHolder.binding.cancelButton.setVisibility(View.VISIBLE);
                    } else {
                        ipoHolder.binding.modifyButton.setVisibility(View.GONE);
                        ipoHolder.binding.cancelButton.setVisibility(View.GONE);
                    }

                    // This switch matches exact text, unlike the check above: a lower-case
                    // "pending" would show the buttons but take the default theme colour.
                    switch (model.product) {
                        case "Cancelled":
                            ipoHolder.binding.productView.setTextColor(getActivity().getResources().getColor(R.color.gray1));
                            break;
                        case "Rejected":
                            ipoHolder.binding.productView.setTextColor(getActivity().getResources().getColor(R.color.chartcandlered));
                            break;
                        case "Pending":
                            ipoHolder.binding.productView.setTextColor(getActivity().getResources().getColor(R.color.general_blue));
                            break;
                        default:
                            ipoHolder.binding.productView.setTextColor(AppUtils.getInstance().getThemeColor(getActivity(), R.attr.appTextStyle));
                            break;
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * Keeps the offer-row binding so onBindViewHolder can set its IpoModel and style its
         * title.
         */
        public final class DashboardViewHolder extends RecyclerView.ViewHolder {
            public IpoDetailsBinding binding;

            public DashboardViewHolder(final IpoDetailsBinding b) {
                super(b.getRoot());
                binding = b;
            }
        }

        /**
         * Keeps the order-row binding so onBindViewHolder can set its report and wire its buttons.
         */
        public final class ReportViewHolder extends RecyclerView.ViewHolder {
            public IpoReportBaseBinding binding;

            public ReportViewHolder(final IpoReportBaseBinding b) {
                super(b.getRoot());
                binding = b;
            }
        }
    }
}
