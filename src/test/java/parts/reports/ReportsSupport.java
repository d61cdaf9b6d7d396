package parts.reports;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.eod.EodFragment;
import app.eod.EodReportsFragment;
import com.renbevel.espressomobile.MainActivity;
import standin.server.Market;
import standin.server.StandInServer;
import start.Launch;

/** The stand-in's executed orders of its client, and the reports as the signed-in user opens them. */
final class ReportsSupport {

    static final long CUSTOMER = 100001L;

    private ReportsSupport() {
    }

    /** A market order of the client, executed by the stand-in at the scrip's last price. */
    static void trade(StandInServer server, String symbol, boolean buy, long quantity, double last) {
        trade(server, server.market().bySymbol(11, symbol), buy, quantity, last);
    }

    static void trade(StandInServer server, Market.Scrip scrip, boolean buy, long quantity, double last) {
        scrip.last = last;
        Market.Order order = new Market.Order();
        order.customerId = CUSTOMER;
        order.scrip = scrip;
        order.sideCode = buy ? 1 : 2;
        order.productCode = "CNC";
        order.quantity = quantity;
        server.market().place(order);
    }

    /** Logs in from the launcher and taps the drawer's REPORTS entry with the label. */
    static MainActivity report(StandInServer server, String label) {
        MainActivity main = Launch.logIn(server);
        Launch.drawer(main, "REPORTS", label);
        return main;
    }

    /** Logs in and opens the portfolio from the drawer, the first of the back-office reports. */
    static MainActivity portfolio(StandInServer server) {
        MainActivity main = Launch.logIn(server);
        Launch.drawer(main, "PORTFOLIO");
        Launch.waitFor("the report list", () -> reports(main) != null);
        return main;
    }

    /** Opens the back-office reports and taps the report in their list, as the report name's drop-down offers it. */
    static MainActivity pick(StandInServer server, int report) {
        MainActivity main = portfolio(server);
        Launch.settle(); // the portfolio the screen opens on has come
        Launch.tap(reports(main).binding.reportNameTextView);
        ListView list = reports(main).reportsPopup.getListView();
        Launch.waitFor("the report list's rows", () -> Launch.rows(list).size() > report);
        Launch.tap(list.getChildAt(report - list.getFirstVisiblePosition()));
        return main;
    }

    /** Fails unless the screen shows the label with the value beside it, in its row, as a user reads them. */
    static void beside(View root, String label, String value) {
        Launch.drawFrames(root.getRootView()); // as a user looks, once the screen has laid out what came
        TextView labelView = Launch.find(root, label);
        assertNotNull("the label " + label + " among " + Launch.texts(root), labelView);
        TextView valueView = Launch.find((View) labelView.getParent(), value);
        assertNotNull(value + " beside " + label + " among " + Launch.texts((View) labelView.getParent()), valueView);
        Rect at = new Rect();
        Rect by = new Rect();
        assertTrue(label + " shown", labelView.getGlobalVisibleRect(at) && at.height() > 0);
        assertTrue(value + " shown", valueView.getGlobalVisibleRect(by) && by.height() > 0);
        assertTrue(label + " " + at + " beside " + value + " " + by, at.right <= by.left && at.top < by.bottom && by.top < at.bottom);
    }

    /** The back-office reports' page of the main screen, once it is up. */
    static EodReportsFragment reports(MainActivity main) {
        EodFragment eod = (EodFragment) main.getSupportFragmentManager().findFragmentByTag(EodFragment.class.getName());
        if (eod == null || eod.pagerAdapter == null) {
            return null;
        }
        EodReportsFragment reports = (EodReportsFragment) eod.pagerAdapter.getFragmentAt(1);
        return reports.isAdded() && reports.binding != null ? reports : null;
    }

    /** The report of the type that the back-office reports' page shows, or null. */
    static <T> T report(MainActivity main, Class<T> type) {
        EodReportsFragment reports = reports(main);
        return reports == null ? null : type.cast(reports.getChildFragmentManager().findFragmentByTag(type.getName()));
    }

    /** The texts of each row the laid-out list shows. */
    static List<List<String>> rows(RecyclerView list) {
        return Launch.rows(list);
    }

    /** Waits until a row of the list shows the text, and returns that row's texts. */
    static List<String> waitForRow(RecyclerView list, String text) {
        List<List<String>> found = new ArrayList<>();
        Launch.waitFor("a row showing " + text, () -> {
            found.clear();
            rows(list).stream().filter(row -> row.contains(text)).forEach(found::add);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** Waits until the screen shows the text in a visible view. */
    static void waitForText(View root, String text) {
        Launch.waitFor("the text " + text + " among " + Launch.texts(root), () -> Launch.find(root, text) != null);
    }
}
