/*
 * Background job that decodes count records from a ByteReader into the shared results list,
 * attaches scrip-master data through ReportFilter, then sends message 0 to the handler. taskType 0
 * reads DP holdings; any other value reads net positions. Exceptions in either branch are
 * swallowed and message 0 is still sent, so the list may hold only the records read before the
 * failure, possibly without scrip data.
 */
package app.orderactions;

import android.os.Handler;
import android.text.TextUtils;

import app.core.AppUtils;
import app.scripmaster.ScripQueries;
import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;
import com.renbevel.espressomobile.reports.model.ReportNetPositionModel;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import analytics.Analytics;
import app.io.ByteReader;

public final class ScripLoadTask implements Runnable {
    public final int taskType;
    public final int count;
    public final ArrayList results;
    public final Handler handler;
    public final ByteReader reader;
    public final ReportResponseHandler owner;

    public ScripLoadTask(ReportResponseHandler owner, int count, ByteReader byteReader, ArrayList arrayList, Handler handler, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.count = count;
        this.reader = byteReader;
        this.results = arrayList;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ReportResponseHandler reportResponseHandler = this.owner;
                int dpCount = this.count;
                ByteReader byteReader = this.reader;
                ArrayList arrayList = this.results;
                Handler handler = this.handler;
                reportResponseHandler.getClass();
                // A HashSet drops repeated scrip codes so each is looked up once; its iteration
                // order, and so the order in the joined text, is not fixed.
                HashSet<String> allDpSymbols = new HashSet<>(0);
                int index = 0;
                try {
                    for (index = 0; index < dpCount; index++) {
                        // nextRecord advances the reader before each model reads its fields from
                        // it.
                        byteReader.nextRecord();
                        ReportDpHoldingModel dp = new ReportDpHoldingModel(byteReader);
                        // Derived values are computed once here: price 120.5 and quantity 10 give
                        // holdingValue 1205.0; price times pledgeQty is stored in mPledgeRatio and
                        // shown as the pledge value.
                        dp.holdingValue = dp.price * dp.quantity;
                        dp.mPledgeRatio = dp.price * dp.pledgeQty;

                        AppUtils appUtils = AppUtils.getInstance();
                        float quantity = dp.quantity;
                        appUtils.getClass();
                        // Each numeric field gets a display string from AppUtils.formatFloatDigits
                        // with a digit count of 2, so text is ready before the handler delivers
                        // the list.
                        dp.quantityText = AppUtils.formatFloatDigits(quantity, 2);

                        AppUtils appUtils2 = AppUtils.getInstance();
                        float holdingValue = dp.holdingValue;
                        appUtils2.getClass();
                        dp.holdingValueText = AppUtils.formatFloatDigits(holdingValue, 2);

                        AppUtils appUtils3 = AppUtils.getInstance();
                        float pledgeQty = dp.pledgeQty;
                        appUtils3.getClass();
                        dp.pledgeQtyText = AppUtils.formatFloatDigits(pledgeQty, 2);

                        AppUtils appUtils4 = AppUtils.getInstance();
                        float pledgeValue = dp.mPledgeRatio;
                        appUtils4.getClass();
                        dp.pledgeValueText = AppUtils.formatFloatDigits(pledgeValue, 2);

                        // The holding is added before its symbol is recorded, so it stays in the
                        // list even if the later scrip lookup fails.
                        arrayList.add(dp);
                        // The code is wrapped in single quotes with any inner quote doubled, as an
                        // SQL string literal: code 500325 becomes '500325'.
                        allDpSymbols.add("'" + String.valueOf(dp.scripCode).replace("'", "''") + "'");
                    }

                    // Joining gives text such as '500325','532540'; fetchScrips receives both the
                    // set and this text, and its result is matched back onto the holdings.
                    String symbolQuery = TextUtils.join(",", allDpSymbols);
                    app.orderactions.ReportFilter.INSTANCE.applyScripsToDpHoldings(arrayList, reportResponseHandler.fetchScrips(allDpSymbols, symbolQuery));
                    Analytics.getInstance().trackEvent(14);
                } catch (Exception ignored) {
                }

                handler.sendEmptyMessage(0);
                return;

            default:
                ReportResponseHandler reportResponseHandler2 = this.owner;
                int positionCount = this.count;
                ByteReader byteReader2 = this.reader;
                ArrayList arrayList2 = this.results;
                Handler handler2 = this.handler;
                reportResponseHandler2.getClass();
                // Insertion-ordered sets drop duplicate keys so each scrip is queried once, in the
                // order positions first appear.
                Set<String> symbolExchangePairs = new LinkedHashSet<>();
                Set<String> segmentExchangePairs = new LinkedHashSet<>();
                int idx = 0;
                try {
                    for (idx = 0; idx < positionCount; idx++) {
                        byteReader2.nextRecord();
                        ReportNetPositionModel position = new ReportNetPositionModel(byteReader2);

                        // Any exchange name containing MCX or MX in any case becomes MCX before
                        // its exchange number is looked up; Locale.US keeps the uppercasing
                        // independent of the device locale.
                        if (position.exchange != null &&
                                (position.exchange.toUpperCase(Locale.US).contains("MCX")
                                        || position.exchange.toUpperCase(Locale.US).contains("MX"))) {
                            position.exchange = "MCX";
                        }

                        // Every parsed position enters the list whatever its exchange; only the
                        // key sets decide which ones get scrip data.
                        arrayList2.add(position);
                        short exchangeNumber = Exchanges.getExchangeNumber(position.exchange);

                        // NC and BC positions are keyed by symbol, NF, BF, RM, RN and MX positions
                        // by token, each as key:exchangeNumber; positions on any other exchange
                        // get no lookup.
                        if (Exchanges.NC.getValue() == exchangeNumber || Exchanges.BC.getValue() == exchangeNumber) {
                            symbolExchangePairs.add(position.symbol + ":" + ((int) exchangeNumber));
                        } else if (Exchanges.NF.getValue() == exchangeNumber
                                || Exchanges.BF.getValue() == exchangeNumber
                                || Exchanges.RM.getValue() == exchangeNumber
                                || Exchanges.RN.getValue() == exchangeNumber
                                || Exchanges.MX.getValue() == exchangeNumber) {
                            segmentExchangePairs.add(position.token + ":" + ((int) exchangeNumber));
                        }
                    }

                    Iterator<String> iterator = symbolExchangePairs.iterator();
                    ArrayList<IScrip> equityScrips = new ArrayList<>();
                    while (iterator.hasNext()) {
                        String symbolExchange = iterator.next();
                        if (symbolExchange != null && symbolExchange.contains(":")) {
                            String symbol = symbolExchange.split(":")[0];
                            String exchStr = symbolExchange.split(":")[1];
                            // A symbol not found on its recorded exchange is retried on BC; if
                            // both lookups return null the position gets no equity scrip.
                            IScrip scrip = ScripQueries.getScripInfo3(this.owner.activity, Integer.parseInt(exchStr), symbol);
                            if (scrip == null) {
                                scrip = ScripQueries.getScripInfo3(this.owner.activity, Exchanges.BC.getValue(), symbol);
                            }
                            if (scrip != null) {
                                equityScrips.add(scrip);
                            }
                        }
                    }
                    app.orderactions.ReportFilter.INSTANCE.applyScripsToEquityPositions(arrayList2, equityScrips);

                    ArrayList<IScrip> derivatives = new ArrayList<>();
                    for (String segmentExchange : segmentExchangePairs) {
                        if (segmentExchange != null && segmentExchange.contains(":")) {
                            String segmentStr = segmentExchange.split(":")[0];
                            String exchStr = segmentExchange.split(":")[1];
                            IScrip deriv = null;
                            // An empty token is skipped, and a parse or lookup failure is caught
                            // here so the remaining keys are still processed.
                            if (!TextUtils.isEmpty(segmentStr)) {
                                try {
                                    deriv = ScripQueries.getInstance()
                                            .getScripInfo2(this.owner.activity, Integer.parseInt(exchStr), Integer.parseInt(segmentStr));
                                } catch (Exception ignored) {
                                }
                            }
                            if (deriv != null) {
                                derivatives.add(deriv);
                            }
                        }
                    }
                    app.orderactions.ReportFilter.INSTANCE.applyScripsToPositions(this.owner.activity, arrayList2, derivatives);
                    Analytics.getInstance().trackEvent(12);
                } catch (Exception ignored) {
                }

                // Sent on both paths; the message does not say whether parsing finished.
                handler2.sendEmptyMessage(0);
                return;
        }
    }

}
