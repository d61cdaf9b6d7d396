package parts.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import org.json.JSONObject;
import com.renbevel.espressomobile.marketwatch.EzySettingsTextListener;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.data.Frame;
import app.marketwatch.ItemCheckListener;
import app.marketwatch2.ColumnChooserFragment;
import app.marketwatch2.MarketWatchFragment;
import app.marketwatch2.PositionClickListener;
import app.resources2.IdRes;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.EditWatchlistActivity;
import com.renbevel.espressomobile.marketwatch.EzyWatchlistSettings;
import com.renbevel.espressomobile.marketwatch.MarketWatchApi;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import feed.FeedItem;
import parts.alerts.AlertSupport;
import parts.orders.OrderSupport;
import standin.server.StandInServer;

/**
 * The market watch screen against the stand-in server: a watchlist's scrips with their prices,
 * the edit screen's new order and deletions, naming a free slot as a new watchlist, adding a scrip
 * picked in search, renaming and deleting a watchlist, the column chooser, and the option
 * watchlist settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketWatchJobsTest {
    private StandInServer server;
    private BaseActivity activity;
    private MarketWatchFragment screen;

    @Before
    public void setUp() throws Exception {
        server = WatchSupport.start();
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        // Not made visible: the server's replies arrive on the HTTP client's thread here (on a
        // device Retrofit hands them to the main thread), so the views stay out of a window.
        activity = controller.create().start().resume().get();
        OrderSupport.loadScripMasters();
        WatchSupport.signIn(activity);
        server.market().watchlistCreate(WatchSupport.CUSTOMER, "MOST VIEWED");
        server.market().watchlistAdd(WatchSupport.CUSTOMER, "MYLIST", "111001@0000", 100);
        server.market().watchlistAdd(WatchSupport.CUSTOMER, "MYLIST", "111002@0000", 100);
        // At login the app fetches the client's watchlists into its preferences.
        List<Frame> fetched = new ArrayList<>();
        MarketWatchApi.fetchCustomWatchlists(activity, new MarketWatchApi.WatchlistCallback() {
            @Override
            public void onWatchlistLoaded(ArrayList<Frame> watchlists) {
                fetched.addAll(watchlists);
            }

            @Override
            public void onScripsLoaded(ArrayList<Frame> headers, ArrayList<FeedItem> scripList, String name) {
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
        WatchSupport.await(() -> !fetched.isEmpty());
        screen = new MarketWatchFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
    }

    @After
    public void tearDown() {
        WatchSupport.stop(server, activity);
    }

    private static List<String> symbols(MarketWatchFragment screen) {
        List<String> symbols = new ArrayList<>();
        screen.scrips.forEach(row -> symbols.add(row.scrip.getTradingSymbol()));
        return symbols;
    }

    @Test
    public void aWatchlistShowsItsScripsWithTheirPricesFromTheServer() {
        screen.selectWatchlist("MYLIST", true);
        WatchSupport.await(() -> screen.scrips.size() == 2 && screen.scrips.get(0).feedItem.getLtp() > 0
                && screen.binding.scroll.getVisibility() == View.GONE);
        assertEquals(List.of("ALPHAIND", "BETAPOWER"), symbols(screen));
        assertEquals(1250.00f, screen.scrips.get(0).feedItem.getLtp(), 0.001f);
        assertEquals(312.40f, screen.scrips.get(1).feedItem.getLtp(), 0.001f);
        assertEquals("MYLIST", screen.binding.text19.getText().toString());
        assertEquals(2, screen.binding.list.getAdapter().getCount());
        assertEquals(View.GONE, screen.binding.scroll.getVisibility());
    }

    @Test
    public void theEditScreenSavesANewOrderOnTheServer() {
        screen.selectWatchlist("MYLIST", true);
        WatchSupport.await(() -> screen.scrips.size() == 2);
        // As the more menu's "Edit Watchlist" opens it (a copy, as parcelling the extra makes one).
        Intent open = new Intent(activity, EditWatchlistActivity.class).putExtra("watchlistName", "MYLIST")
                .putParcelableArrayListExtra("scripDetails", new ArrayList<>(screen.scrips));
        EditWatchlistActivity edit = Robolectric.buildActivity(EditWatchlistActivity.class, open).setup().get();
        edit.adapter.onItemMoved(0, 1);
        edit.saveButton.performClick();
        assertEquals(666, shadowOf(edit).getResultCode());
        screen.onActivityResult(666, 666, shadowOf(edit).getResultIntent());
        WatchSupport.await(() -> List.of("111002@0000", "111001@0000")
                .equals(server.market().watchlists(WatchSupport.CUSTOMER).get("MYLIST")));
        assertEquals(List.of("BETAPOWER", "ALPHAIND"), symbols(screen));
    }

    @Test
    public void aScripDeletedOnTheEditScreenIsDroppedFromTheWatchlistOnTheServer() {
        screen.selectWatchlist("MYLIST", true);
        WatchSupport.await(() -> screen.scrips.size() == 2);
        Intent open = new Intent(activity, EditWatchlistActivity.class).putExtra("watchlistName", "MYLIST")
                .putParcelableArrayListExtra("scripDetails", new ArrayList<>(screen.scrips));
        EditWatchlistActivity edit = Robolectric.buildActivity(EditWatchlistActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        edit.scripList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDelete).performClick();
        edit.saveButton.performClick();
        screen.onActivityResult(666, 666, shadowOf(edit).getResultIntent());
        WatchSupport.await(() -> List.of("111002@0000").equals(server.market().watchlists(WatchSupport.CUSTOMER).get("MYLIST")));
        assertEquals(List.of("BETAPOWER"), symbols(screen));
    }

    @Test
    public void aFreeSlotNamedBecomesAWatchlistThatTakesScripsAndCanBeRenamed() {
        screen.selectWatchlist("WL2", true);
        // The server has no such list: the free slot shows its empty state.
        WatchSupport.await(() -> screen.binding.text20.getVisibility() == View.GONE);
        assertEquals("WL2", screen.currentWatchlist);
        screen.onSubmit("TECH", (short) 4);
        WatchSupport.await(() -> "TECH".equals(screen.currentWatchlist));
        assertTrue(server.market().watchlists(WatchSupport.CUSTOMER).containsKey("TECH"));
        WatchSupport.await(() -> screen.watchlistTabAdapter.items.contains("TECH"));
        // Loaded back from the server, the list takes the server's time in place of the slot mark.
        WatchSupport.await(() -> screen.watchlists.get(screen.currentIndex).timestamp > 0);
        assertEquals("the empty list offers its add buttons", View.VISIBLE, screen.binding.layout4.getVisibility());

        // Search hands back the picked scrips (request 100), which are added on the server.
        screen.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("SCRIP_LIST", "111003@0000"));
        WatchSupport.await(() -> screen.scrips.size() == 1);
        assertEquals(List.of("GAMMABANK"), symbols(screen));
        assertEquals(List.of("111003@0000"), server.market().watchlists(WatchSupport.CUSTOMER).get("TECH"));

        screen.onSubmit("BANKS", (short) 4);
        WatchSupport.await(() -> "BANKS".equals(screen.binding.text19.getText().toString()));
        assertEquals("BANKS", screen.currentWatchlist);
        assertTrue(server.market().watchlists(WatchSupport.CUSTOMER).containsKey("BANKS"));
        assertFalse(server.market().watchlists(WatchSupport.CUSTOMER).containsKey("TECH"));
    }

    @Test
    public void aNameAlreadyInUseIsRefusedWithoutAsking() {
        screen.selectWatchlist("WL2", true);
        WatchSupport.await(() -> "WL2".equals(screen.currentWatchlist));
        screen.onSubmit("mylist", (short) 4);
        assertEquals("Watchlist name \"MYLIST\" already exists. Please enter some other name.", AlertSupport.alertMessage());
        assertEquals("WL2", screen.currentWatchlist);
        assertFalse(server.market().watchlists(WatchSupport.CUSTOMER).containsKey("WL2"));
    }

    @Test
    public void aColumnTickedInTheChooserIsShownAndKeptWithTheChangeMeasure() {
        screen.selectWatchlist("MYLIST", true);
        WatchSupport.await(() -> screen.scrips.size() == 2);
        assertEquals(View.GONE, screen.binding.text2.getVisibility());
        // As the screen's column button opens it, over the screen.
        ColumnChooserFragment chooser = new ColumnChooserFragment();
        chooser.listener = screen;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chooser).commitNow();
        // The first column's box ticked, change measured against the open.
        new ItemCheckListener(chooser.adapter, 0).onCheckedChanged(null, true);
        chooser.binding.openRadio.performClick();
        chooser.binding.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MarketWatchPreference.getInstance(activity).getMarketwatchColumns().get(0).enabled);
        assertEquals(View.VISIBLE, screen.binding.text2.getVisibility());
        assertEquals("0", CommonSharedPrefs.getInstance(activity).getSettingsInfo().get("changeByClose"));
    }

    @Test
    public void aWatchlistDeletedFromTheListIsGoneFromTheServer() {
        screen.selectWatchlist("MYLIST", true);
        WatchSupport.await(() -> screen.scrips.size() == 2);
        // The watchlist list's delete button, then the confirmation's OK.
        new PositionClickListener(screen, screen.currentIndex, "MYLIST").onClick(null);
        assertEquals("Are you sure you want to delete Watchlist MYLIST and everything in it?", AlertSupport.alertMessage());
        ShadowDialog.getLatestDialog().findViewById(IdRes.okBtn).performClick();
        WatchSupport.await(() -> !server.market().watchlists(WatchSupport.CUSTOMER).containsKey("MYLIST"));
        WatchSupport.await(() -> !"MYLIST".equals(screen.currentWatchlist));
    }

    @Test
    public void theOptionWatchlistSettingsRefuseARangeOverTenAndStoreNothing() {
        // The screen's settings button.
        screen.binding.image6.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        EzyWatchlistSettings settings = Robolectric.buildActivity(EzyWatchlistSettings.class, open).setup().get();
        assertEquals("NIFTY", settings.binding.tvSymbol.getText().toString());
        settings.binding.chkCallPutAbove.performClick();
        assertTrue(settings.binding.chkCallAbove.isChecked());
        settings.binding.etAboveRange.setText("11");
        settings.binding.btnSave.performClick();
        assertEquals("You cannot select number greater than 10", String.valueOf(settings.binding.etAboveRange.getError()));
        assertEquals("", MarketWatchPreference.getInstance(activity).preferences.getString("ezyWatchlistSetting", ""));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void theOptionWatchlistSettingsSaveTheChosenExpiryAndStrikeOnTheServer() throws Exception {
        // The app names expiries by their day where the device is: in India.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // The NSE F&O master, as the app downloads it, brings the stand-in's NIFTY options.
            OrderSupport.loadScripMasters("NF");
            screen.binding.image6.performClick();
            Intent open = shadowOf(activity).getNextStartedActivity();
            EzyWatchlistSettings settings = Robolectric.buildActivity(EzyWatchlistSettings.class, open).setup().get();
            settings.binding.radioSelectStrike.performClick();
            // The symbol list's NIFTY: its expiry and strikes come from the F&O master.
            new EzySettingsTextListener(settings).onItemSelected(0, "NIFTY");
            WatchSupport.await(() -> settings.strikes.size() == 3);
            settings.binding.etAboveRange.setText("2");
            settings.binding.etBelowRange.setText("2");
            settings.binding.btnSave.performClick();
            WatchSupport.await(settings::isFinishing);
            JSONObject saved = new JSONObject(server.broker().optionWatchSettings(WatchSupport.CUSTOMER));
            assertEquals("NIFTY", saved.getString("Symbol"));
            assertEquals(settings.expiries.get(0), saved.getString("Expiry"));
            assertEquals("24400.00", saved.getString("StrikePrice"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
