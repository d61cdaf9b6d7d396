package parts.alerts;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.alerts.filter.AlertFilterFragment;
import app.alerts.filter.AlertNotificationFragment;
import app.alerts.filter.PriceAlertHistoryFragment;
import app.alerts.filter.SetAlertFragment;
import app.resources2.IdRes;
import app.scrip.ScripSelection;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import com.renbevel.espressomobile.notification.NotificationActivity;
import com.renbevel.espressomobile.pricealert.EditAlertActivity;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import standin.server.StandInServer;
import start.Launch;

/**
 * Price alerts from the drawer's tools: set on a scrip found by search, confirmed, listed in the
 * history, edited to a new price; the history and notification tabs filtered, and the alerts the
 * price has met listed in the drawer's notifications.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PriceAlertTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = Launch.host();
        main = Launch.logIn(server);
        Launch.settle();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** The price alert screen, opened from the drawer's tools. */
    private PriceAlertActivity open() {
        Launch.drawer(main, "TOOLS", "PRICE ALERT");
        PriceAlertActivity alerts = Launch.next(PriceAlertActivity.class);
        Launch.settle();
        return alerts;
    }

    /** The set-alert tab with ALPHAIND's NSE listing picked from the scrip search. */
    private SetAlertFragment withScrip(PriceAlertActivity alerts) {
        Launch.tap(Launch.find(alerts.getWindow().getDecorView(), "ADD SCRIP"));
        SearchActivity search = Launch.next(SearchActivity.class);
        Launch.settle();
        AutoCompleteTextView field = search.findViewById(R.id.edtSearchField);
        field.setText("ALPHA");
        Launch.waitFor("the matches", () -> field.getAdapter().getCount() == 2);
        int nse = ((ScripSelection) field.getAdapter().getItem(0)).scrip.getExchange() == Exchanges.NC ? 0 : 1;
        Launch.pick(field, nse);
        Launch.result(alerts, search);
        Launch.settle();
        Launch.drawFrames(alerts.getWindow().getDecorView());
        assertEquals(List.of(), Launch.unreachable(alerts.getWindow().getDecorView()));
        return (SetAlertFragment) alerts.pagerAdapter.getFragmentAt(0);
    }

    /** Answers the alert on show with its button, once it shows the message. */
    private static void acknowledge(String message) {
        Launch.waitFor("'" + message + "'", () -> message.equals(Launch.alertMessage())
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() > 0);
        Launch.tap(ShadowDialog.getLatestDialog().findViewById(IdRes.okBtn));
    }

    /** The history tab's rows, each as the texts it shows. */
    private static List<List<String>> historyRows(PriceAlertActivity alerts) {
        Launch.tap(Launch.find(alerts.getWindow().getDecorView(), "History"));
        PriceAlertHistoryFragment history = (PriceAlertHistoryFragment) alerts.pagerAdapter.getFragmentAt(1);
        Launch.settle();
        Launch.drawFrames(alerts.getWindow().getDecorView());
        assertEquals(List.of(), Launch.unreachable(history.getView()));
        return Launch.rows(history.binding.listView);
    }

    @Test
    public void twoAlertsAreConfirmedAndListedOneEditedToANewPriceAndOneDeleted() {
        PriceAlertActivity alerts = open();
        SetAlertFragment set = withScrip(alerts);
        set.binding.edtPriceAbove.setText("0");
        Launch.tap(set.binding.btnSave);
        acknowledge("Price must be Greater than 0");
        set.binding.edtPriceAbove.setText("1300");
        Launch.tap(set.binding.btnSave);
        acknowledge("Alert Created Successfully!");
        // The screen moves on to the history: the user goes back to the form for the second alert.
        Launch.tap(Launch.find(alerts.getWindow().getDecorView(), "Set Alert"));
        set.binding.edtPriceAbove.setText("1500");
        Launch.tap(set.binding.btnSave);
        acknowledge("Alert Created Successfully!");

        // Opened again, the screen lists the alerts in its history.
        alerts.onBackPressed(); // the user leaves the screen
        Launch.destroyFinished();
        alerts = open();
        List<List<String>> listed = withoutDates(historyRows(alerts));
        assertEquals(java.util.Set.of(List.of("ALPHAIND", "Price above 1300", "Open"), List.of("ALPHAIND", "Price above 1500", "Open")),
                java.util.Set.copyOf(listed));

        // The row's menu offers Edit: the form shows the saved price and takes a new one.
        EditAlertActivity edit = editRow(alerts, listed.indexOf(List.of("ALPHAIND", "Price above 1300", "Open")));
        assertEquals("1300", edit.binding.header.edtPriceAbove.getText().toString());
        assertEquals(List.of(), Launch.unreachable(edit.getWindow().getDecorView()));
        Launch.tap(edit.binding.header.btnSave);
        acknowledge("Please update conditions/delivery options");
        // the user selects the saved price and types the new one over it, as the keyboard replaces a selection
        android.text.Editable price = edit.binding.header.edtPriceAbove.getText();
        price.replace(0, price.length(), "1400");
        assertEquals("1400", price.toString());
        Launch.tap(edit.binding.header.btnSave);
        acknowledge("Alert Updated Successfully!");
        Launch.result(alerts, edit);
        Launch.backTo(alerts);

        // The row's menu offers Delete, asked again before the alert goes.
        PriceAlertHistoryFragment history = (PriceAlertHistoryFragment) alerts.pagerAdapter.getFragmentAt(1);
        Launch.settle();
        int other = withoutDates(Launch.rows(history.binding.listView)).indexOf(List.of("ALPHAIND", "Price above 1500", "Open"));
        Launch.tap(history.binding.listView.getChildAt(other).findViewById(R.id.ivOverflow));
        Launch.tap(Launch.find(dialogWith("Delete").getWindow().getDecorView(), "Delete"));
        Launch.tap(Launch.find(dialogWith("Ok").getWindow().getDecorView(), "Ok"));
        Launch.waitFor("the deleted alert to leave the list", () -> history.binding.listView.getAdapter().getCount() == 1);

        alerts.onBackPressed(); // the user leaves the screen
        Launch.destroyFinished();
        alerts = open();
        assertEquals(List.of(List.of("ALPHAIND", "Price above 1400", "Open")), withoutDates(historyRows(alerts)));

        // The last alert deleted too: the refreshed history is empty and shows no row.
        PriceAlertHistoryFragment emptied = (PriceAlertHistoryFragment) alerts.pagerAdapter.getFragmentAt(1);
        Launch.tap(emptied.binding.listView.getChildAt(0).findViewById(R.id.ivOverflow));
        Launch.tap(Launch.find(dialogWith("Delete").getWindow().getDecorView(), "Delete"));
        Launch.tap(Launch.find(dialogWith("Ok").getWindow().getDecorView(), "Ok"));
        Launch.waitFor("the empty view", () -> emptied.binding.emptyView.getVisibility() == View.VISIBLE);
        Launch.settle();
        assertEquals(List.of(), Launch.rows(emptied.binding.listView));
    }

    /** The rows without their dates (the day the alert was set). */
    private static List<List<String>> withoutDates(List<List<String>> rows) {
        List<List<String>> out = new ArrayList<>();
        for (List<String> row : rows) {
            List<String> kept = new ArrayList<>(row);
            kept.removeIf(text -> text.matches("\\d\\d-\\w{3}-\\d{4}"));
            out.add(kept);
        }
        return out;
    }

    /** Taps the history row's menu and its Edit, and returns the edit screen it opens. */
    private static EditAlertActivity editRow(PriceAlertActivity alerts, int row) {
        PriceAlertHistoryFragment history = (PriceAlertHistoryFragment) alerts.pagerAdapter.getFragmentAt(1);
        Launch.waitFor("the row", () -> history.binding.listView.getChildCount() > row);
        Launch.tap(history.binding.listView.getChildAt(row).findViewById(R.id.ivOverflow));
        Launch.tap(Launch.find(dialogWith("Edit").getWindow().getDecorView(), "Edit"));
        EditAlertActivity edit = Launch.next(EditAlertActivity.class);
        Launch.settle();
        return edit;
    }

    /** The dialog on show, laid out, that shows the text (a request's progress may show over it). */
    private static Dialog dialogWith(String text) {
        Dialog[] found = {null};
        Launch.waitFor("a dialog with " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                found[0] = d.isShowing() && d.getWindow().getDecorView().getWidth() > 0
                        && Launch.find(d.getWindow().getDecorView(), text) != null ? d : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the tab's filter, picks the status and applies it. */
    private static void filterTo(AlertFilterFragment filter, String status) {
        Launch.waitFor("the filter's status rows", () -> filter.statusRecycler != null && filter.statusRecycler.getChildCount() > 0);
        int row = -1;
        for (int i = 0; i < filter.statusItems.size(); i++) {
            row = filter.statusItems.get(i).label.equals(status) ? i : row;
        }
        int at = row;
        filter.statusRecycler.scrollToPosition(at);
        Launch.waitFor("the row " + status, () -> filter.statusRecycler.findViewHolderForAdapterPosition(at) != null);
        Launch.tap(((AlertFilterFragment.StatusAdapter.StatusViewHolder) filter.statusRecycler.findViewHolderForAdapterPosition(at))
                .binding.radioButton);
        Launch.tap(filter.getView().findViewById(R.id.applyBtn));
    }

    @Test
    public void alertsThePriceHasMetAreListedInTheFilteredHistoryAndTheNotifications() {
        PriceAlertActivity alerts = open();
        SetAlertFragment set = withScrip(alerts);
        set.binding.edtPriceAbove.setText("1500");
        Launch.tap(set.binding.btnSave);
        acknowledge("Alert Created Successfully!");
        Launch.tap(Launch.find(alerts.getWindow().getDecorView(), "Set Alert"));
        Launch.tap(set.binding.chb52weekHigh);
        Launch.tap(set.binding.chb52weekLow);
        set.binding.edtPriceAbove.setText("1300");
        Launch.tap(set.binding.btnSave);
        acknowledge("Alert Created Successfully!");
        // The market moves past the first alert's price.
        server.market().byCode(11, 1001).last = 1310;

        alerts.onBackPressed(); // the user leaves the screen
        Launch.destroyFinished();
        alerts = open();
        assertEquals(2, historyRows(alerts).size());
        PriceAlertHistoryFragment history = (PriceAlertHistoryFragment) alerts.pagerAdapter.getFragmentAt(1);
        Launch.tap(history.binding.filterButton);
        filterTo(history.filterDrawer, "Triggered");
        assertEquals(List.of(List.of("ALPHAIND", "Price above 1300", "Triggered")), withoutDates(historyRows(alerts)));

        Launch.tap(Launch.find(alerts.getWindow().getDecorView(), "Notification"));
        AlertNotificationFragment notifications = (AlertNotificationFragment) alerts.pagerAdapter.getFragmentAt(2);
        Launch.settle();
        assertEquals("the 52-week high and low", 2, notifications.adapter.getCount());
        Launch.tap(notifications.binding.filterButton);
        filterTo(notifications.pendingFragment, "52 Week High");
        assertEquals(1, notifications.adapter.getCount());
        assertEquals(3, notifications.filteredAlerts.get(0).seriesType);

        // The market moves past the second alert's price too: the drawer's notifications list both alerts it has met.
        server.market().byCode(11, 1001).last = 1510;
        alerts.onBackPressed(); // the user leaves the screen
        Launch.destroyFinished();
        Launch.drawer(main, "NOTIFICATION");
        NotificationActivity listed = Launch.next(NotificationActivity.class);
        Launch.settle();
        assertEquals(2, listed.filteredNotifications.size());
        Launch.waitFor("the notifications' rows", () -> Launch.rows(listed.binding.secondList).stream()
                .filter(row -> row.contains("ALPHAIND - Price Alert")).count() == 2);
        assertEquals(java.util.Set.of("Price >= 1300", "Price >= 1500"), java.util.Set.of(listed.filteredNotifications.get(0).message,
                listed.filteredNotifications.get(1).message));
        assertEquals(List.of(), Launch.wordless(listed.getWindow().getDecorView()));
    }
}
