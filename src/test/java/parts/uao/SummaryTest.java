package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cynolin.uao.R;
import com.cynolin.uao.UAOSummaryActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.UAOWebViewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import start.Launch;

/** The application's summary: its status timeline, and the PAN-Aadhaar link recorded before the link page opens. */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Uao.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    @Test
    public void summaryShowsTheTimelineAndLinkNowRecordsTheActionThenOpensTheLinkPage() {
        UAOTabActivity tabs = Uao.register(server, "9876500041", "meera@example.com", "pun");
        UAOSummaryActivity screen = Uao.open(tabs, UAOSummaryActivity.class, new Intent());
        assertTrue(Uao.shown(screen).containsAll(java.util.List.of("New", "Submitted", "Account Opened")));

        Uao.tap(screen.findViewById(R.id.btn_link_now));
        Launch.next(UAOWebViewActivity.class);
        JsonObject action = Uao.application(server).getAsJsonArray("AddApplicationExtendedProperties").get(0).getAsJsonObject();
        assertEquals(1, action.get("ExtendedPropertySchemaID").getAsInt());
        assertEquals("LinkNow", action.get("Value").getAsString());
    }
}
