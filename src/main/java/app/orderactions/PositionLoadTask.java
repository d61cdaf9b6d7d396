package app.orderactions;

import android.os.Handler;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import analytics.Analytics;
import app.io.ByteReader;

/**
 * Background job that hands the order-book response to the owner for parsing, then notifies the
 * handler on its thread: message 0 when parsed, 1 when parsing failed.
 */
public final class PositionLoadTask implements Runnable {
    public final int count;
    public final ArrayList holdings;
    public final Handler handler;
    public final ArrayList positions;
    public final ByteReader reader;
    public final ReportResponseHandler owner;

    @Override
    public final void run() {
        ReportResponseHandler serviceHandler = this.owner;
        int responseCount = this.count;
        ByteReader byteReader = this.reader;
        ArrayList holdingsList = this.holdings;
        ArrayList positionsList = this.positions;

        serviceHandler.getClass();

        LinkedHashSet<String> orderSymbols = new LinkedHashSet<>();
        LinkedHashSet<String> holdingSymbols = new LinkedHashSet<>();
        ArrayList<IScrip> equityScripList = new ArrayList<>();

        try {
            // Parsing fills the given lists in place; the two symbol sets and scrip list start
            // empty on every run.
            serviceHandler.processOrderBook(responseCount, byteReader, holdingsList, positionsList, equityScripList, orderSymbols, holdingSymbols);
            Analytics.getInstance().trackEvent(10);

        } catch (Exception e) {
            // A reply that fails to parse is reported as an error, not as a partial order book.
            this.handler.sendEmptyMessage(1);
            return;
        }

        this.handler.sendEmptyMessage(0);
    }


    public PositionLoadTask(ReportResponseHandler serviceHandler, int responseCount, ByteReader byteReader, ArrayList holdingsList, ArrayList positionList, OrderListUpdateHandler responseHandler) {
        this.owner = serviceHandler;
        this.count = responseCount;
        this.reader = byteReader;
        this.holdings = holdingsList;
        this.positions = positionList;
        this.handler = responseHandler;
    }
}
