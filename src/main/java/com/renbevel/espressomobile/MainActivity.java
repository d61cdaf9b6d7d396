/*
 * Runs the signed-in home screen: one frame container holding stacked fragments, a navigation
 * drawer, a tab strip bound to whichever ViewPager is showing, and a two-row footer whose slots
 * come from saved FooterPreference items. Most footer taps and notification intents end in
 * handleAction, which takes a numeric action and a ScripState and then adds a fragment, starts an
 * activity or calls itself with another action; the report routes wait for
 * ConfirmationDialogs.confirm and act only in onConfirm. handleNotificationIntent parks a
 * notification's payload in pendingNotification before dispatch, and many action cases read its
 * custom fields. Footer highlight and header title follow EventBus StatusInfo posts handled by
 * onFooterColorChanged, and updateTitleForFragment restores them after back navigation. onCreate
 * builds any of this only for a trading user with a session key, and sends every other start to
 * the splash screen.
 */
package com.renbevel.espressomobile;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.melneTor.MelneTorMainActivity;
import com.renbevel.espressomobile.chartEngine.global.ChartsSharePref;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;
import com.renbevel.espressomobile.chartFiles.controller.TradingViewActivity;
import com.renbevel.espressomobile.footer.AddMoreFooterDialog;
import com.renbevel.espressomobile.footer.FooterItem;
import com.renbevel.espressomobile.footer.FooterPreference;
import com.renbevel.espressomobile.fundTransfer.FundTransferActivity;
import com.renbevel.espressomobile.ipo.controller.bonds.BondOrderFormActivity;
import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;
import com.renbevel.espressomobile.ipo.controller.ofs.OFSOrderFormActivity;
import com.renbevel.espressomobile.ipo.controller.tenderOffer.TenderOfferFormActivity;
import com.renbevel.espressomobile.ipo.model.BondModel;
import com.renbevel.espressomobile.ipo.model.Category;
import com.renbevel.espressomobile.ipo.model.IpoModel;
import com.renbevel.espressomobile.ipo.model.TenderOfferModel;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.espressomobile.notification.NotificationActivity;
import com.renbevel.espressomobile.openAccount.LeadFormActivity;
import com.renbevel.espressomobile.orders.controller.WebViewActivity;
import com.renbevel.espressomobile.orders.model.OrderDataFromNotification;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.espressomobile.pushnotification.model.NotificationCustomFieldModel;
import com.renbevel.espressomobile.pushnotification.model.NotificationInfo;
import com.renbevel.espressomobile.reports.model.ReportNetPositionModel;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;
import com.renbevel.espressomobile.webSockets.NetworkStateReceiver;
import com.renbevel.genericmodule.customLibrary.smarttablayout.SmartTabLayout;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.ui.ActivityToggleClickListener;
import app.ui.ColumnChooserReceiver;
import app.ui.DownloadCompleteReceiver;
import app.ui.EmptyFinishCallback;
import app.ui.FundTransferReceiver;
import app.ui.HomeBroadcastReceiver;
import app.ui.LinkSpan;
import app.ui.LogoutResponseHandler;
import app.ui.PTypeReceiver;
import app.ui.PriceAlertReceiver;
import app.ui.ScrimDrawerToggle;
import app.ui.LoginErrorReceiver;

import app.reports.ColumnFilterFragment;
import app.reports.PositionReportFragment;
import app.reports.RefreshListener;
import app.reports.ReportClickListener;
import app.reports.ReportFragment;
import app.reports.TradeReportFragment;

import app.core.ActivityHandle;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ScripState;
import app.core.SkRequestSender;
import app.core.ConfirmationDialogs;
import app.core.StatusInfo;

