/*
 * Shows a client's portfolio as a summary panel above three tabs, scrip-wise, cap-wise and
 * sector-wise, all filled from one list of holdings. onCreateView restores the saved position type
 * and brokerage flag, builds the pager and registers a PortfolioFilterReceiver. When the enclosing
 * report pager is on page 1, onResume announces the filter menu and calls fetchPositions. That
 * call goes through ConfirmationDialogs and sends the request only on confirmation; the reply is
 * parsed into portfolioResponse and positions, the summary is redrawn and the list is pushed to
 * every tab. A filter change returns through PortfolioFilterCallback, which saves the new values
 * and fetches again.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.binding.FragmentPortfolioBinding;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.dialog.DialogManager;
import app.eod.DashboardRequest;
import app.eod.EodFragment;
import app.eod.EodReportsFragment;
import app.market.TabPagerAdapter;
import app.portfolio.ClientPosition;
import app.portfolio.HoldingSummary;
import app.portfolio.ScripHolding;
import app.twofa2.ActionType;
import account.CustomerSession;
import json.JsonParser;
import network.NetworkUtils;
import compat.ColorResolver;
import analytics.Analytics;
import app.core2.ErrorLogger;
import broadcast.LocalBroadcaster;
import theme.AppTheme;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PortfolioFragment2 extends Fragment {

    public TabPagerAdapter pagerAdapter;
    public FragmentPortfolioBinding binding;
    /**
     * Holdings last loaded for the tabs. This is null until the first response; it is replaced on
     * each successful parse or decline and otherwise kept.
     */
    public List<ScripHolding> positions;
    /**
     * Last parsed response. Its clientPosition2 JSON feeds the summary panel, and a null value
     * makes updateSummary clear the panel.
     */
    public ClientPosition portfolioResponse;
    public PortfolioFilterReceiver filterReceiver;
    public LocalBroadcaster broadcastManager;
    /**
     * True sends taxFlag 0 and false sends 1; the value is persisted in the portfolio preferences.
     */
    public boolean withBrokerageFlag;
    /**
     * Selects the positionType request value: 1 gives "A", 2 gives "O" and any other value "C".
     * The value 3 also zeros the cost fields of each holding.
     */
    public int positionType;
    public boolean enabled = false;
    public int pendingTabIndex;
    public int summaryHeight;

    public final static int DEFAULT_POSITION_TYPE = 0;


    /**
     * Resets every summary value to the default string and every trend icon to up-green, with the
     * percent texts in the neutral colour for the current theme. Exceptions, such as a null
     * binding before the view exists, are swallowed.
     */
    public final void clearSummary() {
        try {
            binding.summary.currentValueText.setText(getString(R.string.default_string));
            binding.summary.holdingCostText.setText(getString(R.string.default_string));
            binding.summary.unrealizedPnlText.setText(getString(R.string.default_string));
            binding.summary.unrealizedPercentText.setText(getString(R.string.default_string));
            binding.summary.todayPnlText.setText(getString(R.string.default_string));
            binding.summary.todayPercentText.setText(getString(R.string.default_string));
            binding.summary.realizedPnlText.setText(getString(R.string.default_string));
            binding.summary.unrealizedTrendIcon.setImageResource(R.drawable.ic_up_green_with_bg);
            binding.summary.todayTrendIcon.setImageResource(R.drawable.ic_up_green_with_bg);
            binding.summary.realizedTrendIcon.setImageResource(R.drawable.ic_up_green_with_bg);

            if (AppTheme.themeMode == 0) {
                binding.summary.todayPercentText.setTextColor(ColorResolver.resolveColor(getActivity(), R.color.blackRussian));
                binding.summary.unrealizedPercentText.setTextColor(ColorResolver.resolveColor(getActivity(), R.color.blackRussian));
            } else {
                binding.summary.todayPercentText.setTextColor(ColorResolver.resolveColor(getActivity(), R.color.dark_theme_text_color));
                binding.summary.unrealizedPercentText.setTextColor(ColorResolver.resolveColor(getActivity(), R.color.dark_theme_text_color));
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Static and given the fragment, so the request callbacks can call it. Only the first
     * HoldingSummary of the parsed list is shown; an empty list throws on get(0) and, like any
     * parse error, ends in clearSummary.
     */
    public static void updateSummary(PortfolioFragment2 fragment) {
        try {
            ClientPosition response = fragment.portfolioResponse;
            if (response != null && !TextUtils.isEmpty(response.clientPosition2)) {
                JsonParser parser = new JsonParser();
                String json = response.clientPosition2;
                // The type token describes the list of summaries, so the parser returns elements
                // that can be read as HoldingSummary.
                java.lang.reflect.Type type = new PortfolioFragment$7().getType();
                List summaries = (List) parser.parseType(type, json);
                float currentValue = ((HoldingSummary) summaries.get(0)).currentValue;
                float holdingCost = ((HoldingSummary) summaries.get(0)).holdingCost;
                float unrealizedPnL = ((HoldingSummary) summaries.get(0)).unRealizedGainLoss;
                float todayPnL = ((HoldingSummary) summaries.get(0)).todaysProfit;
                // With a zero holding cost the float division would give Infinity or NaN rather
                // than throwing, so the percentages are shown as zero instead.
                float unrealizedPct = holdingCost == 0.0F ? 0.0F : unrealizedPnL / holdingCost * 100.0F;
                // Example: a holding cost of 2000 and today's profit of 50 give 50 / 2000 * 100 =
                // 2.5, which is shown with two digits and a percent sign.
                float todayPct = holdingCost == 0.0F ? 0.0F : todayPnL / holdingCost * 100.0F;
                float total = ((HoldingSummary) summaries.get(0)).totalRealizedGainLoss;
                // Amounts go through formatAmountGrouped with two decimals and are then wrapped in
                // the placeholder_amount string.
                fragment.binding.summary.currentValueText.setText(fragment.getString(R.string.placeholder_amount, AppUtils.getInstance().formatAmountGrouped( currentValue, true, 2)));
                fragment.binding.summary.holdingCostText.setText(fragment.getString(R.string.placeholder_amount, AppUtils.getInstance().formatAmountGrouped(holdingCost, true, 2)));
                fragment.binding.summary.unrealizedPnlText.setText(fragment.getString(R.string.placeholder_amount, AppUtils.getInstance().formatAmountGrouped(unrealizedPnL, true, 2)));
                fragment.binding.summary.unrealizedPercentText.setText(AppUtils.getInstance().formatFloatDigits(unrealizedPct, 2) + "%");
                fragment.binding.summary.todayPnlText.setText(fragment.getString(R.string.placeholder_amount, AppUtils.getInstance().formatAmountGrouped(todayPnL, true, 2)));
                fragment.binding.summary.todayPercentText.setText(AppUtils.getInstance().formatFloatDigits(todayPct, 2) + "%");
                fragment.binding.summary.realizedPnlText.setText(fragment.getString(R.string.placeholder_amount, AppUtils.getInstance().formatAmountGrouped(total, true, 2)));
                // The sign sets the look. A negative value is red with a down icon, a positive one
                // is green with an up icon, and exactly zero keeps the up icon with the theme's
                // neutral text colour.
                if (unrealizedPct < 0.0F) {
                    fragment.binding.summary.unrealizedPercentText.setTextColor(ColorResolver.resolveColor(fragment.getActivity(), R.color.red));
                    fragment.binding.summary.unrealizedTrendIcon.setImageResource(R.drawable.ic_down_red_with_bg);
                } else if (unrealizedPct > 0.0F) {
                    fragment.binding.summary.unrealizedPercentText.setTextColor(ColorResolver.resolveColor(fragment.getActivity(), R.color.bnp_green));
                    fragment.binding.summary.unrealizedTrendIcon.setImageResource(R.drawable.ic_up_green_with_bg);
                } else {
                    fragment.binding.summary.unrealizedTrendIcon.setImageResource(R.drawable.ic_up_green_with_bg);
                    if (AppTheme.themeMode == 0) {
                        fragment.binding.summary.unrealizedPercentText.setTextColor(ColorResolver.resolveColor(fragment.getActivity(), R.color.blackRussian));
                    } else {
                        fragment.binding.summary.unrealizedPercentText.setTextColor(ColorResolver.resolveColor(fragment.getActivity(), R.color.dark_theme_text_color));
                    }
                }

                if (todayPct < 0.0F) {
                    fragment.binding.summary.todayPercentText.setTextColor(ColorResolver.resolveColor(fragment.getActivity(), R.color.red));
                    fragment.binding.summary.todayTrendIcon.setImageResource(R.drawable.ic_down_red_with_bg);
                } else if (todayPct > 0.0F) {
                    fragment.binding.summary.todayPercentText.setTextColor(ColorResolver.resolveColor(fragment.getActivity(), R.color.bnp_green));
                    fragment.binding.summary.todayTrendIcon.setImageResource(R.drawable.ic_up_green_with_bg);
                } else {
                    fragment.binding.summary.todayTrendIcon.setImageResource(R.drawable.ic_up_green_with_bg);
                    if (AppTheme.themeMode == 0) {
                        fragment.binding.summary.todayPercentText.setTextColor(ColorResolver.resolveColor(fragment.getActivity(), R.color.blackRussian));
                    } else {
                        fragment.binding.summary.todayPercentText.setTextColor(ColorResolver.resolveColor(fragment.getActivity(), R.color.dark_theme_text_color));
                    }
                }

                // Realized P&L changes only the icon, with zero counted as up; its text colour is
                // left as it is.
                if (total < 0.0F) {
                    fragment.binding.summary.realizedTrendIcon.setImageResource(R.drawable.ic_down_red_with_bg);
                } else {
                    fragment.binding.summary.realizedTrendIcon.setImageResource(R.drawable.ic_up_green_with_bg);
                }
            } else {
                // No response, or an empty clientPosition2, resets the panel.
                fragment.clearSummary();
            }
        } catch (Exception e) {
            fragment.clearSummary();
        }
    }


    /**
     * Undoes what the receivers set when opening a filter: the container backdrop becomes fully
     * transparent and the back press pops the filter fragment off the back stack. Nothing happens
     * if the activity or its container is missing.
     */
    public static void closeFilter(PortfolioFragment2 fragment) {
        try {
            if (fragment.getActivity() != null && ((MainActivity) fragment.getActivity()).columnChooserContainer != null) {
                ((MainActivity) fragment.getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
                fragment.getActivity().onBackPressed();
            }
        } catch (Exception e) {
            new ErrorLogger(fragment.getActivity()).log("closeFilter", "Error", e, "PortfolioFragment");
        }
    }


    /**
     * silent hides the progress dialog and is passed on to the tabs' populate calls. With no
     * network, only the alert is shown and no field changes.
     */
    public final void fetchPositions(final boolean silent) {
        try {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                if (!silent) {
                    AppUtils.getInstance().showProgress(getActivity(), true, null);
                }

                final DashboardRequest request = new DashboardRequest(getActivity());
                // custId is parsed to a long, so a missing or non-numeric customer id throws and
                // the whole fetch is only logged.
                String customerId = CustomerSession.getInstance().customerId;
                // Example: positionType 2, the stored default, sends "O", while 0 or 3 send "C".
                String positionTypePar = positionType == 1 ? "A" : (positionType == 2 ? "O" : "C");
                // taxFlag is sent as a short: 0 with brokerage, 1 without.
                short taxFlagSelection = withBrokerageFlag ? (short) 0 : (short) 1;
                (request.params = new LinkedHashMap<>()).put("custId", Long.parseLong(customerId));
                request.params.put("positionType", positionTypePar);
                request.params.put("taxFlag", taxFlagSelection);

                request.callback = new DashboardRequest.ResultListener() {
                    @Override
                    public final void onResponse(int status, String response) {
                        // The response may arrive after the fragment is detached; in that case
                        // nothing is touched.
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }

                        // Progress and the refresh spinner stop for every response, whether it
                        // succeeded or not.
                        stopRefreshing(PortfolioFragment2.this);
                        // Only status 100 parses data and redraws the summary. Any other status
                        // leaves portfolioResponse and the summary as they were, but still
                        // re-sends positions to the tabs below.
                        if (status == 100) {
                            try {
                                JsonParser parser = new JsonParser();
                                portfolioResponse = (ClientPosition) parser.parseObject(ClientPosition.class, response);
                                // If parsing fails part way, the fields already assigned keep
                                // their new values and the rest keep their old ones, because the
                                // exception is swallowed.
                                String positionsJson = portfolioResponse.clientPosition1;
                                java.lang.reflect.Type type = new PortfolioFragment$5$1().getType();
                                positions = (List) parser.parseType(type, positionsJson);
                            } catch (Exception ignored) {
                            }

                            updateSummary(PortfolioFragment2.this);
                        }

                        // If the first response has a status other than 100, positions is still
                        // null here, so it starts as an empty list.
                        if (positions == null) {
                            positions = new ArrayList();
                        }
                        Analytics.getInstance().logEvent(6);
                        // Position type 3 blanks the average price, quantity and holding cost on
                        // every holding before display. The tabs below are cast by index, in the
                        // order onCreateView added them.
                        if (positionType == 3) {
                            for (ScripHolding holding : positions) {
                                holding.avgBuyPrice = 0.0F;
                                holding.qty = 0;
                                holding.holdingCost = 0.0F;
                            }
                        }

                        ((PortfolioScripWiseFragment) pagerAdapter.getItem(0)).populateScrips(positions, silent);
                        ((EodCapWiseFragment) pagerAdapter.getItem(1)).populateFromPositions(positions, silent);
                        ((PortfolioSectorWiseFragment) pagerAdapter.getItem(2)).showSectors(positions, silent);
                    }

                    // An error only stops the spinner; the summary and tabs keep their last data.
                    @Override
                    public final void onError(String message) {
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }

                        stopRefreshing(PortfolioFragment2.this);
                    }
                };

                // The request is sent only from onConfirmed; a decline shows the portfolio as
                // empty instead.
                ConfirmationDialogs.getInstance().execute(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                    @Override
                    public final void onDeclined() {
                        // A decline clears both the response and the list, so updateSummary resets
                        // the panel, and each tab gets an empty list with silent false.
                        stopRefreshing(PortfolioFragment2.this);
                        portfolioResponse = null;
                        positions = new ArrayList();
                        updateSummary(PortfolioFragment2.this);
                        ((PortfolioScripWiseFragment) pagerAdapter.getItem(0)).populateScrips(positions, false);
                        ((EodCapWiseFragment) pagerAdapter.getItem(1)).populateFromPositions(positions, false);
                        ((PortfolioSectorWiseFragment) pagerAdapter.getItem(2)).showSectors(positions, false);
                    }

                    @Override
                    public final void onConfirmed() {
                        request.request("https://api.example/service/portfolio/getClientPosition");
                    }
                });
            } else {
                DialogManager.getInstance(getActivity()).showNoNetworkAlert();
            }
        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("callApi", "Error", e, "PortfolioFragment");
        }
    }


    /**
     * Announces the portfolio's menu set-up on ACTION_FILTER. Both the filter and download options
     * are 1, the value PortfolioFilterReceiver checks for; date and search are hidden, the note is
     * shown and radio button 0 is selected.
     */
    public final void showFilterBroadcast() {
        Intent intent = new Intent();
        intent.setAction("ACTION_FILTER");
        intent.putExtra("KEY_FILTER_OPTION", 1);
        intent.putExtra("KEY_DOWNLOAD_OPTION", 1);
        intent.putExtra("KEY_SHOW_DATE", false);
        intent.putExtra("KEY_SHOW_SEARCH", false);
        intent.putExtra("KEY_SHOW_NOTE", true);
        intent.putExtra("KEY_RADIO_BTN_POSITION", 0);
        LocalBroadcaster.getInstance(getActivity()).send(intent);
    }


    /**
     * Dismisses the shared progress dialog even after a silent fetch, and stops the swipe spinner
     * only if it is running.
     */
    public static void stopRefreshing(PortfolioFragment2 fragment) {
        AppUtils.getInstance().dismissProgress();
        SwipeRefreshLayout refreshLayout = fragment.binding.swipeRefresh;
        if (refreshLayout.isRefreshing()) {
            fragment.binding.swipeRefresh.setRefreshing(false);
        }
    }


    /**
     * Restores the filter state, builds the pager and hooks up the listeners. Saved values default
     * to no brokerage and position type 2.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_portfolio, container, false, null);
        CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(getActivity());
        Bundle args = new Bundle();
        // The Bundle only carries the stored values across into the fields.
        args.putBoolean("withBrokerageFlag", prefs.portfolioPrefs.getBoolean("withBrokerageFlag", false));
        args.putInt("selectedPositionType", prefs.portfolioPrefs.getInt("selectedPositionType", 2));
        withBrokerageFlag = args.getBoolean("withBrokerageFlag");
        positionType = args.getInt("selectedPositionType");
        binding.summary.coinIcon.setImageResource(R.drawable.ic_coin);
        binding.summary.coinsIcon.setImageResource(R.drawable.ic_coins);
        // ScrollHeightUpdater runs 200 ms after the view is created.
        new Handler().postDelayed(new ScrollHeightUpdater(this), 200L);
        // The tab order here fixes the indexes 0, 1 and 2 that fetchPositions and onDeclined cast
        // to.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addTab(new PortfolioScripWiseFragment(), getString(R.string.txt_scrip_wise));
        pagerAdapter.addTab(new EodCapWiseFragment(), getString(R.string.txt_cap_wise));
        pagerAdapter.addTab(new PortfolioSectorWiseFragment(), getString(R.string.txt_sector_wise));
        binding.viewPager.setAdapter(pagerAdapter);
        // An offscreen limit of 2 keeps all three pages created at once.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setTabTextColorChange(true);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new SummaryPageChangeListener(this));
        binding.swipeRefresh.setOnRefreshListener(new SummarySwipeRefreshListener(this));
        binding.summaryToggle.setOnClickListener(new SummaryToggleListener2(this));

        try {
            if (broadcastManager != null && filterReceiver != null) {
                broadcastManager.unregister(filterReceiver);
            }
            filterReceiver = new PortfolioFilterReceiver(this);
            broadcastManager = LocalBroadcaster.getInstance(getActivity());
            // This receiver replaces any earlier one registered here and is unregistered in
            // onDestroy.
            broadcastManager.register(filterReceiver, new IntentFilter("ACTION_FILTER_DOWNLOAD_CALLBACK"));
        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("initFilterBroadcastReceiver", "Error", e, "PortfolioFragment");
        }

        return binding.getRoot();
    }


    /**
     * If onCreateView never ran, the manager is null, so the call throws and is only logged.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            broadcastManager.unregister(filterReceiver);
        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("onDestroy", "Error", e, "PortfolioFragment");
        }
    }


    /**
     * Each resume on the right page refetches with progress shown. The filter menu is announced
     * only while the scrip-wise tab, index 0, is showing.
     */
    @Override
    public final void onResume() {
        super.onResume();

        try {
            // Fetches only when the top EodFragment pager is on page 1. The casts assume the
            // EodReportsFragment and EodFragment chain, and a mismatch leaves the index at -1.
            if (getActivity() != null && isAdded() && getParentFragment() != null) {
                EodReportsFragment eodReportsFragment = (EodReportsFragment) getParentFragment();
                int indexField = -1;
                try {
                    if (eodReportsFragment.getParentFragment() != null) {
                        indexField = ((EodFragment) eodReportsFragment.getParentFragment()).getViewPagerCurrentItem();
                    }
                } catch (Exception e) {
                }

                if (indexField == 1) {
                    if (getCurrentTabIndex() == 0) {
                        showFilterBroadcast();
                    }

                    fetchPositions(false);
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Returns the pager's current tab, or -1 when the binding has no pager.
     */
    public final int getCurrentTabIndex() {
        ViewPager viewPager = binding.viewPager;
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }

        return -1;
    }
}
