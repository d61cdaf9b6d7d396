/*
 * Hosts a six-tab scrip search screen with a row of exchange and option toggle buttons that all
 * tabs share. onCreate reads the launch extras, builds every tab fragment with the same mode
 * flags, and adds a page listener. For each page, that listener relabels the toggles, shows or
 * hides them, and points the static activeTabCallback at the fragment on the All, Equity and Bonds
 * tabs. A toggle tap updates tabState and sends a status byte to activeTabCallback. A selected
 * scrip, or a successful order-screen result, goes back to the caller through setResult, and the
 * screen then finishes.
 */
package com.renbevel.espressomobile.calreTro;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;
import app.dialog.DialogManager;
import app.market.TabPagerAdapter;
import app.order.OrderSide;
import app.search.ScripAutoCompleteAdapter;
import app.shake.ShakeHandler;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.BasketOrderUtils;
import com.renbevel.genericmodule.customLibrary.smarttablayout.SmartTabLayout;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import network.NetworkUtils;
import compat.ColorResolver;

/**
 * Listens for autocomplete selections and also for clicks on all five toggles and on the submit
 * button.
 */
public class SearchActivity extends BaseActivity implements ScripAutoCompleteAdapter.SelectionListener, View.OnClickListener {
    public TabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public SmartTabLayout tabLayout;
    /**
     * Set only in the set-alert branch when isFromBasket is true; it is passed on to the order
     * screen in onScripSelected.
     */
    public String basketName;
    public String marketWatchName;
    public View divider;
    /**
     * Holds one of the T_ constants for the toggle that is selected. It starts at T_NSE, so a
     * selectEquity call made before any other toggle is chosen sends no callback.
     */
    public byte tabState = T_NSE;
    public boolean isFromAddScrip;
    public boolean isSetAlert;
    public boolean isFromBasket;
    public boolean searchEnabled;
    /**
     * Static, and cleared when this activity is destroyed; the exchange and option buttons report
     * changes only to the tab assigned here.
     */
    public static SearchViewUtils.SearchCallback activeTabCallback; // static holder for current tab callback
    public CustomTextView bseView, nseView, callView, putView, futView;
    public Button submitButton;
    /**
     * These values are used only in tabState. The bytes sent to onStatusChanged are separate
     * literals: NSE 1, BSE 2, call 3, put 4, futures 6. They match these constants only for NSE,
     * BSE and put.
     */
    private static final byte T_NSE = 1;
    private static final byte T_BSE = 2;
    private static final byte T_FUT = 3;
    private static final byte T_PUT = 4;
    private static final byte T_CALL = 5;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reapply font scale configuration
        AppUtils utils = AppUtils.getInstance();
        // resetFontScale gets a copy of the current configuration rather than the resources' own
        // object.
        Configuration configuration = new Configuration(getResources().getConfiguration());
        utils.resetFontScale(this, configuration);
        setContentView(R.layout.layout_activity_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        setTitle("search");
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (SmartTabLayout) findViewById(R.id.actionBarTabs);
        bseView = (CustomTextView) findViewById(R.id.btnBSE);
        nseView = (CustomTextView) findViewById(R.id.btnNSE);
        callView = (CustomTextView) findViewById(R.id.btnCall);
        futView = (CustomTextView) findViewById(R.id.btnFut);
        putView = (CustomTextView) findViewById(R.id.btnPut);
        divider = findViewById(R.id.divider1);
        submitButton = (Button) findViewById(R.id.btnSubmit);
        // 30 dp in pixels, used as the outer corner radius of the futures, call and put group.
        float cornerRadius = AppUtils.getInstance().dpToPx(getResources(), 30);
        ShapeDrawableBuilder drawableBuilder = new ShapeDrawableBuilder(this);
        // Futures and put are rounded at opposite ends and call stays square, so the three buttons
        // read as one segmented control.
        drawableBuilder.applyCornerBackground(futView, R.color.bnp_green, R.color.bnp_green, new float[]{cornerRadius, 0.0F, 0.0F, cornerRadius});
        drawableBuilder.applyCornerBackground(callView, R.color.whiteColor, R.color.aluminium, new float[]{0.0F, 0.0F, 0.0F, 0.0F});
        drawableBuilder.applyCornerBackground(putView, R.color.whiteColor, R.color.aluminium, new float[]{0.0F, cornerRadius, cornerRadius, 0.0F});
        // Unlike applyCornerBackground, applyDrawable reads the builder's current state, so each set call must come
        // before the applyDrawable it is meant for.
        drawableBuilder.cornerRadii = new float[]{0.0F, cornerRadius, cornerRadius, 0.0F};
        // NSE starts filled with the brand colour as the selected toggle. BSE is then drawn with
        // an aluminium stroke and a transparent fill.
        drawableBuilder.setStrokeColorRes(R.color.appBrandColor);
        drawableBuilder.setFillColorRes(R.color.appBrandColor);
        drawableBuilder.applyDrawable(nseView);
        drawableBuilder.setStrokeColorRes(R.color.aluminium);
        drawableBuilder.setFillColorRes(android.R.color.transparent);
        drawableBuilder.applyDrawable(bseView);
        // The search container uses a smaller 5 dp radius on all four corners and a fill colour
        // resolved from the theme attribute contentBgStyle.
        float containerRadius = AppUtils.getInstance().dpToPx(getResources(), 5);
        drawableBuilder.setStrokeColorRes(R.color.aluminium);
        drawableBuilder.setFillColorRes(AppUtils.getInstance().getThemeResourceId(this, R.attr.contentBgStyle));
        drawableBuilder.cornerRadii = new float[]{containerRadius, containerRadius, containerRadius, containerRadius};
        drawableBuilder.applyDrawable(findViewById(R.id.searchContainerLayout));

        // Extract intent extras
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The add-scrip and set-alert launches exclude each other. When the isFromAddScrip
                // key is present, the alert and basket keys are never read.
                if (extras.containsKey("isFromAddScrip")) {
                    isFromAddScrip = extras.getBoolean("isFromAddScrip", false);
                    marketWatchName = getIntent().getStringExtra("MARKETWATCH");
                } else if (extras.containsKey("isSetAlert")) {
                    isSetAlert = extras.getBoolean("isSetAlert", false);
                    isFromBasket = extras.getBoolean("isFromBasket", false);
                    // Basket extras are read only inside the set-alert branch, so isFromBasket
                    // stays false for every other launch.
                    if (isFromBasket) {
                        basketName = extras.getString("basketName", "");
                        extras.getStringArrayList("basketNameList");
                    }
                }
            }
        }

        // The order of the tabs fixes the page indexes used in onPageSelected and onClick: 0 All,
        // 1 Equity, 2 Derivatives, 3 Currency, 4 Commodity, 5 Bonds. The three derivative tabs
        // share one fragment class and differ only in their exchange byte.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addTab(new ScripSearchFragment(isFromAddScrip, isSetAlert, isFromBasket, this), "All");
        pagerAdapter.addTab(new SearchFragment(isFromAddScrip, isSetAlert, isFromBasket, this), "Equity");
        pagerAdapter.addTab(new DerivativeSearchFragment(isFromAddScrip, isSetAlert, isFromBasket, (byte) Exchanges.NF.getValue(), this), "Derivatives");
        pagerAdapter.addTab(new DerivativeSearchFragment(isFromAddScrip, isSetAlert, isFromBasket, (byte) Exchanges.RN.getValue(), this), "Currency");
        pagerAdapter.addTab(new DerivativeSearchFragment(isFromAddScrip, isSetAlert, isFromBasket, (byte) Exchanges.MX.getValue(), this), "Commodity");
        pagerAdapter.addTab(new BondSearchFragment(isFromAddScrip, isSetAlert, isFromBasket, this), "Bonds");

        // Submit is shown on the starting All tab only in add-scrip mode. Each page change decides
        // this again for its own tab.
        if (isFromAddScrip) {
            submitButton.setVisibility(View.VISIBLE);
        } else
            submitButton.setVisibility(View.GONE);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // Each case checks this for null before casting it. The casts are correct only
                // while the tab order above stays the same.
                Fragment fragment = pagerAdapter.getFragmentAt(i);
                // Every page starts from the same state, with the divider shown and submit hidden.
                // Each case then turns on what it needs.
                divider.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.GONE);
                switch (i) {
                    case 0:
                        if (isFromAddScrip) {
                            submitButton.setVisibility(View.VISIBLE);
                        }
                        divider.setVisibility(View.GONE);
                        // The All tab hides every toggle and the divider.
                        updateExchangeViews(false, false, false, false, false, Exchanges.NC);
                        if (fragment != null) {
                            ScripSearchFragment allFrag = (ScripSearchFragment) fragment;
                            // activeTabCallback is reassigned only in cases 0, 1 and 5. The
                            // derivative cases do not assign it here.
                            activeTabCallback = allFrag;
                            allFrag.loadRecentSearches();
                        }
                        // Passing false sends no callback, so this only restyles the toggles and
                        // sets tabState back to NSE.
                        selectEquity(false, true);
                        break;
                    case 1:
                        if (isFromAddScrip) {
                            submitButton.setVisibility(View.VISIBLE);
                        }
                        // Equity shows only NSE and BSE, and its exchange is reset to NC on every
                        // visit.
                        setTabTitles(SearchActivity.this, "NSE", "BSE");
                        updateExchangeViews(true, true, false, false, false, Exchanges.NC);
                        if (fragment != null) {
                            SearchFragment equityFrag = (SearchFragment) fragment;
                            equityFrag.exchange = Exchanges.NC;
                            activeTabCallback = equityFrag;
                            equityFrag.setupPopup();
                            equityFrag.refreshRecentSearches();
                            // In submit mode the drop-down height is posted to the submit button
                            // instead of being run inline, because the adjuster reads the button's
                            // and the field's laid-out positions.
                            if (equityFrag.submitMode) {
                                equityFrag.submitButton.post(new DropDownHeightAdjuster(equityFrag));
                            }
                        }
                        selectEquity(false, false);
                        break;
                    case 2:
                        setTabTitles(SearchActivity.this, "NSE", "BSE");
                        // Derivatives is the only derivative tab that keeps BSE visible.
                        updateExchangeViews(true, true, true, true, true, Exchanges.NF);
                        if (fragment != null) {
                            ((DerivativeSearchFragment) fragment).resetForExchange(SearchActivity.this, Exchanges.NF);
                        }
                        // selectEquity(true, …) sends status 1 if tabState was not NSE, and
                        // selectFutures then always sends 6. For example, arriving from a tab left
                        // on futures sends 1 and then 6.
                        selectEquity(true, false);
                        selectFutures();
                        break;
                    case 3:
                        // Currency labels the right button MSEI, but updateExchangeViews hides
                        // that button for RN.
                        setTabTitles(SearchActivity.this, "NSE", "MSEI");
                        updateExchangeViews(true, false, true, true, true, Exchanges.RN);
                        if (fragment != null) {
                            ((DerivativeSearchFragment) fragment).resetForExchange(SearchActivity.this, Exchanges.RN);
                        }
                        // This passes false, so only tabState is reset to NSE. selectFutures then
                        // always moves it to futures and sends 6.
                        selectEquity(false, true);
                        selectFutures();
                        break;
                    case 4:
                        // Commodity relabels the buttons as MCX and BSE, and the right button is
                        // hidden for MX.
                        setTabTitles(SearchActivity.this, "MCX", "BSE");
                        updateExchangeViews(true, false, true, true, true, Exchanges.MX);
                        if (fragment != null) {
                            ((DerivativeSearchFragment) fragment).resetForExchange(SearchActivity.this, Exchanges.MX);
                        }
                        selectEquity(false, true);
                        selectFutures();
                        break;
                    case 5:
                        if (isFromAddScrip) {
                            submitButton.setVisibility(View.VISIBLE);
                        }
                        setTabTitles(SearchActivity.this, "NSE", "BSE");
                        // Bonds uses the same toggle setup as Equity but, unlike Equity, sets up
                        // no popup.
                        updateExchangeViews(true, true, false, false, false, Exchanges.NC);
                        if (fragment != null) {
                            BondSearchFragment bondFrag = (BondSearchFragment) fragment;
                            activeTabCallback = bondFrag;
                            bondFrag.exchange = Exchanges.NC;
                            bondFrag.refreshRecentSearches();
                        }
                        selectEquity(false, false);
                        break;
                }
            }
        });


        nseView.setOnClickListener(this);
        bseView.setOnClickListener(this);
        putView.setOnClickListener(this);
        futView.setOnClickListener(this);
        callView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Applies the same toggle state that case 0 sets, for the starting All tab.
        updateExchangeViews(false, false, false, false, false, Exchanges.NC);
        divider.setVisibility(View.GONE);
        AppUtils.getInstance().showKeyboardDelayed(SearchActivity.this);
    }

    // Update exchange and option button visibility
    public final void updateExchangeViews(boolean showNse, boolean showBse, boolean showFut, boolean showCall, boolean showPut, Exchanges exchange) {
        nseView.setVisibility(showNse ? View.VISIBLE : View.GONE);
        // showBse takes effect only for NC and NF. RN and MX always hide the right button, and any
        // other exchange leaves its visibility unchanged.
        if (Exchanges.NC == exchange) {
            bseView.setVisibility(showBse ? View.VISIBLE : View.GONE);
        }
        if (Exchanges.RN == exchange) bseView.setVisibility(View.GONE);
        if (Exchanges.NF == exchange)
            bseView.setVisibility(showBse ? View.VISIBLE : View.GONE);
        if (exchange == Exchanges.MX) {
            bseView.setVisibility(View.GONE);
        }
        futView.setVisibility(showFut ? View.VISIBLE : View.GONE);
        callView.setVisibility(showCall ? View.VISIBLE : View.GONE);
        putView.setVisibility(showPut ? View.VISIBLE : View.GONE);
    }

    // Called when a scrip is selected from autocomplete
    @Override
    public final void onScripSelected(IScrip iScrip, String scripList) {
        // With no network, nothing is returned and a no-network alert is shown instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // A null scrip means the caller receives a list string under SCRIP_LIST instead of one
            // scrip. Both of these paths return result code 100.
            if (iScrip == null) {
                Intent intent = new Intent();
                intent.putExtra("SCRIP_LIST", scripList);
                setResult(100, intent);
                finish();
            } else if (isFromBasket) {
                // Basket launches open the order screen with request code 101 instead of finishing
                // here, and onActivityResult passes its result back.
                new BasketOrderUtils().openOrderScreen(this, iScrip, OrderSide.BUY, this.basketName, true, null, false, 101, false, false);
            } else {
                Intent intent = new Intent();
                intent.putExtra("iscrip", iScrip);
                setResult(100, intent);
                finish();
            }
        } else {
            DialogManager.getInstance(this).showNoNetworkAlert();
        }
    }

    @Override
    public final void onKeysChanged(String keys) {
        // Not used here
    }

    // Forward the order screen result when it completes
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful order screen (request 101) closes this screen, and its data is passed
        // on unchanged. Any other outcome keeps the search open.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        onBackNavigation(true);
        setResult(RESULT_CANCELED);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getFragmentAt(viewPager.getCurrentItem());
            // Of all the tabs, only the derivative tabs refresh their feed on resume.
            if (fragment instanceof DerivativeSearchFragment) {
                ((DerivativeSearchFragment) fragment).refreshFeed();
            }
        }
        try {
            // Shake detection is registered on resume and unregistered in onPause, and any
            // exception from either call is ignored.
            ShakeHandler.instance.register(this, getSupportFragmentManager());
        } catch (Exception ignored) {
        }
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the shared static state so a later search screen starts with empty default text
        // and no callback that points at this activity's fragment.
        SearchViewUtils.defaultText = "";
        activeTabCallback = null;
    }

    // Handle config changes to reapply font scale
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(this, new Configuration(newConfig));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts as back, and the item then also goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View clickedView) {
        int viewId = clickedView.getId();
        if (viewId == R.id.btnNSE) {
            int currentIndex = viewPager.getCurrentItem();
            // The NSE tap always allows a callback, which is sent only if tabState changes. Tabs
            // 1, 2 and 5 get the light style and every other tab gets the dark one. For example,
            // on tab 3 with futures selected, a tap styles NSE dark and sends status 1.
            boolean isEquitySegment = currentIndex == 1 || currentIndex == 2 || currentIndex == 5;
            selectEquity(true, !isEquitySegment);
        } else if (viewId == R.id.btnFut) {
            selectFutures();
        } else if (viewId == R.id.btnBSE) {
            // Each toggle returns early when it is already selected, so repeated taps send no
            // duplicate status.
            if (tabState == T_BSE) return;
            tabState = T_BSE;
            if (activeTabCallback != null) activeTabCallback.onStatusChanged((byte) 2);
            // BSE becomes the highlighted button, and NSE is restyled as unselected with aluminium
            // text.
            SearchViewUtils.applyRoundedBackground(this, bseView, true, false, false);
            SearchViewUtils.applyRoundedBackground(this, nseView, false, true, false);
            bseView.setTextColor(ColorResolver.getColor(this, R.color.black));
            nseView.setTextColor(ColorResolver.getColor(this, R.color.aluminium));
            nseView.setTextViewFont(this, 0);
        } else if (viewId == R.id.btnCall) {
            if (tabState == T_CALL) return;
            tabState = T_CALL;
            if (activeTabCallback != null) activeTabCallback.onStatusChanged((byte) 3);
            // The two flags are (false, true) for call, (false, false) for put and (true, false)
            // for futures in selectFutures.
            SearchViewUtils.styleTabs(this, futView, callView, putView, false, true);
        } else if (viewId == R.id.btnPut) {
            if (tabState == T_PUT) return;
            tabState = T_PUT;
            if (activeTabCallback != null) activeTabCallback.onStatusChanged((byte) 4);
            SearchViewUtils.styleTabs(this, futView, callView, putView, false, false);
        } else if (viewId == R.id.btnSubmit) {
            // Delegate submit to underlying fragment
            TabPagerAdapter adapter = (TabPagerAdapter) viewPager.getAdapter();
            // The activity's submit button forwards a click to the current fragment's own submit
            // button. The derivative tabs have no branch here, so the click does nothing on them.
            Fragment fragment = adapter.getFragmentAt(viewPager.getCurrentItem());
            if (fragment != null) {
                // Any exception thrown by the fragment's click is caught and ignored.
                try {
                    if (fragment instanceof ScripSearchFragment) {
                        ((ScripSearchFragment) fragment).submitButton.performClick();
                    } else if (fragment instanceof SearchFragment) {
                        ((SearchFragment) fragment).submitButton.performClick();
                    } else if (fragment instanceof BondSearchFragment) {
                        ((BondSearchFragment) fragment).submitButton.performClick();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    // Switch to equity tab and style accordingly
    public final void selectEquity(boolean shouldTriggerCallback, boolean darkSelected) {
        // The styling is applied on every call, but tabState and the callback change only when
        // another toggle was selected before.
        SearchViewUtils.applyRoundedBackground(this, nseView, true, true, darkSelected);
        SearchViewUtils.applyRoundedBackground(this, bseView, false, false, darkSelected);
        nseView.setTextColor(ColorResolver.getColor(this, R.color.black));
        bseView.setTextColor(ColorResolver.getColor(this, R.color.aluminium));
        bseView.setTextViewFont(this, 0);
        if (tabState != T_NSE) {
            tabState = T_NSE;
            // Page changes pass false, except on the Derivatives tab, so they only reset tabState.
            // NSE taps pass true.
            if (shouldTriggerCallback && activeTabCallback != null)
                activeTabCallback.onStatusChanged((byte) 1);
        }
    }

    // Switch to futures tab and style accordingly
    public final void selectFutures() {
        if (tabState == T_FUT) return;
        tabState = T_FUT;
        // Sends 6 for futures, while tabState keeps the value of T_FUT, which is 3.
        if (activeTabCallback != null) activeTabCallback.onStatusChanged((byte) 6);
        SearchViewUtils.styleTabs(this, futView, callView, putView, true, false);
    }

    /**
     * Sets the text of the two exchange buttons: the left label goes on nseView and the right
     * label on bseView, whatever exchange each stands for.
     */
    public static void setTabTitles(SearchActivity activity, String leftTab, String rightTab) {
        activity.nseView.setText(leftTab);
        activity.bseView.setText(rightTab);
    }
}
