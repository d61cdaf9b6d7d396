package parts.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.indices.IndicesFragment;
import app.market.MarketFragment;
import app.shake.FeelItSayItFragment;
import app.reports.ReportFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.footer.AddMoreFooterDialog;
import com.renbevel.espressomobile.hamburgerDrawer.ProfileDetailActivity;
import standin.server.StandInServer;
import start.Launch;

/**
 * The main screen of a signed-in trading user: the market tab with the stand-in's indices, the
 * footer tabs and their editor, the navigation drawer with the profile, and the shake for feedback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainShellTest {
    /**
     * Set in signIn before each test, used by Launch.logIn to sign in, and passed to Launch.stop
     * after the test.
     */
    private StandInServer server;

    @Before
    public void signIn() throws Exception {
        server = Launch.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    @Test
    public void mainScreenShowsIndicesSwitchesTabsAndItsDrawerOpensTheProfile() {
        MainActivity main = Launch.logIn(server);
        Launch.settle();
        MarketFragment market = (MarketFragment) main.getSupportFragmentManager().findFragmentByTag("Market");
        // The indices page is item 0 of the market tab's pager adapter; the test keeps a handle on
        // it to read its list adapter and binding.
        IndicesFragment indices = (IndicesFragment) market.tabAdapter.getItem(0);
        // Frames are drawn before the action bar's tabs are searched for the INDICES label, so the
        // tab views have been laid out when one is tapped.
        Launch.drawFrames(main.getWindow().getDecorView());
        Launch.tap(Launch.find(main.findViewById(R.id.actionBarTabs), "INDICES"));
        // The wait ends only once the adapter exists and holds exactly 2 rows; a null check comes
        // first because the adapter is not set until the list loads.
        Launch.waitFor("the NSE indices", () -> indices.listAdapter != null && indices.listAdapter.getItemCount() == 2);
        // Upper-cased before comparing, so the check holds whatever letter case the label is shown
        // in.
        assertEquals("ALL INDICES", indices.binding.actionText.getText().toString().toUpperCase());
        Launch.tap(indices.binding.titleText); // the BSE tab
        Launch.waitFor("the BSE index", () -> indices.listAdapter.getItemCount() == 1);

        Launch.tap(main.findViewById(R.id.ftr_order));
        // The order footer tab replaces the frame_container's fragment with a ReportFragment.
        Launch.waitFor("the order report", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ReportFragment);
        Launch.tap(main.findViewById(R.id.ftr_market));
        // Compared by identity: the market tab must bring back the same MarketFragment found at
        // the start, not a new one.
        Launch.waitFor("the market tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) == market);

        Launch.drawer(main);
        assertTrue(Launch.texts(main.drawerFragment.getView()).containsAll(List.of("Stand In", "REPORTS", "PORTFOLIO")));
        // An empty list means Launch.unreachable flagged no view in the drawer.
        assertEquals(List.of(), Launch.unreachable(main.drawerFragment.getView()));
        Launch.tap(main.drawerFragment.getView().findViewById(R.id.rlProfileContainer));
        ProfileDetailActivity profile = Launch.next(ProfileDetailActivity.class);
        Launch.waitFor("the trading profile", () -> "AAAPA0000A".equals(profile.binding.tvPanNumber.getText().toString())
                && profile.getWindow().getDecorView().getWidth() > 0);
        Launch.drawFrames(profile.getWindow().getDecorView());
        assertEquals(List.of(), Launch.unreachable(profile.getWindow().getDecorView()));
        assertEquals("100001", profile.binding.tvCustomerCode.getText().toString());
        assertEquals("1 Stand-in Street Mumbai", profile.binding.tvAddress.getText().toString());
        assertEquals("000111222333", profile.binding.tvAccountNumber.getText().toString());
        assertEquals("Stand-in Bank", profile.binding.tvBankName.getText().toString());
    }

    @Test
    public void shakingOpensTheFeedbackScreenWithAScreenshotAndItAsksForAComment() {
        // The device's accelerometer, which the main screen listens to while in front.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added to the sensor manager before login, so it already exists when
        // the main screen registers its listener.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        MainActivity main = Launch.logIn(server);
        Launch.settle();
        // Three readings on the z axis, 40, 0, 40, give two sharp swings in a row, which the main
        // screen's listener takes as a shake.
        for (float z : new float[] {40, 0, 40}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, z}).build());
        }
        Launch.waitFor("the feedback screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof FeelItSayItFragment);
        FeelItSayItFragment feedback = (FeelItSayItFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The feedback screen must arrive holding a screenshot captured when the shake opened it.
        assertNotNull(feedback.screenshot);
        Launch.tap(feedback.submitButton);
        // Submitting with no comment puts this error on the comment field instead of sending.
        assertEquals("Please add comment", String.valueOf(feedback.commentEdit.getError()));
    }

    @Test
    public void anAddSlotOpensTheFooterEditorAndAnItemTickedThereJoinsTheFooter() {
        MainActivity main = Launch.logIn(server);
        Launch.settle();
        // Before any edit, the first extra footer slot is empty and labelled Add.
        assertEquals("Add", main.extraOneText.getText().toString());
        Launch.tap(main.findViewById(R.id.ftr_more)); // the footer's second row, where the slots are
        Launch.tap(main.findViewById(R.id.ftr_extra_one));
        // A one-element array lets the lambda store the dialog it finds for use after the wait.
        AddMoreFooterDialog[] editor = {null};
        Launch.waitFor("the footer editor", () -> (editor[0] = (AddMoreFooterDialog) main.getSupportFragmentManager().findFragmentByTag("Dialog")) != null
                && editor[0].getView() != null);
        // 4 of the 8 footer slots are already taken by the four default tabs.
        assertEquals("(4/8)", editor[0].secondCounterText.getText().toString()); // market, order, position, search
        RecyclerView list = editor[0].getView().findViewById(R.id.ftr_list_items);
        // Position 4 is the fifth row, the portfolio item; the wait ends once the layout manager
        // has laid it out.
        Launch.waitFor("the footer items", () -> list.getLayoutManager().findViewByPosition(4) != null);
        View portfolio = list.getLayoutManager().findViewByPosition(4);
        // The child's left and top are relative to the list, so the centre computed here is in the
        // list's own coordinates, as dispatchTouchEvent expects.
        float x = portfolio.getLeft() + portfolio.getWidth() / 2f;
        float y = portfolio.getTop() + portfolio.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN then an UP 50 ms later at the same point goes through the list's own touch
        // handling, as a finger's tap would, rather than calling a click directly.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Ticking portfolio raises the count from 4 to 5.
        assertEquals("(5/8)", editor[0].secondCounterText.getText().toString());

        Launch.tap(editor[0].getView().findViewById(R.id.txtAddNow));
        // Confirming with Add Now puts the ticked item into the first extra slot, whose label
        // changes from Add to Portfolio.
        Launch.waitFor("the new footer tab", () -> "Portfolio".equals(main.extraOneText.getText().toString()));
    }
}
