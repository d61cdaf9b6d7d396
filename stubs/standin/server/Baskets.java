/*
 * Stand-in for the broker's smart-basket service (not the broker's code): the baskets of the
 * stand-in's client and their orders, kept in memory. Serves transcode 3009 at
 * createAndUpdateBasketInfo (the app's BasketManager action flags) and getBasketsInfoBytes
 * (flags 101 all baskets, 102 one basket), reading each request in the field order BasketManager
 * writes it for that flag and answering in the layout BasketManager / BasketLoadTask / Basket read.
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class Baskets {

    /** Baskets a client may have, and orders a basket may hold (the app's BasketLimit and BasketScripCount). */
    static final int BASKET_LIMIT = 5;
    static final int SCRIP_LIMIT = 20;

    static final class Order {
        long basketInfoId;
        short positionId;
        short exchange;
        int scripCode;
        String orderId = "0";
        String json = "";
        short pushButton;
        int addedPrice;
        long addedAt;
    }

    static final class Basket {
        int id;
        String name;
        short position;
        String date;
        final List<Order> orders = new ArrayList<>();

        /** A basket counts as reported once any of its orders went to the exchange. */
        boolean reported() {
            for (Order o : orders) {
                if (o.orderId != null && !o.orderId.isEmpty() && !o.orderId.equals("0")) {
                    return true;
                }
            }
            return false;
        }
    }

    private final List<Basket> baskets = new ArrayList<>();
    private int nextBasketId = 1;
    private long nextOrderId = 1;

    synchronized Broker.Reply handle(String endpoint, Wire.In p) {
        if (endpoint.equalsIgnoreCase("getBasketsInfoBytes")) {
            return info(p);
        }
        p.i64();
        p.i32();
        p.i16();
        int flag = p.i16();
        p.i64();
        int basketId = p.i32();
        String name = p.str();
        String newName = p.str();
        boolean ok;
        switch (flag) {
            case 1: {
                short position = p.i16();
                p.i32();
                Order o = new Order();
                o.basketInfoId = p.i64();
                o.positionId = p.i16();
                o.exchange = p.i16();
                o.orderId = p.str();
                o.json = p.str();
                p.str();
                o.scripCode = p.i32();
                o.addedPrice = p.i32();
                o.addedAt = System.currentTimeMillis();
                ok = add(name, position, o);
                break;
            }
            case 3:
                ok = baskets.remove(find(basketId, name));
                break;
            case 5: {
                Basket b = find(basketId, name);
                ok = b != null && !newName.isEmpty() && find(0, newName) == null;
                if (ok) {
                    b.name = newName;
                }
                break;
            }
            case 2: case 4: case 23: case 26: case 30: case 33: {
                p.i32();
                Basket b = find(basketId, name);
                ok = b != null && update(b, flag, p);
                break;
            }
            default:
                ok = false;
        }
        String status = ok ? "Success" : "Failure";
        return new Broker.Reply(Broker.SUCCESS,
                new Wire.Out().i32(1).i32(0).i16(flag).str(status).i16(0).str("").toBytes());
    }

    /**
     * Flag 1: with no order text a new, empty basket in the given slot; with one, the order is
     * added to the basket of that name (made first when there is none), last in its list.
     */
    private boolean add(String name, short position, Order o) {
        Basket b = find(0, name);
        if (b == null) {
            if (name.isEmpty() || baskets.size() >= BASKET_LIMIT) {
                return false;
            }
            b = new Basket();
            b.id = nextBasketId++;
            b.name = name;
            b.position = position;
            b.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            baskets.add(b);
        }
        if (o.json.isEmpty()) {
            return true;
        }
        if (b.orders.size() >= SCRIP_LIMIT) {
            return false;
        }
        o.basketInfoId = nextOrderId++;
        o.positionId = (short) b.orders.size();
        b.orders.add(o);
        return true;
    }

    /** Flag 4 removes the listed orders; the others rewrite the listed orders' fields. */
    private boolean update(Basket b, int flag, Wire.In p) {
        int count = p.i32();
        for (int i = 0; i < count; i++) {
            long infoId = p.i64();
            if (flag == 4) {
                p.i16();
                b.orders.removeIf(o -> o.basketInfoId == infoId);
                continue;
            }
            short positionId = p.i16();
            p.i16();
            String orderId = p.str();
            String json = p.str();
            p.str();
            short exchange = p.i16();
            short push = p.i16();
            Order o = null;
            for (Order each : b.orders) {
                if (each.basketInfoId == infoId) {
                    o = each;
                }
            }
            if (o == null) {
                return false;
            }
            o.positionId = positionId;
            o.exchange = exchange;
            o.pushButton = push;
            o.orderId = orderId;
            if (!json.isEmpty()) {
                o.json = json;
            }
        }
        b.orders.sort((x, y) -> Short.compare(x.positionId, y.positionId));
        return true;
    }

    /** Flags 101 (every basket) and 102 (the one named, by id). */
    private Broker.Reply info(Wire.In p) {
        p.i64();
        p.i32();
        p.i64();
        p.i32();
        p.i64();
        p.i16();
        p.str();
        int basketId = p.i32();
        List<Basket> chosen = new ArrayList<>();
        for (Basket b : baskets) {
            if (basketId == 0 || b.id == basketId) {
                chosen.add(b);
            }
        }
        Wire.Out out = new Wire.Out().i32(1).i32(0).i32(BASKET_LIMIT).i32(SCRIP_LIMIT).i32(chosen.size());
        for (Basket b : chosen) {
            out.i32(0).i32(b.id).str(b.name).i16(b.position).str(b.date).i8(b.reported() ? 1 : 0)
                    .i32(b.orders.size());
            for (Order o : b.orders) {
                out.i64(o.basketInfoId).i16(o.positionId).i16(o.exchange).i32(o.scripCode).str(o.orderId)
                        .str(o.json).i16(o.pushButton).i32(o.addedPrice).i64(o.addedAt);
            }
        }
        return new Broker.Reply(Broker.SUCCESS, out.toBytes());
    }

    private Basket find(int id, String name) {
        for (Basket b : baskets) {
            if (id != 0 ? b.id == id : b.name.equalsIgnoreCase(name)) {
                return b;
            }
        }
        return null;
    }
}
