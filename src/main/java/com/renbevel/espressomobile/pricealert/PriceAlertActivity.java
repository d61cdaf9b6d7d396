/*
 * Hosts the price alert screen: a ViewPager with the Set Alert, History and Notification tabs,
 * whose starting tab comes from intent extras. Two local broadcast receivers and the shake
 * listener are registered in onResume and released in onPause, so they work only while the
 * activity is in the foreground. createScripInfo resolves an AlertListModel to a scrip record. For
 * derivatives it first splits the composite name with splitScripName into the activity fields that
 * then serve as query keys. The font scale is reset on create, resume and configuration change.
 */
package com.renbevel.espressomobile.pricealert;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.MelneTorMainActivity;
import com.renbevel.espressomobile.pricealert.model.AlertListModel;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import app.core.AppUtils;

import app.binding.TabsBinding;

import app.market.TabPagerAdapter;

import app.pricealert.ui.BackButtonListener;
import app.pricealert.ui.MenuRefreshReceiver;
import app.pricealert.ui.PriceAlertDialogReceiver;
import app.pricealert.ui.PriceAlertPageListener;
import app.pricealert.ui.PriceAlertUpdater;

import app.alerts.filter.AlertNotificationFragment;
import app.alerts.filter.PriceAlertHistoryFragment;
import app.alerts.filter.SetAlertFragment;

import app.actions.DispatchClickListener;

import app.instrument.Segment;

import app.core2.ErrorLogger;

import app.scripmaster.ScripQueries;

import app.shake.ShakeHandler;

/**
 * Activity with sliding tabs which loads the three price alert fragments
 * (set alert, history and notification).
 */

public class PriceAlertActivity extends BaseActivity {

    public TabPagerAdapter pagerAdapter;
    public TabsBinding binding;
    public LocalBroadcastManager broadcastManager;
    public PriceAlertDialogReceiver alertReceiver;
    public MenuRefreshReceiver notificationReceiver;
    /**
     * -1 means no tab was requested. It is set from the "openTab" extra just before
     * PriceAlertUpdater is posted.
     */
    public int tabToOpen = -1;
    /**
     * This field and the three below are filled by splitScripName and read by createScripInfo.
     * They persist between calls, so a name with no space reuses the previous values.
     */
    public long expiryDate;
    public float triggerPrice = 0;
    public OptionType optionType = OptionType.FUT;
    public String scripName;
    /**
     * Read from the launch intent; decides whether back navigation also brings the main activity
     * forward.
     */
    public boolean isFromBasket;


    /**
     * Method to select sepecific tab.
     *
     * @param tab num
     */
    public void selectTab(int tab) {
        binding.viewPager.setCurrentItem(tab);
    }

