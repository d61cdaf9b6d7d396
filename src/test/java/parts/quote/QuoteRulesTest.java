package parts.quote;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.genericmodule.marketStatus.IndexData;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.calnevik.MarketMoversFragment;
import app.dravabex.LpDatabaseHelper;
import app.io.ByteReader;
import app.marketstatus.MarketStatusDialog;
import app.marketstatus.MarketStatusResponseHandler;
import optionchain.OptionChainAdapter;

/** The rules the movers list, the market status grid and the option chain rows rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuoteRulesTest {

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    @After
    public void closeMaster() {
        LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
    }

    /** The movers list as a screen attached to the app, with the given condition picked. */
    private MarketMoversFragment movers(int condition) {
        MarketMoversFragment movers = new MarketMoversFragment() {
            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }
        };
        movers.feedItems = new ArrayList<>();
        movers.moversCondition = condition;
        return movers;
    }

    private static void knownOnNse(int code, String symbol) {
        LpDatabaseHelper master = LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        master.upgradeIfNeeded();
        master.getWritableDatabase().execSQL(
                "insert into NCDravaBex (SYMBOL, SCRIPCODE, INST_TYPE, TICKSIZE) values (?, ?, ?, ?)",
                new Object[]{symbol, code, "EQ", 5});
    }

    @Test
    public void gainersRowsCarryPriceAndChangeAndRowsUnknownToTheMasterAreDropped() throws IOException {
        knownOnNse(1001, "ALPHAIND");
        out.writeInt(2);
        for (int code = 1001; code <= 1002; code++) {
            out.writeInt(0);
            out.writeInt(code);
            out.writeUTF(code == 1001 ? "1262.50" : "315.00");
            out.writeUTF(code == 1001 ? "1.00" : "0.83");
        }
        MarketMoversFragment movers = movers(1);
        MarketMoversFragment.parseFeedResponse(movers, new ByteReader(bytes.toByteArray()));
        assertEquals(1, movers.feedItems.size());
        assertEquals("ALPHAIND", movers.feedItems.get(0).session.scrip.getTradingSymbol());
        assertEquals(1262.50F, movers.feedItems.get(0).session.feedItem.getLtp(), 0.001F);
        assertEquals("1.00", movers.feedItems.get(0).feed.changeValue);
    }

    @Test
    public void volumeRowsReadTheQuantityAsALongAndAShortReplyKeepsTheWholeRows() throws IOException {
        out.writeInt(2);
        out.writeInt(0);
        out.writeInt(2001);
        out.writeUTF("101.25");
        out.writeLong(250000L);
        out.writeUTF("12.5");
        out.writeInt(0); // the second row stops short
        knownOnNse(2001, "DELTAMOTOR");
        MarketMoversFragment movers = movers(14);
        MarketMoversFragment.parseFeedResponse(movers, new ByteReader(bytes.toByteArray()));
        assertEquals(1, movers.feedItems.size());
        assertEquals("250000", movers.feedItems.get(0).feed.quantity);
        assertEquals("12.5", movers.feedItems.get(0).feed.quantityChange);
    }

    private JSONObject statusReply(int count) throws Exception {
        if (count > 0) {
            out.writeShort(11);
            out.writeUTF("NIFTY 50");
            out.writeUTF("Open");
            out.writeLong(2250050L);
            out.writeLong(2240000L);
        }
        JSONObject reply = new JSONObject();
        reply.put("Count", count);
        reply.put("Length", bytes.size());
        reply.put("Data", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        return reply;
    }

    @Test
    public void statusReplyReplacesTheShownIndicesAndAnEmptyOneKeepsThem() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketStatusDialog dialog = new MarketStatusDialog(activity);
        dialog.indexes.add(new IndexData("SENSEX", (short) 21));

        new MarketStatusResponseHandler(dialog).onData(statusReply(0));
        assertEquals("SENSEX", dialog.indexes.get(0).name);

        new MarketStatusResponseHandler(dialog).onData(statusReply(1));
        assertEquals(1, dialog.indexes.size());
        IndexData nifty = dialog.indexes.get(0);
        assertEquals("NIFTY 50", nifty.name);
        assertEquals("Open", nifty.getStatus());
        assertEquals(22500.50F, nifty.ltp, 0.001F);
        assertEquals(22400.00F, nifty.prevClose, 0.001F);
    }

    @Test
    public void optionRowsNameTheBuildUpFromPriceAndOpenInterest() {
        assertEquals("Long Build Up", OptionChainAdapter.buildUpLabel(true, true));
        assertEquals("Short Covering", OptionChainAdapter.buildUpLabel(true, false));
        assertEquals("Short Build Up", OptionChainAdapter.buildUpLabel(false, true));
        assertEquals("Long Unwinding", OptionChainAdapter.buildUpLabel(false, false));
    }
}
