package parts.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.alerts.filter.AlertFilterFragment;
import app.alerts.filter.AlertNotificationFragment;
import app.alerts.filter.EditAlertHistoryClickListener;
import app.alerts.filter.PriceAlertHistoryFragment;
import app.alerts.filter.SetAlertFragment;
import app.core.AppUtils;
import app.dravabex.LpDatabaseHelper;
import app.pricealert.ui2.PriceAlertDialogFragment;
import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.notification.NotificationActivity;
import com.renbevel.espressomobile.pricealert.EditAlertActivity;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.espressomobile.pricealert.model.AlertListModel;
import com.renbevel.espressomobile.pushnotification.FirebaseMessaging;
import parts.orders.OrderSupport;
import standin.server.StandInServer;

/**
 * Price alerts: set on a scrip from its quote, listed in the alert history, edited, listed as a
 * notification once the price meets them, and shown in the app's dialog when pushed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceAlertTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        LpDatabaseHelper.instance = null; // another test's app may have opened it
        LpDatabaseHelper.dbPath = "";
        server = AlertSupport.start();
        AlertSupport.repliesOnMainThread();
    }

    @After
    public void stop() {
        AlertSupport.stop(server);
        if (LpDatabaseHelper.instance != null) {
            LpDatabaseHelper.instance.close();
        }
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
        Myapplication.instance = null;
        AppUtils.getInstance().isAlertPopupShowing = false;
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

    /** Sets an alert for the price going above the given one, as the set-alert tab does. */
    private static void setAbove(PriceAlertActivity activity, String price) {
        SetAlertFragment set = (SetAlertFragment) activity.pagerAdapter.getFragmentAt(0);
        set.binding.edtPriceAbove.setText(price);
        set.binding.btnSave.performClick();
        AlertSupport.waitFor("the confirmation", () -> "Alert Created Successfully!".equals(AlertSupport.alertMessage()));
        AlertSupport.acknowledgeAlert();
    }

    @Test
    public void anAlertAboveAPriceIsCreatedAndListedInTheHistory() {
        PriceAlertActivity activity = open();
        setAbove(activity, "1300");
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

    @Test
    public void aConditionAlertIsListedInTheNotificationTabAndAPriceAlertInTheHistory() {
        PriceAlertActivity activity = open();
        SetAlertFragment set = (SetAlertFragment) activity.pagerAdapter.getFragmentAt(0);
        set.binding.chb52weekHigh.performClick();
        setAbove(activity, "1300");
        assertEquals(1, listed(activity));
        PriceAlertHistoryFragment history = (PriceAlertHistoryFragment) activity.pagerAdapter.getFragmentAt(1);
        assertEquals(1, ((AlertListModel) history.adapter.getItem(0)).seriesType);
        AlertNotificationFragment notifications = (AlertNotificationFragment) activity.pagerAdapter.getFragmentAt(2);
        notifications.fetchAlerts();
        AlertSupport.waitForReply("the notification tab's alerts");
        assertEquals(1, notifications.filteredAlerts.size());
        assertEquals("the 52-week high", 3, notifications.filteredAlerts.get(0).seriesType);
    }

    @Test
    public void anAlertEditedFromTheHistoryIsSavedWithItsNewPrice() {
        PriceAlertActivity activity = open();
        OrderSupport.loadScripMasters();
        setAbove(activity, "1300");
        listed(activity);
        PriceAlertHistoryFragment history = (PriceAlertHistoryFragment) activity.pagerAdapter.getFragmentAt(1);
        // The history row's "Edit" action, as its menu offers it.
        TextView edit = new TextView(activity);
        edit.setText("Edit");
        new EditAlertHistoryClickListener(history, new Dialog(activity), edit, (AlertListModel) history.adapter.getItem(0)).onClick(edit);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EditAlertActivity editing = Robolectric.buildActivity(EditAlertActivity.class, opened).setup().get();
        AlertSupport.waitForReply("the scrip's saved alerts");
        assertEquals("1300", editing.binding.header.edtPriceAbove.getText().toString());

        // Nothing changed: nothing is sent.
        editing.binding.header.btnSave.performClick();
        assertEquals("Please update conditions/delivery options", AlertSupport.alertMessage());
        AlertSupport.acknowledgeAlert();

        // The field takes a new price once cleared, as a user deletes the old one first.
        editing.binding.header.edtPriceAbove.setText("");
        editing.binding.header.edtPriceAbove.setText("1400");
        editing.binding.header.btnSave.performClick();
        AlertSupport.waitFor("the update", () -> "Alert Updated Successfully!".equals(AlertSupport.alertMessage()));
        AlertSupport.acknowledgeAlert();
        assertEquals(99, shadowOf(editing).getResultCode());
        assertEquals(1, listed(activity));
        assertEquals("1400", ((AlertListModel) history.adapter.getItem(0)).companyName);
    }

    @Test
    public void anAlertThePriceHasMetIsListedInTheNotifications() {
        PriceAlertActivity activity = open();
        setAbove(activity, "1300");
        setAbove(activity, "1500");
        // The market moves past the first alert's price.
        server.market().byCode(11, 1001).last = 1310;
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        AlertSupport.waitForReply("the notifications");
        assertEquals(1, notifications.filteredNotifications.size());
        assertEquals("ALPHAIND - Price Alert", notifications.filteredNotifications.get(0).title);
        assertEquals("Price >= 1300", notifications.filteredNotifications.get(0).message);
        assertEquals(3023, notifications.filteredNotifications.get(0).kind);
    }

    @Test
    public void anAlertPushedWhileTheAppIsOpenIsShownInItsDialog() {
        PriceAlertActivity activity = open();
        Myapplication.getInstance().isReady = true;
        FirebaseMessaging service = Robolectric.buildService(FirebaseMessaging.class).create().get();
        String push = "{\"title\":\"ALPHAIND crossed 1300\",\"nCat\":\"117|1|11|Alpha Industries|1300|1300|ALPHAIND\"}";
        service.onMessageReceived(new RemoteMessage.Builder("standin@fcm").addData("msgNewStructure", push).build());
        // Delivered on the main looper once the screen's pending frame has passed.
        AlertSupport.waitFor("the alert's dialog",
                () -> activity.getSupportFragmentManager().findFragmentByTag("priceAlertDialogFragment") != null);
        PriceAlertDialogFragment dialog = (PriceAlertDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("priceAlertDialogFragment");
        assertEquals(1, dialog.alerts.size());
        assertEquals("Alpha Industries", dialog.alerts.get(0).companyName);
        assertEquals("1/1", dialog.notificationNumberText.getText().toString());
    }

    @Test
    public void theHistoryFilteredToTriggeredAlertsListsOnlyThoseThePriceHasMet() {
        PriceAlertActivity activity = open();
        setAbove(activity, "1300");
        setAbove(activity, "1500");
        server.market().byCode(11, 1001).last = 1310;
        assertEquals(2, listed(activity));
        PriceAlertHistoryFragment history = (PriceAlertHistoryFragment) activity.pagerAdapter.getFragmentAt(1);
        history.binding.filterButton.performClick();
        AlertFilterFragment filter = history.filterDrawer;
        AlertSupport.waitFor("the filter's status rows", () -> filter.statusRecycler != null && filter.statusRecycler.getChildCount() > 0);
        int triggered = -1;
        for (int i = 0; i < filter.statusItems.size(); i++) {
            if (filter.statusItems.get(i).label.equals("Triggered")) {
                triggered = i;
            }
        }
        ((AlertFilterFragment.StatusAdapter.StatusViewHolder) filter.statusRecycler.findViewHolderForAdapterPosition(triggered))
                .binding.radioButton.performClick();
        filter.getView().findViewById(R.id.applyBtn).performClick();
        assertEquals(1, history.filteredAlerts.size());
        assertEquals("1300", ((AlertListModel) history.filteredAlerts.get(0)).companyName);
        assertEquals(1, history.adapter.getCount());
    }

    @Test
    public void theNotificationTabFilteredTo52WeekHighListsOnlyThoseAlerts() {
        PriceAlertActivity activity = open();
        SetAlertFragment set = (SetAlertFragment) activity.pagerAdapter.getFragmentAt(0);
        set.binding.chb52weekHigh.performClick();
        set.binding.chb52weekLow.performClick();
        setAbove(activity, "1300");
        AlertNotificationFragment notifications = (AlertNotificationFragment) activity.pagerAdapter.getFragmentAt(2);
        notifications.fetchAlerts();
        AlertSupport.waitForReply("the notification tab's alerts");
        assertEquals(2, notifications.adapter.getCount());
        notifications.binding.filterButton.performClick();
        AlertFilterFragment filter = notifications.pendingFragment;
        AlertSupport.waitFor("the filter's status rows", () -> filter.statusRecycler != null && filter.statusRecycler.getChildCount() > 0);
        int high = -1;
        for (int i = 0; i < filter.statusItems.size(); i++) {
            if (filter.statusItems.get(i).label.equals("52 Week High")) {
                high = i;
            }
        }
        int row = high;
        filter.statusRecycler.scrollToPosition(row);
        AlertSupport.waitFor("the 52-week-high row", () -> filter.statusRecycler.findViewHolderForAdapterPosition(row) != null);
        ((AlertFilterFragment.StatusAdapter.StatusViewHolder) filter.statusRecycler.findViewHolderForAdapterPosition(row))
                .binding.radioButton.performClick();
        filter.getView().findViewById(R.id.applyBtn).performClick();
        assertEquals(1, notifications.filteredAlerts.size());
        assertEquals(3, notifications.filteredAlerts.get(0).seriesType);
        assertEquals(1, notifications.adapter.getCount());
    }
}
