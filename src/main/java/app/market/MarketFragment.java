/*
 * Shows three tabs in a pager, built in onCreateView through TabPagerAdapter, and reacts to each
 * tab selection. On selection it posts a "mkt/wl" flag on the default EventBus, schedules delayed
 * reloads or watchlist selection, and asks the review utility whether to prompt. A local receiver
 * for "navigateTo" lets other screens switch tabs. It is registered in onCreateView and
 * unregistered in onDestroyView. pendingSymbol carries a watchlist name from view setup into the
 * watchlist tab's first selection. Once the view exists, a non-cancelable dialog is shown when the
 * customer's KRA status is rejected or on hold.
 */
package app.market;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.genericmodule.customViews.CustomSwipeLockViewPager;

import account.CustomerSession;

import app.core.ActivityHolder;
import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;

import app.dialog.CloseDialogClickListener;
import app.dialog.FragmentWindowSizeListener;
import app.dialog.OpenGuidePdfClickListener;
import app.dialog.TooltipImageClickListener;
import app.dialog.AnalyticsLogger;

import app.filter.state.ViewState;

import app.indices.IndicesFragment;

import app.marketmovers.MarketMoversFragment;

import app.marketwatch2.MarketWatchFragment;

import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;

import app.review.AppReviewUtility;


import ipo.ui.StringHelper;

