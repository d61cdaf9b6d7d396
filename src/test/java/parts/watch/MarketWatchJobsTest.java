package parts.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.marketwatch2.ColumnChooserFragment;
import app.marketwatch2.MarketWatchFragment;
import app.resources2.IdRes;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.EditWatchlistActivity;
import com.renbevel.espressomobile.marketwatch.EzyWatchlistSettings;
import marketdepth.MarketDepthBottomSheet;
import standin.server.StandInServer;
import start.Launch;

/**
 * The market watch after login, for a client whose account holds the watchlist MYLIST: its scrips
 * with their prices, the edit screen's new order and deletion, naming a free slot and renaming it,
 * the column chooser, and the option watchlist's settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MarketWatchJobsTest {
    private StandInServer server;
    private MainActivity main;
    private MarketWatchFragment watch;

    @Before
    public void setUp() throws Exception {
        server = Launch.host();
        // Seeded ahead of logIn, so the account already holds MYLIST with these two keys, in this
        // order, when the app starts.
        server.market().watchlistAdd(WatchSupport.CUSTOMER, "MYLIST", "111001@0000", 100);
        server.market().watchlistAdd(WatchSupport.CUSTOMER, "MYLIST", "111002@0000", 100);
        main = Launch.logIn(server);
        watch = WatchSupport.openWatch(main);
    }

    @After
    public void tearDown() {
        Launch.stop(server);
    }

    /**
     * Reads the key list the server holds for the named watchlist, so a test can check what was
     * saved apart from what the watch shows.
     */
    private List<String> saved(String list) {
        return server.market().watchlists(WatchSupport.CUSTOMER).get(list);
    }

    @Test
    public void aSavedWatchlistShowsItsScripsWithTheirPricesAndARowsTapOpensItsSheet() {
        WatchSupport.select(watch, "MYLIST");
        // Rows come in asynchronously, so this polls; names keeps the first all-caps word of four
        // or more letters in each row.
        Launch.waitFor("MYLIST's rows", () -> WatchSupport.names(watch).equals(List.of("ALPHAIND", "BETAPOWER")));
        // each row: its last price, change and change in percent, then its name and exchange
        assertEquals(List.of("1250.00", "0.00", "0.00%", "ALPHAIND", "NSE"), WatchSupport.rows(watch).get(0));
        assertEquals(List.of("312.40", "0.00", "0.00%", "BETAPOWER", "NSE"), WatchSupport.rows(watch).get(1));
        assertEquals(List.of(), Launch.wordless(watch.getView()));
        assertEquals(List.of(), Launch.unreachable(watch.getView()));

        // Tapping the row is expected to open the market depth sheet as a fragment of main, and
        // the wait confirms it shows the tapped scrip.
        Launch.tap(Launch.find(watch.binding.list, "BETAPOWER"));
        MarketDepthBottomSheet sheet = Launch.fragment(main, MarketDepthBottomSheet.class);
        Launch.waitFor("BETAPOWER's sheet", () -> Launch.find(sheet.getView(), "BETAPOWER") != null);
    }

    /** The more menu's Edit Watchlist, as the watch opens it for its result. */
    private EditWatchlistActivity edit() {
        Launch.tap(watch.binding.image5);
        WatchSupport.tapInDialog("Edit Watchlist");
        EditWatchlistActivity edit = Launch.next(EditWatchlistActivity.class);
        // Waits until the edit list has as many rows as the watch, so that a later drag finds
        // every row bound.
        Launch.waitFor("the edit rows", () -> Launch.rows(edit.scripList).size() == WatchSupport.names(watch).size());
        assertEquals(List.of(), Launch.unreachable(WatchSupport.laidOut(edit.getWindow())));
        assertEquals(List.of(), Launch.wordless(edit.getWindow().getDecorView()));
        return edit;
    }

    /** Drags the row at the position by its handle below the next row, as a finger does. */
    private static void dragDown(EditWatchlistActivity edit, int position) {
        // The handle's centre moves one and a half row heights, e.g. 180 px for a 120 px row,
        // which carries it past the next row's centre.
        View row = edit.scripList.getChildAt(position);
        WatchSupport.drag(row.findViewById(R.id.imgHandle), row.getHeight() * 3 / 2);
    }

    @Test
    public void theEditScreenSavesANewOrderAndDropsADeletedScripOnTheServer() {
        // Added after login; the wait below expects all three names once MYLIST is selected.
        server.market().watchlistAdd(WatchSupport.CUSTOMER, "MYLIST", "111003@0000", 100);
        WatchSupport.select(watch, "MYLIST");
        Launch.waitFor("MYLIST's rows", () -> WatchSupport.names(watch).equals(List.of("ALPHAIND", "BETAPOWER", "GAMMABANK")));
        EditWatchlistActivity edit = edit();
        // The first row dragged by its handle below the second.
        dragDown(edit, 0);
        // After the drag BETAPOWER leads, each edit row giving its name and then its exchange.
        assertEquals(List.of("BETAPOWER", "NSE"), Launch.rows(edit.scripList).get(0));
        Launch.tap(edit.saveButton);
        Launch.result(main, edit);
        // The server order follows the drag: 111002 first, then 111001, with 111003 left last.
        Launch.waitFor("the new order saved", () -> List.of("111002@0000", "111001@0000", "111003@0000").equals(saved("MYLIST")));
        Launch.waitFor("the new order shown", () -> WatchSupport.names(watch).equals(List.of("BETAPOWER", "ALPHAIND", "GAMMABANK")));

        // moved back and the last deleted, in one edit
        EditWatchlistActivity again = edit();
        // The watch now reads BETAPOWER, ALPHAIND, GAMMABANK; dragging the first row down restores
        // ALPHAIND, BETAPOWER, and position 2 (GAMMABANK) is then deleted, leaving keys 111001 and
        // 111002.
        dragDown(again, 0);
        Launch.tap(again.scripList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgDelete));
        Launch.tap(again.saveButton);
        Launch.result(main, again);
        Launch.waitFor("the order and deletion saved", () -> List.of("111001@0000", "111002@0000").equals(saved("MYLIST")));
        Launch.waitFor("the order and deletion shown", () -> WatchSupport.names(watch).equals(List.of("ALPHAIND", "BETAPOWER")));
    }

    /** The watchlist menu's Rename, with the name typed into its dialog and submitted. */
    private void rename(String name) {
        Launch.tap(watch.binding.image1);
        WatchSupport.tapInDialog("Rename");
        // Polls until the latest dialog holds the name field, since the menu dialog tapped just
        // before may still be the latest one.
        Launch.waitFor("the rename dialog", () -> ShadowDialog.getLatestDialog().findViewById(IdRes.edtWatchName) != null);
        View dialog = WatchSupport.laidOut(ShadowDialog.getLatestDialog().getWindow());
        assertEquals(List.of(), Launch.unreachable(dialog));
        assertEquals(List.of(), Launch.wordless(dialog));
        ((EditText) dialog.findViewById(IdRes.edtWatchName)).setText(name);
        Launch.tap(dialog.findViewById(IdRes.tvSubmit));
    }

    @Test
    public void aFreeSlotIsNamedAndRenamedAndANameInUseIsRefused() {
        // WL2 is a free slot; the lowercase name typed is refused because it matches MYLIST in
        // uppercase, as the message shows.
        WatchSupport.select(watch, "WL2");
        rename("mylist");
        assertEquals("Watchlist name \"MYLIST\" already exists. Please enter some other name.", Launch.alertMessage());
        WatchSupport.tapInDialog("OK");
        // The refusal leaves the slot unnamed on the server.
        assertFalse(server.market().watchlists(WatchSupport.CUSTOMER).containsKey("WL2"));

        rename("tech");
        // Names are saved in uppercase, so "tech" arrives as TECH.
        Launch.waitFor("TECH saved", () -> server.market().watchlists(WatchSupport.CUSTOMER).containsKey("TECH"));
        Launch.waitFor("TECH shown", () -> "TECH".contentEquals(watch.binding.text19.getText()));
        // Lets pending work finish before the second rename starts from the TECH title.
        Launch.settle();

        rename("BANKS");
        Launch.waitFor("BANKS shown", () -> "BANKS".contentEquals(watch.binding.text19.getText()));
        // A rename replaces the old name on the server rather than adding a second list.
        assertTrue(server.market().watchlists(WatchSupport.CUSTOMER).containsKey("BANKS"));
        assertFalse(server.market().watchlists(WatchSupport.CUSTOMER).containsKey("TECH"));
    }

    @Test
    public void aColumnTickedInTheChooserIsShownInTheRows() {
        WatchSupport.select(watch, "MYLIST");
        Launch.waitFor("MYLIST's rows", () -> WatchSupport.rows(watch).size() == 2);
        // image7 opens the column chooser in its own container on main, found through the fragment
        // manager.
        Launch.tap(watch.binding.image7);
        Launch.waitFor("the column chooser", () -> main.getSupportFragmentManager().findFragmentById(R.id.column_chooser_container) != null);
        ColumnChooserFragment chooser = (ColumnChooserFragment) main.getSupportFragmentManager().findFragmentById(R.id.column_chooser_container);
        // Nine columns are offered, with Bid Price first.
        Launch.waitFor("the columns", () -> Launch.rows(chooser.binding.recyclerView).size() == 9);
        assertEquals(List.of("Bid Price"), Launch.rows(chooser.binding.recyclerView).get(0));
        assertEquals(List.of(), Launch.wordless(chooser.getView()));
        // Two columns are ticked, one by its row and one by its text anywhere in the chooser,
        // before they are applied.
        Launch.tap(Launch.find(chooser.binding.recyclerView, "Bid Price"));
        Launch.tap(Launch.find(chooser.getView(), "High/Low"));
        Launch.tap(chooser.binding.applyButton);
        // the rows show the best bid's price and quantity (none waits: the feed sends 0) and the day's high and low
        Launch.waitFor("the columns shown", () -> WatchSupport.rows(watch).size() == 2
                && WatchSupport.rows(watch).get(0).equals(List.of("1250.00", "0.00", "0.00%", "0.00", "0", "1250.00", "1250.00", "ALPHAIND", "NSE")));
        // The extra header text becomes visible along with the new columns.
        assertEquals(View.VISIBLE, watch.binding.text2.getVisibility());
    }

    @Test
    public void theOptionWatchlistSettingsRefuseARangeOverTenAndSaveTheChosenStrike() throws Exception {
        // EZY OPTION is the option watchlist, whose settings screen image6 opens.
        WatchSupport.select(watch, "EZY OPTION");
        Launch.tap(watch.binding.image6);
        EzyWatchlistSettings settings = Launch.next(EzyWatchlistSettings.class);
        assertEquals(List.of(), Launch.unreachable(WatchSupport.laidOut(settings.getWindow())));
        // The settings saved for the account: NIFTY, calls and puts 4 strikes above and below the strike the feed gives.
        assertEquals(List.of("Ezy Option Settings", "CANCEL", "SAVE", "NIFTY", "30-Dec-2027", "Auto Refresh", "24500.00", "Strikes above", "4", "Calls", "Puts",
                "Strikes below", "4", "Calls", "Puts", "Same strikes for calls and puts", "Show spot", "Show near future", "Show strike difference", "50"),
                Launch.texts(settings.getWindow().getDecorView()));
        assertTrue(settings.binding.chkCallPutAbove.isChecked());
        // Eleven strikes above exceeds the limit of ten, so SAVE must leave the field's error and
        // keep the screen open.
        settings.binding.etAboveRange.setText("11");
        Launch.tap(settings.binding.btnSave);
        assertEquals("You cannot select number greater than 10", String.valueOf(settings.binding.etAboveRange.getError()));
        assertFalse(settings.isFinishing());

        // Switching to picking a strike makes the symbol choice load that symbol's strikes.
        Launch.tap(settings.binding.radioSelectStrike);
        Launch.tap(settings.binding.tvSymbol);
        // the symbol picked from the drop-down's list, which the host lays out in no window
        settings.symbolPopup.performItemClick(0);
        // The first symbol picked yields three strikes from the feed.
        Launch.waitFor("NIFTY's strikes", () -> settings.strikes.size() == 3);
        // Two above and two below fall within the limit, so this SAVE finishes the screen.
        settings.binding.etAboveRange.setText("2");
        settings.binding.etBelowRange.setText("2");
        Launch.tap(settings.binding.btnSave);
        Launch.waitFor("the settings saved", settings::isFinishing);
        // The server's copy is read back as JSON so that each saved field can be checked.
        JSONObject saved = new JSONObject(server.broker().optionWatchSettings(WatchSupport.CUSTOMER));
        assertEquals("NIFTY", saved.getString("Symbol"));
        assertEquals(settings.expiries.get(0), saved.getString("Expiry"));
        // the strike shown, the one nearest the spot that the feed gave
        assertEquals(settings.binding.tvStrikePrice.getText().toString(), saved.getString("StrikePrice"));
        // 24500.00 is the strike nearest the spot, the same value the screen shows.
        assertEquals("24500.00", saved.getString("StrikePrice"));
    }

    @Test
    public void untickingTheCallsAndPutsAboveLeavesTheStrikesBelowToBeTypedAndSaved() throws Exception {
        WatchSupport.select(watch, "EZY OPTION");
        Launch.tap(watch.binding.image6);
        EzyWatchlistSettings settings = Launch.next(EzyWatchlistSettings.class);
        // Waits for the strikes so the edits below act on a loaded screen.
        Launch.waitFor("NIFTY's strikes", () -> !settings.strikes.isEmpty());
        // the count above is cleared before its boxes are unticked
        settings.binding.etAboveRange.setText("");
        Launch.tap(settings.binding.chkCallAbove);
        Launch.tap(settings.binding.chkPutAbove);
        assertFalse(settings.binding.chkCallPutAbove.isChecked());
        assertFalse(settings.binding.etAboveRange.isEnabled());
        // the strikes below stay ticked: their count is typed anew
        Launch.tap(settings.binding.etBelowRange);
        settings.binding.etBelowRange.setText("2");
        Launch.tap(settings.binding.btnSave);
        Launch.waitFor("the settings saved", settings::isFinishing);
        JSONObject saved = new JSONObject(server.broker().optionWatchSettings(WatchSupport.CUSTOMER));
        // With both above boxes unticked, the flag above is false, and the cleared count is saved
        // as 0 while the typed count below is saved as 2.
        assertFalse(saved.getBoolean("IsShowCallPutAbove"));
        assertTrue(saved.getBoolean("IsShowCallPutBelow"));
        assertEquals(2, saved.getInt("BelowRange"));
        assertEquals(0, saved.getInt("AboveRange"));
    }
}
