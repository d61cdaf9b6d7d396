package parts.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.alerts.filter.PriceAlertHistoryFragment;
import app.alerts.filter.SetAlertFragment;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.espressomobile.pricealert.model.AlertListModel;
import standin.server.StandInServer;

/** Price alerts: set on a scrip from its quote, then listed in the alert history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceAlertTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AlertSupport.start();
        AlertSupport.repliesOnMainThread();
    }

    @After
    public void stop() {
        AlertSupport.stop(server);
    }

    /** The screen as the quote's "set alert" opens it, with the scrip's saved alerts loaded. */
    private PriceAlertActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceAlertActivity.class)
                .putExtra("ISCRIP_OBJECT", AlertSupport.nseScrip("ALPHAIND", 1001));
        PriceAlertActivity activity = Robolectric.buildActivity(PriceAlertActivity.class, intent).setup().get();
        AlertSupport.waitFor("the tabs", () -> ((SetAlertFragment) activity.pagerAdapter.getFragmentAt(0)).binding != null);
        AlertSupport.waitForReply("the scrip's saved alerts");
        return activity;
    }

    private static int listed(PriceAlertActivity activity) {
        PriceAlertHistoryFragment history = (PriceAlertHistoryFragment) activity.pagerAdapter.getFragmentAt(1);
        history.fetchAlertHistory();
        AlertSupport.waitForReply("the history");
        return history.adapter.getCount();
    }

    @Test
    public void anAlertAboveAPriceIsCreatedAndListedInTheHistory() {
        PriceAlertActivity activity = open();
        SetAlertFragment set = (SetAlertFragment) activity.pagerAdapter.getFragmentAt(0);
        set.binding.edtPriceAbove.setText("1300");
        set.binding.btnSave.performClick();
        AlertSupport.waitFor("the confirmation", () -> "Alert Created Successfully!".equals(AlertSupport.alertMessage()));
        AlertSupport.acknowledgeAlert();
        assertEquals("the history tab opens", 1, activity.binding.viewPager.getCurrentItem());

        assertEquals(1, listed(activity));
        PriceAlertHistoryFragment history = (PriceAlertHistoryFragment) activity.pagerAdapter.getFragmentAt(1);
        AlertListModel alert = (AlertListModel) history.adapter.getItem(0);
        assertEquals(1, alert.seriesType);
        assertEquals("1300", alert.companyName);
        assertEquals(1001, alert.alertId);
    }

    @Test
    public void aZeroPriceIsRefusedAndNothingIsCreated() {
        PriceAlertActivity activity = open();
        SetAlertFragment set = (SetAlertFragment) activity.pagerAdapter.getFragmentAt(0);
        set.binding.edtPriceAbove.setText("0");
        set.binding.btnSave.performClick();
        assertEquals("Price must be Greater than 0", AlertSupport.alertMessage());
        AlertSupport.acknowledgeAlert();
        assertTrue("saving is offered again, nothing was sent", set.canSubmit);
    }
}
