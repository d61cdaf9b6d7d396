/*
 * Stand-in (not the broker's code): the end-of-day report endpoints (transcode 3014) the reports
 * screens call (pay-when-you-profit, the portfolio), answered from the orders the stand-in's client
 * has executed.
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Reports {

    /** Brokerage of one executed order; pay-when-you-profit charges it only on a profitable sale. */
    static final double BROKERAGE_PER_ORDER = 20.0;

    private final Broker.Account account;
    private final Market market;

    Reports(Broker.Account account, Market market) {
        this.account = account;
        this.market = market;
    }

    static boolean handles(String endpoint) {
        return endpoint.equalsIgnoreCase("getPayOnProfitReport") || endpoint.equalsIgnoreCase("getClientPosition");
    }

    /**
     * Request: segment, custId, fromDate and toDate (seconds). Reply: an int, the JSON length and the
     * JSON list, one row per executed order of the segment in the range.
     */
    Broker.Reply handle(String endpoint, Wire.In p) {
        if (endpoint.equalsIgnoreCase("getClientPosition")) {
            return clientPosition(p);
        }
        String segment = p.str();
        p.str();
        long from = p.i64() * 1000;
        long to = p.i64() * 1000 + 24L * 3600 * 1000 - 1;
        JsonArray rows = payWhenYouProfit(segment, from, to);
        if (rows.size() == 0) {
            return new Broker.Reply(Broker.NO_RECORD_FOUND, new Wire.Out().i32(0).i32(0).i32(0).str("No Record Found").toBytes());
        }
        byte[] json = rows.toString().getBytes(StandardCharsets.UTF_8);
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(1).i32(json.length).bytes(json).toBytes());
    }

    /**
     * getClientPosition: custId, positionType (O open, C closed, A all) and taxFlag. Reply: an int,
     * the JSON length and a JSON object whose ClientPosition1 is the JSON list of the client's
     * delivery holdings in cash scrips, from its executed CNC orders, and ClientPosition2 their totals.
     */
    private Broker.Reply clientPosition(Wire.In p) {
        long customerId = p.i64();
        String type = p.str();
        p.i16();
        Map<Market.Scrip, double[]> trades = new java.util.LinkedHashMap<>(); // bought, buy value, sold, sell value
        for (Market.Order o : market.orders(account.customerId)) {
            if ("EXECUTED".equals(o.status) && "CNC".equals(o.productCode) && (o.scrip.exchange == 11 || o.scrip.exchange == 21)) {
                double[] t = trades.computeIfAbsent(o.scrip, k -> new double[4]);
                t[o.isBuy() ? 0 : 2] += o.filledQuantity;
                t[o.isBuy() ? 1 : 3] += o.filledQuantity * o.averagePrice;
            }
        }
        JsonArray rows = new JsonArray();
        double[] total = new double[5]; // cost, value, today, unrealised, realised
        for (Map.Entry<Market.Scrip, double[]> e : trades.entrySet()) {
            Market.Scrip s = e.getKey();
            double[] t = e.getValue();
            long qty = (long) (t[0] - t[2]);
            if (customerId != account.customerId || ("O".equals(type) && qty <= 0) || ("C".equals(type) && qty != 0)) {
                continue;
            }
            double average = t[0] == 0 ? 0 : t[1] / t[0];
            double sellRate = t[2] == 0 ? 0 : t[3] / t[2];
            double realised = t[2] * (sellRate - average);
            double[] row = {qty * average, qty * s.last, qty * (s.last - s.close), qty * (s.last - average), realised};
            JsonObject r = new JsonObject();
            r.addProperty("CustomerId", String.valueOf(customerId));
            r.addProperty("ScripName", s.name);
            r.addProperty("ScripSymbol", s.symbol);
            r.addProperty("ScripSector", "");
            r.addProperty("Qty", qty);
            r.addProperty("BuyRate", String.valueOf(average));
            r.addProperty("BuyValue", String.valueOf(t[1]));
            r.addProperty("SellRate", String.valueOf(sellRate));
            r.addProperty("Sellvalue", String.valueOf(t[3]));
            r.addProperty("LTP", s.last);
            r.addProperty("MarketValue", row[1]);
            r.addProperty("TodaysPL", String.valueOf(row[2]));
            r.addProperty("Unrealisedpl", String.valueOf(row[3]));
            r.addProperty("Realisedpl", realised);
            r.addProperty("Pricechange", s.last - s.close);
            r.addProperty("PercentageChange", (s.last - s.close) / s.close * 100);
            r.addProperty("UnrealisedplPerc", row[0] == 0 ? 0 : row[3] / row[0] * 100);
            r.addProperty("HoldingCost", row[0]);
            r.addProperty("Avgbuyprice", average);
            r.addProperty("Isbond", "N");
            r.addProperty("IsTradeable", "Y");
            r.addProperty("prevclose", s.close);
            rows.add(r);
            for (int i = 0; i < total.length; i++) {
                total[i] += row[i];
            }
        }
        if (rows.size() == 0) {
            return new Broker.Reply(Broker.NO_RECORD_FOUND, new Wire.Out().i32(0).i32(0).i32(0).str("No Record Found").toBytes());
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("CustomerId", String.valueOf(customerId));
        summary.addProperty("HoldingCost", total[0]);
        summary.addProperty("CurrentValue", total[1]);
        summary.addProperty("TodaysProfit", total[2]);
        summary.addProperty("UnRealizedGainLoss", total[3]);
        summary.addProperty("TotalRealizedGainLoss", total[4]);
        summary.addProperty("PreviousMarketValue", total[1] - total[2]);
        JsonArray summaries = new JsonArray();
        summaries.add(summary);
        JsonObject reply = new JsonObject();
        reply.addProperty("ClientPosition1", rows.toString());
        reply.addProperty("ClientPosition2", summaries.toString());
        byte[] json = reply.toString().getBytes(StandardCharsets.UTF_8);
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(1).i32(json.length).bytes(json).toBytes());
    }

    private JsonArray payWhenYouProfit(String segment, long from, long to) {
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yy", Locale.US);
        SimpleDateFormat time = new SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.US);
        Map<String, double[]> held = new HashMap<>(); // symbol -> {quantity, average buy price}
        JsonArray rows = new JsonArray();
        List<Market.Order> executed = new ArrayList<>();
        for (Market.Order o : market.orders(account.customerId)) {
            if ("EXECUTED".equals(o.status) && inSegment(o.scrip.exchange, segment)) {
                executed.add(o);
            }
        }
        executed.sort((a, b) -> Long.compare(a.updateTime, b.updateTime));
        for (Market.Order o : executed) {
            double[] h = held.computeIfAbsent(o.scrip.symbol, k -> new double[2]);
            double pl = 0;
            boolean opening = o.isBuy();
            if (o.isBuy()) {
                h[1] = (h[0] * h[1] + o.filledQuantity * o.averagePrice) / (h[0] + o.filledQuantity);
                h[0] += o.filledQuantity;
            } else {
                pl = (o.averagePrice - h[1]) * o.filledQuantity;
                h[0] -= o.filledQuantity;
            }
            if (o.updateTime < from || o.updateTime > to) {
                continue;
            }
            boolean charged = pl > 0;
            JsonObject r = new JsonObject();
            r.addProperty("Date", day.format(new Date(o.updateTime)));
            r.addProperty("Exchange", Broker.exchangeName(o.scrip.exchange));
            r.addProperty("ProductType", o.productCode.isEmpty() ? "CNC" : o.productCode);
            r.addProperty("ScripName", o.scrip.symbol);
            r.addProperty("ScripCode", o.scrip.code);
            r.addProperty("OrderId", o.orderNumber);
            r.addProperty("Remarks", o.remark == null ? "" : o.remark);
            r.addProperty("Action", o.isBuy() ? "B" : "S");
            r.addProperty("FirstTradeTime", time.format(new Date(o.updateTime)));
            r.addProperty("BuyQty", o.isBuy() ? o.filledQuantity : 0);
            r.addProperty("BuyRate", o.isBuy() ? o.averagePrice : 0);
            r.addProperty("SellQty", o.isBuy() ? 0 : o.filledQuantity);
            r.addProperty("SellRate", o.isBuy() ? 0 : o.averagePrice);
            r.addProperty("NetQty", o.isBuy() ? o.filledQuantity : -o.filledQuantity);
            r.addProperty("NetRate", o.averagePrice);
            r.addProperty("Brokerage", BROKERAGE_PER_ORDER);
            r.addProperty("BrokerageSaved", charged ? 0 : BROKERAGE_PER_ORDER);
            r.addProperty("Position", opening ? "New" : "Square off");
            r.addProperty("ProfitLoss", pl > 0 ? "Profit" : pl < 0 ? "Loss" : "");
            r.addProperty("PlAmount", pl);
            r.addProperty("Charge", charged ? "Paid" : "Free");
            rows.add(r);
        }
        return rows;
    }

    /** CASH is the cash market (NSE, BSE), FNO the derivatives, CUR currency, COMM commodity. */
    private static boolean inSegment(int exchange, String segment) {
        switch (segment == null ? "CASH" : segment.toUpperCase(Locale.US)) {
            case "FNO":
                return exchange == 12 || exchange == 22;
            case "CUR":
                return exchange == 13;
            case "COMM":
                return exchange == 32;
            default:
                return exchange == 11 || exchange == 21;
        }
    }
}
