/*
 * Shows the user's alerts as a searchable, filterable list. Each time the fragment resumes,
 * fetchAlerts posts a request and, on success, keeps either price alerts (seriesType 1 or 2) or
 * every other type, depending on isPriceAlert, in allAlerts. applyAlertFilter then rebuilds
 * filteredAlerts from alertType and filterLabel and sorts it, and AlertListAdapter copies
 * filteredAlerts into its own display and search lists before drawing rows. AlertFilter either
 * matches search text against the adapter's search copy or, for short queries, rebuilds
 * filteredAlerts through applyAlertFilter. From a row, the overflow icon opens an edit/delete
 * dialog and a tap on the condition area opens an order dialog.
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

import app.binding.AlertBindingBase;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.trading.dialog.OrderDialogLauncher;
import account.CustomerSession;
import ipo.ui.StringHelper;
import network.NetworkUtils;
import compat.ColorResolver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

public class AlertNotificationFragment extends Fragment {

    public static final int NO_FLAG = 0;

    /**
     * Host activity, assigned in onAttach; every UI-thread post, dialog and network call in this
     * class goes through it, so it must be set before onCreateView runs.
     */
    public AppCompatActivity activity;
    /**
     * Data-binding root for the layout, assigned in onCreateView; the fetch callback and the
     * filter touch its views, so they assume the view has been created.
     */
    public AlertBindingBase binding;
    public AlertListAdapter adapter;
    /**
     * Working list that applyAlertFilter narrows and sorts, and that refreshList and
     * publishResults copy into the adapter; the adapter never shows it directly.
     */
    public ArrayList<AlertListModel> filteredAlerts = new ArrayList<>();
    /**
     * Fetched alerts already split by isPriceAlert; applyAlertFilter rebuilds filteredAlerts from
     * it, and its size decides which branch that method takes.
     */
    public ArrayList<AlertListModel> allAlerts = new ArrayList<>();

    /**
     * Category selector read by fetchAlerts and applyAlertFilter; the values they compare against
     * are "all_alerts", "notify_alert", "price_alert" and "notification_alert".
     */
    public String alertType = "notify_alert";
    /**
     * Secondary filter or sort chosen in applyAlertFilter's label switch; an empty string or any
     * label not listed there falls to the default case, which restores filteredAlerts from
     * allAlerts.
     */
    public String filterLabel = "All Alerts";
    /**
     * When true, a completed fetch re-runs the adapter's text filter with the current search box
     * contents instead of calling refreshList.
     */
    public boolean hasFilter = false;
    /**
     * Read once from the arguments in onCreateView; false when no such argument is present, which
     * makes filterByPriceAlertType keep non-price alerts.
     */
    public boolean isPriceAlert;
    public AlertFilterFragment pendingFragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-enabled for every result, whatever the request code, so the button becomes usable
        // again even when the result is forwarded nowhere.
        binding.setAlertButton.setEnabled(true);
        // Only request code 101 with a non-null intent is handed on: the activity switches to its
        // first tab and passes the same result to the fragment shown there.
        if (requestCode == 101 && data != null) {
            ((PriceAlertActivity) activity).selectTab(0);
            ((PriceAlertActivity) activity).pagerAdapter
                    .getFragmentAt(0)
                    .onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity; other hosts fail here with
        // ClassCastException.
        activity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment framework adds the
        // returned root view itself.
        binding = (AlertBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_price_alert_notification, container, false, null);

        // Retrieve the price alert flag from arguments
        Bundle args = getArguments();
        // The default false stays unless the argument is present, so a fragment created without
        // arguments lists notification alerts.
        if (args != null && args.containsKey("isPriceAlert")) {
            isPriceAlert = args.getBoolean("isPriceAlert");
        }

        // Setup filter label text
        if (isPriceAlert) {
            // Only the price-alert variant gets this status text at creation; the notification
            // variant keeps the layout's own text.
            binding.filterStatusText.setText("Filter Applied");
        }

        // Setup refresh listener
        binding.swipeRefreshLayout.setOnRefreshListener(new NotificationRefreshListener(this));

        // Setup clear search button
        binding.clearSearchButton.setOnClickListener(new ClearSearchClickListener(this));

        // Setup search text change listener
        AlertNotificationFragment.this.binding.searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        // Setup filter click listener
        binding.filterButton.setOnClickListener(new OpenFilterClickListener(this));


        // Setup set alert button
        binding.setAlertButton.setOnClickListener(new SetAlertClickListener(this));

        // Setup adapter
        adapter = new AlertListAdapter(activity);
        // The adapter is built from filteredAlerts, which is still empty at this point, so the
        // list starts blank until the fetch started in onResume fills it.
        binding.alertListView.setAdapter(adapter);

        // The listeners above hold this fragment, so every one of them works on the binding
        // created in this call.
        return binding.getRoot();
    }

    /**
     * Clears the content background to fully transparent, then, if a filter fragment is held,
     * replaces its closedCallback with an EmptyFilterCallback and removes it in a committed
     * transaction. The pendingFragment field still refers to the removed fragment afterwards.
     */
    public static void showPendingFragment(AlertNotificationFragment alertNotificationFragment) {
        alertNotificationFragment.binding.contentLayout.setBackgroundColor(Color.parseColor("#00000000"));
        if (alertNotificationFragment.pendingFragment != null) {
            alertNotificationFragment.pendingFragment.closedCallback = new EmptyFilterCallback();
            FragmentManager fragmentManager = alertNotificationFragment.activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(alertNotificationFragment.pendingFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreateView reloads the list every time the fragment comes
        // back to the foreground, for example after returning from another screen.
        fetchAlerts();
    }

    // Filter methods
    public static ArrayList filterByPriceAlertType(AlertNotificationFragment alertsFragment, ArrayList<AlertListModel> alerts) {
        // Builds a new list and leaves the input untouched; the order of the input is kept.
        ArrayList<AlertListModel> filtered = new ArrayList<>();
        // Price mode keeps seriesType 1 and 2 and the other mode keeps every remaining type, so
        // the two branches split any input into complementary sets. For types {1, 3, 7}, price
        // mode yields {1} and notification mode yields {3, 7}.
        if (alertsFragment.isPriceAlert) {
            // Show only price alerts
            for (AlertListModel alert : alerts) {
                if (alert.seriesType == 1 || alert.seriesType == 2) {
                    filtered.add(alert);
                }
            }
        } else {
            // Show only notification alerts (everything else)
            for (AlertListModel alert : alerts) {
                if (alert.seriesType != 1 && alert.seriesType != 2) {
                    filtered.add(alert);
                }
            }
        }
        return filtered;
    }

    // Fetch methods
    public void fetchAlerts() {
        // With no network, no request is sent; the no-network dialog is shown and any running
        // pull-to-refresh spinner is stopped.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            AppUtils.getInstance().showProgress(activity, true, null);
            LinkedHashMap<String, Object> request = new LinkedHashMap<>();
            // An absent login ID, or the literal "N/A", is sent as an empty string instead of the
            // session value.
            String loginId = "";
            if (CustomerSession.getInstance().loginId != null && !CustomerSession.getInstance().loginId.equalsIgnoreCase("N/A")) {
                loginId = CustomerSession.getInstance().loginId;
            }
            request.put("loginID", loginId);
            request.put("Updated Date Time", 0L);
            // The same bit string feeds both the converted "req" value and the "digits" count, so
            // the two request values always agree in length.
            String bitValue = FeedApiType.getBitValue(FeedApiType.API_PRICE_ALERT_HISTORY_NOTIFICATIONS);
            request.put("req", NetworkUtils.toRequestValue(bitValue));
            request.put("digits", bitValue.length());

            new SkRequestSender(activity, request, 3023,
                    "https://mobile.example/service/centralizedAlert/fetchByDateTime",
                    new AlertHistoryCallback(activity, new AlertService.AlertCallback() {
                @Override
                public void onAlertsLoaded(ArrayList<AlertListModel> alerts) {
                    // The progress indicator and the pull-to-refresh spinner are both cleared
                    // before the result is looked at, so an empty response still ends the loading
                    // state.
                    AppUtils.getInstance().dismissProgress();
                    if (AlertNotificationFragment.this.binding.swipeRefreshLayout != null &&
                            AlertNotificationFragment.this.binding.swipeRefreshLayout.isRefreshing()) {
                        AlertNotificationFragment.this.binding.swipeRefreshLayout.setRefreshing(false);
                    }
                    // An empty response only shows the no-alerts view; filteredAlerts, allAlerts
                    // and the adapter keep whatever they held before.
                    if (alerts.size() > 0) {
                        AlertNotificationFragment.this.binding.noAlertsView.setVisibility(View.GONE);
                        AlertNotificationFragment.this.binding.noSearchResultsView.setVisibility(View.GONE);

                        // Filter by price alert type
                        AlertNotificationFragment.this.filteredAlerts.clear();
                        // filterByPriceAlertType returns a new list on each call, so
                        // filteredAlerts and allAlerts end up as two separate lists holding the
                        // same alerts.
                        AlertNotificationFragment.this.filteredAlerts.addAll(AlertNotificationFragment.filterByPriceAlertType(AlertNotificationFragment.this, alerts));

                        AlertNotificationFragment.this.allAlerts.clear();
                        AlertNotificationFragment.this.allAlerts.addAll(AlertNotificationFragment.filterByPriceAlertType(AlertNotificationFragment.this, alerts));

                        // Only "all_alerts" combined with an empty label skips applyAlertFilter;
                        // the list just filled is then sorted as it stands.
                        if (AlertNotificationFragment.this.filterLabel.isEmpty() && AlertNotificationFragment.this.alertType.equalsIgnoreCase("all_alerts")) {
                            AlertNotificationFragment.this.sortAlerts();
                        } else {
                            // For any type but exactly "all_alerts", filteredAlerts is emptied so
                            // applyAlertFilter rebuilds it from allAlerts by type. With the
                            // default fields ("notify_alert", "All Alerts") and isPriceAlert
                            // false, a response of types {3, 6, 7} leaves {3, 6}, sorted newest
                            // and triggered first.
                            if (!AlertNotificationFragment.this.alertType.equals("all_alerts")) {
                                AlertNotificationFragment.this.filteredAlerts.clear();
                            }
                            AlertNotificationFragment.applyAlertFilter(AlertNotificationFragment.this, AlertNotificationFragment.this.alertType, AlertNotificationFragment.this.filterLabel);
                        }

                        // When a search is active, the adapter re-filters with the trimmed search
                        // text and its publishResults updates the rows; otherwise refreshList
                        // copies filteredAlerts straight into the adapter.
                        if (AlertNotificationFragment.this.hasFilter && AlertNotificationFragment.this.adapter != null) {
                            AlertNotificationFragment.this.adapter.getFilter().filter(AlertNotificationFragment.this.binding.searchEditText.getText().toString().trim());
                        } else if (AlertNotificationFragment.this.adapter != null) {
                            AlertNotificationFragment.this.adapter.refreshList();
                        }
                    } else {
                        AlertNotificationFragment.this.binding.noAlertsView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    // The progress indicator is dismissed on every failure, but only the no-record
                    // error code switches on the no-alerts view.
                    AppUtils.getInstance().dismissProgress();
                    if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                        AlertNotificationFragment.this.binding.noAlertsView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuccess() {

                }
            })).sendPostRequest(1);
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
            if (binding.swipeRefreshLayout != null && binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Collections.sort is stable, so the second pass keeps the date order from the first inside
     * each group. Active A (time 5), inactive B (time 9) and active C (time 7) become B, C, A by
     * date, then C, A, B after the triggered-first pass.
     */
    public void sortAlerts() {
        Collections.sort(filteredAlerts, new AlertDateComparator());
        Collections.sort(filteredAlerts,new TriggeredFirstComparator());
    }

    /**
     * Runs in two stages: first it rebuilds filteredAlerts by alertType, then it narrows or sorts
     * it by filterLabel. filterLabel must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public static void applyAlertFilter(AlertNotificationFragment alertsFragment, String alertType, String filterLabel) {
        byte typeIndex;
        // With no fetched alerts there is nothing to filter by type, so this branch only picks a
        // runnable to post on the UI thread for the given type and leaves filteredAlerts as it is.
        if (alertsFragment.allAlerts.size() == 0) {
            // A String hash only picks the case; the equals check inside each case confirms the
            // match, so a different string with the same hash still gets -1.
            switch (alertType.hashCode()) {
                case -1502422776:
                    if (alertType.equals("notification_alert")) {
                        typeIndex = 0;
                        break;
                    }
                    typeIndex = -1;
                    break;
                case 1795631334:
                    if (alertType.equals("notify_alert")) {
                        typeIndex = 1;
                        break;
                    }
                    typeIndex = -1;
                    break;
                case 1868808934:
                    if (alertType.equals("price_alert")) {
                        typeIndex = 2;
                        break;
                    }
                    typeIndex = -1;
                    break;
                default:
                    typeIndex = -1;
                    break;
            }
            // Any value outside 0 to 2, including every unrecognized type, falls to
            // AllFilterRunnable.
            switch (typeIndex) {
                case 0:
                    alertsFragment.activity.runOnUiThread(new NewsFilterRunnable(alertsFragment));
                    break;
                case 1:
                    alertsFragment.activity.runOnUiThread(new FilterTextUpdaterTwo(alertsFragment));
                    break;
                case 2:
                    alertsFragment.activity.runOnUiThread(new PriceFilterTextUpdater(alertsFragment));
                    break;
                default:
                    alertsFragment.activity.runOnUiThread(new AllFilterRunnable(alertsFragment));
                    break;
            }
        } else {
            // For "all_alerts", filteredAlerts is left exactly as the caller prepared it;
            // fetchAlerts fills it before calling, while publishResults clears it first.
            if (alertType.equals("all_alerts")) {
                alertsFragment.activity.runOnUiThread(new AllFilterRunnableAlt(alertsFragment));
            } else {
                // The type check sits inside the loop, so a runnable is passed to runOnUiThread
                // once per alert in allAlerts, not once per call.
                for (AlertListModel alertListModel : alertsFragment.allAlerts) {
                    if (alertType.equals("notify_alert")) {
                        alertsFragment.activity.runOnUiThread(new FilterAppliedRunnable(alertsFragment));
                        short seriesType = alertListModel.seriesType;
                        // Notification types 3, 4, 5, 6, 8, 10 and 11 are kept; the contains check
                        // uses AlertListModel.equals and skips alerts already present, making each
                        // add a linear scan.
                        if ((seriesType == 3 || seriesType == 4 || seriesType == 5 || seriesType == 10 || seriesType == 8 || seriesType == 11 || seriesType == 6) && !alertsFragment.filteredAlerts.contains(alertListModel)) {
                            alertsFragment.filteredAlerts.add(alertListModel);
                        }
                    } else if (!alertType.equals("price_alert")) {
                        if (!alertsFragment.filteredAlerts.contains(alertListModel)) {
                            alertsFragment.filteredAlerts.add(alertListModel);
                        }
                    } else {
                        alertsFragment.activity.runOnUiThread(new PriceAlertFilterRunnableAlt(alertsFragment));
                        short priceSeriesType = alertListModel.seriesType;
                        // Only price types 1 and 2 are kept for "price_alert".
                        if ((priceSeriesType == 1 || priceSeriesType == 2) && !alertsFragment.filteredAlerts.contains(alertListModel)) {
                            alertsFragment.filteredAlerts.add(alertListModel);
                        }
                    }
                }
            }
        }
        // Each filtering label copies filteredAlerts first, because the list is cleared and
        // refilled while the copy is iterated; every case but "Alphabetical" ends with sortAlerts.
        switch (filterLabel) {
            case "All Alerts":
                alertsFragment.sortAlerts();
                break;
            case "Triggered":
                ArrayList triggeredSource = new ArrayList(alertsFragment.filteredAlerts);
                alertsFragment.filteredAlerts.clear();
                Iterator triggeredIterator = triggeredSource.iterator();
                while (triggeredIterator.hasNext()) {
                    AlertListModel triggeredAlert = (AlertListModel) triggeredIterator.next();
                    // An alert counts as triggered when isActive() is true, the same check that
                    // makes the row show the triggered status in red.
                    if (triggeredAlert.isActive()) {
                        alertsFragment.filteredAlerts.add(triggeredAlert);
                    }
                }
                alertsFragment.sortAlerts();
                break;
            case "Triggered Today":
                ArrayList triggeredTodaySource = new ArrayList(alertsFragment.filteredAlerts);
                ArrayList triggeredTodayAlerts = new ArrayList();
                // Today's text and each alert time are both formatted in GMT+5:30.
                SimpleDateFormat triggeredTodayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                triggeredTodayFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
                String triggeredTodayText = triggeredTodayFormat.format(Calendar.getInstance().getTime());
                Iterator triggeredTodayIterator = triggeredTodaySource.iterator();
                while (triggeredTodayIterator.hasNext()) {
                    AlertListModel triggeredTodayAlert = (AlertListModel) triggeredTodayIterator.next();
                    // Matches whole calendar days: both today and the alert's createdTime are
                    // reduced to dd-MM-yyyy text and compared as strings, and the alert must also
                    // be active.
                    if (triggeredTodayText.equals(AppUtils.getInstance().formatWithFormat(triggeredTodayAlert.createdTime, triggeredTodayFormat)) && triggeredTodayAlert.isActive()) {
                        triggeredTodayAlerts.add(triggeredTodayAlert);
                    }
                }
                alertsFragment.filteredAlerts.clear();
                alertsFragment.filteredAlerts.addAll(triggeredTodayAlerts);
                alertsFragment.sortAlerts();
                break;
            case "Set Today":
                ArrayList setTodaySource = new ArrayList(alertsFragment.filteredAlerts);
                ArrayList setTodayAlerts = new ArrayList();
                SimpleDateFormat setTodayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                setTodayFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
                String setTodayText = setTodayFormat.format(Calendar.getInstance().getTime());
                Iterator setTodayIterator = setTodaySource.iterator();
                while (setTodayIterator.hasNext()) {
                    AlertListModel setTodayAlert = (AlertListModel) setTodayIterator.next();
                    // An alert qualifies when either its triggeredTime or its updatedTime falls on
                    // today's date, whether it is active or not; triggeredTime is boxed with
                    // Long.valueOf before formatting.
                    if (setTodayText.equals(AppUtils.getInstance().formatWithFormat(Long.valueOf(setTodayAlert.triggeredTime), setTodayFormat)) || setTodayText.equals(AppUtils.getInstance().formatWithFormat(setTodayAlert.updatedTime, setTodayFormat))) {
                        setTodayAlerts.add(setTodayAlert);
                    }
                }
                alertsFragment.filteredAlerts.clear();
                alertsFragment.filteredAlerts.addAll(setTodayAlerts);
                alertsFragment.sortAlerts();
                break;
            case "52 Week Low":
                ArrayList weekLowSource = new ArrayList(alertsFragment.filteredAlerts);
                alertsFragment.filteredAlerts.clear();
                Iterator weekLowIterator = weekLowSource.iterator();
                while (weekLowIterator.hasNext()) {
                    AlertListModel weekLowAlert = (AlertListModel) weekLowIterator.next();
                    // Type 4 is the type that getView labels as a 52-week low.
                    if (weekLowAlert.seriesType == 4) {
                        alertsFragment.filteredAlerts.add(weekLowAlert);
                    }
                }
                alertsFragment.sortAlerts();
                break;
            case "52 Week High":
                ArrayList weekHighSource = new ArrayList(alertsFragment.filteredAlerts);
                alertsFragment.filteredAlerts.clear();
                Iterator weekHighIterator = weekHighSource.iterator();
                while (weekHighIterator.hasNext()) {
                    AlertListModel weekHighAlert = (AlertListModel) weekHighIterator.next();
                    // Type 3 is the type that getView labels as a 52-week high.
                    if (weekHighAlert.seriesType == 3) {
                        alertsFragment.filteredAlerts.add(weekHighAlert);
                    }
                }
                alertsFragment.sortAlerts();
                break;
            case "Corporate Announcement":
                ArrayList corporateSource = new ArrayList(alertsFragment.filteredAlerts);
                alertsFragment.filteredAlerts.clear();
                Iterator corporateIterator = corporateSource.iterator();
                while (corporateIterator.hasNext()) {
                    AlertListModel corporateAlert = (AlertListModel) corporateIterator.next();
                    short corporateSeriesType = corporateAlert.seriesType;
                    // Types 8 and 10 both count as corporate announcements, matching the shared
                    // case in getView.
                    if (corporateSeriesType == 8 || corporateSeriesType == 10) {
                        alertsFragment.filteredAlerts.add(corporateAlert);
                    }
                }
                alertsFragment.sortAlerts();
                break;
            case "Results":
                ArrayList resultsSource = new ArrayList(alertsFragment.filteredAlerts);
                alertsFragment.filteredAlerts.clear();
                Iterator resultsIterator = resultsSource.iterator();
                while (resultsIterator.hasNext()) {
                    AlertListModel resultsAlert = (AlertListModel) resultsIterator.next();
                    // Type 6 is the type that getView labels as a results announcement.
                    if (resultsAlert.seriesType == 6) {
                        alertsFragment.filteredAlerts.add(resultsAlert);
                    }
                }
                alertsFragment.sortAlerts();
                break;
            case "Open":
                ArrayList openSource = new ArrayList(alertsFragment.filteredAlerts);
                alertsFragment.filteredAlerts.clear();
                Iterator openIterator = openSource.iterator();
                while (openIterator.hasNext()) {
                    AlertListModel openAlert = (AlertListModel) openIterator.next();
                    // Open means not active and of a type 1, 2, 7 or 9; Pending below takes the
                    // inactive alerts of every other type, so the two labels split the inactive
                    // alerts between them.
                    if (!openAlert.isActive()) {
                        short openSeriesType = openAlert.seriesType;
                        if (openSeriesType == 1 || openSeriesType == 2 || openSeriesType == 9 || openSeriesType == 7) {
                            alertsFragment.filteredAlerts.add(openAlert);
                        }
                    }
                }
                alertsFragment.sortAlerts();
                break;
            case "Pending":
                ArrayList pendingSource = new ArrayList(alertsFragment.filteredAlerts);
                alertsFragment.filteredAlerts.clear();
                Iterator pendingIterator = pendingSource.iterator();
                while (pendingIterator.hasNext()) {
                    AlertListModel pendingAlert = (AlertListModel) pendingIterator.next();
                    if (!pendingAlert.isActive()) {
                        short pendingSeriesType = pendingAlert.seriesType;
                        if (pendingSeriesType != 1 && pendingSeriesType != 2 && pendingSeriesType != 9 && pendingSeriesType != 7) {
                            alertsFragment.filteredAlerts.add(pendingAlert);
                        }
                    }
                }
                alertsFragment.sortAlerts();
                break;
            case "Board Meeting":
                ArrayList boardMeetingSource = new ArrayList(alertsFragment.filteredAlerts);
                alertsFragment.filteredAlerts.clear();
                Iterator boardMeetingIterator = boardMeetingSource.iterator();
                while (boardMeetingIterator.hasNext()) {
                    AlertListModel boardMeetingAlert = (AlertListModel) boardMeetingIterator.next();
                    // Type 5 is the type that getView labels as a board meeting.
                    if (boardMeetingAlert.seriesType == 5) {
                        alertsFragment.filteredAlerts.add(boardMeetingAlert);
                    }
                }
                alertsFragment.sortAlerts();
                break;
            case "Alphabetical":
                // Sorts by remarks only, ignoring case, and skips sortAlerts, so date and
                // triggered order are not applied for this label.
                Collections.sort(alertsFragment.filteredAlerts, new AlertRemarkComparator());
                break;
            default:
                // Any other label, including an empty one, discards the type filtering above and
                // restores the whole fetched list before sorting.
                alertsFragment.filteredAlerts.clear();
                alertsFragment.filteredAlerts.addAll(alertsFragment.allAlerts);
                alertsFragment.sortAlerts();
                break;
        }
    }


    // ==================== Adapter ====================
    public final class AlertListAdapter extends BaseAdapter implements Filterable {
        /**
         * Context used for color lookups; it is the same activity that was passed in.
         */
        public Context context;
        public LayoutInflater inflater;
        /**
         * Rows the list view draws; replaced by refreshList and by publishResults.
         */
        public ArrayList<AlertListModel> displayedAlerts = new ArrayList<>();
        /**
         * Base list that text search scans; only the constructor and refreshList set it, so
         * publishResults never changes it.
         */
        public ArrayList<AlertListModel> sourceAlerts;
        /**
         * Created on the first getFilter call and reused after that.
         */
        public AlertFilter filter;

        public AlertListAdapter(AppCompatActivity activity) {
            this.context = activity;
            this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Both lists are copies of filteredAlerts taken now, so later changes to
            // filteredAlerts reach the view only through refreshList or publishResults.
            this.displayedAlerts.addAll(filteredAlerts);
            this.sourceAlerts = new ArrayList<>();
            this.sourceAlerts.addAll(filteredAlerts);
        }

        @Override
        public int getCount() {
            return displayedAlerts.size();
        }

        @Override
        public Object getItem(int position) {
            return displayedAlerts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are row positions, so an id does not follow an alert when the list is reordered.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            AlertViewHolder holder;
            // Recycled rows keep their holder in the view tag, so findViewById runs only when a
            // row is first inflated; every bind below must reset anything it sets, because a
            // recycled row still shows the previous alert's state.
            if (convertView == null) {
                holder = new AlertViewHolder();
                convertView = inflater.inflate(R.layout.row_alert_list, parent, false);
                holder.alertConditionContainer = (RelativeLayout) convertView.findViewById(R.id.alertConditionContainer);
                holder.symbolView = (CustomTextView) convertView.findViewById(R.id.txtSymbol);
                holder.conditionView = (CustomTextView) convertView.findViewById(R.id.txtCondition);
                holder.timeView = (CustomTextView) convertView.findViewById(R.id.txtTime);
                holder.messageView = (CustomTextView) convertView.findViewById(R.id.txtMessage);
                holder.statusView = (CustomTextView) convertView.findViewById(R.id.txtStatus);
                holder.overflowView = (ImageView) convertView.findViewById(R.id.ivOverflow);
                holder.dividerView = (CustomTextView) convertView.findViewById(R.id.viewDivider);
                holder.lineDivider = convertView.findViewById(R.id.lineDivider);
                convertView.setTag(holder);
            } else {
                holder = (AlertViewHolder) convertView.getTag();
            }

            final AlertListModel alert = displayedAlerts.get(position);

            // Set symbol
            holder.symbolView.setText(alert.exchange);

            String companyName = displayedAlerts.get(position).companyName;

            // Set condition based on alert type
            boolean isNotification = false;
            int alertIconType = 0; // 0: gray, 1: green, 2: yellow

            // Sets the condition text and picks the color group: types 3, 4, 5, 6, 8, 10 and 11
            // are notifications in blue, types 7 and 9 are yellow, and all other types, including
            // price types 1 and 2, fall to gray.
            switch (alert.seriesType) {
                case 3: // 52 Week High
                    isNotification = true;
                    if (alert.isActive()) {
                        String cmpValue = alert.remarks;
                        // For active 52-week alerts, remarks is parsed as a float; a non-zero
                        // value gives the text with the company name, and zero gives the generic
                        // text.
                        if (Float.parseFloat(cmpValue) != 0.0f)
                            holder.conditionView.setText(getString(R.string.placeholder_52_week_high, companyName));
                        else
                            holder.conditionView.setText(getString(R.string.price_52_week_high));
                    } else {
                        holder.conditionView.setText(getString(R.string.price_52_week_high));
                    }
                    break;
                case 4: // 52 Week Low
                    isNotification = true;
                    if (alert.isActive()) {
                        String cmpValue = alert.remarks;
                        if (Float.parseFloat(cmpValue) != 0.0f)
                            holder.conditionView.setText(getString(R.string.placeholder_52_week_low, companyName));
                        else
                            holder.conditionView.setText(getString(R.string.price_52_week_low));
                    } else {
                        holder.conditionView.setText(getString(R.string.price_52_week_low));
                    }
                    break;
                case 5: // Board Meeting
                    isNotification = true;
                    holder.conditionView.setText(getString(R.string.placeholder_board_meeting));
                    break;
                case 6: // Results Announcements
                    isNotification = true;
                    holder.conditionView.setText(getString(R.string.placeholder_results_announcements));
                    break;
                case 7: // News For You
                case 9: // News For You
                    alertIconType = 2;
                    holder.conditionView.setText(getString(R.string.placeholder_news_for_you));
                    break;
                case 10: // Corporate Announcements
                case 8: // Corporate Announcements
                    isNotification = true;
                    holder.conditionView.setText(getString(R.string.placeholder_corporate_announcements));
                    break;
                case 11:// Earning Announcements
                    isNotification = true;
                    holder.conditionView.setText(getString(R.string.placeholder_earning_announcements));
                    break;
                default: // Unknown
                    holder.conditionView.setText(getString(R.string.default_string));
                    break;
            }

            // alertIconType is only ever set to 0 or 2 in this method, so these branches give
            // blue, yellow or gray.
            if (isNotification) {
                holder.conditionView.setTextColor(ColorResolver.getColor(context, R.color.general_blue));
                holder.dividerView.setBackgroundColor(ColorResolver.getColor(context, R.color.general_blue));
            } else if (alertIconType == 1) {
                holder.conditionView.setTextColor(ColorResolver.getColor(context, R.color.price_alert_green));
                holder.dividerView.setBackgroundColor(ColorResolver.getColor(context, R.color.price_alert_green));
            } else if (alertIconType == 2) {
                holder.conditionView.setTextColor(ColorResolver.getColor(context, R.color.news_yellow));
                holder.dividerView.setBackgroundColor(ColorResolver.getColor(context, R.color.news_yellow));
            } else {
                // default grey color
                holder.conditionView.setTextColor(ColorResolver.getColor(context, R.color.notification_gray));
                holder.dividerView.setBackgroundColor(ColorResolver.getColor(context, R.color.notification_gray));
            }

            // Set message/target value
            String targetValue = alert.targetValue;
            if (TextUtils.isEmpty(targetValue)) {
                holder.messageView.setVisibility(View.GONE);
            } else {
                // The regex matches newline characters, so a multi-line target value is shown on a
                // single line with spaces.
                String cleanMessage = targetValue.replaceAll("\\n", " ");
                holder.messageView.setText(cleanMessage);
                holder.messageView.setVisibility(View.VISIBLE);
            }

            // Set status and time
            if (alert.isActive()) {

                holder.statusView.setText(getString(R.string.status_triggered));
                holder.statusView.setTextColor(ColorResolver.getColor(AlertNotificationFragment.this.activity, R.color.red));
                holder.timeView.setText(AppUtils.getInstance().formatTimestamp(alert.createdTime, "dd-MMM-yyyy"));
            } else {
                if (isNotification) {
                    holder.statusView.setText(getString(R.string.status_pending));
                } else {
                    holder.statusView.setText(getString(R.string.status_open));
                }
                holder.statusView.setTextColor(AppUtils.getInstance().getThemeColor(AlertNotificationFragment.this.activity, R.attr.feedGreenStyle));
                holder.timeView.setText(AppUtils.getInstance().formatTimestamp(alert.updatedTime, "dd-MMM-yyyy"));
            }



            // Overflow menu with edit and delete options, shown next to the clicked view
            holder.overflowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the tapped icon's position in its window so the popup can be placed
                    // next to it.
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    AlertNotificationFragment fragment = AlertNotificationFragment.this;
                    Dialog dialog = new Dialog(fragment.activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.alert_edit_delete_dialog);
                    // The window attributes are changed after show(), so the new gravity and
                    // offsets apply to the dialog already on screen.
                    dialog.show();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // With horizontal centering, x moves the dialog away from the centre
                        // instead of setting its left edge; y puts its top one icon height above
                        // the icon.
                        attributes.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        attributes.x = location[0];
                        attributes.y = location[1] - v.getHeight();
                        window.setAttributes(attributes);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                    TextView editText = (TextView) dialog.findViewById(R.id.editFolioText);
                    TextView deleteText = (TextView) dialog.findViewById(R.id.deleteFolioText);
                    // Triggered alerts are offered a revise action and others an edit action; both
                    // go to the same listener, which gets the alert and the label view.
                    if (alert.isActive()) {
                        editText.setText("Revise");
                    } else {
                        editText.setText("Edit");
                    }
                    deleteText.setText("Delete");
                    editText.setOnClickListener(new EditAlertClickListener(fragment, dialog, editText, alert));
                    deleteText.setOnClickListener(new DeleteAlertClickListener(fragment, dialog, alert));
                }
            });

            // Hide divider for last item
            if (position == displayedAlerts.size() - 1) {
                holder.lineDivider.setVisibility(View.GONE);
            } else {
                holder.lineDivider.setVisibility(View.VISIBLE);
            }

            holder.alertConditionContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PriceAlertActivity) getActivity()).createScripInfo(displayedAlerts.get(position));
                    // Opens the order dialog for the alert's scrip with an empty string argument,
                    // a callback whose onConfirm does nothing, and null as the last argument.
                    OrderDialogLauncher.getInstance().showOrderDialog(
                            getActivity(),getActivity().getSupportFragmentManager(),
                            displayedAlerts.get(position).scrip,
                            "", new OrderDialogLauncher.DialogCallback() {
                                @Override
                                public void onConfirm() {

                                }
                            }, null);
                }
            });

            return convertView;
        }

        /**
         * Copies filteredAlerts into both the display list and the search list, so a search run
         * afterwards works on the new data.
         */
        public void refreshList() {
            displayedAlerts.clear();
            displayedAlerts.addAll(filteredAlerts);
            sourceAlerts.clear();
            sourceAlerts.addAll(filteredAlerts);
            // An empty result shows only the no-alerts view; a non-empty one hides both
            // empty-state views.
            if (filteredAlerts.size() == 0) {
                binding.noAlertsView.setVisibility(View.VISIBLE);
            } else {
                binding.noAlertsView.setVisibility(View.GONE);
                binding.noSearchResultsView.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }

        @Override
        public Filter getFilter() {
            // Lazily created on first use and reused after that, as the Filterable contract
            // allows.
            if (filter == null) {
                filter = new AlertFilter();
            }
            return filter;
        }

        // ==================== Filter ====================
        public final class AlertFilter extends Filter {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A query needs at least two characters after trimming; "a" or an all-blank query
                // falls to the branch below instead of matching.
                if (constraint != null && constraint.toString().trim().length() > 1) {
                    ArrayList<AlertListModel> filteredList = new ArrayList<>();
                    String query = constraint.toString().trim().toLowerCase();

                    for (int i = 0; i < sourceAlerts.size(); i++) {
                        AlertListModel model = sourceAlerts.get(i);
                        // The query is matched against the formatted above and below condition
                        // texts for each company as well as the exchange; String.valueOf turns a
                        // null companyName into the text "null".
                        String condition = getString(
                                R.string.placeholder_price_above,
                                String.valueOf(model.companyName)
                        );
                        String conditionBelow = getString(
                                R.string.placeholder_price_below,
                                String.valueOf(model.companyName)
                        );
                        if (condition.toLowerCase().contains(query) ||
                                conditionBelow.toLowerCase().contains(query) ||
                                sourceAlerts.get(i).exchange.toLowerCase().contains(query) ||
                                sourceAlerts.get(i).exchange.toLowerCase().contains(query) ||
                                sourceAlerts.get(i).exchange.toLowerCase().contains(query)) {
                            // Matches keep the order they have in sourceAlerts.
                            filteredList.add(sourceAlerts.get(i));
                        }
                    }

                    results.count = filteredList.size();
                    results.values = filteredList;
                } else {
                    // "all_alerts" with "All Alerts" returns allAlerts itself, not a copy. Other
                    // cases return no values, and publishResults rebuilds filteredAlerts on the
                    // UI thread.
                    if (alertType.equalsIgnoreCase("all_alerts") && filterLabel.equalsIgnoreCase("All Alerts")) {
                        results.count = allAlerts.size();
                        results.values = allAlerts;
                    } else {
                        results.count = 0;
                        results.values = null;
                    }
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // A null result means no search was applied: filteredAlerts is rebuilt from
                // alertType and filterLabel and used as the row data.
                if (results.values == null) {
                    filteredAlerts.clear();
                    applyAlertFilter(AlertNotificationFragment.this, alertType, filterLabel);
                    results.count = filteredAlerts.size();
                    results.values = filteredAlerts;
                }
                if (displayedAlerts != null) {
                    displayedAlerts.clear();
                    // The rows are replaced with a copy of the result, so later changes to
                    // filteredAlerts or allAlerts do not reach the display list.
                    displayedAlerts.addAll((ArrayList<AlertListModel>) results.values);
                    notifyDataSetChanged();

                    if (displayedAlerts.size() == 0) {
                        // With an empty query, an empty list means there is no data (the no-alerts
                        // view shows only when allAlerts is empty); with any query text, it means
                        // the search found nothing.
                        if (constraint.length() == 0) {
                            binding.noSearchResultsView.setVisibility(View.GONE);
                            if (allAlerts.size() == 0) {
                                binding.noAlertsView.setVisibility(View.VISIBLE);
                            } else {
                                binding.noAlertsView.setVisibility(View.GONE);
                            }
                        } else {
                            binding.noSearchResultsView.setVisibility(View.VISIBLE);
                            binding.noAlertsView.setVisibility(View.GONE);
                        }
                    } else {
                        binding.noSearchResultsView.setVisibility(View.GONE);
                    }
                }
            }
        }

        // ==================== ViewHolder ====================
        public final class AlertViewHolder {
            public RelativeLayout alertConditionContainer;
            public CustomTextView symbolView;
            public CustomTextView conditionView;
            public CustomTextView timeView;
            public CustomTextView messageView;
            public CustomTextView statusView;
            public CustomTextView dividerView;
            public ImageView overflowView;
            public View lineDivider;
        }
    }

    // ==================== Comparators ====================
    public static final class AlertRemarkComparator implements Comparator<AlertListModel> {
        @Override
        public int compare(AlertListModel lhs, AlertListModel rhs) {
            // Compares remarks ignoring case, so "abc" and "ABC" tie and keep their order under
            // the stable sort.
            return lhs.remarks.compareToIgnoreCase(rhs.remarks);
        }
    }

    public static final class AlertDateComparator implements Comparator<AlertListModel> {
        @Override
        public int compare(AlertListModel lhs, AlertListModel rhs) {
            // The arguments are reversed to sort newest updatedTime first; Long.compare avoids the
            // overflow a subtraction of two longs could cause.
            return Long.compare(rhs.updatedTime, lhs.updatedTime);
        }
    }

    public static final class TriggeredFirstComparator implements Comparator<AlertListModel> {
        @Override
        public int compare(AlertListModel lhs, AlertListModel rhs) {
            // Arguments are reversed so alerts whose isActive() is true come before those where
            // it is false.
            return Boolean.compare(rhs.isActive(), lhs.isActive());
        }
    }
}
