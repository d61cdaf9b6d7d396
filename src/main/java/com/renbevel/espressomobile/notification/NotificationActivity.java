/*
 * Shows the customer's notifications below a row of filter chips. onCreate sets up the chips, the
 * sticky-header list and a NotificationActionHandler, then calls retrieveNotifications. On
 * success, that request decodes the binary reply into the full list held in notifications.
 * filterNotifications derives the visible list from the full list for the chosen chip index, and
 * the result is handed to NotificationAdapter, which then holds the same list object as
 * filteredNotifications. Deletions go through deleteNotification, whose reply is handled by
 * NotificationDeleteCallback.
 */
package com.renbevel.espressomobile.notification;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import account.CustomerSession;

import app.io.ByteReader;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.BaseActivity;

import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;

import app.binding.RefreshListBinding2;

import app.dialog.DialogManager;
import app.dialog.ErrorCode;

import footer.FooterAdapter;

import app.notifications.NotificationBackClickListener;
import app.notifications.NotificationComparator;
import app.notifications.NotificationDataObserver;
import app.notifications.NotificationDeleteCallback;
import app.notifications.NotificationItem;
import app.notifications.NotificationMoreMenu;
import app.notifications.NotificationRefreshListener;
import app.notifications.NotificationScrollListener;
import app.notifications.NotificationTabListener;

import network.NetworkUtils;

import org.json.JSONObject;

import app.shake.ShakeHandler;

