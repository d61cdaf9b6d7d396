/*
 * Shows alert history fetched from the server on every resume, keeping either the price alerts
 * (series types 1 and 2) or all other types, depending on the isPriceAlert argument.
 * fetchAlertHistory posts the request, and its callback fills allAlerts and filteredAlerts, runs
 * applyFilter with the current alertType and sortType, and then either re-runs the adapter's text
 * search or calls refreshList. applyFilter narrows filteredAlerts by type, then by sort label, and
 * orders it with sortAlerts. The adapter keeps its own copies of filteredAlerts for display and
 * search. The fetch callback and the adapter's Filter both rewrite filteredAlerts while holding
 * the fragment's monitor, because Android runs performFiltering on a worker thread.
 */
package app.alerts.filter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.espressomobile.pricealert.model.AlertListModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

import app.binding.AlertListBindingBase;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.core2.ErrorLogger;
import network.NetworkUtils;
import app.trading.dialog.OrderDialogLauncher;
import compat.ColorResolver;
import account.CustomerSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Locale;

public class PriceAlertHistoryFragment extends Fragment {

    public AppCompatActivity activity;
    /**
     * Working list after the type and sort filters. The adapter copies it, and both the fetch
     * callback and AlertFilter clear and rebuild it in place.
     */
    public ArrayList filteredAlerts = new ArrayList();
    /**
     * Last server result after filterByPriceAlertType. It is the base that applyFilter and a
     * cleared search rebuild filteredAlerts from, and it is never narrowed further.
     */
    public ArrayList allAlerts = new ArrayList();
    public AlertAdapter adapter;
    /**
     * Stays false unless the arguments carry "isPriceAlert", so without that argument the list
     * keeps only the types other than 1 and 2.
     */
    public boolean isPriceAlert;
    public AlertListBindingBase binding;
    /**
     * Type key matched by the first switch in applyFilter. "all_alerts" skips the type pass, and
     * "notify_alert" and "price_alert" pick fixed type sets. Any other value, this default
     * included when a type pass runs, is handled by the case that adds every alert.
     */
    public String alertType = "price_alert";
    /**
     * Label matched by the second switch in applyFilter. A label not listed there resets
     * filteredAlerts to the whole of allAlerts.
     */
    public String sortType = "All Alerts";
    public static final int DEFAULT_VALUE = 0;
    /**
     * When true, the fetch callback re-runs the adapter's Filter with the current search text
     * instead of calling refreshList, so a reload keeps the search applied.
     */
    public boolean searchActive = false;
    public AlertFilterFragment filterDrawer;
    public PriceAlertHistoryFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is an AppCompatActivity. The field is used for
        // dialogs, progress, runOnUiThread and the fragment manager.
        activity = (AppCompatActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_price_alert_history, container, false, null);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("isPriceAlert")) {
            isPriceAlert = bundle.getBoolean("isPriceAlert");
        }
        // Only the label changes here. Which types are kept is decided later in
        // filterByPriceAlertType.
        if (isPriceAlert) {
            binding.filterLabel.setText("Filter Applied");
        }

        binding.swipeRefresh.setOnRefreshListener(new HistoryRefreshListener(this));

        binding.clearSearch.setOnClickListener(new ClearSearchClickListener2(this));

        binding.searchInput.addTextChangedListener(new SearchTextWatcher2(this));

        binding.filterButton.setOnClickListener(new FilterClickListener(this));

        // Add search scrip click listener
        binding.searchScrip.setOnClickListener(new SearchScripClickListener(this));

        // The constructor copies whatever filteredAlerts holds now. On a first creation that list
        // is empty, so rows appear only after the fetch callback calls refreshList or the filter.
        adapter = new AlertAdapter(activity);
        binding.listView.setAdapter(adapter);


        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The server is queried on every resume, so returning from another screen reloads the list
        // and re-applies the current filter, sort and search.
        fetchAlertHistory();
    }

    public void fetchAlertHistory() {
        // Check internet connection
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            // With no network, no request is sent and no progress indicator is shown. The swipe
            // spinner is stopped so a pull-to-refresh does not spin forever.
            try {
                DialogManager.getInstance(activity).showNoNetworkAlert();
                if (binding.swipeRefresh != null && binding.swipeRefresh.isRefreshing()) {
                    binding.swipeRefresh.setRefreshing(false);
                }
            } catch (Exception e) {
                new ErrorLogger(getActivity()).logError("getAlertHistory", "Error", e, "PriceAlertHistoryFragment");
            }
            return;
        }
        // Show loading progress
        AppUtils.getInstance().showProgress(activity, true, null);
        String productData = "";
        LinkedHashMap<String, Object> parameters = new LinkedHashMap();
        // The empty productData is sent whenever the session login ID is null or equals "N/A",
        // ignoring case.
        parameters.put("loginID",(CustomerSession.getInstance().loginId == null || CustomerSession.getInstance().loginId ==null || CustomerSession.getInstance().loginId.equalsIgnoreCase("N/A")) ? productData : CustomerSession.getInstance().loginId);
        parameters.put("Updated Date Time", (long) 0);
        String reqData = FeedApiType.getBitValue(FeedApiType.API_PRICE_ALERT_HISTORY_NOTIFICATIONS);
        // The length of the bit string is sent as "digits" next to the long that
        // NetworkUtils.encodeRequest builds from the same string.
        int digits = reqData.length();
        long req = NetworkUtils.encodeRequest(reqData);
        // Add encoded request and digits
        parameters.put("req", req);
        parameters.put("digits", digits);
        AppCompatActivity requestActivity = activity;
        // Receives the parsed list, or an error code, for this request. Every view access inside
        // it is wrapped in try/catch, and errors are logged, not thrown.
        AlertService.AlertCallback callback = new AlertService.AlertCallback() {
            @Override
            public void onAlertsLoaded(ArrayList<AlertListModel> arrayList) {
                try {
                    AppUtils.getInstance().dismissProgress();
                    if (binding.swipeRefresh != null && binding.swipeRefresh.isRefreshing()) {
                        binding.swipeRefresh.setRefreshing(false);
                    }
                    // This lock is the same monitor AlertFilter.performFiltering holds while it
                    // rebuilds filteredAlerts, so the two never interleave their clear-and-refill
                    // steps.
                    synchronized (PriceAlertHistoryFragment.this) {
                    if (arrayList.size() > 0) {
                        binding.emptyView.setVisibility(View.GONE);
                        binding.noResults.setVisibility(View.GONE);
                        filteredAlerts.clear();
                        // filterByPriceAlertType returns a new list on each call, so the two
                        // fields get separate lists holding the same model objects, and later
                        // clears of one leave the other intact.
                        filteredAlerts.addAll(filterByPriceAlertType(PriceAlertHistoryFragment.this, arrayList));
                        allAlerts.clear();
                        allAlerts.addAll(filterByPriceAlertType(PriceAlertHistoryFragment.this, arrayList));
                        // Apply alert type and sort type filters
                        if(sortType.isEmpty() && alertType.equalsIgnoreCase("all_alerts")) {
                            sortAlerts();
                        } else {
                            if (!alertType.equals("all_alerts")) {
                                // The type pass in applyFilter only appends, so a specific type
                                // must start from an empty list. For "all_alerts" the full copy
                                // made above is kept, because applyFilter skips the type pass in
                                // that case.
                                filteredAlerts.clear(); // Only clear if we're filtering from a specific type
                            }
                            applyFilter(PriceAlertHistoryFragment.this,alertType, sortType);
                        }
                        if(searchActive) {
                            // Apply current search filter if active
                            if(adapter != null) {
                                // The adapter filters asynchronously, and publishResults later
                                // replaces the shown rows and toggles the no-results view.
                                String searchQuery = binding.searchInput.getText().toString().trim();
                                adapter.getFilter().filter(searchQuery);
                            }
                        } else{
                            if(adapter != null) {
                                adapter.refreshList();
                            }
                        }
                    } else {
                        // An empty response clears both lists, so a later search or filter has
                        // nothing left from the previous load.
                        filteredAlerts.clear();
                        allAlerts.clear();
                        if (adapter != null) {
                            adapter.refreshList();
                        }
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                    }
                } catch (Exception e) {
                    new ErrorLogger(getActivity()).logError("onFetchByDateTime", "Error", e, "PriceAlertHistoryFragment");
                }
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(int i) {
                try {
                    AppUtils.getInstance().dismissProgress();
                    // Only the no-record code shows the empty view. Other codes just dismiss the
                    // progress indicator and leave the current rows shown.
                    if (i == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    new ErrorLogger(getActivity()).logError("getAlertHistory.onError", "Error", e, "PriceAlertHistoryFragment");
                }
            }

        };
        // The callback is wrapped in AlertHistoryCallback together with the activity, and the
        // parameters are sent as a POST request.
        new SkRequestSender(requestActivity, (LinkedHashMap) parameters, 3023, "https://api.example/service/centralizedAlert/fetchByDateTime", new AlertHistoryCallback(requestActivity, callback)).sendPostRequest(1);
    }
    /**
     * Splits alerts on series type: with isPriceAlert set it keeps types 1 and 2, otherwise it
     * keeps all other types. For input types [1, 3, 2, 8] that gives [1, 2] or [3, 8]. The result
     * is always a new list, empty for empty input, and any element that is not an AlertListModel
     * throws ClassCastException.
     */
    public static ArrayList filterByPriceAlertType(PriceAlertHistoryFragment priceAlertHistoryFragment, ArrayList arrayList) {
        ArrayList filtered = new ArrayList();
        if (priceAlertHistoryFragment.isPriceAlert) {
            for (Object alert : arrayList) {
                AlertListModel alertModel = (AlertListModel) alert;
                if (alertModel.seriesType == (short)1 || alertModel.seriesType == (short)2) {
                    filtered.add(alertModel);
                }
            }
            return filtered;
        }
        for (Object alert2 : arrayList) {
            AlertListModel alertModel2 = (AlertListModel) alert2;
            if (alertModel2.seriesType != (short)1 && alertModel2.seriesType != (short)2) {
                filtered.add(alertModel2);
            }
        }
        return filtered;
    }

    /**
     * Keeps two private copies: filteredItems holds the rows shown, and allItems is the base that
     * text search scans. refreshList resets both from filteredAlerts, and publishResults replaces
     * only filteredItems.
     */
    public class AlertAdapter extends BaseAdapter implements Filterable {

        public AlertFilter filter;
        public Context context;
        public LayoutInflater inflater;
        public ArrayList filteredItems = new ArrayList();
        public ArrayList allItems;

        public AlertAdapter(AppCompatActivity activity) {
            this.context = activity;
            this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            filteredItems.addAll(filteredAlerts);
            this.allItems = new ArrayList();
            allItems.addAll(filteredAlerts);
        }

        /**
         * Copies the fragment's filteredAlerts into both lists and shows the empty view when there
         * is nothing to show. It touches views, so it must run on the UI thread.
         */
        public void refreshList() {
            filteredItems.clear();
            filteredItems.addAll(filteredAlerts);
            allItems.clear();
            allItems.addAll(filteredAlerts);
            if (filteredAlerts.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.noResults.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return filteredItems.size();
        }

        @Override
        public Filter getFilter() {
            // Created once and reused, so each new filter() call goes to the same Filter instance,
            // which lets Android drop a pending request in favour of the newer one.
            if (filter == null) {
                filter = new AlertFilter();
            }
            return filter;
        }

        @Override
        public Object getItem(int position) {
            return filteredItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so ids change whenever filtering or sorting reorders the
            // rows.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            View view_3 = null;
            // Inflates a new row and caches its views in the tag. A recycled row reuses its
            // holder, which is why every text, color and visibility below is set in both branches,
            // so no state leaks from the previous item.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view_3 = inflater.inflate(R.layout.row_alert_list, parent, false);
                viewHolder.container = view_3.findViewById(R.id.alertConditionContainer);
                viewHolder.symbolText = view_3.findViewById(R.id.txtSymbol);
                viewHolder.conditionText = view_3.findViewById(R.id.txtCondition);
                viewHolder.timeText = view_3.findViewById(R.id.txtTime);
                viewHolder.messageText = view_3.findViewById(R.id.txtMessage);
                viewHolder.statusText = view_3.findViewById(R.id.txtStatus);
                viewHolder.overflowIcon = view_3.findViewById(R.id.ivOverflow);
                viewHolder.dividerView = view_3.findViewById(R.id.viewDivider);
                viewHolder.lineDivider = view_3.findViewById(R.id.lineDivider);
                view_3.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                view_3 = convertView;
            }

            final AlertListModel alert = (AlertListModel) filteredItems.get(position);
            String company = alert.exchange;
            // The symbol line shows the exchange field, and the condition line below is built from
            // companyName.
            viewHolder.symbolText.setText(company);
            String exchangeMsg = ((AlertListModel) filteredItems.get(position)).companyName;
            int conditionColorCode = 0;
            // Set condition text
            switch (alert.seriesType) {
                case 1:
                    conditionColorCode = 1;
                    viewHolder.conditionText.setText(getString(R.string.placeholder_price_above, exchangeMsg));
                    break;
                case 2:
                    conditionColorCode = 1;
                    viewHolder.conditionText.setText(getString(R.string.placeholder_price_below, exchangeMsg));
                    break;
                default:
                    viewHolder.conditionText.setText(getString(R.string.default_string));
                    break;
            }
            // Set color of text and divider
            if (conditionColorCode == 1) {
                viewHolder.conditionText.setTextColor(ColorResolver.getColor(context, R.color.price_alert_green));
                viewHolder.dividerView.setBackgroundColor(ColorResolver.getColor(context, R.color.price_alert_green));
            } else if (conditionColorCode == 2) {
                viewHolder.conditionText.setTextColor(ColorResolver.getColor(context, R.color.news_yellow));
                viewHolder.dividerView.setBackgroundColor(ColorResolver.getColor(context, R.color.news_yellow));
            } else {
                viewHolder.conditionText.setTextColor(ColorResolver.getColor(context, R.color.notification_gray));
                viewHolder.dividerView.setBackgroundColor(ColorResolver.getColor(context, R.color.notification_gray));
            }
            String message2 = alert.targetValue;
            if (TextUtils.isEmpty(message2)) {
                viewHolder.messageText.setVisibility(View.GONE);
            } else {
                // The regex "\n" matches newline characters, so a multi-line target value shows as
                // one line. A null or empty value hides the view instead.
                String subjectText = message2.replaceAll("\\n", " ");
                viewHolder.messageText.setText(subjectText);
                viewHolder.messageText.setVisibility(View.VISIBLE);
            }

            // Set status text and color
            if(alert.isActive()) {
                viewHolder.statusText.setText(getString(R.string.status_triggered));
                viewHolder.statusText.setTextColor(ColorResolver.getColor(activity, R.color.red));
                viewHolder.timeText.setText(AppUtils.getInstance().formatTimestamp(alert.createdTime, "dd-MMM-yyyy"));
            } else {
                viewHolder.statusText.setText(getString(R.string.status_open));
                viewHolder.statusText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.feedGreenStyle));
                viewHolder.timeText.setText(AppUtils.getInstance().formatTimestamp(alert.updatedTime, "dd-MMM-yyyy"));
            }
            // A new listener is set on every bind, replacing the one from the recycled row. The
            // icon's position in the window is what openEditDeleteDialog uses to place its popup.
            viewHolder.overflowIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    openEditDeleteDialog(location, alert, v);
                }
            });

            // Hide bottom divider for last item
            if (position == filteredItems.size() - 1) {
                viewHolder.lineDivider.setVisibility(View.GONE);
            } else {
                viewHolder.lineDivider.setVisibility(View.VISIBLE);
            }

            // The host must be a PriceAlertActivity. The item is looked up by position when the
            // click happens, and createScripInfo runs before the order dialog opens for that
            // alert's scrip.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((PriceAlertActivity)getActivity()).createScripInfo((AlertListModel)filteredItems.get(position));
                    OrderDialogLauncher.getInstance().showOrderDialog(getActivity(), getActivity().getSupportFragmentManager(), ((AlertListModel)filteredItems.get(position)).scrip, "", new OrderDialogLauncher.DialogCallback() {
                        @Override
                        public void onConfirm() {

                        }
                    },null);
                }
            });
            return view_3;
        }

        /**
         * Cached row views. dividerView is a text view whose background color carries the
         * condition color.
         */
        public final class ViewHolder {

            public RelativeLayout container;
            public CustomTextView symbolText;
            public CustomTextView conditionText;
            public CustomTextView messageText;
            public CustomTextView statusText;
            public CustomTextView timeText;
            public CustomTextView dividerView;
            public ImageView overflowIcon;
            public View lineDivider;
        }

        /**
         * Android runs performFiltering on a worker thread and publishResults on the UI thread, so
         * only publishResults touches views. The reset branch runs applyFilter, which posts its
         * view updates through runOnUiThread.
         */
        public final class AlertFilter extends Filter {

            @Override
            public FilterResults performFiltering(CharSequence text) {

                FilterResults filterResults = new FilterResults();

                // Only a trimmed query of two or more characters searches. A blank or
                // single-character query, such as "a", takes the reset branch and restores the
                // filtered and sorted list.
                if (text != null && text.toString().trim().length() > 1) {

                    ArrayList filterableItems = new ArrayList();
                    String lowerCaseQuery = text.toString().trim().toLowerCase();

                    // The search scans allItems, the adapter's copy from the last refreshList, so
                    // it looks only within the alerts that the current type and sort filters kept.
                    // String.valueOf turns a null companyName into the text "null" rather than
                    // throwing.
                    for (int i = 0; i < allItems.size(); i++) {

                        if (getString(R.string.placeholder_price_above, String.valueOf(((AlertListModel) allItems.get(i)).companyName)).toLowerCase().contains(lowerCaseQuery)
                                || getString(R.string.placeholder_price_below, String.valueOf(((AlertListModel) allItems.get(i)).companyName)).toLowerCase().contains(lowerCaseQuery)
                                || ((AlertListModel) allItems.get(i)).exchange.toLowerCase().contains(lowerCaseQuery)
                                || ((AlertListModel) allItems.get(i)).exchange.toLowerCase().contains(lowerCaseQuery)
                                || ((AlertListModel) allItems.get(i)).exchange.toLowerCase().contains(lowerCaseQuery)) {

                            filterableItems.add(((AlertListModel) allItems.get(i)));
                        }
                    }

                    filterResults.count = filterableItems.size();
                    filterResults.values = filterableItems;
                } else {
                        // For the default filter and sort, the results refer to allAlerts itself,
                        // with no lock and no copy. publishResults copies its contents into
                        // filteredItems.
                        if (alertType.equalsIgnoreCase("all_alerts") && sortType.equalsIgnoreCase("All Alerts")) {
                            filterResults.count = allAlerts.size();
                            filterResults.values = allAlerts;
                            return filterResults;
                        }
                    // Apply current sort/filter selection when search is cleared
                    synchronized (PriceAlertHistoryFragment.this) {
                    filteredAlerts.clear(); // Clear existing filteredAlerts
                    // The type pass in applyFilter is skipped for "all_alerts", so the full list
                    // has to be put back here first.
                    if (alertType.equals("all_alerts")) {
                        filteredAlerts.addAll(allAlerts);
                    }
                    PriceAlertHistoryFragment.applyFilter(PriceAlertHistoryFragment.this,alertType,sortType);
                    filterResults.count = filteredAlerts.size();
                    // The results hold a copy of filteredAlerts. publishResults copies its
                    // contents into filteredItems.
                    filterResults.values = new ArrayList(filteredAlerts);
                    }
                }

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults filterResults) {

                if (filteredItems != null) {
                    filteredItems.clear();
                    // Copying means filteredItems never shares a list with the fragment, even when
                    // the values refer to allAlerts.
                    filteredItems.addAll((ArrayList) filterResults.values);
                    notifyDataSetChanged();

                    // An empty result with an empty constraint shows the empty view only when
                    // nothing was loaded at all. With any query text it shows the no-results view
                    // instead, as for a query "x" that matches nothing.
                    if (filteredItems.size() == 0) {
                        if (constraint.length() == 0) {
                            binding.noResults.setVisibility(View.GONE);
                            if (allAlerts.size() == 0) {
                                binding.emptyView.setVisibility(View.VISIBLE);
                            } else {
                                binding.emptyView.setVisibility(View.GONE);
                            }
                        } else {
                            binding.noResults.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        binding.noResults.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
    /**
     * Rebuilds filteredAlerts from allAlerts by type, then narrows it and orders it by sort type.
     * Callers clear filteredAlerts first when a specific type is chosen, because the type pass
     * only appends. For "all_alerts" the type pass is skipped, so filteredAlerts must already hold
     * the full list. This method may run on a Filter worker thread, which is why every banner
     * text change is posted with runOnUiThread.
     */
    public static void applyFilter(PriceAlertHistoryFragment alertHistoryFragment,String activeFilterType,String activeSortType) {
        // With no alerts loaded, only the banner text is updated. The sort switch below
        // then runs on an empty list.
        if (alertHistoryFragment.allAlerts.size() == 0) {
            switch (activeFilterType) {
                case "notification_alert":
                    alertHistoryFragment.activity.runOnUiThread(new NewsFilterTextUpdater(alertHistoryFragment));
                    break;
                case "notify_alert":
                    alertHistoryFragment.activity.runOnUiThread(new GeneralFilterTextUpdater(alertHistoryFragment));
                    break;
                case "price_alert":
                    alertHistoryFragment.activity.runOnUiThread(new PriceAlertFilterRunnable(alertHistoryFragment));
                    break;
                default:
                    alertHistoryFragment.activity.runOnUiThread(new AllFilterTextUpdater(alertHistoryFragment));
                    break;
            }

        } else {
            // The type pass appends from allAlerts, and the contains checks, which use equals,
            // keep an alert from being added twice. Each check scans filteredAlerts, so the pass
            // grows with the square of the list size.
            if (!activeFilterType.equals("all_alerts")) {
                // Add appropriate alerts based on the filter type
                for (AlertListModel currentAlert : (ArrayList<AlertListModel>) alertHistoryFragment.allAlerts) {
                    switch (activeFilterType) {
                        case "notify_alert":
                            // Posted inside the loop, so the runnable is queued once for each
                            // alert in allAlerts.
                            alertHistoryFragment.activity.runOnUiThread(new GeneralAlertFilterRunnable(alertHistoryFragment));

                            // "notify_alert" keeps series types 3, 4, 5, 6, 8, 10 and 11.
                            if ((currentAlert.seriesType == (short)3 ||
                                    currentAlert.seriesType == (short)4||
                                    currentAlert.seriesType == (short)5 ||
                                    currentAlert.seriesType == (short)10 ||
                                    currentAlert.seriesType == (short)8 ||
                                    currentAlert.seriesType == (short)11 ||
                                    currentAlert.seriesType == (short)6) &&
                                    !alertHistoryFragment.filteredAlerts.contains(currentAlert)) {
                                alertHistoryFragment.filteredAlerts.add(currentAlert);
                            }
                            break;
                        case "price_alert":
                            alertHistoryFragment.activity.runOnUiThread(new PriceAlertFilterRunnable(alertHistoryFragment));
                            if (currentAlert.seriesType == (short)1 || currentAlert.seriesType == (short)2) {
                                if (!alertHistoryFragment.filteredAlerts.contains(currentAlert)) {
                                    alertHistoryFragment.filteredAlerts.add(currentAlert);
                                }
                            }
                            break;
                        // Any other type key, "notification_alert" included, adds every alert
                        // without a type check and posts no banner runnable here.
                        default:
                            if (!alertHistoryFragment.filteredAlerts.contains(currentAlert)) {
                                alertHistoryFragment.filteredAlerts.add(currentAlert);
                            }
                            break;
                    }
                }
            } else {
                alertHistoryFragment.activity.runOnUiThread(new AllFilterTextUpdaterTwo(alertHistoryFragment));
            }
        }
        // Each filtering case copies the list, clears it, re-adds the matches, and then calls
        // sortAlerts. Working from the copy avoids changing filteredAlerts while iterating it.
        switch (activeSortType) {
            case "Triggered":
                try {
                    ArrayList<AlertListModel> triggeredAlerts = new ArrayList<>(alertHistoryFragment.filteredAlerts);
                    alertHistoryFragment.filteredAlerts.clear();
                    for (AlertListModel alert : triggeredAlerts) {
                        // "Triggered" keeps only alerts whose isActive is true.
                        if (alert.isActive()) {
                            alertHistoryFragment.filteredAlerts.add(alert);
                        }
                    }
                } catch (Exception e) {
                    new ErrorLogger(alertHistoryFragment.getActivity()).logError("sortByTriggered", "Error", e, "PriceAlertHistoryFragment");
                }
                alertHistoryFragment.sortAlerts();
                break;

            case "Pending":
                try {
                    ArrayList<AlertListModel> pendingAlerts = new ArrayList<>(alertHistoryFragment.filteredAlerts);
                    alertHistoryFragment.filteredAlerts.clear();
                    for (AlertListModel alert : pendingAlerts) {
                        // "Pending" and "Open" split the inactive alerts between them. "Pending"
                        // takes those whose type is not 1, 2, 7 or 9, and "Open" takes those whose
                        // type is one of them.
                        if (!alert.isActive() && alert.seriesType != (short)1 && alert.seriesType != (short)2 && alert.seriesType != (short)9 && alert.seriesType != (short)7) {
                            alertHistoryFragment.filteredAlerts.add(alert);
                        }
                    }
                } catch (Exception e) {
                }
                alertHistoryFragment.sortAlerts();
                break;

            case "All Alerts":

                alertHistoryFragment.sortAlerts();
                break;

            // Here the list is cleared only after the loop, so an exception inside the loop leaves
            // filteredAlerts unchanged before sortAlerts runs. In the cases that clear first, an
            // exception leaves only the matches found so far.
            case "Triggered Today":
                try {
                    ArrayList<AlertListModel> todayAlertsOld = new ArrayList<>(alertHistoryFragment.filteredAlerts);
                    ArrayList<AlertListModel> todayAlerts = new ArrayList<>();
                    // Today's date comes from the device clock in the same "dd-MM-yyyy" pattern,
                    // so the match is by calendar day, not by a 24-hour window.
                    String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().getTime());

                    for (AlertListModel alert : todayAlertsOld) {
                        // "Triggered Today" needs both a createdTime on today's date and isActive
                        // being true.
                        if (currentDate.equals(AppUtils.getInstance().formatTimestamp(alert.createdTime, "dd-MM-yyyy"))) {
                            if (alert.isActive()) {
                                todayAlerts.add(alert);
                            }
                        }
                    }

                    // Clear existing list and add today's alerts
                    alertHistoryFragment.filteredAlerts.clear();
                    alertHistoryFragment.filteredAlerts.addAll(todayAlerts);
                } catch (Exception e) {
                }
                alertHistoryFragment.sortAlerts();
                break;
            case "Set Today":
                try {
                    ArrayList<AlertListModel> todayAlerts = new ArrayList<>(alertHistoryFragment.filteredAlerts);
                    ArrayList<AlertListModel> setTodayAlert = new ArrayList<>();
                    String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().getTime());

                    for (AlertListModel alert : todayAlerts) {
                        // "Set Today" matches an alert whose triggeredTime or updatedTime falls on
                        // today's date, with no check on isActive.
                        if (currentDate.equals(AppUtils.getInstance().formatTimestamp(Long.valueOf(alert.triggeredTime), "dd-MM-yyyy"))
                                || currentDate.equals(AppUtils.getInstance().formatTimestamp(alert.updatedTime, "dd-MM-yyyy"))) {
                            setTodayAlert.add(alert);
                        }
                    }

                    // Clear existing list and add today's alerts
                    alertHistoryFragment.filteredAlerts.clear();
                    alertHistoryFragment.filteredAlerts.addAll(setTodayAlert);
                } catch (Exception e) {
                }
                alertHistoryFragment.sortAlerts();
                break;
            case "Corporate Action":
                try {
                    ArrayList<AlertListModel> corporateActions = new ArrayList<>(alertHistoryFragment.filteredAlerts);
                    alertHistoryFragment.filteredAlerts.clear();
                    for (AlertListModel alert : corporateActions) {
                        // "Corporate Action" keeps series types 8 and 10.
                        if (alert.seriesType == (short)8 || alert.seriesType == (short)10) {
                            alertHistoryFragment.filteredAlerts.add(alert);
                        }
                    }
                } catch (Exception e) {
                }
                alertHistoryFragment.sortAlerts();
                break;
            case "Open":
                try {
                    ArrayList<AlertListModel> pendingAlerts = new ArrayList<>(alertHistoryFragment.filteredAlerts);
                    alertHistoryFragment.filteredAlerts.clear();
                    for (AlertListModel alert : pendingAlerts) {
                        if (!alert.isActive() && (alert.seriesType == (short)1 || alert.seriesType == (short)2 || alert.seriesType == (short)9 || alert.seriesType == (short)7)) {
                            alertHistoryFragment.filteredAlerts.add(alert);
                        }
                    }
                } catch (Exception e) {
                    new ErrorLogger(alertHistoryFragment.getActivity()).logError("sortByOpen", "Error", e, "PriceAlertHistoryFragment");
                }
                alertHistoryFragment.sortAlerts();
                break;
            // Each of this case and the next three keeps exactly one series type, the one named in
            // its inline comment.
            case "52 Week High":
                try {
                    ArrayList<AlertListModel> pendingAlerts = new ArrayList<>(alertHistoryFragment.filteredAlerts);
                    alertHistoryFragment.filteredAlerts.clear();
                    for (AlertListModel alert : pendingAlerts) {
                        if (alert.seriesType == (short)3) {  // 52 Week High alert type
                            alertHistoryFragment.filteredAlerts.add(alert);
                        }
                    }
                } catch (Exception e) {
                }
                alertHistoryFragment.sortAlerts();
                break;
            case "52 Week Low":
                try {
                    ArrayList<AlertListModel> pendingAlerts = new ArrayList<>(alertHistoryFragment.filteredAlerts);
                    alertHistoryFragment.filteredAlerts.clear();
                    for (AlertListModel alert : pendingAlerts) {
                        if (alert.seriesType == (short)4) {  // 52 Week Low alert type
                            alertHistoryFragment.filteredAlerts.add(alert);
                        }
                    }
                } catch (Exception e) {
                }
                alertHistoryFragment.sortAlerts();
                break;
            case "Board Meeting":
                try {
                    ArrayList<AlertListModel> pendingAlerts = new ArrayList<>(alertHistoryFragment.filteredAlerts);
                    alertHistoryFragment.filteredAlerts.clear();
                    for (AlertListModel alert : pendingAlerts) {
                        if (alert.seriesType == (short)5) {  // Board Meeting alert type
                            alertHistoryFragment.filteredAlerts.add(alert);
                        }
                    }
                } catch (Exception e) {
                }
                alertHistoryFragment.sortAlerts();
                break;
            case "Results":
                try {
                    ArrayList<AlertListModel> pendingAlerts = new ArrayList<>(alertHistoryFragment.filteredAlerts);
                    alertHistoryFragment.filteredAlerts.clear();
                    for (AlertListModel alert : pendingAlerts) {
                        if (alert.seriesType == (short)6) {  // Results alert type
                            alertHistoryFragment.filteredAlerts.add(alert);
                        }
                    }
                } catch (Exception e) {
                }
                alertHistoryFragment.sortAlerts();
                break;
            case "Alphabetical":
                try {
                    // Unlike every other case, this one does not call sortAlerts, so the order
                    // from AlertListComparator stands.
                    Collections.sort(alertHistoryFragment.filteredAlerts, new AlertListComparator());
                } catch (Exception e) {
                }
                break;
            default:
                // A label not listed above resets the list to all of allAlerts, undoing the type
                // pass. With "price_alert" and an unknown label, alerts of every type are shown.
                alertHistoryFragment.filteredAlerts.clear();
                alertHistoryFragment.filteredAlerts.addAll(alertHistoryFragment.allAlerts);
                alertHistoryFragment.sortAlerts();
                break;
        }
    }
    /**
     * Makes the overlay fully transparent, since "#00000000" has zero alpha. It swaps the drawer's
     * closedCallback for EmptyAlertCallback before removing it, then commits the removal.
     * Exceptions, such as a commit after the activity saved its state, are logged rather than
     * thrown.
     */
    public static void closeFilterDrawer(PriceAlertHistoryFragment alertHistoryFragment) {

        try {
            // Hide overlay
            alertHistoryFragment.binding.drawerLayout.setBackgroundColor(Color.parseColor("#00000000"));
            // Close drawer
            if (alertHistoryFragment.filterDrawer != null) {
                alertHistoryFragment.filterDrawer.closedCallback = new EmptyAlertCallback();
                FragmentManager fm = alertHistoryFragment.activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(alertHistoryFragment.filterDrawer);
                transaction.commit();
            }
        } catch (Exception e) {
            new ErrorLogger(alertHistoryFragment.getActivity()).logError("closeFilterdrawer", "Error", e, "PriceAlertHistoryFragment");
        }
    }
    /**
     * Collections.sort is stable, so sorting by date and then by status leaves each status group
     * in newest-first order. For open at time 5, triggered at 9 and open at 7, the date pass gives
     * 9, 7, 5, and the status pass gives open 7, open 5, triggered 9.
     */
    public void sortAlerts() {
        try {
            // Sort by date
            Collections.sort(filteredAlerts, new AlertDateComparator());
            // Sort by status
            Collections.sort(filteredAlerts, new AlertStatusComparator());
        } catch (Exception e) {

        }
    }
    private static final class AlertStatusComparator implements Comparator {

        @Override
        public int compare(Object alert1, Object alert2) {

            AlertListModel alert = (AlertListModel) alert1;
            AlertListModel alt = (AlertListModel) alert2;
            // Boolean.compare orders false before true, so alerts that are not active come first.
            return Boolean.compare(alert.isActive(), alt.isActive());
        }
    }
    private static final class AlertDateComparator implements Comparator {

        @Override
        public int compare(Object alert1, Object alert2) {

            AlertListModel alert = (AlertListModel) alert1;
            AlertListModel alt = (AlertListModel) alert2;
            // The arguments are swapped, which sorts by updatedTime in descending order, newest
            // first.
            return Long.compare(alt.updatedTime, alert.updatedTime);
        }
    }
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {

        // Re-enabled for every result, whatever the request code.
        binding.searchScrip.setEnabled(true);
        // For request 101, only a non-null result switches to tab 0 and forwards the same request
        // code, result code and data to the fragment there. The host must be a PriceAlertActivity.
        if (requestCode == 101) {
            if (data != null) {
                // Scrip selected successfully, switch to Price Alert tab
                ((PriceAlertActivity) activity).selectTab(0);
                // Forward the result to the Price Alerts fragment
                Fragment priceAlertsFragment = ((PriceAlertActivity) activity).pagerAdapter.getFragmentAt(0);
                priceAlertsFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    private void openEditDeleteDialog(final int[] location, final AlertListModel alertListModel, final View view) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_edit_delete_dialog);
        // The window attributes are read after show() and applied to the visible dialog.
        dialog.show();

        // Position the dialog relative to the clicked view
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            // With TOP and CENTER_HORIZONTAL gravity, x shifts the window from the horizontal
            // center and y is measured from the top. An icon at window position (600, 900) with
            // height 48 gives offsets 600 and 852.
            attr.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // Set dialog position based on the clicked view location
            attr.x = location[0];
            attr.y = location[1] - view.getHeight();
            window.setAttributes(attr);
            // Clearing the dim keeps the list fully visible behind the small popup.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        final TextView editIcon = (TextView)dialog.findViewById(R.id.editFolioText);
        final TextView deleteIcon = (TextView)dialog.findViewById(R.id.deleteFolioText);
        // Active alerts get "Revise" and others "Edit". Both listeners receive the dialog and the
        // alert model for their action.
        if (alertListModel.isActive()) {
            editIcon.setText("Revise");
        } else {
            editIcon.setText("Edit");
        }
        deleteIcon.setText("Delete");
        editIcon.setOnClickListener(new EditAlertHistoryClickListener(this, dialog,editIcon, alertListModel));
        deleteIcon.setOnClickListener(new DeleteAlertHistoryClickListener(this, dialog, alertListModel));
    }
}
