package parts.reports;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.eod.EodReportsFragment;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.eod.fragments.DateFilterCallback;
import com.renbevel.espressomobile.eod.fragments.EodPayWhenYouProfitFragment;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import standin.server.StandInServer;

/**
 * The pay-when-you-profit report, picked from the back-office report list, over the orders the
 * stand-in executed: a profitable sale pays brokerage, buys and a loss-making sale do not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayWhenYouProfitTest {
    private StandInServer server;
    private BaseActivity activity;
    private EodPayWhenYouProfitFragment report;

    @Before
    public void setUp() throws Exception {
        server = ReportsSupport.start();
        ReportsSupport.trade(server, "ALPHAIND", true, 10, 1250.00);
        ReportsSupport.trade(server, "ALPHAIND", false, 10, 1300.00);
        ReportsSupport.trade(server, "BETAPOWER", true, 5, 312.40);
        ReportsSupport.trade(server, "BETAPOWER", false, 5, 300.00);
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.create().start().resume().get();
        EodReportsFragment reports = new EodReportsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reports).commitNow();
        reports.setSpinnerItem(7, false, null);
        ReportsSupport.waitFor("the report screen", () -> (report = (EodPayWhenYouProfitFragment) reports.getChildFragmentManager()
                .findFragmentByTag(EodPayWhenYouProfitFragment.class.getName())) != null && report.adapter != null
                && report.adapter.getItemCount() == 4);
    }

    @After
    public void tearDown() throws Exception {
        ReportsSupport.stop(server);
    }

    @Test
    public void theReportListsTheExecutedOrdersWithTheirTotals() {
        assertEquals("4", report.binding.statusText.getText().toString());
        assertEquals("3", report.binding.subtitleText.getText().toString());
        assertEquals("60.00", report.binding.titleText.getText().toString());
        assertEquals("438.00", report.binding.changeText.getText().toString());
        assertEquals(View.GONE, report.binding.valueText.getVisibility());
    }

    @Test
    public void searchNarrowsTheListAndASingleLetterShowsAll() {
        search("beta");
        ReportsSupport.waitFor("the BETAPOWER rows", () -> report.adapter.getItemCount() == 2);
        assertEquals("BETAPOWER", report.adapter.visibleItems.get(0).scripName);
        search("b");
        ReportsSupport.waitFor("every row", () -> report.adapter.getItemCount() == 4);
    }

    @Test
    public void anotherSegmentWithoutOrdersShowsTheEmptyReport() {
        Bundle filter = new Bundle();
        filter.putString("segment", "FNO");
        filter.putString("fromDate", report.fromDate);
        filter.putString("toDate", report.toDate);
        new DateFilterCallback(report).onResult(filter);
        ReportsSupport.waitFor("the empty report", () -> report.reports.isEmpty()
                && report.binding.valueText.getVisibility() == View.VISIBLE);
        assertEquals("FNO", report.segment);
        assertEquals("0", report.binding.statusText.getText().toString());
        assertEquals(View.VISIBLE, report.binding.valueText.getVisibility());
    }

    private void search(String text) {
        Intent intent = new Intent("ACTION_EOD_TEXT_CHANGE_CALLBACK");
        intent.putExtra("KEY_EOD_SEARCHED_TEXT", text);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }
}