import app.stickyheader.StickyHeaderAdapter;
import app.stickyheader.StickyHeaderDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class NotificationActivity extends BaseActivity {

    /**
     * Index of the All chip in filterOptions; filterNotifications treats it as no filtering.
     */
    public static final int FILTER_ALL = 0;

    /**
     * Chip labels, whose positions are the filter codes: 0 All, 1 Price Alert, 2 General Message,
     * 3 Executed Orders.
     */
    public ArrayList<String> filterOptions;
    public FooterAdapter filterAdapter;

    /**
     * Every notification from the last successful fetch; filteredNotifications is rebuilt from
     * this list.
     */
    public ArrayList<NotificationItem> notifications;
    public RefreshListBinding2 binding;

    public NotificationAdapter adapter;

    public List<NotificationItem> filteredNotifications;
    /**
     * Chip index currently applied; retrieveNotifications reads it after each fetch to choose the
     * visible subset.
     */
    public int selectedFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        setHomeAsUpEnabled(false);
        setTitle("Notification");
        toolbar.setNavigationOnClickListener(new NotificationBackClickListener(this));

        binding.refreshLayout.setOnRefreshListener(new NotificationRefreshListener(this));

        // menu options
        filterOptions = new ArrayList<>();
        filterOptions.add("All");
        filterOptions.add("Price Alert");
        filterOptions.add("General Message");
        filterOptions.add("Executed Orders");

        filterAdapter = new FooterAdapter(this, filterOptions);
        filterAdapter.enableRoundedStyle();
        LinearLayoutManager hrt = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.firstList.setLayoutManager(hrt);
        binding.firstList.setAdapter(filterAdapter);
        filterAdapter.itemSelectedListener = new NotificationTabListener(this);

        // The selectedOption extra must match a label exactly. An unknown label makes indexOf
        // return -1, which marks no chip and falls into the General Message branch of
        // filterNotifications.
        if (getIntent().hasExtra("selectedOption")) {
            String selptn = getIntent().getStringExtra("selectedOption");
            int seloption = filterOptions.indexOf(selptn);
            filterAdapter.selectedPosition = seloption;
            filterAdapter.notifyDataSetChanged();
            selectedFilter = seloption;
        } else {
            filterAdapter.selectedPosition = FILTER_ALL;
            filterAdapter.notifyDataSetChanged();
            selectedFilter = FILTER_ALL;
        }
        filterAdapter.notifyDataSetChanged();
        // list adapter
        notifications = new ArrayList<>();
        filteredNotifications = new ArrayList<>();

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter starts on the still-empty filteredNotifications and is filled only after a
        // fetch succeeds.
        adapter = new NotificationAdapter(this, filteredNotifications);
        StickyHeaderAdapter stickyHeaderAdapter = new StickyHeaderAdapter(adapter, new NotificationScrollListener(llm));

        binding.secondList.addItemDecoration(stickyHeaderAdapter);
        binding.secondList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        binding.secondList.setHasFixedSize(true);
        adapter.registerAdapterDataObserver(new NotificationDataObserver(stickyHeaderAdapter));

        binding.secondList.setLayoutManager(llm);
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(binding.secondList, stickyHeaderAdapter);
        // Header taps go to NotificationMoreMenu; the adapter shows the settings icon only on the
        // header at position 0.
        decoration.headerClickListener = new NotificationMoreMenu(this);
        binding.secondList.addOnItemTouchListener(decoration);
        // Must be a NotificationActionHandler, because the adapter's click listeners cast the
        // listener to that class.
        adapter.listener = new NotificationActionHandler(this);

        // Runs last because the reply callback uses binding, adapter and the lists, which must
        // already be set.
        retrieveNotifications();
    }

    /**
     * Fetches the full notification list, keeps it in notifications, and shows the subset chosen
     * by selectedFilter. Any exception hides the progress indicator and the refresh spinner and
     * shows a generic error toast.
     */
    public final void retrieveNotifications() {
        try {
            if (NetworkUtils.isNetworkAvailable(NotificationActivity.this)) {
                AppUtils.getInstance().showProgress(NotificationActivity.this, true, null);

                // apiRef is the decimal text of the API's bit value, and digits is its length. For
                // example, a bit value of 512 gives req encoded from "512" and digits 3.
                String apiRef = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_RETRIEVE_NOTIFICATIONS));

                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("loginId", CustomerSession.getInstance().loginId);
                // customerId must be numeric text; otherwise parseLong throws and the catch below
                // shows the error toast.
                params.put("custId", Long.parseLong(CustomerSession.getInstance().customerId));
                params.put("req", NetworkUtils.encodeRequest(apiRef));
                params.put("digits", apiRef.length());

                SkRequestSender sender = new SkRequestSender(
                        NotificationActivity.this,
                        params,
                        3018,
                        "https://mobile.example/service/customer/retrieveNotification",
                        new SkRequestSender.ResponseListener() {

                            @Override
                            public void onData(int requestTag, byte[] data) {
                                // The reply tag selects the outcome. The no-record code shows the
                                // empty text and leaves both lists unchanged, 100 is a good reply,
                                // and any other tag shows the generic error toast.
                                if (requestTag == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                                    binding.emptyText.setVisibility(View.VISIBLE);

                                } else if (requestTag == 100) {
                                    // Reply layout: an int count, then for each record an int that
                                    // is read and discarded, followed by the fields
                                    // NotificationItem reads. A count of 0 gives an empty list and
                                    // shows the empty text.
                                    ByteReader reader = new ByteReader(data);
                                    int totalRecords = reader.readInt();
                                    ArrayList<NotificationItem> items = new ArrayList<>();
                                    for (int index = 0; index < totalRecords; index++) {
                                        reader.readInt();
                                        NotificationItem item = new NotificationItem(reader);
                                        items.add(item);
                                    }
                                    // The full list is refilled in place and stays the same
                                    // object. filteredNotifications gets a new list, which the
                                    // adapter then holds.
                                    notifications.clear();
                                    notifications.addAll(items);
                                    filteredNotifications = filterNotifications(NotificationActivity.this, selectedFilter);
                                    adapter.updateNotifications(filteredNotifications);
                                    if (filteredNotifications.size() > 0) {
                                        binding.emptyText.setVisibility(View.GONE);
                                    } else {
                                        binding.emptyText.setVisibility(View.VISIBLE);

                                    }
                                } else {
                                    AppUtils.getInstance().showToast(NotificationActivity.this, Toast.LENGTH_SHORT, ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
                                }

                                // The progress indicator and the pull-to-refresh spinner are
                                // cleared for every reply tag, as they are in onError, in the
                                // no-network branch and in the catch.
                                AppUtils.getInstance().dismissProgress();
                                if (binding.refreshLayout.isRefreshing()) {
                                    binding.refreshLayout.setRefreshing(false);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                AppUtils.getInstance().dismissProgress();
                                if (binding.refreshLayout.isRefreshing()) {
                                    binding.refreshLayout.setRefreshing(false);
                                }
                            }
                        });
                sender.sendPostRequest(1);
            } else {
                AppUtils.getInstance().dismissProgress();
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.setRefreshing(false);
                }
                DialogManager.getInstance(this).showNoNetworkAlert();
            }
        } catch (Exception e) {
            AppUtils.getInstance().dismissProgress();
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
            AppUtils.getInstance().showToast(NotificationActivity.this, Toast.LENGTH_SHORT, ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
        }
    }

    /**
     * Returns a new list, never the stored one. Codes 1 and 3 keep kinds 3023 and 3019; any other
     * non-zero code keeps everything except those two kinds. Example: for kinds 3023, 3019 and 7,
     * code 2 keeps only 7 and code 3 keeps only 3019.
     */
    public static ArrayList<NotificationItem> filterNotifications(NotificationActivity activity, int filterOption) {

        ArrayList<NotificationItem> temporary = new ArrayList<>();

        if (filterOption == FILTER_ALL) {
            temporary.addAll(activity.notifications);
        } else {
            for (NotificationItem item : activity.notifications) {
                if (filterOption == 1 && item.kind == 3023)
                    temporary.add(item);
                else if (filterOption == 3 && item.kind == 3019)
                    temporary.add(item);
                else if (filterOption != 1 && filterOption != 3 && item.kind != 3019 && item.kind != 3023)
                    temporary.add(item);
            }
        }
        // The comparator runs only for two or more items, since shorter lists need no ordering.
        if (temporary.size() > 1) {
            Collections.sort(temporary, new NotificationComparator());
        }
        return temporary;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(this, new Configuration(newConfig));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setTitle("Notification");

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Paired with the register call in onResume; exceptions from either call are ignored.
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            AppUtils.getInstance().resetFontScale(NotificationActivity.this, new Configuration(getResources().getConfiguration()));
            ShakeHandler.instance.register(NotificationActivity.this, getSupportFragmentManager());

        } catch (Exception e) {
        }
    }

    /**
     * Sends the delete for the notifications listed in query, whose JSON text goes as
     * notificationinfo, with req encoded from "1" and digits 1. NotificationDeleteCallback
     * receives the same query for the reply. Nothing is caught here, so a non-numeric customerId
     * throws to the caller, where NotificationActionHandler ignores it.
     */
    public static void deleteNotification(NotificationActivity activity, JSONObject query) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("req", NetworkUtils.encodeRequest("1"));
        params.put("digits", 1);
        params.put("loginId", CustomerSession.getInstance().loginId);
        params.put("customerId", Long.parseLong(CustomerSession.getInstance().customerId));
        params.put("notificationinfo", query.toString());

        SkRequestSender sender = new SkRequestSender(
                activity,
                params,
                3018,
                "https://mobile.example/service/customer/deleteNotification",
                new NotificationDeleteCallback(activity, query));
        sender.sendPostRequest(1);

    }


}
