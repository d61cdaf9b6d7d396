/*
 * Stand-in (not the broker's code): the end-of-day report endpoints (transcode 3014) the reports
 * screens call (pay-when-you-profit, the portfolio, profit and loss, tax profit and loss, bill
 * summary, trade list, derivative positions), answered from the orders the stand-in's client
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
import com.google.gson.JsonElement;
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
        return endpoint.equalsIgnoreCase("getPayOnProfitReport") || endpoint.equalsIgnoreCase("getClientPosition")
                || endpoint.equalsIgnoreCase("getLeapProfitAndLossReport") || endpoint.equalsIgnoreCase("getLeapBillSummary")
                || endpoint.equalsIgnoreCase("getTaxPnLReport") || endpoint.equalsIgnoreCase("getTradeList")
                || endpoint.equalsIgnoreCase("DerivativePositionAsOn");
    }

    /**
     * Request: segment, custId, fromDate and toDate (seconds). Reply: an int, the JSON length and the
     * JSON list, one row per executed order of the segment in the range.
     */
    Broker.Reply handle(String endpoint, Wire.In p) {
        if (endpoint.equalsIgnoreCase("getClientPosition")) {
            return clientPosition(p);
        }
        if (endpoint.equalsIgnoreCase("getLeapProfitAndLossReport")) {
            return profitAndLoss(p);
        }
        if (endpoint.equalsIgnoreCase("getLeapBillSummary")) {
            return billSummary(p);
        }
        if (endpoint.equalsIgnoreCase("getTaxPnLReport")) {
            return taxProfitAndLoss(p);
        }
        if (endpoint.equalsIgnoreCase("getTradeList")) {
            return tradeList(p);
        }
        if (endpoint.equalsIgnoreCase("DerivativePositionAsOn")) {
            return derivativePositions(p);
        }
        String segment = p.str();
        p.str();
        long from = p.i64() * 1000;
        long to = endOfDay(p.i64());
        JsonArray rows = payWhenYouProfit(segment, from, to);
        if (rows.size() == 0) {
            return noRecord();
        }
        return json(rows);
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
            if (o.filledQuantity > 0 && "CNC".equals(o.productCode) && (o.scrip.exchange == 11 || o.scrip.exchange == 21)) {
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
            return noRecord();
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
        return json(reply);
    }

    /**
     * getLeapProfitAndLossReport: segment (ALL or as pay-when-you-profit), custId, openCloseFlag,
     * taxFlag, taxSummaryOrDetails (1 one summed row, 0 a row per scrip), fromDate and toDate
     * (seconds). Realised P&L of the range's sales against the average buy, unrealised of what is
     * still held at the last price, and brokerage per order; Netrealised is realised less brokerage.
     */
    private Broker.Reply profitAndLoss(Wire.In p) {
        String segment = p.str();
        boolean client = String.valueOf(account.customerId).equals(p.str());
        p.str();
        p.i16();
        boolean summary = p.i16() == 1;
        long from = p.i64() * 1000;
        long to = endOfDay(p.i64());
        List<Market.Order> executed = new ArrayList<>();
        for (Market.Order o : market.orders(account.customerId)) {
            if (client && o.filledQuantity > 0 && ("ALL".equalsIgnoreCase(segment) || inSegment(o.scrip.exchange, segment))) {
                executed.add(o);
            }
        }
        executed.sort((a, b) -> Long.compare(a.updateTime, b.updateTime));
        Map<Market.Scrip, double[]> scrips = new java.util.LinkedHashMap<>(); // held, average, realised, brokerage
        for (Market.Order o : executed) {
            double[] h = scrips.computeIfAbsent(o.scrip, k -> new double[4]);
            boolean inRange = o.updateTime >= from && o.updateTime <= to;
            if (o.isBuy()) {
                h[1] = (h[0] * h[1] + o.filledQuantity * o.averagePrice) / (h[0] + o.filledQuantity);
                h[0] += o.filledQuantity;
            } else {
                h[2] += inRange ? (o.averagePrice - h[1]) * o.filledQuantity : 0;
                h[0] -= o.filledQuantity;
            }
            h[3] += inRange ? BROKERAGE_PER_ORDER : 0;
        }
        JsonArray rows = new JsonArray();
        double[] total = new double[3]; // realised, unrealised, brokerage
        for (Map.Entry<Market.Scrip, double[]> e : scrips.entrySet()) {
            double[] h = e.getValue();
            double unrealised = h[0] * (e.getKey().last - h[1]);
            total[0] += h[2];
            total[1] += unrealised;
            total[2] += h[3];
            if (!summary) {
                rows.add(profitAndLossRow(e.getKey().symbol, e.getKey().name, h[2], unrealised, h[3]));
            }
        }
        if (summary && !scrips.isEmpty()) {
            rows.add(profitAndLossRow("", "", total[0], total[1], total[2]));
        }
        if (rows.size() == 0) {
            return noRecord();
        }
        return json(rows);
    }

    /**
     * getLeapBillSummary: custId, exchange (NSE, BSE), fromDate and toDate (seconds). One bill per
     * trading day of the exchange in the range; its net (bilCltNet) is what the client receives,
     * sales less purchases and brokerage, negative when the client pays; its charges (the third
     * section) hold that net as its gross and net amounts, with no taxes.
     */
    private Broker.Reply billSummary(Wire.In p) {
        boolean client = String.valueOf(account.customerId).equals(p.str());
        String exchange = p.str();
        long from = p.i64() * 1000;
        long to = endOfDay(p.i64());
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        SimpleDateFormat number = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Map<String, double[]> bills = new java.util.LinkedHashMap<>(); // day -> net
        for (Market.Order o : market.orders(account.customerId)) {
            if (client && o.filledQuantity > 0 && o.updateTime >= from && o.updateTime <= to
                    && Broker.exchangeName(o.scrip.exchange).equalsIgnoreCase(exchange)) {
                double value = o.filledQuantity * o.averagePrice;
                bills.computeIfAbsent(day.format(new Date(o.updateTime)), k -> new double[1])[0] += (o.isBuy() ? -value : value) - BROKERAGE_PER_ORDER;
            }
        }
        JsonArray headers = new JsonArray();
        JsonArray charges = new JsonArray();
        for (Map.Entry<String, double[]> e : bills.entrySet()) {
            JsonObject bill = new JsonObject();
            String billNo;
            try {
                billNo = number.format(day.parse(e.getKey()));
            } catch (java.text.ParseException ex) {
                throw new IllegalStateException(ex);
            }
            bill.addProperty("Date", e.getKey());
            bill.addProperty("exchange", exchange.toUpperCase(Locale.US));
            bill.addProperty("billno", billNo);
            bill.addProperty("bilSettNo", billNo);
            bill.addProperty("Client", account.clientId);
            bill.addProperty("bilCltNet", String.format(Locale.US, "%.2f", e.getValue()[0]));
            headers.add(bill);
            JsonObject charge = new JsonObject();
            charge.addProperty("Date", e.getKey());
            charge.addProperty("billno", billNo);
            charge.addProperty("bilSettNo", billNo);
            for (String name : new String[] {"ServiceTax", "SecurityTranTax", "stampChrg", "ToChrg", "DpChrg", "IGST", "SGST", "CGST", "UTGST", "SebiFees"}) {
                charge.addProperty(name, 0);
            }
            charge.addProperty("grosstotal", e.getValue()[0]);
            charge.addProperty("netamt", e.getValue()[0]);
            charges.add(charge);
        }
        if (headers.size() == 0) {
            return noRecord();
        }
        JsonArray reply = new JsonArray();
        String[] sections = {headers.toString(), "[]", charges.toString()};
        for (int i = 0; i < sections.length; i++) {
            JsonObject section = new JsonObject();
            section.addProperty("BillSummary" + (i + 1), sections[i]);
            reply.add(section);
        }
        return json(reply);
    }

    /**
     * getTaxPnLReport: custId, segment (ALL), flag (S summary), fromDate and toDate (seconds). The
     * summary rows (ColumnName, MarketSegment, Value) of the range's sales, matched first in first
     * out against their buys: in CASH the profit and sale turnover of sales bought the same day
     * (intraday), within a year (short term) or earlier (long term), and the brokerage; in FNO, CUR
     * and COMM the realised, net realised and unrealised P&L, turnover and brokerage.
     */
    private Broker.Reply taxProfitAndLoss(Wire.In p) {
        boolean client = String.valueOf(account.customerId).equals(p.str());
        p.str();
        p.str();
        long from = p.i64() * 1000;
        long to = endOfDay(p.i64());
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String[] segments = {"CASH", "FNO", "CUR", "COMM"};
        Map<String, double[]> totals = new java.util.LinkedHashMap<>(); // realised, turnover, charges, unrealised, then cash's intraday, short and long profit and turnover
        for (String segment : segments) {
            totals.put(segment, new double[10]);
        }
        List<Market.Order> executed = new ArrayList<>();
        for (Market.Order o : market.orders(account.customerId)) {
            if (client && o.filledQuantity > 0) {
                executed.add(o);
            }
        }
        executed.sort((a, b) -> Long.compare(a.updateTime, b.updateTime));
        Map<Market.Scrip, java.util.ArrayDeque<double[]>> lots = new HashMap<>(); // quantity, price, time
        for (Market.Order o : executed) {
            String segment = segments[0];
            for (String s : segments) {
                segment = inSegment(o.scrip.exchange, s) ? s : segment;
            }
            double[] t = totals.get(segment);
            boolean inRange = o.updateTime >= from && o.updateTime <= to;
            java.util.ArrayDeque<double[]> held = lots.computeIfAbsent(o.scrip, k -> new java.util.ArrayDeque<>());
            t[2] += inRange ? BROKERAGE_PER_ORDER : 0;
            if (o.isBuy()) {
                held.add(new double[] {o.filledQuantity, o.averagePrice, o.updateTime});
                continue;
            }
            for (double left = o.filledQuantity; left > 0 && !held.isEmpty(); ) {
                double[] lot = held.peek();
                double q = Math.min(left, lot[0]);
                lot[0] -= q;
                left -= q;
                if (lot[0] == 0) {
                    held.poll();
                }
                if (!inRange) {
                    continue;
                }
                double profit = q * (o.averagePrice - lot[1]);
                int term = day.format(new Date((long) lot[2])).equals(day.format(new Date(o.updateTime))) ? 4
                        : o.updateTime - lot[2] <= 365L * 24 * 3600 * 1000 ? 6 : 8;
                t[0] += profit;
                t[1] += q * o.averagePrice;
                t[term] += profit;
                t[term + 1] += q * o.averagePrice;
            }
        }
        for (Map.Entry<Market.Scrip, java.util.ArrayDeque<double[]>> e : lots.entrySet()) {
            for (double[] lot : e.getValue()) {
                for (String segment : segments) {
                    totals.get(segment)[3] += inSegment(e.getKey().exchange, segment) ? lot[0] * (e.getKey().last - lot[1]) : 0;
                }
            }
        }
        JsonArray rows = new JsonArray();
        double[] cash = totals.get("CASH");
        String[] cashColumns = {"Intraday Net Profit", "Intraday Turnover", "Short Term Net Profit", "Short Term Turnover",
                "Long Term Net Profit", "Long Term Turnover"};
        for (int i = 0; i < cashColumns.length; i++) {
            rows.add(taxRow(cashColumns[i], "CASH", cash[4 + i]));
        }
        rows.add(taxRow("Total Charges", "CASH", cash[2]));
        for (String segment : new String[] {"FNO", "CUR", "COMM"}) {
            double[] t = totals.get(segment);
            rows.add(taxRow("Realise P/L", segment, t[0]));
            rows.add(taxRow("Net Realised P/L", segment, t[0] - t[2]));
            rows.add(taxRow("Unrealised P/L", segment, t[3]));
            rows.add(taxRow("Total Turnover", segment, t[1]));
            rows.add(taxRow("Total Charges", segment, t[2]));
        }
        if (!client) {
            return noRecord();
        }
        return json(rows);
    }

    /**
     * getTradeList: segment (the exchange, NSE or BSE), custId, fromDate and toDate (seconds). One
     * row per executed order of the exchange in the range, with its brokerage.
     */
    private Broker.Reply tradeList(Wire.In p) {
        String exchange = p.str();
        boolean client = String.valueOf(account.customerId).equals(p.str());
        long from = p.i64() * 1000;
        long to = endOfDay(p.i64());
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        JsonArray rows = new JsonArray();
        for (Market.Order o : market.orders(account.customerId)) {
            if (client && o.filledQuantity > 0 && o.updateTime >= from && o.updateTime <= to
                    && Broker.exchangeName(o.scrip.exchange).equalsIgnoreCase(exchange)) {
                JsonObject r = new JsonObject();
                r.addProperty("Exchange", Broker.exchangeName(o.scrip.exchange));
                r.addProperty("Tradedate", day.format(new Date(o.updateTime)));
                r.addProperty("ScripName", o.scrip.symbol);
                r.addProperty("Action", o.isBuy() ? "Buy" : "Sell");
                r.addProperty("Qty", String.valueOf(o.filledQuantity));
                r.addProperty("Rate", String.format(Locale.US, "%.2f", o.averagePrice));
                r.addProperty("OrderNumber", o.orderNumber);
                r.addProperty("TradeNumber", String.valueOf(o.id));
                r.addProperty("Brokerage", String.format(Locale.US, "%.2f", BROKERAGE_PER_ORDER));
                r.addProperty("BrokerageTaxes", String.format(Locale.US, "%.2f", BROKERAGE_PER_ORDER));
                rows.add(r);
            }
        }
        if (rows.size() == 0) {
            return noRecord();
        }
        return json(rows);
    }

    /**
     * DerivativePositionAsOn: segment (NSE equity derivatives, MCX commodity, CUR currency), custId
     * and date (seconds). One row per contract the client traded up to the end of that day: bought
     * and sold quantity and average, the net quantity at the open side's average, the booked P/L of
     * the matched quantity and the MTM of the net quantity at the last price.
     */
    private Broker.Reply derivativePositions(Wire.In p) {
        String segment = p.str();
        boolean client = String.valueOf(account.customerId).equals(p.str());
        long to = endOfDay(p.i64());
        int exchange = "MCX".equalsIgnoreCase(segment) ? 32 : "CUR".equalsIgnoreCase(segment) ? 13 : 12;
        Map<Market.Scrip, double[]> contracts = new java.util.LinkedHashMap<>(); // bought, buy value, sold, sell value
        for (Market.Order o : market.orders(account.customerId)) {
            if (client && o.filledQuantity > 0 && o.scrip.exchange == exchange && o.updateTime <= to) {
                double[] c = contracts.computeIfAbsent(o.scrip, k -> new double[4]);
                c[o.isBuy() ? 0 : 2] += o.filledQuantity;
                c[o.isBuy() ? 1 : 3] += o.filledQuantity * o.averagePrice;
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<Market.Scrip, double[]> e : contracts.entrySet()) {
            Market.Scrip s = e.getKey();
            double[] c = e.getValue();
            double buyRate = c[0] == 0 ? 0 : c[1] / c[0];
            double sellRate = c[2] == 0 ? 0 : c[3] / c[2];
            double net = c[0] - c[2];
            double netRate = net > 0 ? buyRate : net < 0 ? sellRate : 0;
            String format = "%." + s.decimals() + "f";
            JsonObject r = new JsonObject();
            r.addProperty("ScripCode", String.valueOf(s.code));
            r.addProperty("Contract", s.symbol);
            r.addProperty("ContractDescription", s.name);
            r.addProperty("Exchange", Broker.exchangeName(s.exchange));
            r.addProperty("BuyQty", String.valueOf((long) c[0]));
            r.addProperty("BuyRate", String.format(Locale.US, format, buyRate));
            r.addProperty("SellQty", String.valueOf((long) c[2]));
            r.addProperty("SellRate", String.format(Locale.US, format, sellRate));
            r.addProperty("NetQty", (long) net);
            r.addProperty("NetRate", netRate);
            r.addProperty("Close", s.last);
            r.addProperty("SettleMTM", net * (s.last - netRate));
            r.addProperty("BookedPL", Math.min(c[0], c[2]) * (sellRate - buyRate));
            rows.add(r);
        }
        if (rows.size() == 0) {
            return noRecord();
        }
        return json(rows);
    }

    /** The reply of a report that has no rows. */
    private static Broker.Reply noRecord() {
        return new Broker.Reply(Broker.NO_RECORD_FOUND, new Wire.Out().i32(0).i32(0).i32(0).str("No Record Found").toBytes());
    }

    /** The reply of a report: an int 1, then the JSON's length and text. */
    private static Broker.Reply json(JsonElement reply) {
        byte[] json = reply.toString().getBytes(StandardCharsets.UTF_8);
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(1).i32(json.length).bytes(json).toBytes());
    }

    /** The last millisecond of the day a request's date (in seconds) starts. */
    private static long endOfDay(long seconds) {
        return seconds * 1000 + 24L * 3600 * 1000 - 1;
    }

    private JsonObject taxRow(String column, String segment, double value) {
        JsonObject r = new JsonObject();
        r.addProperty("CustomerId", String.valueOf(account.customerId));
        r.addProperty("ColumnName", column);
        r.addProperty("MarketSegment", segment);
        r.addProperty("Value", String.format(Locale.US, "%.2f", value));
        return r;
    }

    private JsonObject profitAndLossRow(String symbol, String name, double realised, double unrealised, double brokerage) {
        JsonObject r = new JsonObject();
        r.addProperty("CustomerId", String.valueOf(account.customerId));
        r.addProperty("ScripSymbol", symbol);
        r.addProperty("ScripName", name);
        r.addProperty("Realisedpl", realised);
        r.addProperty("Unrealised", unrealised);
        r.addProperty("Unrealisedpl", String.valueOf(unrealised));
        r.addProperty("Brokerage", brokerage);
        r.addProperty("Netrealised", realised - brokerage);
        r.addProperty("othercrdr", 0);
        return r;
    }

    private JsonArray payWhenYouProfit(String segment, long from, long to) {
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yy", Locale.US);
        SimpleDateFormat time = new SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.US);
        Map<String, double[]> held = new HashMap<>(); // symbol -> {quantity, average buy price}
        JsonArray rows = new JsonArray();
        List<Market.Order> executed = new ArrayList<>();
        for (Market.Order o : market.orders(account.customerId)) {
            if (o.filledQuantity > 0 && inSegment(o.scrip.exchange, segment)) {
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