import theme.AppTheme;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public class MarketFragment extends Fragment {

    /**
     * Set only in onCreateView, so selectTab and the page listener need the view to be created
     * first.
     */
    public TabPagerAdapter tabAdapter;
    public CustomSwipeLockViewPager viewPager;
    public ViewPager.OnPageChangeListener pageListener;
    public BroadcastReceiver receiver;
    /**
     * Replaced by a fresh ViewState again in onCreateView, so any state from before the view is
     * rebuilt is dropped.
     */
    public ViewState tabState;
    /**
     * Empty means nothing is pending. The tab-2 branch of the page listener consumes it once and
     * clears it.
     */
    public String pendingSymbol = "";

    /*  Constructor */
    public MarketFragment() {
        tabState = new ViewState();
    }

    /*  Public Methods */

    public final void selectTab(String exchange, String index) {

        // TextUtils.isEmpty also accepts null, so a null exchange becomes NSE and a null index
        // becomes ALL INDICES.
        if (TextUtils.isEmpty(exchange)) {
            exchange = "NSE";
        }
        if (TextUtils.isEmpty(index)) {
            index = "ALL INDICES";
        }

        /** select by index and exchange */

        IndicesFragment fragment = (IndicesFragment) tabAdapter.getFragmentAt(0); //0- INDICES FRAGMENT
        // Simulates a tap on one of the two header texts: "nse" in any case uses subtitleText, and
        // every other exchange uses titleText.
        if (exchange.equalsIgnoreCase("nse")) {
            fragment.binding.subtitleText.performClick();
        } else {
            fragment.binding.titleText.performClick();
        }
        // Case-insensitive linear search that selects the first matching name. If nothing matches,
        // only the exchange click takes effect.
        for (int i = 0; i < fragment.presenter.indexNames.size(); i++) {
            if (fragment.presenter.indexNames.get(i).equalsIgnoreCase(index)) {
                fragment.onFilterSelected(i);
                break;
            }
        }

    }


    public final void setSwipeLocked(boolean isSwipeLocked) {
        // Returns early once the fragment is detached. The viewPager check covers calls made
        // before onCreateView.
        if (getActivity()==null||(!isAdded()))return;
        if (viewPager != null) {
            viewPager.setSwipeLocked(isSwipeLocked);
        }
    }


    /*  Method Overrides  */

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        // Created once per fragment instance but registered in onCreateView, so the same receiver
        // is re-registered each time the view is rebuilt.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only intents carrying the setViewpagerItem extra move the pager. A missing or
                // non-int value falls back to position 0.
                if (intent.hasExtra("setViewpagerItem")) {
                if (viewPager!=null){
                    // The pager is bound to the activity again before the page changes.
                    if (getActivity() != null)
                        ((MainActivity)getActivity()).bindViewPager(viewPager,MarketFragment.class.getName(),null);

                    int fragpos=intent.getIntExtra("setViewpagerItem", 0);
                    // ViewPager calls onPageSelected only when the page actually changes. Posting
                    // here covers a request for tab 0 while tab 0 is already showing.
                    if(fragpos ==0){
                        StringHelper.postMessage("mkt/wl",false,EventBus.getDefault());

                    }
                    viewPager.setCurrentItem(fragpos);

                  }
                }
            }
        };

    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle b) {
        View root = layoutInflater.inflate(R.layout.fragment_market, viewGroup, false);
        viewPager = root.findViewById(R.id.viewPager);
        // Child fragment manager, so the tab fragments belong to this fragment rather than to the
        // activity.
        tabAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabState = new ViewState();
        IndicesFragment indicesFragment = new IndicesFragment();
        // The order of addTab fixes the positions: 0 indices, 1 market movers, 2 watchlist.
        // selectTab, the receiver and the switch below all rely on these positions.
        tabAdapter.addTab(indicesFragment, "INDICES");

        MarketMoversFragment marketMoversFragment = new MarketMoversFragment();
        tabAdapter.addTab(marketMoversFragment, "MARKET MOVERS");

        MarketWatchFragment marketWatchFragment = new MarketWatchFragment();
        tabAdapter.addTab(marketWatchFragment, "WATCHLIST");


        viewPager.setAdapter(tabAdapter);
        // With three tabs, a limit of 3 keeps every other page alive, so a tab's fragment stays
        // added once it has been created.
        viewPager.setOffscreenPageLimit(3);

        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The "mkt/wl" flag is true only for the market movers tab and false for the other
                // two.
                switch (i) {
                    case 0:
                        StringHelper.postMessage("mkt/wl",false,EventBus.getDefault());
                        break;
                    case 1:
                        StringHelper.postMessage("mkt/wl",true,EventBus.getDefault());
                        // Copied into a final local so the delayed Runnable can reach the same
                        // tab.
                        final int position = i;
                        // The reload runs only for an attached market movers fragment whose
                        // firstLoad is still true, after a 100 ms delay.
                        if (tabAdapter.getItem(i).isAdded() == true) {
                            MarketMoversFragment marketMoversFragment = (MarketMoversFragment) tabAdapter.getItem(i);
                            if ((marketMoversFragment).firstLoad == true) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((MarketMoversFragment) tabAdapter.getItem(position)).reloadFeed(false);
                                    }
                                }, 100);
                            }
                        }
                        AppReviewUtility.getInstance().maybeShowReview(getActivity(),2);

                        break;
                    case 2:
                        StringHelper.postMessage("mkt/wl",false,EventBus.getDefault());
                        // A pending name is selected with flag true after 150 ms and then cleared,
                        // so it is applied at most once.
                        if (TextUtils.isEmpty(pendingSymbol) == false) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MarketWatchFragment marketWatchFragment = (MarketWatchFragment) tabAdapter.getItem(i);
                                    marketWatchFragment.selectWatchlist(pendingSymbol, true);
                                    pendingSymbol = "";
                                }
                            }, 150);
                        }
                        else if (tabAdapter.getItem(i).isAdded() == true) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String selectedInr = MarketWatchPreference.getInstance(getActivity()).getLastVisitedWatchlist();
                                    MarketWatchFragment marketWatchFragment = (MarketWatchFragment) tabAdapter.getItem(i);
                                    marketWatchFragment.selectWatchlist(selectedInr, false);
                                }
                            }, 100);
                        } else {
                            // Runs only the tab-0 branch, which posts the false flag again. The
                            // pager itself does not move.
                            onPageSelected(0);
                        }
                        AppReviewUtility.getInstance().maybeShowReview(getActivity(),6);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };

        // The listener is attached before the jump below, so selecting tab 2 there goes through
        // the case 2 branch and consumes pendingSymbol.
        viewPager.addOnPageChangeListener(pageListener);

        // A pinned watchlist makes the last visited watchlist pending and opens the watchlist tab
        // straight away.
        if (!TextUtils.isEmpty(MarketWatchPreference.getInstance(getActivity()).getPinnedWatchlist())) {
            pendingSymbol = MarketWatchPreference.getInstance(getActivity()).getLastVisitedWatchlist();
            final int position = 2;
            viewPager.setCurrentItem(position);
        }
        // With no activity the receiver is not registered, and onDestroyView's activity check
        // skips unregistering it as well.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bindViewPager(viewPager, MarketFragment.class.getName(), null);
            // Registered per view and unregistered in onDestroyView, so registrations stay paired
            // when the view is recreated.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter("navigateTo"));
            AnalyticsLogger.getInstance(getActivity()).logEvent("overview");
        }

        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The receiver field is set in onCreate, so the null check matters only if onCreate did
        // not run.
        if(receiver!=null && getActivity()!=null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppUtils utils = AppUtils.getInstance();

        final FragmentActivity context = getActivity();

        boolean shouldShowTradeRestrictDialog = false;

        // The status is uppercased before comparing, so "kyc rejected" also matches. Only these
        // two statuses raise the dialog.
        if (!CustomerSession.getInstance().kraStatus.isEmpty()) {
            String status = CustomerSession.getInstance().kraStatus.toUpperCase();
            if (status.equals("KYC REJECTED") || status.equals("ON HOLD")) {
                shouldShowTradeRestrictDialog = true;
            }
        }

        if (shouldShowTradeRestrictDialog) {
            new ArrayList<>();
            // Wraps the activity for the guide button's listener below.
            final ActivityHolder activityHolder = new ActivityHolder(context);
            try {
                final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                float logicalDensity = metrics.density;
                // 75% of 320 dp in pixels. With density 2.0 this is 2.0 × 320 × 0.75 = 480 px for
                // the tooltip.
                int kraTootipWidth = (int) (logicalDensity * 320.0F * 0.75);

                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutRes2.dialog_trade_restriction);

                // The dark dim and transparent window background let only the dialog layout's own
                // shape show over the screen.
                dialog.getWindow().setDimAmount(0.75f);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                ViewTreeObserver vto = dialog.getWindow().getDecorView().getViewTreeObserver();
                // The layout listener is attached before show so it receives the dialog's first
                // layout pass.
                vto.addOnGlobalLayoutListener(new FragmentWindowSizeListener(dialog, context));
                // Back presses and outside taps do not dismiss it. The close image gets its own
                // listener below.
                dialog.setCancelable(false);

                RelativeLayout rlKraButton;

                ShapeDrawableBuilder shapeDrawbuilder = new ShapeDrawableBuilder(context);

                AppUtils.getInstance().getClass();
                // 5 dp converted to pixels, used for the four corner radii of the button outline.
                int cor = AppUtils.pxFromDp(context, 5);

                shapeDrawbuilder.setFillColorRes(android.R.color.transparent);
                shapeDrawbuilder.setStrokeColorRes(ColorRes.lightGray);
                shapeDrawbuilder.strokeWidth = 2;
                shapeDrawbuilder.cornerRadii = new float[]{cor, cor, cor, cor};

                rlKraButton = dialog.findViewById(IdRes.rlKraButton);
                shapeDrawbuilder.applyDrawable(rlKraButton);
                rlKraButton.setOnClickListener(new OpenGuidePdfClickListener(activityHolder, dialog));

                ImageView ivKraSymbol = dialog.findViewById(IdRes.ivKraSymbol);
                // themeMode 1 picks the black-theme icon; every other mode uses the default icon.
                if (AppTheme.themeMode == 1)
                    ivKraSymbol.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, DrawableRes.kra_black_theme_espresso));
                else
                    ivKraSymbol.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, DrawableRes.kra_espresso_icon));

                ImageView closePopup = (ImageView) dialog.findViewById(IdRes.closePopup);
                closePopup.setOnClickListener(new CloseDialogClickListener(dialog));

                TextView tvKraStatus = (TextView) dialog.findViewById(IdRes.tv_kra_status);
                // Displays the status uppercased, the same form used in the comparison above.
                tvKraStatus.setText(CustomerSession.getInstance().kraStatus.toUpperCase());

                ImageView tipView = dialog.findViewById(IdRes.ivKraTooltip);
                tipView.setOnClickListener(new TooltipImageClickListener(context, tipView,kraTootipWidth));

                    // Shown only after every view has been wired. An exception before this line
                    // means no dialog appears.
                    dialog.show();


            } catch (Exception e) {
            }
        }
    }
}
