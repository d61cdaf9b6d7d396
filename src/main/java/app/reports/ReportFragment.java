/*
 * Hosts the order, position, holding and limit reports as tabs of a ViewPager. The tab to open
 * first can come from the "ReportPosition" argument. On each tab selection it posts the tab's name
 * on the default EventBus and can show the EOD process dialog late at night. It then routes the
 * switch through ConfirmationDialogs by way of showPage. The static helpers reach straight into
 * the holding and limit tabs by pager index, so they depend on the order in which onViewCreated
 * adds the tabs. The host activity is kept from onAttach to onDetach so the pager can be bound to
 * MainActivity.
 */
package app.reports;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.binding.ViewPagerBinding2;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.dialog.DialogManager;
import app.market.TabPagerAdapter;
import app.twofa2.ActionType;
import ipo.ui.StringHelper;

import java.util.Calendar;
import java.util.Date;
import org.greenrobot.eventbus.EventBus;

public class ReportFragment extends Fragment {

    public static boolean initialized = false;

    public Activity activity;
    public ViewPagerBinding2 binding;
    public TabPagerAdapter pagerAdapter;

    /**
     * This class only reads currentPage. showPage copies it into pendingPage before asking for a
     * switch, so TabSelectCallback, which gets this fragment, can still see the page being left.
     */
    public int currentPage, pendingPage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity. The reference is cleared in onDetach so a
        // detached fragment no longer holds it.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_report_fragment, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the tab fragments belong to this fragment, so they go
        // away with it.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        OrderReportFragment orderReportFragment = new OrderReportFragment();
        // The order of these addTab calls fixes the indices 0 order, 1 position, 2 holding and 3
        // limit. onPageSelected, refreshHolding (index 2) and setLimitSegment (index 3) all rely
        // on it.
        pagerAdapter.addTab(orderReportFragment, "ORDER");

        PositionReportFragment positionReportFragment = new PositionReportFragment();
        pagerAdapter.addTab(positionReportFragment, "POSITION");

        HoldingReportFragment holdingReportFragment = new HoldingReportFragment();
        pagerAdapter.addTab(holdingReportFragment, "HOLDING");

        LimitStmtReportFragment limitReportFragment = new LimitStmtReportFragment();
        pagerAdapter.addTab(limitReportFragment, "LIMIT");

        binding.viewPager.setAdapter(pagerAdapter);

        // Keeps pages within two of the current one alive. With four tabs, from page 0 the limit
        // tab at index 3 may be destroyed, and from page 3 the order tab may be.
        binding.viewPager.setOffscreenPageLimit(2);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives 0, the order tab. The item is set at once, and DeferredTask is
            // posted with the same index and bundle so it runs after the pager's pending work.
            final int toLaunch = bundle.getInt("ReportPosition", 0);
            binding.viewPager.setCurrentItem(toLaunch);
            binding.viewPager.post(new DeferredTask(toLaunch, 0, this, bundle));
        }

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each known index posts its lowercase tab name with the flag false. Every
                // selection, including any index above 3, then ends in showPage with refresh false
                // and no symbol.
                switch (position) {
                    case 0:
                        StringHelper.postMessage("order", false, EventBus.getDefault());
                        break;
                    case 1:
                        StringHelper.postMessage("position", false, EventBus.getDefault());
                        break;
                    case 2:
                        // The try covers only the EOD dialog. Any exception there is swallowed, so
                        // the "holding" message and showPage still run.
                        try {
                            // Show the EOD process dialog late at night
                            SharedPreferences prefs = CommonSharedPrefs.getInstance(getActivity()).commonPrefs;
                            // With the default of true, the dialog stays enabled until the
                            // preference is stored as false.
                            boolean dialogVisible = prefs.getBoolean("showEodProcessDialog", true);
                            if (dialogVisible) {

                                // The time comes from AppUtils' timestamp, not the device clock.
                                // Calendar.getInstance reads its hour in the device's default time
                                // zone.
                                long timeInMilliSeconds = AppUtils.getInstance().timestamp;
                                Date date = new Date(timeInMilliSeconds);

                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);

                                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                                // This is true only for hours 23 and 0. At 23:40 the hour is 23
                                // and the dialog shows, and at 00:59 the hour is 0 and it shows.
                                // At 01:00 the hour is 1 and at 22:59 it is 22, so nothing shows.
                                if (hour > 22 || hour < 1) {
                                    DialogManager.getInstance(getActivity()).showEodProcessDialog();
                                }
                            }
                        } catch (Exception e) {
                        }
                        StringHelper.postMessage("holding", false, EventBus.getDefault());
                        break;
                    case 3:
                        StringHelper.postMessage("limit", false, EventBus.getDefault());
                        break;
                }

                showPage(position, false, null);
            }
        });

        if (activity != null) {
            // Throws ClassCastException unless the host is MainActivity. This runs only while
            // onAttach has stored an activity.
            final MainActivity act = (MainActivity) activity;

            act.bindViewPager(binding.viewPager, ReportFragment.class.getName(), null);
        }
    }

    /**
     * Does not switch pages itself. It records the current page in pendingPage and gives a
     * TabSelectCallback, carrying position, symbol and refresh, to
     * ConfirmationDialogs.runWithConfirmation with ActionType.NONE.
     */
    public final void showPage(int position, boolean refresh, String symbol) {
        pendingPage = currentPage;
        ConfirmationDialogs.ConfirmationCallback callback = new TabSelectCallback(position, this, symbol, refresh);
        ConfirmationDialogs.getInstance().runWithConfirmation(ActionType.NONE, true, 2, callback);
    }

    public static void refreshHolding(ReportFragment fragment, String symbol) {
        // Index 2 must be the holding tab; the cast fails if the tab order changes.
        HoldingReportFragment holdFragment = ((HoldingReportFragment) fragment.pagerAdapter.getFragmentAt(2));

        // isAdded is false when the pager has not yet created this page or has destroyed it. In
        // that case nothing is done and the symbol is ignored.
        if (holdFragment.isAdded()) {
            // The match ignores case, so "EMF" also clicks the EMF tab. A null or empty symbol
            // skips the click.
            if (!TextUtils.isEmpty(symbol) && symbol.equalsIgnoreCase("emf")){
                holdFragment.binding.emfTab.performClick();
            }

            Fragment dpFragment = holdFragment.getChildFragmentManager()
                    .findFragmentById(R.id.reportHoldingFragment);

            // instanceof is also false for null, so fetchReport runs only when the container holds
            // a DpHoldingReportFragment.
            if (dpFragment instanceof DpHoldingReportFragment) {
                ((DpHoldingReportFragment) dpFragment).fetchReport();
            }
        }
    }

    public static void setLimitSegment(ReportFragment fragment, String segment) {
        LimitStmtReportFragment limitReportFragment = (LimitStmtReportFragment)
                fragment.pagerAdapter.getFragmentAt(3);

        // A null or empty segment reapplies the current reportType. Names match without case:
        // "Currency" gives 1 and "COMMODITY" gives 2, while any other text, such as "fno", falls
        // back to 0 like "equity".
        if (TextUtils.isEmpty(segment)) {
            limitReportFragment.switchReportType(limitReportFragment.reportType);
        } else if (segment.equalsIgnoreCase("equity")) {
            limitReportFragment.switchReportType(0);
        } else if (segment.equalsIgnoreCase("currency")) {
            limitReportFragment.switchReportType(1);
        } else if (segment.equalsIgnoreCase("commodity")) {
            limitReportFragment.switchReportType(2);
        } else {
            limitReportFragment.switchReportType(0);
        }
    }

}