import app.shake.FeelItSayItFragment;
import app.shake.ShakeHandler;
import app.eod.EodFragment;
import app.eod.EodReportsFragment;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;
import network.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import app.drawer.NavigationDrawerFragment;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.dialog.AppChannel;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.dialog.ChipToggleListener;
import app.dialog.OwnerWindowSizeListener320;
import app.dialog.TabToggleListener;
import app.dialog.UserTypeChecker;
import app.dialog.AddNowClickListener;
import app.scripmaster.ManualDownloadFragment;
import app.scripmaster.ScripQueries;
import app.instrument.Segment;
import app.ipo.IpoEligibilityChecker;
import app.twofa2.ActionType;
import app.twofa2.CryptoHelper;
import app.twofa.SettingsFragment;
import app.orderactions.ReportResponseHandler;
import app.marketwatch2.ColumnChooserFragment;
import app.marketwatch2.MarketWatchFragment;
import app.market.MarketFragment;
import app.marketmovers.MarketMoversFragment;
import app.fundtransfer.ui.FundTransferDialogFragment;
import app.feed2.FeedManager;
import app.marketstatus.LeapCombinedReport;
import ipo.ui.IpoMainFragment;
import ipo.ui.PendingPageOpener;
import ipo.ui.StringHelper;
import marketdepth.DetailQuoteFragment;
import account.ClientProfile;
import account.CustomerSession;
import api.ApiClient;
import theme.AppTheme;
import app.nominee.NomineeChecker;
import app.nominee.NomineeCallback;
import income.popup.AnnualIncomePopup;
import income.popup.AnnualIncomeState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * One instance takes callbacks from many sources: footer taps arrive in onClick, connectivity
 * changes in onConnected and onDisconnected, limit-report replies in onResult and onError, and
 * EventBus StatusInfo posts in onFooterColorChanged. All of them read and write the same footer,
 * header and tab fields declared below.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, ActivityHandle, ReportResponseHandler.ResultCallback<Object>, NavigationDrawerFragment.DrawerHost, NetworkStateReceiver.ConnectivityListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Footer cell labels and icons, found in onCreate. The footer code addresses them by slot
     * index: 0 market, 1 order, 2 position, 3 search, 4 to 7 the four extra cells, 8 more.
     * buildFooter sets their text and drawables, resetFooterColors tints them all unselected, and
     * onFooterColorChanged tints the one matching slot.
     */
    public LinearLayout footerExtraEdit;
    public TextView marketText;
    public TextView orderText;
    public TextView positionText;
    public TextView searchText;
    public TextView extraOneText;
    public TextView extraTwoText;
    public TextView extraThreeText;
    public TextView extraFourText;
    public TextView moreText;
    public ImageView marketIcon;
    public ImageView orderIcon;
    public ImageView positionIcon;
    public ImageView searchIcon;
    public ImageView moreIcon;
    public ImageView extraOneIcon;
    public ImageView extraTwoIcon;
    public ImageView extraThreeIcon;
    public ImageView extraFourIcon;
    /**
     * True while the footer's second row is hidden. onCreate starts it true to match the row being
     * GONE, and setFooterExpanded keeps it in step. onBackPressed, the more cell and the slot-8
     * colour branch all read it.
     */
    public boolean footerCollapsed = false;
    public NavigationDrawerFragment drawerFragment;
    /**
     * Read only by cancelSquareOffMode, which casts it to RefreshListener to reach the
     * PositionReportFragment that owns the selection, so whatever is stored here has to be a
     * RefreshListener.
     */
    public PositionReportFragment.PositionListener positionListener;
    public DrawerLayout drawerLayout;
    /**
     * Holds the column chooser or column filter fragment; onBackPressed sets its background fully
     * transparent when either is showing there.
     */
    public FrameLayout columnChooserContainer;
    /**
     * Two-step exit state for the market root: 0 means idle, 1 means one back press was seen.
     * onBackPressed sets 1 and resetBackPressRunnable puts it back to 0 after 2000 ms, so a second
     * press counts only inside that window.
     */
    public byte backPressState;
    /**
     * Set by onKeyDown to whether the last key down was BACK. On the second press onBackPressed
     * shows the exit dialog only when this is true, and clears it.
     */
    public boolean exitPending;
    /**
     * Guards the single registration of networkStateReceiver in registerNetworkListener, which
     * both onCreate and onSessionReady can call; onDestroy clears it when unregistering.
     */
    public boolean networkReceiverRegistered;
    /**
     * Built together with the activity, so it posts to the thread that created it. It is used only
     * for resetBackPressRunnable, which lets onDestroy cancel that callback.
     */
    public final Handler handler = new Handler();
    /**
     * Footer slot last highlighted by onFooterColorChanged. It is -1 once a StatusInfo with
     * enabled set has cleared every highlight, and 0 when a looked-up label matched no usable
     * slot. The footer edit dialog's dismiss reads its sign to choose which StatusInfo to repost.
     */
    public int selectedTab = 1;
    public int productType;
    public static int pendingRequest;
    public RelativeLayout mainLayout;
    /**
     * Pagers last bound through bindViewPager, keyed by the caller's key, which in this class is
     * the owning fragment's class name. updateTitleForFragment and actions 5, 101 and 120 look up
     * the visible fragment's pager here to rebind the shared tab strip.
     */
    public HashMap<String, ViewPager> viewPagers = new HashMap<>();
    /**
     * Assigned only in the trading-user branch of onCreate. onDestroy, onPause and onResume check
     * it for null; onError and onResult use it directly.
     */
    public LocalBroadcastManager localBroadcastManager;
    /**
     * Local broadcast receivers created in onCreate with this activity. onDestroy unregisters all
     * of them except columnChooserReceiver, which onResume and onPause register and unregister
     * instead.
     */
    public PTypeReceiver pTypeReceiver;
    public LoginErrorReceiver loginErrorReceiver;
    public FundTransferReceiver fundTransferReceiver;
    public HomeBroadcastReceiver homeReceiver;
    public ColumnChooserReceiver columnChooserReceiver;
    public int pageCounter;
    /**
     * Sent as the 'segments' string-list extra with every limit-report dialog broadcast from
     * onResult and onError.
     */
    public ArrayList<String> segments;
    public SmartTabLayout tabLayout;
    /**
     * Label of the footer item last highlighted. buildFooter sets it to the locked first item's
     * label when it seeds the list, and onFooterColorChanged updates it. The footer edit dialog's
     * dismiss reposts it to restore the highlight.
     */
    public String footerName = "MKT/WL";
    /**
     * Lower-case title of the visible tab or titled fragment. It also serves as
     * AppUtils.lastSearchText and as the action of the refresh broadcast in bindViewPager, and
     * onResume writes it back into the header.
     */
    public String currentTabName = "";
    /**
     * Overlay shown only while the footer is expanded; onCreate hides it and gives it an
     * ActivityToggleClickListener.
     */
    public RelativeLayout footerHover;
    /**
     * Second footer row, which setFooterExpanded animates between height 0 and the _50dp
     * dimension.
     */
    public LinearLayout footerSecondRow;
    /**
     * Notification now being acted on. handleNotificationIntent fills it before calling
     * handleAction. Cases 103 and 108 (on confirm), 105, 107, 109, 111, 113, 115, 118, 119, 120,
     * 125 and 126 read its customFields without checking it themselves, so they depend on it being
     * set. The IPO case clears it when done.
     */
    public NotificationInfo pendingNotification;
    /**
     * Clickable footer cells; onCreate makes this activity the click listener of each, and onClick
     * tells them apart by view id.
     */
    public LinearLayout footerMarket;
    public PriceAlertReceiver priceAlertReceiver;
    public LinearLayout footerOrder;
    /**
     * Listens for connectivity changes once registerNetworkListener registers it, with this
     * activity as its listener.
     */
    public NetworkStateReceiver networkStateReceiver;
    public LinearLayout footerPosition;
    /**
     * Toolbar action for squaring off every selected position; setSquareOffButton shows or hides
     * it and sets its click listener.
     */
    public TextView sqOffAllText;
    public LinearLayout footerSearch;
    /**
     * Registered in onCreate for system download-complete broadcasts and unregistered in
     * onDestroy.
     */
    public DownloadCompleteReceiver downloadReceiver;
    public LinearLayout footerMore;
    public LinearLayout footerExtraOne;
    public LinearLayout footerExtraTwo;
    public LinearLayout footerExtraThree;
    public LinearLayout footerExtraFour;

    // Ends the "press back again" window started in onBackPressed.
    public final Runnable resetBackPressRunnable = new Runnable() {
        @Override
        public final void run() {
            backPressState = 0;
        }
    };

    /**
     * Starts FundTransferActivity with the given query under the 'fundTransfer' extra. Case 108
     * passes the encrypted request strings it builds, while case 15 builds the same intent inline
     * from state.query.
     */
    public static void startFundTransfer(MainActivity activity, String query) {
        Intent intent = new Intent(activity, FundTransferActivity.class);
        intent.putExtra("fundTransfer", query);
        activity.startActivity(intent);
    }

    // Opens the screen a push notification points to.
    public static void handleNotificationIntent(MainActivity activity, Intent intent) {
        try {
            // A tap on a notification's action button carries 'isFromBtn'; in that case every
            // notification this app has posted is cleared from the tray.
            if (intent.hasExtra("isFromBtn")) {
                NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null)
                    notificationManager.cancelAll();
            }
            // A notification stored on the application object takes priority over the intent's
            // extra and is consumed here, so it is acted on only once. onCreate stores it there
            // when it sends a signed-out start through the splash screen.
            if (Myapplication.getInstance().pendingNotification != null) {
                activity.pendingNotification = Myapplication.getInstance().pendingNotification;
                Myapplication.getInstance().pendingNotification = null;
            } else {
                activity.pendingNotification = intent.getParcelableExtra("Notification");
            }
            // If neither source holds a notification, there is nothing to open.
            if (activity.pendingNotification != null) {
                ScripState state = new ScripState();
                int action = activity.pendingNotification.customFields.action;
                // A 'webUrl' extra overrides the action code: the page opens in WebViewActivity
                // and no action is dispatched.
                if (intent.hasExtra("webUrl")) {
                    new WebViewActivity();
                    Intent webIntent = new Intent(activity, WebViewActivity.class);
                    webIntent.putExtra("url", intent.getStringExtra("webUrl"));
                    activity.startActivity(webIntent);
                } else {
                    // Actions 102, 116 and 103 need a scrip, so customField1 and customField2 are
                    // parsed as integers for getScripInfo2. Any failure there is ignored and
                    // leaves state.scrip null, which case 103 treats as nothing to do.
                    if (action == 102 || action == 116 || action == 103) {
                        try {
                            state.scrip = ScripQueries.getInstance().getScripInfo2(activity, Integer.parseInt(activity.pendingNotification.customFields.customField1), Integer.parseInt(activity.pendingNotification.customFields.customField2));
                        } catch (Exception ignored) {
                        }

                        // For action 103, state.segment carries the order side from customField5
                        // and defaults to OrderSide.BUY.value when that field is blank. A
                        // non-numeric value throws past this block, and the outer catch then drops
                        // the whole notification.
                        if (action == 103) {
                            String side = activity.pendingNotification.customFields.customField5;
                            if (TextUtils.isEmpty(side))
                                state.segment = OrderSide.BUY.value;
                            else
                                state.segment = Integer.parseInt(side);
                        }
                    }
                    // Every path that reaches here dispatches, with or without a scrip, after the
                    // int action is cast to short.
                    activity.handleAction((short) action, state);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Rebuilds the order, position, search and extra footer cells from the saved FooterPreference
     * list. If needed it first creates or extends that list from the footer_items_name and
     * footer_items_icons resource arrays. The market cell (slot 0) keeps its own views, and only
     * its saved label can change here. Call this after onCreate has found the footer views, and
     * again whenever the saved list changes, as the edit dialog's dismiss does.
     */
    public final void buildFooter() {
        FooterPreference pref = new FooterPreference(this);
        ArrayList<FooterItem> items = pref.getFooterItems();
        TypedArray icons = getResources().obtainTypedArray(R.array.footer_items_icons);

        // First run, with nothing saved: one item is made per resource name, indexed by position.
        // Item 0 is locked and supplies footerName, items 1 to 3 start selected, and later items
        // start unselected so their cells show 'Add'. With eight names, for example, items 4 to 7
        // start as 'Add'.
        if(items.size() == 0) {
            String[] names = getResources().getStringArray(R.array.footer_items_name);
            items = new ArrayList<>();
            for(int cnt = 0; cnt < names.length; cnt++) {
                FooterItem item = new FooterItem();
                item.label = names[cnt];
                item.position = (byte) cnt;
                item.iconRes = icons.getResourceId(cnt, -1);
                if(cnt < 1) {
                    item.locked = true;
                    footerName = item.label;
                } else if(cnt < 4)
                    item.selected = true;
                items.add(item);
            }
            pref.saveFooterItems(items);

            // Raising footerVersion above 0 stops the extension branch below from running on this
            // list later.
            pref.preferences.edit().putInt("footerVersion", pref.preferences.getInt("footerVersion", 0) + 1).apply();//increasing version of footer for future modification
            int vsn = pref.preferences.getInt("footerVersion", 0);


        } else if (pref.preferences.getInt("footerVersion", 0) == 0) {
            String[] names = getResources().getStringArray(R.array.footer_items_name);
            for (int cnt = items.size(); cnt < names.length; cnt++) {
                String label = names[cnt];
                FooterItem item = new FooterItem();
                item.label = names[cnt];
                item.position = (byte) cnt;
                item.iconRes = icons.getResourceId(cnt, -1);
                items.add(item);
            }
            pref.saveFooterItems(items);
            pref.preferences.edit().putInt("footerVersion", pref.preferences.getInt("footerVersion", 0) + 1).apply();//increasing version of footer for future modification
            int vsn = pref.preferences.getInt("footerVersion", 0);
            // Re-read so the rest of the method works on the list exactly as saved.
            items = pref.getFooterItems();
        }

        try {
            // A first item labelled 'market', in any case, is renamed 'MKT/WL' and saved. On an
            // empty list get(0) throws, and that exception is ignored.
            if(items.get(0).label.equalsIgnoreCase("market")) {
                items.get(0).label = "MKT/WL";
                pref.saveFooterItems(items);
            }
        } catch (Exception ignored) {

        }

        // Slots 1 to 7 map one-to-one to list indexes, and each icon is first tinted unselected.
        // When an item is not selected, slots 1 to 3 keep their previous label and icon, while
        // slots 4 to 7 switch to 'Add' and the add icon, which onClick checks later to open the
        // edit dialog. Items past index 7 are ignored.
        for(int fcnt = 1; fcnt < items.size(); fcnt++) {
            FooterItem item = items.get(fcnt);
            switch (fcnt) {
                case 1:
                    orderIcon.setColorFilter(ContextCompat.getColor(this, R.color.footer_unselected));
                    if(item.selected) {
                        orderText.setText(item.label);
                        // Icons are picked by the item's own position in the resource arrays, not
                        // by the slot, so an item keeps its picture in whichever slot it is saved.
                        orderIcon.setImageResource(icons.getResourceId(item.position, -1));
                    }
                    break;
                case 2:
                    positionIcon.setColorFilter(ContextCompat.getColor(this, R.color.footer_unselected));
                    if(item.selected) {
                        positionText.setText(item.label);
                        positionIcon.setImageResource(icons.getResourceId(item.position, -1));
                    }
                    break;
                case 3:
                    searchIcon.setColorFilter(ContextCompat.getColor(this, R.color.footer_unselected));
                    if(item.selected) {
                        searchText.setText(item.label);
                        searchIcon.setImageResource(icons.getResourceId(item.position, -1));
                    }
                    break;
                case 4:
                    extraOneIcon.setColorFilter(ContextCompat.getColor(this, R.color.footer_unselected));
                    if(item.selected) {
                        extraOneText.setText(item.label);
                        extraOneIcon.setImageResource(icons.getResourceId(item.position, -1));
                    } else {
                        extraOneText.setText("Add");
                        extraOneIcon.setImageResource(R.drawable.ftr_add);
                    }
                    break;
                case 5:
                    extraTwoIcon.setColorFilter(ContextCompat.getColor(this, R.color.footer_unselected));
                    if(item.selected) {
                        extraTwoText.setText(item.label);
                        extraTwoIcon.setImageResource(icons.getResourceId(item.position, -1));
                    } else {
                        extraTwoText.setText("Add");
                        extraTwoIcon.setImageResource(R.drawable.ftr_add);
                    }
                    break;
                case 6:
                    extraThreeIcon.setColorFilter(ContextCompat.getColor(this, R.color.footer_unselected));
                    if(item.selected) {
                        extraThreeText.setText(item.label);
                        extraThreeIcon.setImageResource(icons.getResourceId(item.position, -1));
                    } else {
                        extraThreeText.setText("Add");
                        extraThreeIcon.setImageResource(R.drawable.ftr_add);
                    }
                    break;
                case 7:
                    extraFourIcon.setColorFilter(ContextCompat.getColor(this, R.color.footer_unselected));
                    if(item.selected) {
                        extraFourText.setText(item.label);
                        extraFourIcon.setImageResource(icons.getResourceId(item.position, -1));
                    } else {
                        extraFourText.setText("Add");
                        extraFourIcon.setImageResource(R.drawable.ftr_add);
                    }
                    break;
            }

        }

        items.clear();
        // The TypedArray must be recycled once its resource ids have been read.
        icons.recycle();
    }

    /**
     * Finds an EodFragment anywhere in the activity's fragment list by exact class name, so
     * subclasses are not returned. The last match in list order wins. Returns null when there is
     * no match or the lookup throws.
     */
    public final EodFragment findEodFragment() {
        EodFragment fragment = null;
        try {
            for(Fragment obj : getSupportFragmentManager().getFragments()) {
                if(obj.getClass().getName().equals(EodFragment.class.getName()))
                    fragment = (EodFragment) obj;
            }
        } catch (Exception ignored) {
        }
        return fragment;
    }

    public final void closeDrawer() {
        if(drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Reposts the footer highlight for the report page now visible; it is called after the footer
     * expands or is edited. A ReportFragment's pages 0 to 3 map to order, position, holding and
     * limit. An EodFragment's page 0 maps to 'eod reports'. On its page 1 the EodReportsFragment's
     * spinner choice picks the item: 0 portfolio, 2 ledger, 3 pnl, 4 tax pnl, 5 tradelist, while 1
     * posts nothing. Other fragments post nothing.
     */
    public final void trackCurrentScreen() {
        int position;
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (current != null) {
            if (current instanceof ReportFragment) {
                position = ((ReportFragment) current).binding.viewPager.getCurrentItem();
                if (position == 0)
                    StringHelper.postMessage("order", false, EventBus.getDefault());
                else if (position == 1)
                    StringHelper.postMessage("position", false, EventBus.getDefault());
                else if (position == 2)
                    StringHelper.postMessage("holding", false, EventBus.getDefault());
                else if(position == 3)
                    StringHelper.postMessage("limit", false, EventBus.getDefault());

            } else if (current instanceof EodFragment) {
                EodFragment eodFragment = (EodFragment) current;
                position = eodFragment.binding.viewPager.getCurrentItem();
                if (position == 0)
                    StringHelper.postMessage("eod reports", false, EventBus.getDefault());
                else if (position == 1) {
                    int selected = ((EodReportsFragment) eodFragment.pagerAdapter.getItem(position)).selectedPosition;
                    if (selected == 0) {
                        StringHelper.postMessage("portfolio", false, EventBus.getDefault());
                    } else if (selected == 2) {
                        StringHelper.postMessage("ledger", false, EventBus.getDefault());
                    } else if (selected == 3) {
                        StringHelper.postMessage("pnl", false, EventBus.getDefault());
                    } else if (selected == 4) {
                        StringHelper.postMessage("tax pnl", false, EventBus.getDefault());
                    } else if (selected == 5) {
                        StringHelper.postMessage("tradelist", false, EventBus.getDefault());
                    }
                }
            }
        }
    }

    /**
     * Connects the live feed and starts watching connectivity, both only when
     * FeedManager.canReconnect allows it. The socket is opened only if it is not already
     * connected, and FeedManager is pointed at this activity. The receiver is registered once for
     * CONNECTIVITY_CHANGE, and onDestroy unregisters it.
     */
    public final void registerNetworkListener() {
        if (FeedManager.getInstance().canReconnect(this)) {
            FeedManager.getInstance().isConnected();
            if (!FeedManager.getInstance().isConnected())
                FeedManager.getInstance().connectSocket(this);
            FeedManager.getInstance().activity = this;
            if (!networkReceiverRegistered) {
                networkReceiverRegistered = true;
                networkStateReceiver = new NetworkStateReceiver(this);
                networkStateReceiver.listener = this;
                registerReceiver(networkStateReceiver,
                        new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            }
        }
    }

    /**
     * Central dispatcher for every numeric action; a null state does nothing. Cases add fragments
     * to frame_container using their class name as both tag and back-stack name, start activities,
     * or call handleAction again with another code. For example, 109 goes to 5; 118 goes to 4, 11
     * or 13; 119 goes to 2, 3 or 6; and 111 or 126 go to 110 when the PAN is blank. Unknown codes
     * match no case and do nothing.
     */
    public final void handleAction(final short action, final ScripState state) {
        if(state == null)
            return;
        // Every action except 14 first runs onResumeFragments, with any exception dropped. Action
        // 14 works from state.activity, which can be a different activity.
        if (action != 14) {
            try {
                onResumeFragments();
            } catch (Exception ignored) {
            }
        }
        switch (action) {
            // Detail quote for state.scrip. It is added on top of the current screen rather than
            // replacing it, so back returns to what was there. state.active is passed as the
            // option-chain flag.
            case 1:
            case 102: {
                closeDrawer();
                Fragment fragment = new DetailQuoteFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("ISCRIP_OBJECT", state.scrip);
                bundle.putBoolean("IS_DETAIL_QUOTE_OPTION_CHAIN", state.active);
                fragment.setArguments(bundle);
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction tx = manager.beginTransaction();
                tx.add(R.id.frame_container, fragment, DetailQuoteFragment.class.getName());
                tx.addToBackStack(DetailQuoteFragment.class.getName());
                // commitAllowingStateLoss lets the add go through even after the activity's state
                // has been saved, which can happen when a notification is handled late. The
                // transaction is then not restored if the activity is recreated. The other
                // fragment adds in this class commit the same way.
                tx.commitAllowingStateLoss();
                // state.query becomes the last search text shared through AppUtils.
                AppUtils.getInstance().lastSearchText = state.query;
                break;
            }

            // Holdings, on report page 2. Cases 3, 4, 6, 7, 11, 13, 17, 23 to 25 and 27 follow the
            // same pattern. Offline, the no-network alert is shown. Online, any feedback screen on
            // top is popped first; then, for trading users only, the work waits for
            // ConfirmationDialogs.confirm and runs in onConfirm. Other login types get no
            // response.
            case 2: {

                if (NetworkUtils.isOnline(this)) {

                    dismissFeedbackFragment();
                    if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                        // On confirm, action 10 runs first through ScripState.instance, finishing
                        // any activities stacked over this one, so the report shows in front.
                        ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onConfirm() {
                                ((MainActivity) ScripState.instance).handleAction((short) 10, state);
                                StringHelper.postMessage("holding", false, EventBus.getDefault());
                                // state.query is handed to showReports as the sub-module filter;
                                // case 119 fills it from customField2.
                                showReports(2, state.query);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                } else {
                    DialogManager.getInstance(this).showNoNetworkAlert();
                }
                break;
            }

            // Limits, on report page 3, with the same confirm flow as case 2.
            case 3: {

                if (NetworkUtils.isOnline(this)) {

                    dismissFeedbackFragment();
                    if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                        ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onConfirm() {
                                ((MainActivity) ScripState.instance).handleAction((short) 10, state);
                                StringHelper.postMessage("limit", false, EventBus.getDefault());
                                showReports(3, state.query);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                } else {
                    DialogManager.getInstance(this).showNoNetworkAlert();
                }


                break;
            }

            // EOD dashboard: EodFragment page 0, spinner 0. Unlike the report cases, it does not
            // run action 10 first.
            case 4: {

                if (NetworkUtils.isOnline(this)) {

                    dismissFeedbackFragment();
                    if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                        ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onConfirm() {
                                StringHelper.postMessage("eod reports", false, EventBus.getDefault());
                                showEodReports(0, 0, false);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                } else {
                    DialogManager.getInstance(this).showNoNetworkAlert();
                }
                break;
            }

            // Market page 2 with a symbol. The back stack is popped to the MarketFragment entry,
            // and a blank symbol defaults to 'NIFTY'. The rest happens only if the market fragment
            // is now on top.
            case 5: {
                AppUtils.getInstance().popFragmentByTag(this, MarketFragment.class.getName());
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                if (TextUtils.isEmpty(state.symbol))
                    state.symbol = "NIFTY";
                if (fragment instanceof MarketFragment) {
                    ViewPager viewPager = viewPagers.get(fragment.getClass().getName());
                    // The market pager is rebound to the shared tab strip, and the symbol is left
                    // in pendingSymbol for the page to pick up.
                    bindViewPager(viewPager, fragment.getClass().getName(), null);
                    ((MarketFragment) fragment).pendingSymbol = state.symbol;
                    // ViewPager fires onPageSelected only when the page actually changes, so when
                    // page 2 is already showing the listener is called directly to apply the new
                    // symbol.
                    if (((MarketFragment) fragment).viewPager.getCurrentItem() == 2)
                        ((MarketFragment) fragment).pageListener.onPageSelected(2);
                    else
                        ((MarketFragment) fragment).viewPager.setCurrentItem(2);
                }
                break;
            }

            // Orders, on report page 0, with the same confirm flow as case 2.
            case 6: {


                if (NetworkUtils.isOnline(this)) {

                    dismissFeedbackFragment();
                    if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                        ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onConfirm() {
                                ((MainActivity) ScripState.instance).handleAction((short) 10, state);
                                StringHelper.postMessage("order", false, EventBus.getDefault());
                                showReports(0, state.query);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    }

                } else {
                    DialogManager.getInstance(this).showNoNetworkAlert();
                }

                break;
            }

            // Positions, on report page 1, with the same confirm flow as case 2.
            case 7: {

                if (NetworkUtils.isOnline(this)) {

                    dismissFeedbackFragment();
                    if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                        ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onConfirm() {
                                ((MainActivity) ScripState.instance).handleAction((short) 10, state);
                                StringHelper.postMessage("position", false, EventBus.getDefault());
                                showReports(1, state.query);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                } else {
                    DialogManager.getInstance(this).showNoNetworkAlert();
                }

                break;
            }

            // Funds; both codes need a network. Action 8 shows FundTransferDialogFragment
            // directly. Action 108 comes from a notification: for trading users, after
            // confirmation, it picks a screen from customField1; for other users it does nothing.
            case 8:
            case 108: {

                if (NetworkUtils.isOnline(this)) {
                    if (action == 108) {
                        if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                            ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                                @Override
                                public void onConfirm() {
                                    String theme;
                                    // Theme value sent to the fund transfer page: 'BLACK' when
                                    // AppTheme.themeMode is 1, otherwise 'WHITE'.
                                    if (AppTheme.themeMode == 1)
                                        theme = "BLACK";
                                    else
                                        theme = "WHITE";
                                    // Each request is 'e=800&appLogin_info=' followed by a
                                    // pipe-separated KEY=VALUE string that ApiClient encrypts with
                                    // FUND_TRANSFER_KEY. The string carries the login and customer
                                    // ids, the action, the theme and AppUtils.timestamp, and
                                    // leaves the remaining fields empty.
                                    ApiClient apiClient = new ApiClient(AppConstants.FUND_TRANSFER_KEY);
                                    String request;
                                    // customField1 is upper-cased with Locale.US, so 'allocate'
                                    // and 'Allocate' both match. ALLOCATE, WITHDRAW and ADD each
                                    // open FundTransferActivity with their own request. ADD sends
                                    // ACTION=TRANSFER with a fixed segment and UPI mode.
                                    switch (pendingNotification.customFields.customField1.toUpperCase(Locale.US)) {
                                        case "ALLOCATE":
                                            request = "e=800&appLogin_info=" + apiClient.encrypt("LOGINID=" + CustomerSession.getInstance().loginId + "|CUSTOMERID=" + CustomerSession.getInstance().customerId + "|ACTION=ALLOCATE|SEGMENT=|AMOUNT=|CHANNNEL=MOBILE_AND|BANKID=|BANKACCOUNTNO=|THEME=" + theme + "|FROM=|TO=" + "|TIMEDIFF=" + AppUtils.getInstance().timestamp);
                                            startFundTransfer(MainActivity.this, request);
                                            break;
                                        case "WITHDRAW":
                                            request = "e=800&appLogin_info=" + apiClient.encrypt("LOGINID=" + CustomerSession.getInstance().loginId + "|CUSTOMERID=" + CustomerSession.getInstance().customerId + "|ACTION=WITHDRAW|SEGMENT=|AMOUNT=|CHANNNEL=MOBILE_AND|BANKID=|BANKACCOUNTNO=|THEME=" + theme + "|MODE=ONLINE|TIMEDIFF=" + AppUtils.getInstance().timestamp);
                                            startFundTransfer(MainActivity.this, request);
                                            break;
                                        case "ADD":
                                            request = "e=800&appLogin_info=" + apiClient.encrypt("LOGINID=" + CustomerSession.getInstance().loginId + "|CUSTOMERID=" + CustomerSession.getInstance().customerId + "|ACTION=TRANSFER|SEGMENT=NSE|AMOUNT=|CHANNNEL=MOBILE_AND|BANKID=|BANKACCOUNTNO=|THEME=" + theme + "|MODE=UPI|UPIID=|TIMEDIFF=" + AppUtils.getInstance().timestamp);
                                            startFundTransfer(MainActivity.this, request);
                                            break;
                                        // Any other value falls back to the same dialog that
                                        // action 8 shows.
                                        default:
                                            MainActivity activity = MainActivity.this;
                                            DialogFragment fundTransferDialog = new FundTransferDialogFragment();
                                            fundTransferDialog.show(activity.getSupportFragmentManager(), "Fund Transfer");
                                            DialogManager.getInstance(activity.getApplicationContext()).colorPickerFragment = fundTransferDialog;
                                            break;
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                        // Action 108 always stops here, so it never reaches the plain dialog
                        // below.
                        break;
                    }

                    DialogFragment fundTransferDialog = new FundTransferDialogFragment();
                    fundTransferDialog.show(getSupportFragmentManager(), "Fund Transfer");
                    // The dialog is kept in DialogManager.colorPickerFragment, the same field that
                    // the footer edit dialog is stored in.
                    DialogManager.getInstance(getApplicationContext()).colorPickerFragment = fundTransferDialog;
                } else {
                    DialogManager.getInstance(this).showNoNetworkAlert();
                }

                break;
            }

            // IPO screen, opened for action 9 and for the notification actions 110, 112 and 114,
            // after the 'mkt/wl' StatusInfo is posted with true.
            case 9:
            case 110:
            case 112:
            case 114: {


                EventBus.getDefault().post(new StatusInfo("mkt/wl", true));

                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                boolean isIpoFrag = (fragment instanceof IpoMainFragment);
                // When IpoMainFragment is not on top, a new one is added. With a notification
                // pending, it gets 'pageToOpen' and, if customField1 is set, 'subPageToload';
                // without one it gets no arguments.
                if ((!isIpoFrag)) {
                    IpoMainFragment mainFragment = new IpoMainFragment();
                    if(pendingNotification != null) {
                        int notificationAction = pendingNotification.customFields.action;
                        Bundle args = new Bundle();
                        // The tab comes from the notification's own action: 110 gives 0, 114 gives
                        // 1, 125 gives 2, and anything else gives 0. So a notification with action
                        // 112 opens tab 0, and one with action 111 routed here by case 111 opens
                        // tab 0 with sub-page 'CURRENT'.
                        int tabIndex = 2;
                        if (notificationAction == 110) {
                            tabIndex = 0;
                        } else if (notificationAction == 114) {
                            tabIndex = 1;
                        } else if (notificationAction != 125) {
                            tabIndex = 0;
                        }

                        String tabValue = pendingNotification.customFields.customField1;
                        if(!TextUtils.isEmpty(tabValue))
                            args.putString("subPageToload", tabValue);
                        args.putInt("pageToOpen", tabIndex);
                        mainFragment.setArguments(args);
                    }

                    FragmentManager tFragmentManager = getSupportFragmentManager();

                    FragmentTransaction tx4 = tFragmentManager.beginTransaction();
                    tx4.add(R.id.frame_container, mainFragment, IpoMainFragment.class.getName());

                    tx4.addToBackStack(IpoMainFragment.class.getName());
                    tx4.commitAllowingStateLoss();
                } else {
                    // When the IPO screen is already on top, only a pending notification changes
                    // anything. The pager moves to the tab, and PendingPageOpener is posted to the
                    // pager's queue so the sub-tab in customField1 opens after the switch has been
                    // processed.
                    if(pendingNotification != null) {
                        NotificationCustomFieldModel data = pendingNotification.customFields;
                        int notificationAction = data.action;
                        int tabIndex = 2;
                        if (notificationAction == 110) {
                            tabIndex = 0;
                        } else if (notificationAction == 114) {
                            tabIndex = 1;
                        } else if (notificationAction != 125) {
                            tabIndex = 0;
                        }
                        String subTab = data.customField1;
                        if(isIpoFrag) {
                            IpoMainFragment ipoFrag = (IpoMainFragment) fragment;
                            ipoFrag.binding.viewPager.setCurrentItem(tabIndex);
                            ipoFrag.binding.viewPager.post(new PendingPageOpener(ipoFrag, tabIndex, subTab));
                        }
                    }
                }
                // The notification is consumed here, so later actions do not read a stale payload.
                pendingNotification = null;

                break;
            }

            // Returns to this activity. With AppUtils.hasError set, it only brings MainActivity to
            // the front with REORDER_TO_FRONT and stops; onBackPressed is what clears that flag
            // and opens NotificationActivity.
            case 10: {
                if(AppUtils.getInstance().hasError) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    return;
                }
                // Closes every activity stacked above the first one.
                for (int cnt = 1; cnt < activityStack.size(); cnt++)
                    activityStack.get(cnt).finish();
                break;
            }

            // Portfolio: EodFragment page 1, spinner 0. It posts 'eod reports' with the flag set
            // to true, unlike case 4. Action 26 is the code the footer's 'portfolio' item sends.
            case 11:
            case 26: {

                if (NetworkUtils.isOnline(this)) {

                    dismissFeedbackFragment();
                    if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                        ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onConfirm() {
                                StringHelper.postMessage("eod reports", true, EventBus.getDefault());
                                showEodReports(1, 0, false);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                } else {
                    DialogManager.getInstance(this).showNoNetworkAlert();
                }
                break;
            }

            // Collapses the footer; onOptionsItemSelected sends this action when the home button
            // opens the drawer.
            case 12: {
                setFooterExpanded(false);
                break;
            }

            // EodFragment page 2, with the same confirm flow.
            case 13: {

                if (NetworkUtils.isOnline(this)) {

                    dismissFeedbackFragment();
                    if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                        ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onConfirm() {
                                StringHelper.postMessage("eod reports", true, EventBus.getDefault());
                                showEodReports(2, 0, false);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                } else {
                    DialogManager.getInstance(this).showNoNetworkAlert();
                }
                break;

            }

            // Order entry for state.scrip; a null scrip does nothing. Without state.activity, the
            // stacked activities are closed and this activity is used. For trading users,
            // AppUtils.getTradableError is asked first with the scrip's exchange value and
            // getLotSize(). A null result continues into the confirm flow with SessionCallback;
            // any other result is shown as an alert.
            case 14: {

                if (state.scrip != null) {
                    FragmentActivity activity = state.activity;
                    if (activity == null) {
                        for (int cnt = 1; cnt < activityStack.size(); cnt++)
                            activityStack.get(cnt).finish();
                        activity = this;
                    }
                    if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                        String error = AppUtils.getInstance()
                                .getTradableError(activity, state.scrip.getExchange()
                                        .getValue(), state.scrip.getLotSize());
                        if (error == null) {
                            ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new SessionCallback(activity, state));
                        } else {
                            DialogManager.getInstance(activity).showSingleButtonAlert("Alert", error, "Ok", -1, false, null);
                        }
                    }

                }
                break;

            }

            case 15: {
                if (NetworkUtils.isOnline(this)) {
                    Intent intent = new Intent(this, FundTransferActivity.class);
                    // 15 passes state.query to the fund transfer screen when online.
                    intent.putExtra("fundTransfer", state.query);
                    startActivity(intent);
                } else {
                    DialogManager.getInstance(this).showNoNetworkAlert();
                }

                break;
            }

            // Does the same as onBackRequested does when the drawer is closed.
            case 16: {
                ShakeHandler.instance.addFragment();
                break;
            }

            // Trade report, added only when it is not already on top. It uses the same confirm
            // flow but without action 10.
            case 17: {
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);

                if (!(currentFragment instanceof TradeReportFragment)) {

                    if (NetworkUtils.isOnline(this)) {

                        dismissFeedbackFragment();
                        if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                            ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                                @Override
                                public void onConfirm() {
                                    TradeReportFragment fragment = new TradeReportFragment();
                                    FragmentManager manager = MainActivity.this.getSupportFragmentManager();

                                    FragmentTransaction tx = manager.beginTransaction();
                                    tx.add(R.id.frame_container, fragment, TradeReportFragment.class.getName());
                                    tx.addToBackStack(TradeReportFragment.class.getName());
                                    tx.commitAllowingStateLoss();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }

                    } else {
                        DialogManager.getInstance(this).showNoNetworkAlert();
                    }
                }


                break;
            }

            // Full restart through the splash screen. Action 10 closes the stacked activities,
            // this activity finishes, and the splash starts with NEW_TASK and CLEAR_TASK.
            case 18: {
                Intent intent = new Intent(this, SplashScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ((MainActivity) ScripState.instance).handleAction((short) 10, state);
                finish();
                startActivity(intent);
                break;
            }

            // Stores the Adjust attribution tracker token through AppTheme.saveTrackerToken, or
            // stores null when there is no attribution or its token is empty. SDK errors are
            // ignored.
            case 20:
                try {
                    AdjustAttribution attribution = Adjust.getAttribution();
                    if(attribution != null && !TextUtils.isEmpty(attribution.trackerToken))
                        AppTheme.saveTrackerToken(this, attribution.trackerToken);
                    else
                        AppTheme.saveTrackerToken(this, null);

                } catch (Exception ignored) {}
                break;

            // Lead form. The action code itself goes along as the short 'adjustFlag' extra: 21
            // here and 22 in the next case.
            case 21: {
                Intent intent = new Intent(this, LeadFormActivity.class);
                intent.putExtra("adjustFlag", (short) 21);
                startActivity(intent);
                break;
            }

            case 22: {
                Intent intent = new Intent(this, LeadFormActivity.class);
                intent.putExtra("adjustFlag", (short) 22);
                startActivity(intent);
                break;
            }

            // EOD ledger: page 1, spinner 2. Cases 24, 25 and 27 do the same with spinners 3, 4
            // and 5, matching the names trackCurrentScreen posts for those spinner positions.
            case 23: {

                if (NetworkUtils.isOnline(this)) {

                    dismissFeedbackFragment();
                    if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                        ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onConfirm() {
                                StringHelper.postMessage("ledger", false, EventBus.getDefault());
                                showEodReports(1, 2, false);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                } else {
                    DialogManager.getInstance(this).showNoNetworkAlert();
                }
                break;
            }

            // Spinner 3, posted as 'pnl'.
            case 24: {

                if (NetworkUtils.isOnline(this)) {

                    dismissFeedbackFragment();
                    if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                        ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onConfirm() {
                                StringHelper.postMessage("pnl", false, EventBus.getDefault());
                                showEodReports(1, 3, false);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                } else {
                    DialogManager.getInstance(this).showNoNetworkAlert();
                }
                break;
            }

            // Spinner 4, posted as 'tax pnl'.
            case 25: {

                if (NetworkUtils.isOnline(this)) {

                    dismissFeedbackFragment();
                    if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                        ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onConfirm() {
                                StringHelper.postMessage("tax pnl", false, EventBus.getDefault());
                                showEodReports(1, 4, false);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                } else {
                    DialogManager.getInstance(this).showNoNetworkAlert();
                }
                break;
            }

            // Spinner 5, posted as 'tradelist'.
            case 27: {

                if (NetworkUtils.isOnline(this)) {

                    dismissFeedbackFragment();
                    if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                        ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onConfirm() {
                                StringHelper.postMessage("tradelist", false, EventBus.getDefault());
                                showEodReports(1, 5, false);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    }

                } else {
                    DialogManager.getInstance(this).showNoNetworkAlert();
                }
                break;
            }

            // Opens MelneTorMainActivity with NEW_TASK and CLEAR_TASK, which clear the task it
            // starts in.
            case 28: {
                Intent intent = new Intent(this, MelneTorMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            }

            // Market page 0. The footer collapses, 'mkt/wl' is posted with false, the back stack
            // is popped to the market entry, and the pager is rebound with page 0 selected.
            // onPageSelected(0) is called directly so the page refreshes even when it was already
            // showing.
            case 101: {
                setFooterExpanded(false);
                EventBus.getDefault().post(new StatusInfo("mkt/wl", false));
                AppUtils.getInstance().popFragmentByTag(this, MarketFragment.class.getName());
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                if (fragment != null) {
                    bindViewPager(viewPagers.get(fragment.getClass().getName()), fragment.getClass().getName(), null);
                    viewPagers.get(fragment.getClass().getName()).setCurrentItem(0);
                    if (fragment instanceof MarketFragment)
                        ((MarketFragment) fragment).pageListener.onPageSelected(0);
                    // From a notification, customField1 and customField2 name the tab and sub-tab
                    // to select; the top fragment is cast to MarketFragment for that call.
                    if(pendingNotification != null) {
                        NotificationCustomFieldModel data = pendingNotification.customFields;
                        String tabName = data.customField1, subTabName = data.customField2;
                        ((MarketFragment) fragment).selectTab(tabName, subTabName);
                    }
                }
                break;
            }

            // Order from a notification. Unlike action 14, it always closes stacked activities and
            // works in this activity. After the tradability check and confirmation, it fills
            // OrderDataFromNotification from customField3 to customField12: 3 quantity, 4 limit
            // price, 6 order type, 7 product type, 8 trigger price, 9 validity, 10 disclosed
            // quantity, 11 order id, 12 exchange order id. It then opens the order screen for the
            // side stored in state.segment.
            case 103: {
                if (state.scrip != null) {

                    for (int cnt = 1; cnt < activityStack.size(); cnt++)
                        activityStack.get(cnt).finish();
                    if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                        String error = AppUtils.getInstance()
                                .getTradableError(this, state.scrip.getExchange()
                                        .getValue(), state.scrip.getLotSize());
                        if (error == null) {

                            ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                                @Override
                                public void onConfirm() {
                                    OrderDataFromNotification data = new OrderDataFromNotification();
                                    data.scrip = state.scrip;
                                    data.exchange = OrderSide.fromValue(state.segment);
                                    data.setQuantity(pendingNotification.customFields.customField3);
                                    data.limitPrice = pendingNotification.customFields.customField4;
                                    data.setOrderType(pendingNotification.customFields.customField6);
                                    data.setProductType(pendingNotification.customFields.customField7);
                                    data.triggerPrice = pendingNotification.customFields.customField8;
                                    data.validity = pendingNotification.customFields.customField9;
                                    data.disclosedQuantity = pendingNotification.customFields.customField10;
                                    data.orderId = pendingNotification.customFields.customField11;
                                    data.exchangeOrderId = pendingNotification.customFields.customField12;
                                    OrderHelper.openOrderScreen(MainActivity.this, state.scrip, OrderSide.fromValue(state.segment), true, data, false, null, false,false);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else {
                            DialogManager.getInstance(this)
                                    .showSingleButtonAlert("Alert", error, "Ok", -1, false, null);
                        }
                    }

                }
                break;
            }
            // Settings. If SettingsFragment is not on top, a new one is added; otherwise its pager
            // just moves to state.segment.
            case 104: {
                Fragment settings = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                if (!(settings instanceof SettingsFragment)) {

                    settings = new SettingsFragment();
                    // With a notification, selectedModule is set to 1 only when customField1 is
                    // 'Authentication' in any case, and other notifications add the fragment with
                    // no arguments. Without a notification, state.segment is the module, as with
                    // the segment 1 that showTwoFactorDialog sends.
                    if(pendingNotification != null) {
                        if (pendingNotification.customFields.customField1.equalsIgnoreCase("Authentication")) {
                            Bundle fragmentArgs = new Bundle();
                            fragmentArgs.putInt("selectedModule", 1);
                            settings.setArguments(fragmentArgs);
                        }
                    } else {
                        Bundle fragmentArgs = new Bundle();
                        fragmentArgs.putInt("selectedModule", state.segment);
                        settings.setArguments(fragmentArgs);
                    }

                    FragmentManager tFragmentManager = getSupportFragmentManager();

                    FragmentTransaction tx5 = tFragmentManager.beginTransaction();

                    tx5.add(R.id.frame_container, settings, SettingsFragment.class.getName());
                    tx5.addToBackStack(SettingsFragment.class.getName());
                    tx5.commitAllowingStateLoss();
                } else {
                    ((SettingsFragment) settings).binding.viewPager
                            .setCurrentItem(state.segment);
                }

                break;
            }
            // Theme switch from a notification. A blank customField1 flips the saved theme, 0 to 1
            // or 1 to 0. 'black' in any case saves 1, and any other value saves 0.
            case 105: {

                byte currentTheme = CommonSharedPrefs.getInstance(this).getSelectedTheme();
                String theme = pendingNotification.customFields.customField1;
                if (TextUtils.isEmpty(theme)) {
                    if (currentTheme == 0) {
                        CommonSharedPrefs.getInstance(MainActivity.this).saveSelectedTheme((byte) 1);
                    } else {
                        CommonSharedPrefs.getInstance(MainActivity.this).saveSelectedTheme((byte) 0);
                    }

                } else {
                    if (theme.equalsIgnoreCase("black"))
                        CommonSharedPrefs.getInstance(MainActivity.this).saveSelectedTheme((byte) 1);
                    else
                        CommonSharedPrefs.getInstance(MainActivity.this).saveSelectedTheme((byte) 0);

                }
                // The activity restarts itself with CLEAR_TOP, CLEAR_TASK and NO_ANIMATION, and
                // overridePendingTransition(0, 0) drops the transition animation, so the new theme
                // applies from a fresh onCreate.
                Intent themeIntent = new Intent(this, MainActivity.class);
                themeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                themeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                MainActivity.this.finish();
                MainActivity.this.startActivity(themeIntent);
                MainActivity.this.overridePendingTransition(0, 0);

                break;
            }
            // Logout request. The LinkedHashMap keeps the parameters in insertion order for
            // SkRequestSender. customerId must parse as a long; if that or anything else here
            // throws, no request is sent. LogoutResponseHandler handles the reply.
            case 106: {
                try {
                    LinkedHashMap<String, Object> logOutParams = new LinkedHashMap<>();
                    logOutParams.put("imei", AppUtils.getInstance().getOrCreateImei(this));
                    logOutParams.put("login_id", CustomerSession.getInstance().loginId);
                    logOutParams.put("custId", Long.parseLong(CustomerSession.getInstance().customerId));
                    logOutParams.put("channelCode", AppChannel.MOBILE_AND.toValue());
                    AppUtils.getInstance().showProgress(this, false, null);
                    SkRequestSender sender = new SkRequestSender(this, logOutParams, 2001, "https://mobile.broker.example/skleap/service/customer/leapLogoff", new LogoutResponseHandler(this));
                    sender.sendPostRequest(1);
                } catch (Exception ignored) {
                }
                break;
            }
            // Notification list, opened at the option named by customField1.
            case 107: {
                Intent intent = new Intent(this, NotificationActivity.class);
                intent.putExtra("selectedOption", pendingNotification.customFields.customField1);
                startActivity(intent);
                break;
            }
            // Market page 2 through action 5, with customField1 as the symbol; a blank field falls
            // back to case 5's default.
            case 109: {
                ScripState marketState = new ScripState();
                marketState.symbol = pendingNotification.customFields.customField1;
                handleAction((short) 5, marketState);
                break;
            }
            // IPO application. A blank PAN in the client profile reroutes to the IPO list:
            // 'CURRENT' is written into customField1 and action 110 is called. Otherwise, if
            // IpoEligibilityChecker allows it, confirmation opens IpoApplicationFormActivity. An
            // ineligible user gets no response here.
            case 111:
            case 126: {
                if(TextUtils.isEmpty(ClientProfile.getInstance().clientDetails.panGirNo)) {
                    pendingNotification.customFields.customField1 = "CURRENT";
                    handleAction((short)110, new ScripState());
                } else if(IpoEligibilityChecker.isEligibleForIpo(this)) {
                    ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(MainActivity.this, IpoApplicationFormActivity.class);
                            IpoModel ipoModel = new IpoModel();
                            NotificationCustomFieldModel data = pendingNotification.customFields;
                            ipoModel.symbol = data.customField1;
                            ipoModel.issueType = data.customField2;
                            ipoModel.issueCode = data.customField3;
                            ipoModel.priceRange = data.customField4;
                            String cat = data.customField5;
                            ipoModel.name = data.customField6;
                            if(!TextUtils.isEmpty(cat)) {
                                // customField5 lists categories as code-name pairs joined by '_'.
                                // For example, 'R-Retail_H-High' becomes code R with name Retail,
                                // followed by code H with name High.
                                String[] catsplit = cat.split("_");
                                ArrayList<Category> list = new ArrayList<>();
                                for(int cnt = 0; cnt < catsplit.length; cnt++) {
                                    String[] split = catsplit[cnt].split("-");
                                    Category category = new Category();
                                    category.code = split[0];
                                    category.name = split[1];
                                    list.add(category);
                                }
                                ipoModel.categories = list;
                            }
                            intent.putExtra("ipoData", ipoModel);
                            MainActivity.this.startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                }
                break;
            }
            // Tender offer form built from the notification. customField1 to 4 give the scrip,
            // company, offer id and one price, which is used as offer, minimum and maximum price.
            // customField5 to 15 fill the dates, ISIN, exchange and quantity fields in order.
            // Customer and depository ids come from the session.
            case 113: {
                TenderOfferModel model = new TenderOfferModel();
                NotificationCustomFieldModel data = pendingNotification.customFields;
                model.symbol = model.scripCode = data.customField1; // the scrip the offer's master is keyed by
                model.companyName = data.customField2;
                model.offerId = data.customField3;
                String price = data.customField4;
                model.offerPrice = price;
                model.minPrice = price;
                model.maxPrice = price;
                model.customerId = CustomerSession.getInstance().customerId;
                model.dpId = CustomerSession.getInstance().dpId1;
                // A depositoryType of '2' selects the first name; any other value selects the
                // second.
                model.depository = CustomerSession.getInstance().depositoryType.equals("2") ? "CDSL" : "NSDL";
                NotificationCustomFieldModel data1 = pendingNotification.customFields;
                model.recordDate = data1.customField5;
                model.startDate = data1.customField6;
                model.endDate = data1.customField7;
                model.isin = data1.customField8;
                model.exchange = data1.customField9;
                model.sharesHeld = data1.customField10;
                model.entitlementRatio = data1.customField11;
                model.acceptanceRatio = data1.customField12;
                model.reservedQuantity = data1.customField13;
                model.generalQuantity = data1.customField14;
                model.offerSize = data1.customField15;
                Intent intent = new Intent(this, TenderOfferFormActivity.class);
                intent.putExtra("offerData", model);
                startActivity(intent);
                break;
            }
            // OFS order form: customField1 to 5 are symbol, name, lot size, bid price and issue
            // code.
            case 115: {
                IpoModel ipoModel = new IpoModel();
                NotificationCustomFieldModel data = pendingNotification.customFields;
                ipoModel.symbol = data.customField1;
                ipoModel.name = data.customField2;
                ipoModel.lotSize = data.customField3;
                ipoModel.bidPrice = data.customField4;
                ipoModel.issueCode = data.customField5;
                Intent intent = new Intent(this, OFSOrderFormActivity.class);
                // The bid price is also formatted to two digits through formatStringDigits and
                // sent as the separate 'bidPrice' extra.
                String price = AppUtils.getInstance()
                        .formatStringDigits(2, ipoModel.bidPrice);
                intent.putExtra("bidPrice", price);
                intent.putExtra("ofsData", ipoModel);
                startActivity(intent);
                break;
            }
            // Chart for state.scrip, which the notification lookup sets for action 116. It opens
            // either the web chart in TradingViewActivity or the built-in ChartFullScreen.
            case 116: {
                new ChartsSharePref(this);
                int val = 0;
                HashMap<String, String> showGridLinesSharePreferenceMap = ChartsSharePref.loadChartSettings();
                // val is 1 when the saved chart settings have no 'gridVisibility' or it parses to
                // 0, and it becomes the 'isgridvisible' extra further down; a saved '1' gives val
                // 0 and no grid.
                if (!showGridLinesSharePreferenceMap.containsKey("gridVisibility") || Integer.parseInt(showGridLinesSharePreferenceMap.get("gridVisibility")) == 0)
                    val = 1;

                String token_id = "305";
                HashMap<String, String> chartAppSettings = CommonSharedPrefs.getInstance(this).getSettingsInfo();
                // The web chart is used when the app settings are empty, lack
                // 'espressoChartEnabled', or hold anything other than 'true' (in any case) there.
                // 'true' selects the built-in chart.
                boolean toOpenTradingView = chartAppSettings.size() == 0 || !chartAppSettings.containsKey("espressoChartEnabled")
                        ? true
                        : !Boolean.parseBoolean(chartAppSettings.get("espressoChartEnabled"));
                if (toOpenTradingView) {

                    // The exchange name for the request comes from Exchanges.getOrderString
                    // applied to the scrip's exchange value.
                    String exc = Exchanges.getOrderString(state.scrip.getExchange()
                            .getValue());
                    if ((exc == "MCX"))

                        exc += "FO";

                    String displayName = "";


                    // Non-cash scrips are cast to DerivativesScripInfo and use its
                    // buildDisplayName. Cash scrips use the instrument name with three index
                    // spellings rewritten.
                    if (state.scrip.getPriceInfo() != Segment.CASH) {

                        DerivativesScripInfo derivatesScripInfo = (DerivativesScripInfo) state.scrip;
                        displayName = derivatesScripInfo.buildDisplayName();
                    } else {
                        displayName = state.scrip.getInstrumentName();
                        // The replacements run in order. 'BANKNIFTY' becomes 'NIFTY BANK', which
                        // no longer contains 'NIFTYBANK', so the second rule cannot apply again to
                        // the same text.
                        if (displayName.contains("BANKNIFTY"))
                            displayName = displayName.replace("BANKNIFTY", "NIFTY BANK");
                        if (displayName.contains("NIFTYBANK"))
                            displayName = displayName.replace("NIFTYBANK", "NIFTY BANK");
                        if (displayName.contains("NIFTYMIDSELECT"))
                            displayName = displayName.replace("NIFTYMIDSELECT", "NIFTY_MID_SELECT");
                    }

                    String themeChart = "";
                    if (AppTheme.themeMode == 1)
                        themeChart = "DARK";
                    else
                        themeChart = "LIGHT";
                    ApiClient encryptChart = new ApiClient(AppConstants.CHART_KEY);
                    // The request is 'e=305&appLogin_Info=' plus a pipe-separated string of login,
                    // customer, channel, action, symbol, exchange, theme and timestamp, encrypted
                    // with CHART_KEY. The scrip's getLotSize() value is sent as TOKEN.
                    String POST_DATA = "e=" + token_id + "&appLogin_Info=" + encryptChart.encrypt("LOGINID=" + CustomerSession.getInstance().loginId + "|CUSTOMERID=" + CustomerSession.getInstance().customerId + "|CHANNEL=" + "MOBILE" + "|ACTION=" + "CHART" + "|SYMBOL=" + displayName + "|EXCHANGE=" + exc + "|TOKEN=" + state.scrip.getLotSize() + "|THEME=" + themeChart + "|TIMEDIFF=" + AppUtils.getInstance().timestamp);

                    openTradingView(this, POST_DATA, state.scrip);

                } else {

                    // Built-in chart in full-screen mode on a black background, with volume and
                    // labels on and the grid controlled by val.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ISCRIP_OBJECT", state.scrip);
                    Intent intent2 = new Intent(this, ChartFullScreen.class);
                    intent2.putExtras(bundle);
                    intent2.putExtra("isfullmode", true);
                    intent2.putExtra("isvolumevisible", true);
                    intent2.putExtra("chartbgcolor", Color.BLACK);
                    intent2.putExtra("isgridvisible", val != 0);
                    intent2.putExtra("islabelvisible", true);
                    intent2.putExtra("isFromFragmentCharts", true);
                    startActivity(intent2);

                }
                break;
            }
            // Price alerts, opened on tab 1.
            case 117: {
                Intent intent = new Intent(this, PriceAlertActivity.class);
                intent.putExtra("openTab", 1);
                startActivity(intent);
                break;
            }
            // EOD sub-module from customField1: 'dashboard' goes to 4, 'reports' to 11, 'download'
            // to 13, and anything else to 4. Each target runs its own confirm flow.
            case 118: {
                String subModule = pendingNotification.customFields.customField1;
                if (subModule.equalsIgnoreCase("dashboard")) {
                    handleAction((short) 4, state);
                } else if (subModule.equalsIgnoreCase("reports")) {
                    handleAction((short) 11, state);
                } else if (subModule.equalsIgnoreCase("download")) {
                    handleAction((short) 13, state);
                } else {
                    handleAction((short) 4, state);
                }
                break;
            }
            // Reports sub-module from customField1. 'holding' goes to 2 and 'limit' to 3, both
            // using customField2 as the filter query when it is not blank; 'order' goes to 6. Any
            // other value does nothing.
            case 119: {
                NotificationCustomFieldModel data = pendingNotification.customFields;
                String subModule = data.customField1, query = data.customField2;
                if (subModule.equalsIgnoreCase("holding")) {
                    if (TextUtils.isEmpty(query)) {
                        handleAction((short) 2, state);
                    } else {
                        state.query = query;
                        handleAction((short) 2, state);
                    }
                } else if (subModule.equalsIgnoreCase("order")) {
                    handleAction((short) 6, state);
                } else if (subModule.equalsIgnoreCase("limit")) {
                    if (TextUtils.isEmpty(query)) {
                        handleAction((short) 3, state);
                    } else {
                        state.query = query;
                        handleAction((short) 3, state);
                    }
                }
                break;
            }
            // Market movers from a notification. It returns to the market fragment and pager page
            // 1, and the MarketMoversFragment at tab 1 gets up to three selections. Each blank
            // field is skipped.
            case 120: {
                NotificationCustomFieldModel data = pendingNotification.customFields;
                String subModule = data.customField1, exchange = data.customField2, cpType = data.customField3;
                AppUtils.getInstance().popFragmentByTag(this, MarketFragment.class.getName());
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                if (fragment != null) {
                    bindViewPager(viewPagers.get(fragment.getClass().getName()), fragment.getClass().getName(), null);
                    viewPagers.get(fragment.getClass().getName()).setCurrentItem(1);

                    MarketFragment mf = (MarketFragment) fragment;
                    MarketMoversFragment mmf = (MarketMoversFragment) mf.tabAdapter.getFragmentAt(1);
                    if (!TextUtils.isEmpty(subModule)) {
                        ArrayList<String> list = new ArrayList<>(Arrays.asList(mf.getResources().getStringArray(R.array.eqOptions)));
                        // customField1 and customField2 must exactly match an entry of eqOptions
                        // or exchanges_market_stats, case included; the matching entry's index is
                        // passed to the selector.
                        if (list.contains(subModule)) {
                            mmf.onConditionSelected(list.indexOf(subModule));
                        }
                    }
                    if (!TextUtils.isEmpty(exchange)) {
                        ArrayList<String> list = new ArrayList<>(Arrays.asList(mf.getResources().getStringArray(R.array.exchanges_market_stats)));
                        if (list.contains(exchange)) {
                            mmf.onExchangeSelected(list.indexOf(exchange));
                        }
                    }
                    if (!TextUtils.isEmpty(cpType)) {
                        // customField3 has its spaces removed and is compared, ignoring case, with
                        // the segment list names or with cpTypeOptions, depending on
                        // useSegmentList. The first match's index is selected; for example, 'A B'
                        // is compared as 'AB'.
                        String data1 = cpType.replaceAll(" ", "");
                        if (mmf.useSegmentList) {
                            for(int cnt = 0; cnt < mmf.segmentList.size(); cnt++) {
                                if(mmf.segmentList.get(cnt).name.equalsIgnoreCase(data1)) {
                                    mmf.onCpTypeSelected(cnt);
                                    break;
                                }
                            }
                        } else {
                            for (int cnt = 0; cnt < mmf.cpTypeOptions.length; cnt++) {
                                if (mmf.cpTypeOptions[cnt].equalsIgnoreCase(data1)) {
                                    mmf.onCpTypeSelected(cnt);
                                    break;
                                }
                            }
                        }
                    }

                }

                break;
            }
            // Trade page through AppUtils.openTradePage, for trading users after confirmation.
            case 121: {

                if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                    ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                        @Override
                        public void onConfirm() {
                            AppUtils appUtils = AppUtils.getInstance();
                            FragmentActivity activity = MainActivity.this;
                            activity.getSupportFragmentManager();
                            appUtils.openTradePage(activity);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            }

            // Manual download screen, added only when it is not already on top.
            case 122: {
                Fragment manualDownload = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                if (!(manualDownload instanceof ManualDownloadFragment)) {

                    manualDownload = new ManualDownloadFragment();

                    FragmentManager tFragmentManager = getSupportFragmentManager();

                    FragmentTransaction tx2 = tFragmentManager.beginTransaction();
                    tx2.add(R.id.frame_container, manualDownload, ManualDownloadFragment.class.getName());

                    tx2.addToBackStack(ManualDownloadFragment.class.getName());
                    tx2.commitAllowingStateLoss();
                }
                break;
            }

            // Bonds. A blank customField1 opens the IPO screen on page 2, either by adding it or
            // by calling openPage(2) on the one shown. Otherwise, if IpoEligibilityChecker allows
            // bonds, confirmation opens BondOrderFormActivity.
            case 125: {
                final NotificationCustomFieldModel data = pendingNotification.customFields;
                if (TextUtils.isEmpty(data.customField1)) {
                    EventBus.getDefault().post(new StatusInfo("mkt/wl", true));
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                    boolean isIpoFrag = fragment instanceof IpoMainFragment;
                    if (!isIpoFrag) {
                        IpoMainFragment mainFragment = new IpoMainFragment();
                        Bundle args = new Bundle();
                        args.putInt("pageToOpen", 2);
                        mainFragment.setArguments(args);
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction tx = manager.beginTransaction();
                        tx.add(R.id.frame_container, mainFragment, IpoMainFragment.class.getName());
                        tx.addToBackStack(IpoMainFragment.class.getName());
                        tx.commitAllowingStateLoss();
                    } else if (isIpoFrag) {
                        ((IpoMainFragment) fragment).openPage(2);
                    }
                } else if (IpoEligibilityChecker.isEligibleForBonds(this)) {
                    ConfirmationDialogs.getInstance().confirm(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(MainActivity.this, BondOrderFormActivity.class);
                            BondModel bondModel = new BondModel();
                            // customField1 to 10 are bond id, name, minimum quantity, face value,
                            // issue price, tenure, maximum quantity, coupon frequency, start time
                            // and end time. Every field except the name must be a plain integer
                            // string for its parse to succeed.
                            bondModel.bondId = Long.parseLong(data.customField1);
                            bondModel.bondName = data.customField2;
                            bondModel.minQuantity = Long.parseLong(data.customField3);
                            bondModel.faceValue = Long.parseLong(data.customField4);
                            bondModel.issuePrice = Long.parseLong(data.customField5);
                            bondModel.tenure = Integer.parseInt(data.customField6);
                            bondModel.maxQuantity = Long.parseLong(data.customField7);
                            bondModel.couponFrequency = Integer.parseInt(data.customField8);
                            bondModel.startDate = Long.parseLong(data.customField9);
                            bondModel.endDate = Long.parseLong(data.customField10);
                            intent.putExtra("bondData", bondModel);
                            MainActivity.this.startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            }

        }

    }

    /**
     * Shows the EOD screen on pager page position and report spinner spinnerPos, by one of three
     * paths. An EodFragment already on top takes the arguments directly. One lower in the stack
     * takes them and is then brought back up. Otherwise a new one is added with the same three
     * arguments.
     */
    public final void showEodReports(int position, int spinnerPos, boolean isEmf) {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);

        if((fragment instanceof EodFragment)) {
            Bundle args = new Bundle();
            args.putInt("setviewPager", position);
            args.putInt("spinnerPosition", spinnerPos);
            args.putBoolean("isEmfLedger", isEmf);
            ((EodFragment) fragment).applyArguments(args);
        } else {
            try {
                // For an EodFragment below other screens, its pager is rebound to the tab strip
                // 200 ms later and the back stack is popped to its entry. popBackStackImmediate
                // with flag 0 keeps the named entry itself, so only the screens above it are
                // removed. Errors in that delayed step are dropped.
                final EodFragment eodFragment = findEodFragment();
                if (eodFragment != null) {
                    Bundle args = new Bundle();
                    args.putInt("setviewPager", position);
                    args.putInt("spinnerPosition", spinnerPos);
                    args.putBoolean("isEmfLedger", isEmf);
                    eodFragment.applyArguments(args);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (eodFragment.getActivity() != null) {
                                    ((MainActivity) eodFragment.getActivity()).bindViewPager((eodFragment.binding.viewPager),
                                            EodFragment.class.getName(), null);
                                }
                                getSupportFragmentManager().popBackStackImmediate(
                                        EodFragment.class.getName(), 0);
                            } catch (Exception ignored) {
                            }
                        }
                    }, 200);

                } else {
                    EodFragment fragment1 = new EodFragment();

                    Bundle args = new Bundle();
                    args.putInt("setviewPager", position);
                    args.putInt("spinnerPosition", spinnerPos);
                    args.putBoolean("isEmfLedger", isEmf);
                    fragment1.setArguments(args);
                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = manager.beginTransaction();

                    fragmentTransaction.add(R.id.frame_container, fragment1,
                            EodFragment.class.getName());
                    fragmentTransaction.addToBackStack(EodFragment.class.getName());
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * true expands the footer: the overlay becomes visible, 'LESS' shows with the down icon, the
     * second row animates to the _50dp height, and trackCurrentScreen reposts the highlight. false
     * hides the overlay, shows 'MORE' and animates the row to 0. footerCollapsed records the
     * result, and onClick passes it back in to toggle.
     */
    public final void setFooterExpanded(boolean flag) {
        if (flag) {
            footerHover.setVisibility(View.VISIBLE);
            moreIcon.setImageResource(R.drawable.ftr_more_down);
            moreText.setText("LESS");
            footerCollapsed = false;
            AppUtils.getInstance()
                    .animateExpand(footerSecondRow, (int) getResources()
                            .getDimension(R.dimen._50dp), true);
            trackCurrentScreen();
        } else {
            footerHover.setVisibility(View.GONE);
            moreIcon.setImageResource(R.drawable.ftr_more_up);
            moreText.setText("MORE");
            footerCollapsed = true;
            AppUtils.getInstance()
                    .animateExpand(footerSecondRow, 0, false);
        }
    }

    /**
     * Maps a footer item's label to an action or activity. The label is lower-cased with
     * Locale.US, so the mapping does not depend on the device language. 'search' and 'price alert'
     * start activities, and report names go to their action codes, for example 'ledger' to 23.
     * Labels not listed, such as the market item's, do nothing here; onClick handles the market
     * cell itself.
     */
    public final void openFooterItem(FooterItem item) {

        String tabName = item.label.toLowerCase(Locale.US);
        switch (tabName) {
            case "portfolio": {
                handleAction((short) 26, new ScripState());
                break;
            }
            case "eod reports": {
                handleAction((short) 4, new ScripState());
                break;
            }
            case "order": {
                handleAction((short) 6, new ScripState());
                break;
            }
            case "holding": {
                handleAction((short) 2, new ScripState());
                break;
            }
            case "ledger": {
                handleAction((short) 23, new ScripState());
                break;
            }
            case "limit": {
                handleAction((short) 3, new ScripState());
                break;
            }
            case "pnl": {
                handleAction((short) 24, new ScripState());
                break;
            }
            case "tax pnl": {
                handleAction((short) 25, new ScripState());
                break;
            }
            case "tradelist": {
                handleAction((short) 27, new ScripState());
                break;
            }
            case "position": {
                handleAction((short) 7, new ScripState());
                break;
            }
            case "search": {
                startActivity(new Intent(this, SearchActivity.class));
                break;
            }
            case "smart basket": {
                handleAction((short)28, new ScripState());
                break;
            }
            case "price alert": {
                startActivity(new Intent(this, PriceAlertActivity.class));
                break;
            }
        }

    }

    /**
     * Shows ReportFragment on page position with subModule as the filter; lastSearchText is set
     * first, even when subModule is null. If the fragment is already on top and on the same page,
     * showPage reloads it, because moving to the current page fires no change; a different page is
     * simply selected. Otherwise a new ReportFragment is added, with 'submoduleName' only when the
     * filter is not blank.
     */
    public final void showReports(int position, String subModule) {
        AppUtils.getInstance().lastSearchText = subModule;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if ((fragment instanceof ReportFragment)) {
            ReportFragment reportFragment = (ReportFragment) fragment;
            try {
                if ((reportFragment.currentPage == position)) {
                    reportFragment.showPage(position, true, null);
                } else
                    reportFragment.binding.viewPager.setCurrentItem(position);
            } catch (Exception ignored) {
            }
        } else {
            ReportFragment reportFragment = new ReportFragment();
            Bundle args = new Bundle();
            args.putInt("ReportPosition", position);
            if (!TextUtils.isEmpty(subModule)) {
                args.putString("submoduleName", subModule);
            }
            reportFragment.setArguments(args);
            FragmentManager manager = getSupportFragmentManager();

            FragmentTransaction tx3 = manager.beginTransaction();
            tx3.add(R.id.frame_container, reportFragment, ReportFragment.class.getName());
            tx3.addToBackStack(ReportFragment.class.getName());
            tx3.commitAllowingStateLoss();
        }

    }

    /**
     * Offers fingerprint and MPIN sign-in only once. The 'fingerPrintIntroSeen' flag is saved
     * before any other check, so a call that returns early still counts as the one time.
     */
    public final void showTwoFactorDialog() {
        boolean addedFp = false;

        SharedPreferences sharedPreferences = CommonSharedPrefs.getInstance(getApplicationContext()).twoFaIntroPrefs;
        if(sharedPreferences.getBoolean("fingerPrintIntroSeen", false))
            return;
        CommonSharedPrefs.getInstance(getApplicationContext()).saveFingerPrintIntroSeen(true);

        final DialogManager dialogManager = DialogManager.getInstance(this);
        DialogManager.DialogHandler dialogHandler = new DialogManager.DialogHandler() {
            // Either choice is added on the settings' authentication page.
            @Override
            public void onTrueClick(boolean optionA, boolean optionB, Dialog dialog) {
                dialog.dismiss();
                ScripState settingsState = new ScripState();
                settingsState.segment = 1;
                handleAction((short) 104, settingsState);
            }
        };

        boolean isTotpEnabled;

        // A totp value of '1' or '0' counts as enabled; any other value, including null, does not.
        if (!"1".equalsIgnoreCase(CustomerSession.getInstance().totp)) {
            if ("0".equalsIgnoreCase(CustomerSession.getInstance().totp))
                isTotpEnabled = true;
            else
                isTotpEnabled = false;
        } else {
            isTotpEnabled = true;
        }

        // With fingerprint hardware, a stored fingerprint value other than 'N/A' counts as added.
        // Without hardware and with totp enabled, there is nothing left to offer, so no dialog
        // appears.
        if(CryptoHelper.isFingerprintHardwareDetected(MainActivity.this)) {
            if(!CommonSharedPrefs.getInstance(MainActivity.this).getTwoFactorAuthFp().equals("N/A"))
                addedFp = true;
        } else if(isTotpEnabled)
            return;

        // If both options are already in place, no dialog appears. For example, hardware present,
        // fingerprint 'N/A' and totp '0' give a dialog with only the fingerprint choice.
        if(isTotpEnabled && addedFp)
            return;

        final Dialog dialog;
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutRes2.dialog_add2fa_option);
        dialog.getWindow().setDimAmount(0.75f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Registered on the dialog's view tree so that OwnerWindowSizeListener320 runs after each
        // layout.
        final OwnerWindowSizeListener320 resizeListener = new OwnerWindowSizeListener320(dialogManager, dialog, MainActivity.this);
        ViewTreeObserver vto = dialog.getWindow().getDecorView().getViewTreeObserver();
        vto.addOnGlobalLayoutListener(resizeListener);
        ImageView imgMpin = dialog.findViewById(IdRes.imgMpin);
        ImageView mpinSelected = dialog.findViewById(IdRes.mpin_selected);
        ImageView imgFpin = dialog.findViewById(IdRes.imgFpin);
        ImageView fpinSelected = dialog.findViewById(IdRes.fpin_selected);
        CustomTextView btnAddNow = dialog.findViewById(IdRes.btnAddNow);
        CustomTextView skipMpin = dialog.findViewById(IdRes.btnSkip);

        skipMpin.setOnClickListener(new DialogDismissClickListener(dialog));
        // The MPIN choice is hidden when totp is enabled; otherwise it toggles through
        // ChipToggleListener. The fingerprint choice is hidden when there is no hardware or a
        // fingerprint is already added.
        if(isTotpEnabled)
            dialog.findViewById(IdRes.mpinContainer).setVisibility(View.GONE);
        else
            imgMpin.setOnClickListener(new ChipToggleListener(btnAddNow, mpinSelected, this, imgMpin, fpinSelected));

        if(!CryptoHelper.isFingerprintHardwareDetected(MainActivity.this)) {
            dialog.findViewById(IdRes.fpinContainer).setVisibility(View.GONE);
        }

        if(addedFp)
            dialog.findViewById(IdRes.fpinContainer).setVisibility(View.GONE);
        else
            imgFpin.setOnClickListener(new TabToggleListener(btnAddNow, fpinSelected, this, imgFpin, mpinSelected));
        // AddNowClickListener receives both selection marks and dialogHandler, whose onTrueClick
        // opens settings on module 1.
        btnAddNow.setOnClickListener(new AddNowClickListener(fpinSelected, mpinSelected, dialog, dialogHandler, isTotpEnabled, this));
        // The dialog is stored on DialogManager.currentDialog before it is shown.
        dialogManager.currentDialog = dialog;
        dialog.show();
    }

    /**
     * Starts the web chart page for a result with request code 1000, passing the post data and the
     * scrip. onActivityResult here only hands results to the superclass.
     */
    public final void openTradingView(Activity activity, String postData, IScrip scrip) {
        Intent intent = new Intent(activity, TradingViewActivity.class);
        intent.putExtra("title", "TradingView");
        intent.putExtra("url", "https://trade.broker.example/ecs.sk?");
        intent.putExtra("postData", postData);
        intent.putExtra("iScrip", scrip);
        activity.startActivityForResult(intent, 1000);

    }

    /**
     * Pops a FeelItSayItFragment off the top of the stack. popBackStackImmediate runs the pop
     * synchronously, so the caller's next lookup of frame_container already sees the screen below,
     * and the header is updated for that screen.
     */
    public final void dismissFeedbackFragment() {
        if (getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof FeelItSayItFragment) {
            getSupportFragmentManager().popBackStackImmediate();
            updateTitleForFragment();
        }
    }

    /**
     * Leaves bulk square-off selection. The tabs come back, the square-off-all button is hidden
     * and the drawer unlocked, the drawer toggle icon is resynced, and the owning
     * PositionReportFragment is reset. Failures inside the reset are dropped.
     */
    public final void cancelSquareOffMode() {
        showTabs(true);
        setSquareOffButton(View.GONE, null);
        if (drawerFragment != null) {
            ActionBarDrawerToggle toggle = drawerFragment.drawerToggle;
            if (toggle != null)
                toggle.syncState();
        }
        if (positionListener != null) {
            PositionReportFragment owner = ((RefreshListener) positionListener).owner;
            try {
                // Clears the selection count, the per-row flags and the select-all box, and shows
                // the single square-off button again.
                owner.selectedCount = 0;
                Iterator<ReportNetPositionModel> iterator = owner.positions.iterator();
                while (iterator.hasNext()) {
                    iterator.next().isSelected = false;
                }
                owner.binding.selectAllCheckBox.setChecked(false);
                owner.binding.squareOffButton.setVisibility(View.VISIBLE);
                owner.setSelectionMode(false);
                // A filtered type other than 'All' is recomputed through applyFilters; 'All'
                // restores the full list and reapplies the saved sort.
                if (!owner.positionType.equalsIgnoreCase("All")) {
                    owner.applyFilters();
                } else {
                    owner.positions = owner.allPositions;
                    // sortColumn -1 means unsorted, so only the adapter is refreshed.
                    if (owner.sortColumn != -1) {
                        owner.restoringSort = true;
                        owner.triggerSortHeader();
                    } else {
                        RecyclerView.Adapter adapter = owner.positionAdapter;
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * While the square-off-all button is visible, the drawer is locked closed so it cannot open
     * over the selection; any other visibility unlocks it. A null listener removes the click
     * handler.
     */
    public final void setSquareOffButton(final int visibility, final ReportClickListener listener) {
        sqOffAllText.setVisibility(visibility);
        sqOffAllText.setText(getString(R.string.sqOffAllPos));
        sqOffAllText.setOnClickListener(listener);
        if (visibility == View.VISIBLE) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Brings the header, tab strip and footer highlight in line with the fragment now on top,
     * after back navigation or a dismissed screen. A fragment with a title in fragmentTitles hides
     * the tabs and reposts that title. Otherwise its pager, if registered, is rebound and a footer
     * name is posted based on the fragment's type.
     */
    public final void updateTitleForFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (fragment != null) {

            // fragmentTitles is filled by onFooterColorChanged from StatusInfo posts that carry a
            // label, keyed by their detail.
            if (fragmentTitles.containsKey(fragment.getClass().getName())) {
                showTabs(false);
                currentTabName = fragmentTitles.get(fragment.getClass().getName()).toLowerCase(Locale.US);
                AppUtils.getInstance().lastSearchText = currentTabName;
                setTitle(fragmentTitles.get(fragment.getClass().getName()));
                setHeaderTitle(fragmentTitles.get(fragment.getClass().getName()));
                EventBus.getDefault().post(new StatusInfo(fragmentTitles.get(fragment.getClass().getName()), currentTabName));
            } else {

                // Returning to SettingsFragment sends the local 'setMpinSwitch' broadcast with
                // 'setDataOnBack' set.
                if (fragment.getClass().getName().equalsIgnoreCase(SettingsFragment.class.getName())) {

                    Intent intent = new Intent();
                    intent.setAction("setMpinSwitch");
                    intent.putExtra("setDataOnBack", true);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                }
                if (viewPagers.containsKey(fragment.getClass().getName())) {
                    ViewPager viewPager = viewPagers.get(fragment.getClass().getName());
                    bindViewPager(viewPager, fragment.getClass().getName(), null);
                }
                // Market pages 0 and 2 post 'mkt/wl' with false; other market pages and the IPO
                // screen post it with true. Report pages 0 to 3 post order, position, holding and
                // limit. The EOD screen posts only on its page 0.
                if ((fragment instanceof MarketFragment)) {
                    ViewPager viewPager = ((MarketFragment) fragment).viewPager;
                    int position = viewPager.getCurrentItem();
                    if ((position == 0) || (position == 2))
                        StringHelper.postMessage("mkt/wl", false, EventBus.getDefault());
                    else
                        StringHelper.postMessage("mkt/wl", true, EventBus.getDefault());
                } else if (fragment instanceof IpoMainFragment) {
                    StringHelper.postMessage("mkt/wl", true, EventBus.getDefault());
                } else if (fragment instanceof ReportFragment) {
                    ViewPager viewPager = ((ReportFragment) fragment).binding.viewPager;
                    int position = viewPager.getCurrentItem();

                    if (position == 0)
                        StringHelper.postMessage("order", false, EventBus.getDefault());
                    else if (position == 1)
                        StringHelper.postMessage("position", false, EventBus.getDefault());
                    else if (position == 2)
                        StringHelper.postMessage("holding", false, EventBus.getDefault());
                    else if(position == 3)
                        StringHelper.postMessage("limit", false, EventBus.getDefault());
                } else if (fragment instanceof EodFragment) {
                    EodFragment eodFragment = (EodFragment) fragment;
                    int position = eodFragment.getViewPagerCurrentItem();
                    if(position == 0)
                        StringHelper.postMessage("eod reports", false, EventBus.getDefault());
                }

            }
        }
    }

    /**
     * Makes viewPager the pager shown in the shared tab strip and registers it under key.
     * SmartTabLayout is told whether the JSON object has entries and also receives the object
     * itself. The adapter must return a non-null title for the current page; that title,
     * lower-cased, becomes the header, lastSearchText and the action of a local broadcast.
     */
    public final void bindViewPager(final ViewPager viewPager, String key, JSONObject object) {
        viewPagers.put(key, viewPager);
        showTabs(true);
        tabLayout.setViewPager(viewPager, object != null && object.length() > 0, object);
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            currentTabName = adapter.getPageTitle(viewPager.getCurrentItem()).toString().toLowerCase(Locale.US);
            setHeaderTitle(currentTabName);
            AppUtils.getInstance().lastSearchText = currentTabName;
            // The broadcast's action is the tab name itself, for example 'holdings' for a page
            // titled 'Holdings', so only receivers registered for that name react.
            Intent refreshMarketWatch = new Intent();
            refreshMarketWatch.setAction(currentTabName);
            LocalBroadcastManager.getInstance(this).sendBroadcast(refreshMarketWatch);
        }

        // The previous listener is kept in the pager's tag. Removing it before adding a new one
        // keeps one listener per pager; otherwise every rebind would add another, and each page
        // change would broadcast once per bind.
        viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) viewPager.getTag());

        ViewPager.OnPageChangeListener lst = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                PagerAdapter adapter = viewPager.getAdapter();
                if (adapter != null) {
                    currentTabName = adapter.getPageTitle(position).toString().toLowerCase(Locale.US);
                    setHeaderTitle(currentTabName);
                    AppUtils.getInstance().lastSearchText = currentTabName;
                    Intent refreshMarketWatch = new Intent();
                    refreshMarketWatch.setAction(currentTabName);
                    LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(refreshMarketWatch);
                }
            }
        };

        viewPager.setTag(lst);

        viewPager.addOnPageChangeListener(lst);
    }

    /**
     * Opens the footer editor, removing any fragment tagged 'Dialog' in the same transaction so
     * only one editor shows. On dismiss, the footer is rebuilt and the highlight reposted:
     * footerName with false when selectedTab is 0 or more, and with true when it is -1.
     */
    public final void showFooterEditDialog() {
        DialogFragment dialog = new AddMoreFooterDialog(new AddMoreFooterDialog.FooterDismissListener() {
            @Override
            public void onDismiss() {
                buildFooter();
                trackCurrentScreen();
                if(selectedTab >= 0)
                    EventBus.getDefault().post(new StatusInfo(footerName, false));
                else
                    EventBus.getDefault().post(new StatusInfo(footerName, true));
            }
        });
        FragmentManager manager = getSupportFragmentManager();

        FragmentTransaction tx7 = manager.beginTransaction();
        Fragment dialogFragment = manager
                .findFragmentByTag("Dialog");
        if (dialogFragment != null)
            tx7.remove(dialogFragment);
        DialogManager
                .getInstance(getBaseContext())
                .colorPickerFragment = dialog;
        // show(transaction, tag) adds the dialog and commits the transaction, including the
        // removal above.
        dialog.show(tx7, "Dialog");
    }

    /**
     * Puts every footer label and icon in the unselected colour. The market icon swaps drawables
     * instead of taking a tint, matching how onFooterColorChanged selects it.
     */
    public final void resetFooterColors() {
        int prevColor = ContextCompat.getColor(this, R.color.footer_unselected);
        marketText.setTextColor(prevColor);
        orderText.setTextColor(prevColor);
        positionText.setTextColor(prevColor);
        searchText.setTextColor(prevColor);
        extraOneText.setTextColor(prevColor);
        extraTwoText.setTextColor(prevColor);
        extraThreeText.setTextColor(prevColor);
        extraFourText.setTextColor(prevColor);
        moreText.setTextColor(prevColor);
        marketIcon.setImageResource(R.drawable.ftr_mkt_unselected);
        orderIcon.setColorFilter(prevColor);
        positionIcon.setColorFilter(prevColor);

        searchIcon.setColorFilter(prevColor);
        extraOneIcon.setColorFilter(prevColor);
        extraTwoIcon.setColorFilter(prevColor);
        extraThreeIcon.setColorFilter(prevColor);
        extraFourIcon.setColorFilter(prevColor);
        moreIcon.setColorFilter(prevColor);
    }

    /**
     * Runs the same feed connection and receiver registration as the last step of onCreate.
     */
    @Override
    public final void onSessionReady() {
        registerNetworkListener();
    }

    /**
     * Closes the drawer if it is open; otherwise does the same as action 16.
     */
    @Override
    public final void onBackRequested() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            ShakeHandler.instance.addFragment();
        }
    }

    /**
     * Marks the socket client disconnected and drops it, then empties the pending topics and
     * subscribed symbols so a later connection starts with none. Errors are ignored.
     */
    @Override
    public final void onLogout() {
        FeedManager manager = FeedManager.getInstance();
        try {
            if (manager.socketClient != null) {
                manager.socketClient.connected = false;
                manager.socketClient = null;
            }
            manager.pendingTopics.clear();
            manager.subscribedSymbols.clear();
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back handling, in priority order. A column chooser or filter makes its container
     * transparent, and handling continues. If a DetailQuoteFragment is on top with the logged-out
     * or splash flag set, or any screen has AppUtils.hasError set, that flag is cleared,
     * MelneTorMainActivity, SearchActivity or NotificationActivity is opened in front, and back is
     * pressed again 200 ms later. Otherwise the square-off selection, the open drawer and the
     * expanded footer are closed first. After that, child back stacks pop; at the market root a
     * second press is needed, and other screens go back normally.
     */
    @Override
    public final void onBackPressed() {
        Fragment columnChooserFragment = getSupportFragmentManager().findFragmentById(R.id.column_chooser_container);

        if (columnChooserFragment instanceof ColumnChooserFragment || columnChooserFragment instanceof ColumnFilterFragment) {
            columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
        }
        String currentVisibleFragment = "";
        // The top screen is taken to be the last non-null entry in getFragments.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (int cnt = fragmentList.size() - 1; cnt >= 0; cnt--) {
            Fragment fragment = fragmentList.get(cnt);
            if (fragment != null) {
                currentVisibleFragment = fragment.getClass().getName();
                break;
            }
        }

        if (Myapplication.getInstance().isLoggedOut && currentVisibleFragment.equalsIgnoreCase(DetailQuoteFragment.class.getName())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.onBackPressed();
                }
            }, 200);
            Myapplication.getInstance().isLoggedOut = false;
            Intent intent = new Intent(this, MelneTorMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else if (Myapplication.getInstance().isSplashShown && currentVisibleFragment.equalsIgnoreCase(DetailQuoteFragment.class.getName())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.onBackPressed();
                }
            }, 200);
            Myapplication.getInstance().isSplashShown = false;
            Intent intent = new Intent(this, SearchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else if (AppUtils.getInstance().hasError) {
            AppUtils.getInstance().hasError = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.onBackPressed();
                }
            }, 200);
            Intent intent = new Intent(this, NotificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else {
            if (PositionReportFragment.selectionMode) {
                cancelSquareOffMode();
            } else if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else if (!footerCollapsed) {
                setFooterExpanded(false);
            } else {
                // Each fragment with child back-stack entries pops one entry, and the press still
                // continues to the checks below.
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (int cnt = 0; cnt < fragments.size(); cnt++) {
                    Fragment fragment1 = fragments.get(cnt);
                    if (fragment1 != null && fragment1.getChildFragmentManager().getBackStackEntryCount() > 0) {
                        FragmentManager childFragmentManager = fragment1.getChildFragmentManager();
                        childFragmentManager.popBackStack();
                    }
                }
                // Exactly two fragments, the second being a MarketFragment, means only the drawer
                // fragment and the market root added in onCreate remain.
                if (fragments.size() == 2 && fragments.get(1) instanceof MarketFragment) {
                    // Exit needs a second back press within two seconds.
                    if (backPressState == 0) {
                        backPressState = 1;
                        // The 2000 ms timer puts backPressState back to 0.
                        handler.postDelayed(resetBackPressRunnable, 2000L);
                        try {
                            if ((((MarketFragment) fragments.get(1)).viewPager.getCurrentItem() == 2)) {
                                Fragment object = (Fragment) ((MarketFragment) fragments.get(1)).tabAdapter
                                        .instantiateItem(((MarketFragment) fragments.get(1)).viewPager, 2);

                                if (object instanceof MarketWatchFragment) {
                                    MarketWatchFragment marketWatchFragment = (MarketWatchFragment) object;
                                }
                            }
                        } catch (Exception ignored) {

                        }
                    } else if (backPressState == 1) {
                        backPressState = 0;
                        // The second press shows the exit dialog only when exitPending is true.
                        // Choosing yes sets AppUtils.isRunning, disconnects the feed, clears
                        // pending confirmations and finishes the activity.
                        if (exitPending) {
                            exitPending = false;
                            DialogManager manager = DialogManager.getInstance(this);
                            manager.showTwoButtonAlert(getString((R.string.app_name)), getString(R.string.exit_confirmation), "Yes", "No", -1, true, new DialogManager.ConfirmDialogCallback() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    AppUtils.getInstance().isRunning = true;
                                    FeedManager.getInstance().disconnect();
                                    ConfirmationDialogs.getInstance(MainActivity.this).clearPending();
                                    finish();
                                }

                                @Override
                                public void onNegativeButtonClicked() {
                                }
                            });
                        }
                    }
                } else {

                    // Normal back navigation, after which the header and footer follow the screen
                    // now on top.
                    super.onBackPressed();
                    updateTitleForFragment();

                }
            }
        }
    }

    /**
     * Footer taps; the drawer closes first. Order, position, search and the extra cells collapse
     * the footer and open the saved item at their slot index. FooterPreference is re-read on each
     * tap, so the latest edit applies.
     */
    @Override
    public void onClick(View v) {
        closeDrawer();
        switch (v.getId()) {
            case R.id.ftr_market:

                // Market cell. With no last-visited watchlist, it goes to action 101 (page 0).
                // Otherwise action 5 opens that watchlist by name, unless the visible market page
                // is already a MarketWatchFragment showing it.
                if (TextUtils.isEmpty(MarketWatchPreference.getInstance(this).getLastVisitedWatchlist())) {
                    handleAction((short)101, new ScripState());
                } else {
                    Fragment current_fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                    String subTab = MarketWatchPreference.getInstance(this).getLastVisitedWatchlist();
                    boolean ignore = false;
                    if ((current_fragment instanceof MarketFragment)) {
                        MarketFragment f = (MarketFragment) current_fragment;
                        Fragment fragment = f.tabAdapter.getItem(f.viewPager.getCurrentItem());
                        if (fragment instanceof MarketWatchFragment && ((MarketWatchFragment) fragment).currentWatchlist.equals(subTab))
                            ignore = true;
                    }
                    if(!ignore) {
                        ScripState st = new ScripState();
                        st.symbol = subTab;
                        handleAction((short)5, st);
                    }
                }
                break;

            case R.id.ftr_order:
                setFooterExpanded(false);
                openFooterItem(new FooterPreference(this).getFooterItems().get(1));
                break;

            case R.id.ftr_position:
                setFooterExpanded(false);
                openFooterItem(new FooterPreference(this).getFooterItems().get(2));
                break;

            // An extra cell still labelled 'Add' by buildFooter opens the editor instead of an
            // item.
            case R.id.ftr_extra_one:
                if(extraOneText.getText().toString().equalsIgnoreCase("add"))
                    showFooterEditDialog();
                else {
                    setFooterExpanded(false);
                    openFooterItem(new FooterPreference(this).getFooterItems().get(4));
                }
                break;
            case R.id.ftr_extra_two:
                if(extraTwoText.getText().toString().equalsIgnoreCase("add"))
                    showFooterEditDialog();
                else {
                    setFooterExpanded(false);
                    openFooterItem(new FooterPreference(this).getFooterItems().get(5));
                }
                break;
            case R.id.ftr_extra_three:
                if(extraThreeText.getText().toString().equalsIgnoreCase("add"))
                    showFooterEditDialog();
                else {
                    setFooterExpanded(false);
                    openFooterItem(new FooterPreference(this).getFooterItems().get(6));
                }
                break;
            case R.id.ftr_extra_four:
                if(extraFourText.getText().toString().equalsIgnoreCase("add"))
                    showFooterEditDialog();
                else {
                    setFooterExpanded(false);
                    openFooterItem(new FooterPreference(this).getFooterItems().get(7));
                }
                break;
            case R.id.ftr_more:
                // Passing footerCollapsed toggles the footer: a collapsed footer expands, and an
                // expanded one collapses.
                setFooterExpanded(footerCollapsed);
                break;
            case R.id.ftr_extra_edit:
                showFooterEditDialog();
                break;
            case R.id.ftr_search:
                setFooterExpanded(false);
                openFooterItem(new FooterPreference(this).getFooterItems().get(3));
                break;
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // resetFontScale works on a copy, not on the incoming Configuration object itself.
        AppUtils.getInstance()
               .resetFontScale(this, new Configuration(newConfig));
    }

    /**
     * Builds the home screen only when the session is a trading user and AppConstants.sessionKey
     * is set; otherwise it forwards to the splash screen and finishes. Order matters in the build:
     * the footer views must be found before buildFooter runs, the drawer fragment is added before
     * the market fragment, and notification handling runs 200 ms later.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isRunning is cleared at start; the exit dialog sets it again.
        AppUtils.getInstance().isRunning = false;
        ConfirmationDialogs.getInstance(this).clearPending();
        AppUtils.getInstance()
               .resetFontScale(this, new Configuration(getResources().getConfiguration()));
        CustomerSession session = CustomerSession.getInstance();
        // A missing login type is treated as SKIPLOGIN, which fails the check below.
        if (session.loginType == null)
            session.loginType = CustomerSession.LoginType.SKIPLOGIN;
        if (session.loginType == CustomerSession.LoginType.TRADINGUSER && AppConstants.sessionKey != null) {
            setContentView(R.layout.activity_main);
            // ScripState.instance lets confirm callbacks reach this activity to run action 10.
            ScripState.instance = this;

            mainLayout = findViewById(R.id.clMain);
            toolbar = findViewById(R.id.app_bar);
            drawerLayout = findViewById(R.id.drawerLayout);
            try {
                // A transparent scrim means the drawer opens without dimming the content. Errors
                // during drawer setup are ignored.
                drawerLayout.setScrimColor(Color.TRANSPARENT);
                ScrimDrawerToggle drawerToggle = new ScrimDrawerToggle(this, this, drawerLayout);
                drawerLayout.addDrawerListener(drawerToggle);
            } catch (Exception ignored) {

            }
            tabLayout = findViewById(R.id.actionBarTabs);

            footerHover = findViewById(R.id.footerHover);
            footerHover.setVisibility(View.GONE);

            footerHover.setOnClickListener(new ActivityToggleClickListener(this));
            RelativeLayout footer = findViewById(R.id.footer);
            FrameLayout frameLayout = findViewById(R.id.frame_container);

            footerSecondRow = findViewById(R.id.footersecondRow);
            footerMarket = findViewById(R.id.ftr_market);
            footerOrder = findViewById(R.id.ftr_order);
            footerPosition = findViewById(R.id.ftr_position);
            footerSearch = findViewById(R.id.ftr_search);
            footerMore = findViewById(R.id.ftr_more);
            footerExtraOne = findViewById(R.id.ftr_extra_one);
            footerExtraTwo = findViewById(R.id.ftr_extra_two);
            footerExtraThree = findViewById(R.id.ftr_extra_three);
            footerExtraFour = findViewById(R.id.ftr_extra_four);
            footerExtraEdit = findViewById(R.id.ftr_extra_edit);

            marketText = findViewById(R.id.txt_ftr_mkt);
            orderText = findViewById(R.id.txt_ftr_order);
            positionText = findViewById(R.id.txt_ftr_position);
            searchText = findViewById(R.id.ftr_txt_search);
            extraOneText = findViewById(R.id.ftr_extra_one_txt);
            extraTwoText = findViewById(R.id.ftr_extra_two_txt);
            extraThreeText = findViewById(R.id.ftr_extra_three_txt);
            extraFourText = findViewById(R.id.ftr_extra_four_txt);

            columnChooserContainer = findViewById(R.id.column_chooser_container);

            marketIcon = findViewById(R.id.img_ftr_mkt);
            orderIcon = findViewById(R.id.img_ftr_order);
            positionIcon = findViewById(R.id.img_ftr_position);
            searchIcon = findViewById(R.id.ftr_img_search);
            moreIcon = findViewById(R.id.ftr_img_more);
            extraOneIcon = findViewById(R.id.ftr_extra_one_img);
            extraTwoIcon = findViewById(R.id.ftr_extra_two_img);
            extraThreeIcon = findViewById(R.id.ftr_extra_three_img);
            extraFourIcon = findViewById(R.id.ftr_extra_four_img);
            moreText = findViewById(R.id.ftr_txt_more);


            footerMarket.setOnClickListener(this);
            footerOrder.setOnClickListener(this);
            footerPosition.setOnClickListener(this);
            footerSearch.setOnClickListener(this);
            footerMore.setOnClickListener(this);
            footerExtraOne.setOnClickListener(this);
            footerExtraTwo.setOnClickListener(this);
            footerExtraThree.setOnClickListener(this);
            footerExtraFour.setOnClickListener(this);
            footerExtraEdit.setOnClickListener(this);

            // The second footer row starts hidden, and footerCollapsed starts true to match.
            footerSecondRow.setVisibility(View.GONE);
            footerCollapsed = true;

            sqOffAllText = findViewById(R.id.tvSqOffAllPositions);

            // Posted to the drawer so it runs after the first layout, once the window is attached.
            drawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    // On API 28 and above, the display cutout is read from the root window insets,
                    // which are null before the window is attached.
                    if (Build.VERSION.SDK_INT >= 28) {
                        try {
                            if (getWindow().getDecorView().getRootWindowInsets() != null)
                                AppUtils.getInstance().cutout = getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                        } catch (Exception ignored) {
                        }
                    }
                    // One-time regulatory popups shown after login.
                    if (Myapplication.getInstance().isNetworkAllowed) {
                        // isNetworkAllowed is cleared before the popups, so they show on one
                        // creation only, until something sets the flag again.
                        Myapplication.getInstance().isNetworkAllowed = false;
                        if (AnnualIncomeState.instance == null)
                            AnnualIncomeState.instance = new AnnualIncomeState();
                        AnnualIncomeState state = AnnualIncomeState.instance;

                        // The annual-income popup. A duration of 0 to 30 makes it closable with a
                        // close button; over 30 shows nothing; a negative value shows it with the
                        // state's existing cancelable and close-button values. So 12 shows a
                        // closable popup, 45 shows none, and -3 shows one with the existing flags.
                        if ((Boolean) AnnualIncomeState.checkUpdateDue().first) {
                            long duration = (Long) AnnualIncomeState.checkUpdateDue().second;
                            boolean showPopup;
                            if (duration >= 0 && duration <= 30) {
                                state.cancelable = true;
                                state.showCloseButton = true;
                                showPopup = true;
                            } else if (duration > 30) {
                                showPopup = false;
                            } else {
                                showPopup = true;
                            }
                            if (showPopup)
                                DialogManager.getInstance(MainActivity.this).showUpdateIncomeDialog("As per Regulatory guidelines, you're required to update your Annual Income Range / Net Worth every year", "Proceed", state.cancelable, state.showCloseButton, new AnnualIncomePopup(state, MainActivity.this));
                        }

                        if (NomineeChecker.instance == null)
                            NomineeChecker.instance = new NomineeChecker();
                        String pan = ClientProfile.getInstance().clientDetails.panGirNo.toUpperCase(Locale.US);
                        // The nominee popup needs a non-blank, upper-cased PAN whose fourth
                        // character is 'P', and both nomineeStatus and dpNomineeStatus equal to
                        // 'N' in any case.
                        if (!TextUtils.isEmpty(pan) && CustomerSession.getInstance().nomineeStatus.equalsIgnoreCase("N") && pan.charAt(3) == 'P' && CustomerSession.getInstance().dpNomineeStatus.equalsIgnoreCase("N")) {
                            DialogManager.getInstance(MainActivity.this).showTwoButtonAlert("", "As per SEBI regulation, it is mandatory to declare Nominee for your trading and DP Account. Submit your Nominee in two easy steps.", "Proceed", "Close", -1, true, new NomineeCallback(MainActivity.this));
                        }

                        // An aadharPanLinked value of 'N' shows the linking alert. Its ^1
                        // placeholder is filled by expandTemplate with a bold, theme-coloured
                        // 'Click here' that LinkSpan makes clickable. Any other value goes on to
                        // the two-factor intro instead, so this step never shows both.
                        if (CustomerSession.getInstance().aadharPanLinked.equalsIgnoreCase("N")) {
                            SpannableString spannableString = new SpannableString("Click here");
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new LinkSpan(MainActivity.this), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int themeColor = AppUtils.getInstance().getThemeColor(MainActivity.this, R.attr.appTextStyle);

                            spannableString.setSpan(new ForegroundColorSpan(themeColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            CharSequence message = TextUtils.expandTemplate("As per regulations, PAN-Aadhaar linking is mandatory for all holders to continue trading/investing. Since your (or other holder's) PAN-Aadhaar linking is pending, we are unable to process any transactional request.^1 to link your PAN with Aadhaar.", spannableString);
                            DialogManager.getInstance(MainActivity.this).showSingleButtonAlert("", message, "Close", -1, true, new EmptyFinishCallback());
                        } else {
                            showTwoFactorDialog();
                        }
                    }
                }
            });

            drawerFragment = new NavigationDrawerFragment();
            NavigationDrawerFragment fragment = drawerFragment;
            // The drawer layout is handed to the fragment directly before the fragment is added to
            // navContainer.
            fragment.drawerLayout = drawerLayout;
            Bundle fragmentArgs = new Bundle();
            fragment.setArguments(fragmentArgs);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction tx = manager.beginTransaction();
            NavigationDrawerFragment navFragment = drawerFragment;
            tx.add(R.id.navContainer, navFragment, navFragment.getClass().getName());
            tx.commitAllowingStateLoss();
            setSupportActionBar(toolbar);
            // the bar's home button: the drawer toggle's picture, which opens the drawer (onOptionsItemSelected)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Registers onFooterColorChanged for StatusInfo posts; onDestroy unregisters it.
            EventBus.getDefault().register(this);
            localBroadcastManager = LocalBroadcastManager.getInstance(this);
            pTypeReceiver = new PTypeReceiver(this);
            loginErrorReceiver = new LoginErrorReceiver();
            fundTransferReceiver = new FundTransferReceiver(this);
            homeReceiver = new HomeBroadcastReceiver(this);
            priceAlertReceiver = new PriceAlertReceiver(this);
            columnChooserReceiver = new ColumnChooserReceiver(this);
            downloadReceiver = new DownloadCompleteReceiver(this);
            // From API 26, the download receiver is registered through the overload with flags,
            // marked as not exported.
            if (Build.VERSION.SDK_INT >= 26)
                this.registerReceiver(downloadReceiver,
                        new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), Context.RECEIVER_NOT_EXPORTED);
            else
                this.registerReceiver(downloadReceiver,
                        new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
            // Five local receivers on their actions, all unregistered in onDestroy.
            localBroadcastManager.registerReceiver(pTypeReceiver, new IntentFilter("BROADCAST_LIMIT_REPORT"));
            localBroadcastManager.registerReceiver(loginErrorReceiver, new IntentFilter("BROADCAST_LOGOUT"));
            localBroadcastManager.registerReceiver(fundTransferReceiver, new IntentFilter("BROADCAST_FUND_TRANSFER"));
            localBroadcastManager.registerReceiver(homeReceiver, new IntentFilter("notificationreceiver"));
            localBroadcastManager.registerReceiver(priceAlertReceiver, new IntentFilter("priceAlertReceiver"));
            MarketFragment fragment1 = new MarketFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction tx1 = fragmentManager.beginTransaction();
            // The back-stack entry is named with MarketFragment's class name, the same name that
            // actions 5, 101 and 120 pass when popping to the market screen. The fragment's tag,
            // however, is 'Market'.
            tx1.addToBackStack(MarketFragment.class.getName());
            tx1.add(R.id.frame_container, fragment1, "Market");
            tx1.commitAllowingStateLoss();

            // Needs the footer views found above.
            buildFooter();
            // A notification parked on the application object is handled 200 ms later through
            // handleNotificationIntent, which takes it ahead of any intent extra.
            if (Myapplication.getInstance().pendingNotification != null) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.handleNotificationIntent(MainActivity.this, getIntent());
                    }
                }, 200L);
            }

            // A positive pending notification id opens the price alert screen with that id, then
            // is reset to -1 so it opens only once.
            if (Myapplication.getInstance().pendingNotificationId > 0) {
                Intent openPriceAlert = new Intent(this, PriceAlertActivity.class);
                openPriceAlert.putExtra("alert_condition_from_notification", Myapplication.getInstance().pendingNotificationId);
                startActivity(openPriceAlert);
                Myapplication.getInstance().pendingNotificationId = -1;
            }
            try {
                registerNetworkListener();
            } catch (Exception ignored) {
            }

        } else {
            // Not signed in as a trading user. A 'Notification' extra is parked on the application
            // object so it survives the trip through the splash screen; then this activity
            // finishes and the splash starts in a cleared task.
            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (getIntent().hasExtra("Notification")) {
                Myapplication.getInstance().pendingNotification = getIntent().getParcelableExtra("Notification");
            }
            finish();
            startActivity(intent);
        }
    }

    /**
     * Undoes onCreate's registrations. The local receivers are unregistered only when onCreate
     * created localBroadcastManager, and the network receiver only if registerNetworkListener
     * created it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            if (resetBackPressRunnable != null)
                handler.removeCallbacks(resetBackPressRunnable);
        }
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(pTypeReceiver);
            localBroadcastManager.unregisterReceiver(loginErrorReceiver);
            localBroadcastManager.unregisterReceiver(fundTransferReceiver);
            localBroadcastManager.unregisterReceiver(homeReceiver);
            localBroadcastManager.unregisterReceiver(priceAlertReceiver);
        }
        if (downloadReceiver != null)
            unregisterReceiver(downloadReceiver);
        if (networkStateReceiver != null) {
            networkReceiverRegistered = false;
            unregisterReceiver(networkStateReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Failure path of the limit report. It still sends the same BROADCAST_LIMIT_REPORT_DIALOG
     * broadcast with the same keys as onResult, so the dialog opens either way.
     */
    @Override
    public final void onError(String code) {
        LeapCombinedReport data = new LeapCombinedReport();
        HashMap<String, String> map = new HashMap<>();
        AppUtils appUtils = AppUtils.getInstance();
        // Fills the map from a new, empty LeapCombinedReport. Currency values use 4 decimals here.
        map.put("cashBalance", appUtils.formatDecimal(data.cashBalance, 2));
        map.put("cashMTM", appUtils.formatDecimal(data.cashMTM, 2));
        map.put("cashBPL", appUtils.formatDecimal(data.cashBPL, 2));
        map.put("fnoMTM", appUtils.formatDecimal(data.fnoMTM, 2));
        map.put("fnoBPL", appUtils.formatDecimal(data.fnoBPL, 2));
        map.put("currBalance", appUtils.formatDecimal(data.currBalance, 4));
        map.put("currBPL", appUtils.formatDecimal(data.currBPL, 4));
        map.put("currMTM", appUtils.formatDecimal(data.currMTM, 4));
        map.put("commBalance", appUtils.formatDecimal(data.commBalance, 2));
        map.put("commBPL", appUtils.formatDecimal(data.commBPL, 2));
        map.put("commMTM", appUtils.formatDecimal(data.commMTM, 2));
        Intent intent = new Intent();
        intent.setAction("BROADCAST_LIMIT_REPORT_DIALOG");
        intent.putExtra("limitMap", map);
        intent.putStringArrayListExtra("segments", segments);
        localBroadcastManager.sendBroadcast(intent);
    }

    /** The drawer has closed: the header follows the screen now shown. */
    @Override
    public final void onDrawerClosed() {
        updateTitleForFragment();
    }

    /** The drawer popped the feedback screen: the header follows the screen now shown. */
    public final void onSpecialFragmentPopped() {
        updateTitleForFragment();
    }

    /** The network is back: the feed reconnects the way registerNetworkListener connects it. */
    @Override
    public final void onConnected() {
        if (FeedManager.getInstance().canReconnect(this) && !FeedManager.getInstance().isConnected()) {
            FeedManager.getInstance().connectSocket(this);
        }
        FeedManager.getInstance().activity = this;
    }

    @Override
    public final void onDisconnected() {
    }

    /**
     * The footer and header follow EventBus StatusInfo posts. A post with a label names a titled
     * screen. A post without one names a footer item to highlight, or, with enabled set, clears
     * every highlight.
     */
    @Subscribe
    public void onFooterColorChanged(StatusInfo status) {
        if(TextUtils.isEmpty(status.label)) {
            if(!status.enabled) {
                // The first item whose label matches status.text, ignoring case, ends the search.
                // It is used only if it is selected or locked, so an unselected item with that
                // name leaves nothing highlighted. For example, 'position' finds a selected
                // 'Position' at index 2, which highlights slot 2 and sets footerName and
                // selectedTab to it.
                ArrayList<FooterItem> items = new FooterPreference(this).getFooterItems();
                boolean isFound = false;
                int found = 0;
                for(int cnt = 0; cnt < items.size(); cnt++) {
                    FooterItem item = items.get(cnt);
                    if(item.label.toLowerCase(Locale.US).equalsIgnoreCase(status.text)) {
                        if((item.selected) || item.locked) {
                            isFound = true;
                            footerName = item.label;
                            found = cnt;
                        }
                        break;
                    }
                }
                if(isFound) {
                    resetFooterColors();

                    // Slot 8 is the more cell; for it, selectedTab keeps the previous slot.
                    if(found != 8)
                        selectedTab = found;
                    int selectedColor = ContextCompat.getColor(this, R.color.appBrandColor);
                    switch (found) {
                        case 0:
                            marketText.setTextColor(selectedColor);
                            marketIcon.setImageResource(R.drawable.ftr_mkt_selected);
                            break;
                        case 1:
                            orderText.setTextColor(selectedColor);
                            orderIcon.setColorFilter(selectedColor);
                            break;
                        case 2:
                            positionText.setTextColor(selectedColor);
                            positionIcon.setColorFilter(selectedColor);
                            break;
                        case 3:
                            searchText.setTextColor(selectedColor);
                            searchIcon.setColorFilter(selectedColor);
                            break;
                        case 4:
                            extraOneText.setTextColor(selectedColor);
                            extraOneIcon.setColorFilter(selectedColor);
                            break;
                        case 5:
                            extraTwoText.setTextColor(selectedColor);
                            extraTwoIcon.setColorFilter(selectedColor);
                            break;
                        case 6:
                            extraThreeText.setTextColor(selectedColor);
                            extraThreeIcon.setColorFilter(selectedColor);
                            break;
                        case 7:
                            extraFourText.setTextColor(selectedColor);
                            extraFourIcon.setColorFilter(selectedColor);
                            break;
                        // The more cell takes the selected colour only while the footer is
                        // expanded.
                        case 8:
                            if(footerCollapsed) {
                                int unSelectedColor = ContextCompat.getColor(this, R.color.footer_unselected);
                                moreText.setTextColor(unSelectedColor);
                                moreIcon.setColorFilter(unSelectedColor);
                            } else {
                                moreText.setTextColor(selectedColor);
                                moreIcon.setColorFilter(selectedColor);
                            }
                            break;
                    }
                } else {
                    // With no usable match, selectedTab becomes 0 and nothing is highlighted.
                    selectedTab = 0;
                    resetFooterColors();
                }
            } else {
                resetFooterColors();
                selectedTab = -1;
            }
        } else {
            // The title is stored under status.detail for updateTitleForFragment. The header ends
            // up with the lower-cased label and the window title with the label as given; the tabs
            // are hidden and no footer item is highlighted.
            fragmentTitles.put(status.detail, status.label);
            setHeaderTitle(status.label);
            currentTabName = status.label.toLowerCase(Locale.US);
            setHeaderTitle(currentTabName);
            AppUtils.getInstance().lastSearchText = currentTabName;
            showTabs(false);
            resetFooterColors();
            setTitle(status.label);
        }
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Returns what the superclass returns after it has handled the key.
        boolean handled = super.onKeyDown(keyCode, event);
        // Any other key clears the flag, so the exit dialog needs a BACK key down before the
        // second press.
        exitPending = (keyCode == KeyEvent.KEYCODE_BACK);
        return handled;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home button. It cancels square-off selection if that is active; otherwise it opens a
        // closed drawer and collapses the footer through action 12, which also runs
        // onResumeFragments.
        if (item.getItemId() == android.R.id.home) {
            if (PositionReportFragment.selectionMode) {
                cancelSquareOffMode();
            } else if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.openDrawer(GravityCompat.START);
                handleAction((short) 12, new ScripState());
            }
        }
        // The superclass result is returned in every case.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // The shake listener is static; it is unregistered here and registered again in
            // onResume.
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        } catch (Exception ignored) {

        }
        // Pairs with the registration for 'WATCHLIST_COLUMN_WINDOW' in onResume.
        if(localBroadcastManager != null)
            localBroadcastManager.unregisterReceiver(columnChooserReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // When AppUtils.isOpen is set, the flag is cleared and LoginActivity starts in a
            // cleared task with the already-logged-in code and the multi-login message. The rest
            // of onResume does not run.
            if (AppUtils.getInstance().isOpen) {
                AppUtils.getInstance().isOpen = false;
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("errorCode", ErrorCode.ERR_CODE_ALREADY_LOGIN.getValue());
                intent.putExtra("errorMessage", ErrorCode.ERR_CODE_MULTI_LOGIN.getErrDescription());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
                startActivity(intent);
                return;
            }
        } catch (Exception ignored) {

        }
        setHeaderTitle(currentTabName);
        AppUtils.getInstance().lastSearchText = currentTabName;
        // For trading users, ConfirmationDialogs is started unless something is already pending.
        if(UserTypeChecker.isTradingUser()) {
            if(!ConfirmationDialogs.getInstance().isPending())
                ConfirmationDialogs.getInstance().start();
        }

        try {
            ShakeHandler.instance.register(this, getSupportFragmentManager());
        } catch (Exception ignored) {

        }

        if(localBroadcastManager != null)
            localBroadcastManager.registerReceiver(columnChooserReceiver,
                    new IntentFilter("WATCHLIST_COLUMN_WINDOW"));

        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));

    }

    /**
     * Broadcasts the formatted values under the same keys as onError, together with segments, for
     * the limit dialog.
     */
    @Override
    public final void onResult(int actionId, Object extra) {
        // extra must be a LeapCombinedReport. All values use 2 decimals.
        LeapCombinedReport report = (LeapCombinedReport) extra;
        HashMap<String, String> hashMap = new HashMap<>();
        AppUtils appUtils = AppUtils.getInstance();
        hashMap.put("cashBalance", appUtils.formatDecimal(report.cashBalance, 2));
        hashMap.put("cashMTM", appUtils.formatDecimal(report.cashMTM, 2));
        hashMap.put("cashBPL", appUtils.formatDecimal(report.cashBPL, 2));
        hashMap.put("fnoMTM", appUtils.formatDecimal(report.fnoMTM, 2));
        hashMap.put("fnoBPL", appUtils.formatDecimal(report.fnoBPL, 2));
        hashMap.put("currBalance", appUtils.formatDecimal(report.currBalance, 2));
        hashMap.put("currBPL", appUtils.formatDecimal(report.currBPL, 2));
        hashMap.put("currMTM", appUtils.formatDecimal(report.currMTM, 2));
        hashMap.put("commBalance", appUtils.formatDecimal(report.commBalance, 2));
        hashMap.put("commBPL", appUtils.formatDecimal(report.commBPL, 2));
        hashMap.put("commMTM", appUtils.formatDecimal(report.commMTM, 2));
        Intent intent = new Intent();
        intent.setAction("BROADCAST_LIMIT_REPORT_DIALOG");
        intent.putExtra("limitMap", hashMap);
        intent.putStringArrayListExtra("segments", segments);
        localBroadcastManager.sendBroadcast(intent);
    }
}
