/*
 * Stand-in (not the broker's code): the centralised price-alert service (transcode 3023) the price
 * alert screens call: create, list (all, or a scrip's), update and delete the client's alerts, kept in
 * memory; and the notification list (transcode 3018) of the alerts that the last price has met.
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;

final class Alerts {

    /** One alert condition on a scrip: 1 price goes above, 2 price goes below. */
    static final class Alert {
        String id;
        int token;
        String symbol;
        short exchange;
        short condition;
        String price;
        String message;
        long created;
    }

    private final List<Alert> alerts = new ArrayList<>();
    private int nextId = 1;

    static boolean handles(String endpoint) {
        return endpoint.equalsIgnoreCase("createAlert") || endpoint.equalsIgnoreCase("fetchByDateTime")
                || endpoint.equalsIgnoreCase("leapDeleteByAlertID") || endpoint.equalsIgnoreCase("fetchByScripCode")
                || endpoint.equalsIgnoreCase("leapFetchByScripCode") || endpoint.equalsIgnoreCase("leapUpdateAlert");
    }

    synchronized Broker.Reply handle(String endpoint, Wire.In p, Market market) {
        if (endpoint.equalsIgnoreCase("createAlert")) {
            return create(p);
        }
        if (endpoint.equalsIgnoreCase("fetchByDateTime")) {
            return list(market);
        }
        if (endpoint.equalsIgnoreCase("leapUpdateAlert")) {
            return update(p);
        }
        if (endpoint.equalsIgnoreCase("fetchByScripCode") || endpoint.equalsIgnoreCase("leapFetchByScripCode")) {
            p.str();
            return ofScrip(p.i32());
        }
        return delete(p);
    }

    /**
     * customerId, token, symbol, exchange, price above and its message, price below and its
     * message, the conditions ("1,2"), channel in, channels out, login id. One alert per condition.
     * Reply: two ints, the status (1 created), a message and a short.
     */
    private Broker.Reply create(Wire.In p) {
        p.i64();
        int token = p.i32();
        String symbol = p.str();
        short exchange = p.i16();
        String above = p.str();
        String aboveMessage = p.str();
        String below = p.str();
        String belowMessage = p.str();
        String conditions = p.str();
        int created = 0;
        for (String c : conditions.split(",")) {
            String price = c.equals("1") ? above : c.equals("2") ? below : "";
            if (c.isEmpty() || (c.equals("1") || c.equals("2")) && price.isEmpty()) {
                continue;
            }
            Alert a = new Alert();
            a.id = "A" + nextId++;
            a.token = token;
            a.symbol = symbol;
            a.exchange = exchange;
            a.condition = Short.parseShort(c);
            a.price = price;
            a.message = c.equals("1") ? aboveMessage : c.equals("2") ? belowMessage : "";
            a.created = System.currentTimeMillis();
            alerts.add(a);
            created++;
        }
        short status = (short) (created > 0 ? 1 : 0);
        String text = created > 0 ? "Alert Created" : "No alert condition given";
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).i32(0).i16(status).str(text).i16(0).toBytes());
    }

    /**
     * Every alert: its id, token, symbol, exchange, price, condition, status, triggered flag (1 once
     * the scrip's last price has met it) and times.
     */
    private Broker.Reply list(Market market) {
        Wire.Out out = new Wire.Out().i32(alerts.size());
        for (Alert a : alerts) {
            boolean met = met(a, market);
            out.i32(0).str(a.id).i32(a.token).str(a.symbol).i16(a.exchange).str(a.price).i16(a.condition)
                    .str(met ? "Triggered" : "Open").i16((short) (met ? 1 : 0)).i64(a.created).i64(0).i64(a.created)
                    .str(a.message).str("");
        }
        return new Broker.Reply(Broker.SUCCESS, out.toBytes());
    }

    /** loginId, scrip code (then req and digits): the scrip's alerts, in the set-alert layout. */
    private Broker.Reply ofScrip(int token) {
        List<Alert> found = new ArrayList<>();
        for (Alert a : alerts) {
            if (a.token == token) {
                found.add(a);
            }
        }
        if (found.isEmpty()) {
            return new Broker.Reply(Broker.NO_RECORD_FOUND, new Wire.Out().str("No Record Found").toBytes());
        }
        Wire.Out out = new Wire.Out().i32(found.size());
        for (Alert a : found) {
            out.i32(0).str(a.id).i32(a.token).str(a.symbol).i16(a.exchange).str(a.price).i16(a.condition)
                    .str("Open").i16(0).i16(a.condition).str(a.message);
        }
        return new Broker.Reply(Broker.SUCCESS, out.toBytes());
    }

    /** alertId, its new price, channels out and message (then exchange and scrip code). */
    private Broker.Reply update(Wire.In p) {
        String id = p.str();
        String price = p.str();
        p.str();
        String message = p.str();
        for (Alert a : alerts) {
            if (a.id.equals(id) && !price.isEmpty()) {
                a.price = price;
                a.message = message;
                return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).i32(0).i16((short) 1).str("Alert Updated").i16(0).toBytes());
            }
        }
        return new Broker.Reply(Broker.NO_RECORD_FOUND, new Wire.Out().str("No Record Found").toBytes());
    }

    /**
     * The client's notifications (transcode 3018): one for each price alert that the scrip's last
     * price has met. Each: kind 3023, a skipped text, title, time in seconds, message and id.
     */
    synchronized Broker.Reply notifications(Market market) {
        List<Wire.Out> items = new ArrayList<>();
        for (Alert a : alerts) {
            if (met(a, market)) {
                Market.Scrip scrip = market.byCode(a.exchange, a.token);
                items.add(new Wire.Out().i32(0).i32(3023).str("").str(scrip.symbol + " - Price Alert")
                        .i64(a.created / 1000).str("Price " + (a.condition == 1 ? ">= " : "<= ") + a.price)
                        .i64(Long.parseLong(a.id.substring(1))));
            }
        }
        if (items.isEmpty()) {
            return new Broker.Reply(Broker.NO_RECORD_FOUND, new Wire.Out().str("No Record Found").toBytes());
        }
        Wire.Out out = new Wire.Out().i32(items.size());
        for (Wire.Out item : items) {
            out.bytes(item.toBytes());
        }
        return new Broker.Reply(Broker.SUCCESS, out.toBytes());
    }

    /** Whether the scrip's last price has met the price alert (condition 1 above, 2 below). */
    private static boolean met(Alert a, Market market) {
        Market.Scrip scrip = market.byCode(a.exchange, a.token);
        if (scrip == null || a.condition != 1 && a.condition != 2) {
            return false;
        }
        double price = Double.parseDouble(a.price);
        return a.condition == 1 ? scrip.last >= price : scrip.last <= price;
    }

    /** alertId, loginID. */
    private Broker.Reply delete(Wire.In p) {
        String id = p.str();
        boolean removed = alerts.removeIf(a -> a.id.equals(id));
        return removed ? new Broker.Reply(Broker.SUCCESS, new Wire.Out().str("Alert Deleted").toBytes())
                : new Broker.Reply(Broker.NO_RECORD_FOUND, new Wire.Out().str("No Record Found").toBytes());
    }
}