    /**
     * Splits on runs of spaces. With more than 3 tokens they are read as name, expiry date
     * (dd-MMM-yyyy), option type and strike, which is stored in triggerPrice. With 2 or 3 tokens
     * name and expiry are read, and option type and strike go back to a future's (FUT, 0). A name
     * with no space leaves every field unchanged.
     */
    public void splitScripName(String scripName) {
        try {
            if (scripName.contains(" ")) {
                // The " +" pattern treats runs of spaces as one separator, so "ABC  28-MAR-2024 CE
                // 100" still yields four tokens. Tokens past the fourth are ignored.
                String[] scripStringStore = scripName.split(" +");
                if (scripStringStore.length > 3) {
                    this.scripName = scripStringStore[0];
                    expiryDate = AppUtils.getInstance().parseIstToSeconds(scripStringStore[1], "dd-MMM-yyyy");
                    optionType = OptionType.fromString(scripStringStore[2]);
                    triggerPrice = Float.parseFloat(scripStringStore[3]);

                } else {
                    // A name such as "ABC " splits to a single token. Reading index 1 then throws
                    // after scripName is already updated, so the other fields keep their old
                    // values.
                    this.scripName = scripStringStore[0];
                    expiryDate = AppUtils.getInstance().parseIstToSeconds(scripStringStore[1], "dd-MMM-yyyy");
                    optionType = OptionType.FUT;
                    triggerPrice = 0;
                }
            }
        } catch (Exception e) {
            // A failure keeps every field assigned before it. For example, an expiry that cannot
            // be parsed still leaves the new scripName in place.
            new ErrorLogger(this).logError("splitScripNameForExpiry", "Error", e, "PriceAlertActivity");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setTitle("Price Alert");

        if(isFromBasket) {
            Intent intent = new Intent(this, MelneTorMainActivity.class);
            // REORDER_TO_FRONT brings an existing MelneTorMainActivity to the front of the task
            // instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Configuration config = new Configuration(newConfig);
        AppUtils.getInstance().resetFontScale(this, config);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Configuration config = new Configuration(getResources().getConfiguration());
        // The font scale reset runs before the layout is inflated.
        AppUtils.getInstance().resetFontScale(this, config);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_price_alert);

        try {
            // broadcastManager is assigned only here, and onPause and onResume use it without a
            // null check.
            broadcastManager = LocalBroadcastManager.getInstance(this);

            isFromBasket = getIntent().getBooleanExtra("isFromBasket", false);
        } catch (Exception e) {
            new ErrorLogger(this).logError("onCreate", "Error", e, "PriceAlertActivity");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);

        setSupportActionBar(toolbar);
        setDisplayHomeAsUp(false);

        setTitle("Price Alert");
        AppUtils.getInstance().lastSearchText = "Price Alert";

        toolbar.setNavigationOnClickListener(new BackButtonListener(this));

        // With three pages, a limit of 3 keeps every tab's fragment alive instead of recreating it
        // on swipe.
        binding.viewPager.setOffscreenPageLimit(3);

        // The adapter is attached before the tab layout is bound to the pager.
        setupViewPager(binding.viewPager, getIntent());

        binding.tabLayout.setViewPager(binding.viewPager);

        // The receivers are only created here; they are registered in onResume.
        alertReceiver = new PriceAlertDialogReceiver(this);
        notificationReceiver = new MenuRefreshReceiver(this);

        if (getIntent() != null && getIntent().hasExtra("alert_condition_from_notification")) {
            int fromCondition = getIntent().getIntExtra("alert_condition_from_notification", 0);

            try {
                // Conditions 1 and 2 open History (index 1), and 3, 4, 5, 6 and 10 open
                // Notification (index 2). Any other value, including the default 0, opens Set
                // Alert.
                if (fromCondition == 1 || fromCondition == 2) {
                    selectTab(1);
                    binding.viewPager.setCurrentItem(1);
                } else if (fromCondition == 3 || fromCondition == 4 ||
                        fromCondition == 5 || fromCondition == 10 || fromCondition == 6) {
                    selectTab(2);
                    binding.viewPager.setCurrentItem(2);
                } else {
                    selectTab(0);
                    binding.viewPager.setCurrentItem(0);
                }
            } catch (Exception e) {
                new ErrorLogger(this).logError("selectTabByCondition", "Error", e, "PriceAlertActivity");
            }

        }

        else if (getIntent().hasExtra("openTab")) {
            // The tab is not selected here; PriceAlertUpdater runs 300 ms later with tabToOpen
            // already set.
            tabToOpen = getIntent().getExtras().getInt("openTab");
            Handler handler = new Handler();
            handler.postDelayed(new PriceAlertUpdater(this), 300);
        } else {
            // The header is shown only when neither the notification condition nor openTab is
            // present.
            binding.headerText.setVisibility(View.VISIBLE);
        }

        binding.headerText.setOnClickListener(new DispatchClickListener(this, 8));
    }

    @Override
    public void onPause() {
        super.onPause();

        // These unregistrations pair with the registrations in onResume.
        broadcastManager.unregisterReceiver(alertReceiver);
        broadcastManager.unregisterReceiver(notificationReceiver);

        try {
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        } catch (Exception e) {
            new ErrorLogger(this).logError("onPause", "Error", e, "PriceAlertActivity");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The receivers listen for the "priceAlertReceiver" and "otherNotifications" actions.
        broadcastManager.registerReceiver(alertReceiver, new IntentFilter("priceAlertReceiver"));
        broadcastManager.registerReceiver(notificationReceiver, new IntentFilter("otherNotifications"));
        try {
            ShakeHandler.instance.register(this, getSupportFragmentManager());
        } catch (Exception e) {
            new ErrorLogger(this).logError("onResume", "Error", e, "PriceAlertActivity");
        }

        Configuration config = new Configuration(getResources().getConfiguration());
        AppUtils.getInstance().resetFontScale(this, config);
    }

    /**
     * Method to load all fragments & tab on ViewPager.
     *
     * @param viewPager Instance of ViewPager
     * @param intent
     */
    private void setupViewPager(final ViewPager viewPager, Intent intent) {
        try {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

            SetAlertFragment setAlert = new SetAlertFragment();
            PriceAlertHistoryFragment priceAlertHistory = new PriceAlertHistoryFragment();
            AlertNotificationFragment alertNotificationFragment = new AlertNotificationFragment();

            // The Set Alert tab gets all launch extras only when the activity was not opened from
            // a notification.
            if (getIntent() != null) {
                if(!getIntent().hasExtra("alert_condition_from_notification")) {
                    setAlert.setArguments(intent.getExtras());
                }
            }

            // History and Notification are told apart by the isPriceAlert flag: true for History
            // and false for Notification.
            Bundle b = new Bundle();
            b.putBoolean("isPriceAlert", true);

            priceAlertHistory.setArguments(b);

            Bundle notification = new Bundle();
            notification.putBoolean("isPriceAlert", false);

            alertNotificationFragment.setArguments(notification);

            // The order of addTab fixes the tab indices 0, 1 and 2 that onCreate selects by.
            pagerAdapter.addTab(setAlert, "Set Alert");
            pagerAdapter.addTab(priceAlertHistory, "History");
            pagerAdapter.addTab(alertNotificationFragment, "Notification");

            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new PriceAlertPageListener(this));
        } catch (Exception e) {
            // A failure is logged, and the pager is left without the adapter if it happened before
            // setAdapter.
            new ErrorLogger(this).logError("setupViewPager()", "Error", e, "PriceAlertActivity");
        }
    }

    public void createScripInfo(AlertListModel alertListModel){
        if(alertListModel != null) {
            try {
                // For a non-cash segment, the model's exchange field holds the composite name,
                // which is parsed into the query keys. The option type is cast to short and the
                // strike is passed as triggerPrice. On a match, alertId, exchange and scrip become
                // the scrip code, symbol and record; with no match the model stays unchanged.
                if (Segment.getSegment(Exchanges.fromInteger(alertListModel.segment)) != Segment.CASH) {
                    splitScripName(alertListModel.exchange);
                    DerivativesScripInfo derivativesScripInfo = ScripQueries.getInstance().getDerivativesScripInfo(this, alertListModel.segment,
                            scripName, expiryDate, (short) optionType.getValue(), triggerPrice);
                    if (derivativesScripInfo != null) {
                        alertListModel.alertId = derivativesScripInfo.scripCode;
                        alertListModel.exchange = derivativesScripInfo.symbol;
                        alertListModel.scrip = derivativesScripInfo;
                    }
                }else{
                    // Cash scrips are looked up directly by segment and the exchange string.
                    alertListModel.scrip = ScripQueries.getInstance().getScripInfo3(this, alertListModel.segment, alertListModel.exchange);
                }
            } catch (Exception e) {
                new ErrorLogger(this).logError("createIScripObject", "Error", e, "PriceAlertActivity");
            }
        }
    }
}
