/*
 * Stand-in for the broker's servers (not the broker's code): the stand-in's market state. Scrips
 * and indices come from scrips.csv; an order placed through the stand-in trades with the best
 * waiting order on the other side that it reaches, at that order's price, else against the
 * scrip's last price (a marketable order fills at it, others wait); a trade is for the smaller
 * quantity left of the two, the rest waits; each trade sets the last price and the day's open,
 * high and low, and adds to the volume and turnover.
 * Watchlists set through it are kept per customer. Which exchanges are open follows its clock.
 */
package standin.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Market {

    public static final class Scrip {
        public final int exchange;
        public final int code;
        public final String symbol;
        public final String name;
        public final int lotSize;
        public final double tickSize;
        public final double close;
        public double last;
        public double open;
        public double high;
        public double low;
        public long volume;
        /** The day's traded value (quantity times price of each trade). */
        public double turnover;
        public long lastTradeTime;
        /** The index group (scrips.csv's eighth column) when the row is an index, else null. */
        public String indexGroup;
        /** An option or future contract's expiry, type ("CE"/"PE"/"FUT") and strike (scrips.csv's ninth to eleventh columns), else 0/null. */
        public long expiry;
        public String optionType;
        public double strike;

        Scrip(int exchange, int code, String symbol, String name, int lotSize, double tickSize, double close) {
            this.exchange = exchange;
            this.code = code;
            this.symbol = symbol;
            this.name = name;
            this.lotSize = lotSize;
            this.tickSize = tickSize;
            this.close = close;
            this.last = close;
            this.open = close;
            this.high = close;
            this.low = close;
        }

        public double change() {
            return last - close;
        }

        public double changePercent() {
            return close == 0 ? 0 : (last - close) * 100.0 / close;
        }

        /** Price decimals the app uses for this exchange: 4 where the code ends in 3, else 2. */
        public int decimals() {
            return exchange % 10 == 3 ? 4 : 2;
        }
    }

    public static final class Order {
        public long id;
        public String orderNumber;
        public long customerId;
        public String userId = "";
        public Scrip scrip;
        /** The app's buy/sell code (1 buy, 2 sell, 134/144 CNC, 11/12 big trade, 22 SAM). */
        public int sideCode;
        public String productCode = "";
        public int orderType;
        public long quantity;
        public long disclosedQuantity;
        public double price;
        public double triggerPrice;
        public int validity;
        public String remark = "";
        public String status = "NEWORDER";
        public long filledQuantity;
        public double averagePrice;
        public long createTime;
        public long updateTime;
        public String message = "";

        public boolean isBuy() {
            return sideCode == 1 || sideCode == 11 || sideCode == 114 || sideCode == 134;
        }

        public boolean isOpen() {
            return "NEWORDER".equals(status) || "TRIGGERED".equals(status);
        }

        /** The quantity not yet traded. */
        public long left() {
            return quantity - filledQuantity;
        }

        /** The report's segment text that the app turns back into side and product. */
        public String sideText() {
            switch (sideCode) {
                case 2: return "S";
                case 11: return "BM";
                case 12: return "SM";
                case 114: return "BMP";
                case 124: return "SMP";
                case 134: return "CNC B";
                case 144: return "CNC S";
                case 22: return "SS";
                default: return "B";
            }
        }
    }

    private final Map<String, Scrip> scrips = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<Long, Map<String, List<String>>> watchlists = new LinkedHashMap<>();
    private final Map<String, Long> watchlistTimes = new LinkedHashMap<>();
    private long nextOrderId = 1;
    /** Told of the scrip each trade changed (the feed socket pushes its record). */
    public volatile java.util.function.Consumer<Scrip> traded = s -> { };

    private final long listTime;

    /** The stand-in's clock (India time) that decides which exchanges are open; tests may set it. */
    public volatile Clock clock = Clock.system(ZoneId.of("Asia/Kolkata"));

    // The exchange statuses the app reads: open, pre-open (both take orders) and closed.
    public static final short OPEN = 1, PRE_OPEN = 3, CLOSED = 2;
    /** The app's exchange ids, in the order an "ALL" status request lists them. */
    public static final int[] EXCHANGES = {11, 12, 13, 21, 22, 23, 32, 33, 42};

    public Market(Path scripFile) throws IOException {
        listTime = Files.getLastModifiedTime(scripFile).toMillis();
        for (String line : Files.readAllLines(scripFile, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split(",");
            Scrip s = new Scrip(Integer.parseInt(f[0].trim()), Integer.parseInt(f[1].trim()), f[2].trim(),
                    f[3].trim(), Integer.parseInt(f[4].trim()), Double.parseDouble(f[5].trim()),
                    Double.parseDouble(f[6].trim()));
            s.indexGroup = f.length > 7 && !f[7].trim().isEmpty() ? f[7].trim() : null;
            if (f.length > 10) {
                s.expiry = Long.parseLong(f[8].trim());
                s.optionType = f[9].trim();
                s.strike = Double.parseDouble(f[10].trim());
            }
            scrips.put(s.exchange + ":" + s.code, s);
        }
    }

    /**
     * The exchange's status by the stand-in's clock, Monday to Friday: equity cash and F&O
     * (11, 12, 21, 22) open 09:15 to 15:30 after a pre-open from 09:00, currency (13, 23, 33)
     * 09:00 to 17:00, commodities (32, 42) 09:00 to 23:30; closed otherwise.
     */
    public short status(int exchange) {
        ZonedDateTime now = ZonedDateTime.now(clock);
        if (now.getDayOfWeek() == DayOfWeek.SATURDAY || now.getDayOfWeek() == DayOfWeek.SUNDAY) {
            return CLOSED;
        }
        LocalTime t = now.toLocalTime();
        switch (exchange) {
            case 11:
            case 12:
            case 21:
            case 22:
                if (t.isBefore(LocalTime.of(9, 0)) || !t.isBefore(LocalTime.of(15, 30))) {
                    return CLOSED;
                }
                return t.isBefore(LocalTime.of(9, 15)) ? PRE_OPEN : OPEN;
            case 13:
            case 23:
            case 33:
                return !t.isBefore(LocalTime.of(9, 0)) && t.isBefore(LocalTime.of(17, 0)) ? OPEN : CLOSED;
            case 32:
            case 42:
                return !t.isBefore(LocalTime.of(9, 0)) && t.isBefore(LocalTime.of(23, 30)) ? OPEN : CLOSED;
            default:
                return CLOSED;
        }
    }

    /** When the scrip list last changed (its file's time). */
    public long listTime() {
        return listTime;
    }

    /** The listed scrips (indices left out). */
    public synchronized List<Scrip> scrips() {
        return list(false);
    }

    /** The indices, which the feed quotes like scrips. */
    public synchronized List<Scrip> indices() {
        return list(true);
    }

    private List<Scrip> list(boolean indices) {
        List<Scrip> list = new ArrayList<>();
        for (Scrip s : scrips.values()) {
            if ((s.indexGroup != null) == indices) {
                list.add(s);
            }
        }
        return list;
    }

    public synchronized Scrip byCode(int exchange, int code) {
        return scrips.get(exchange + ":" + code);
    }

    public synchronized Scrip bySymbol(int exchange, String symbol) {
        for (Scrip s : scrips.values()) {
            if (s.exchange == exchange && s.symbol.equalsIgnoreCase(symbol)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Looks up the app's feed keys: exchange digits followed by the scrip code ("111001"), or
     * "exchange:code" / "exchange_code".
     */
    public synchronized Scrip byFeedKey(String key) {
        key = key.trim();
        for (String sep : new String[]{":", "_", "|"}) {
            int i = key.indexOf(sep);
            if (i > 0) {
                try {
                    return byCode(Integer.parseInt(key.substring(0, i)), Integer.parseInt(key.substring(i + 1)));
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        for (Scrip s : scrips.values()) {
            if (key.equals("" + s.exchange + s.code)) {
                return s;
            }
        }
        return null;
    }

    /** Places a new order and matches it at once when it is marketable. */
    public synchronized Order place(Order o) {
        o.id = nextOrderId++;
        o.orderNumber = String.format("SO%08d", o.id);
        o.createTime = System.currentTimeMillis();
        o.updateTime = o.createTime;
        orders.add(o);
        match(o);
        return o;
    }

    /** Changes an open order's quantity and prices, then matches it again. */
    public synchronized Order modify(String orderNumber, long customerId, long quantity, double price, double trigger) {
        Order o = find(orderNumber, customerId);
        if (o == null || !o.isOpen()) {
            return null;
        }
        if (quantity > 0) {
            o.quantity = quantity;
        }
        o.price = price;
        o.triggerPrice = trigger;
        o.updateTime = System.currentTimeMillis();
        match(o);
        return o;
    }

    public synchronized Order cancel(String orderNumber, long customerId) {
        Order o = find(orderNumber, customerId);
        if (o == null || !o.isOpen()) {
            return null;
        }
        o.status = "CANCELLED";
        o.message = "Order cancelled";
        o.updateTime = System.currentTimeMillis();
        return o;
    }

    public synchronized Order find(String orderNumber, long customerId) {
        for (Order o : orders) {
            if (o.orderNumber.equalsIgnoreCase(orderNumber) && o.customerId == customerId) {
                return o;
            }
        }
        return null;
    }

    public synchronized List<Order> orders(long customerId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.customerId == customerId) {
                list.add(o);
            }
        }
        return list;
    }

    public synchronized List<Order> ordersFor(Scrip scrip) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.scrip == scrip && !"CANCELLED".equals(o.status)) {
                list.add(o);
            }
        }
        return list;
    }

    private void match(Order o) {
        Scrip s = o.scrip;
        boolean stopWaiting = o.triggerPrice > 0
                && (o.isBuy() ? s.last < o.triggerPrice : s.last > o.triggerPrice);
        if (stopWaiting) {
            o.message = "Waiting for trigger price";
            return;
        }
        if (o.triggerPrice > 0) {
            o.status = "TRIGGERED";
        }
        // Waiting orders on the other side that the price reaches trade first, the best first, at
        // their own price, each trade for the smaller quantity left; the rest keeps waiting.
        boolean metBook = false;
        for (Order resting = crossing(o); o.isOpen() && resting != null; resting = crossing(o)) {
            metBook = true;
            trade(o, resting, Math.min(o.left(), resting.left()), resting.price);
        }
        // With no waiting order met, a marketable order trades at the last price; a market order
        // also trades what the waiting orders left of it there.
        boolean marketable = o.price <= 0 || (!metBook && (o.isBuy() ? o.price >= s.last : o.price <= s.last));
        if (o.isOpen() && !marketable) {
            o.message = metBook ? "Order partly executed" : "Order placed";
        } else if (o.isOpen()) {
            trade(o, null, o.left(), s.last);
        }
    }

    /** The best waiting order on the other side whose price the order reaches, or null. */
    private Order crossing(Order o) {
        Order resting = null;
        for (Order other : orders) {
            boolean crosses = other != o && other.isBuy() != o.isBuy() && other.scrip == o.scrip && other.isOpen() && other.price > 0
                    && other.triggerPrice <= 0 && (o.price <= 0 || (o.isBuy() ? o.price >= other.price : o.price <= other.price));
            if (crosses && (resting == null || (o.isBuy() ? other.price < resting.price : other.price > resting.price))) {
                resting = other;
            }
        }
        return resting;
    }

    /**
     * A trade of the quantity at the price, for the order and the waiting order it met (none at
     * the last price): it sets the last price and the day's open (its first trade), high and low,
     * and adds to the day's volume and turnover.
     */
    private void trade(Order o, Order resting, long quantity, double price) {
        Scrip s = o.scrip;
        if (resting != null) {
            fill(resting, quantity, price);
        }
        fill(o, quantity, price);
        s.open = s.volume == 0 ? price : s.open;
        s.high = s.volume == 0 ? price : Math.max(s.high, price);
        s.low = s.volume == 0 ? price : Math.min(s.low, price);
        s.last = price;
        s.volume += quantity;
        s.turnover += quantity * price;
        s.lastTradeTime = o.updateTime;
        traded.accept(s);
    }

    private static void fill(Order o, long quantity, double price) {
        o.averagePrice = (o.averagePrice * o.filledQuantity + price * quantity) / (o.filledQuantity + quantity);
        o.filledQuantity += quantity;
        if (o.left() == 0) {
            o.status = "EXECUTED";
            o.message = "Order executed";
        } else {
            o.message = "Order partly executed";
        }
        o.updateTime = System.currentTimeMillis();
    }

    /** The best waiting price of a side, the quantity at it and the side's whole waiting quantity (0s when none waits). */
    public synchronized double[] best(Scrip s, boolean buy) {
        double[] best = {0, 0, 0};
        for (Order o : orders) {
            if (o.scrip == s && o.isOpen() && o.price > 0 && o.isBuy() == buy) {
                best[2] += o.left();
                if (best[1] == 0 || (buy ? o.price > best[0] : o.price < best[0])) {
                    best[0] = o.price;
                    best[1] = 0;
                }
                best[1] += o.price == best[0] ? o.left() : 0;
            }
        }
        return best;
    }

    public synchronized Map<String, List<String>> watchlists(long customerId) {
        Map<String, List<String>> copy = new LinkedHashMap<>();
        watchlists.getOrDefault(customerId, new LinkedHashMap<>()).forEach((k, v) -> copy.put(k, new ArrayList<>(v)));
        return copy;
    }

    public synchronized long watchlistTime(long customerId, String name) {
        return watchlistTimes.getOrDefault(customerId + "/" + name.toUpperCase(java.util.Locale.US), 0L);
    }

    /** Adds a scrip key to the named list (made when new); false when present or full. */
    public synchronized boolean watchlistAdd(long customerId, String name, String key, int limit) {
        String label = name.toUpperCase(java.util.Locale.US);
        List<String> list = watchlists.computeIfAbsent(customerId, c -> new LinkedHashMap<>())
                .computeIfAbsent(label, n -> new ArrayList<>());
        if (list.contains(key) || list.size() >= limit) {
            return false;
        }
        list.add(key);
        watchlistTimes.put(customerId + "/" + label, System.currentTimeMillis());
        return true;
    }

    /** Puts the named list's scrips in the given order; false when the keys are not its scrips. */
    public synchronized boolean watchlistOrder(long customerId, String name, List<String> keys) {
        List<String> list = watchlists.getOrDefault(customerId, new LinkedHashMap<>())
                .get(name.toUpperCase(java.util.Locale.US));
        if (list == null || list.size() != keys.size() || !list.containsAll(keys)) {
            return false;
        }
        list.clear();
        list.addAll(keys);
        return true;
    }

    /** Makes an empty list; false when the name is taken. */
    public synchronized boolean watchlistCreate(long customerId, String name) {
        Map<String, List<String>> lists = watchlists.computeIfAbsent(customerId, c -> new LinkedHashMap<>());
        String label = name.toUpperCase(java.util.Locale.US);
        if (lists.containsKey(label)) {
            return false;
        }
        lists.put(label, new ArrayList<>());
        watchlistTimes.put(customerId + "/" + label, System.currentTimeMillis());
        return true;
    }

    /**
     * Removes the named list, or renames it when newName is given; 0 when done, 107 when there is
     * no such list, 105 when the new name is taken.
     */
    public synchronized int watchlistRemoveRename(long customerId, String name, String newName) {
        Map<String, List<String>> lists = watchlists.computeIfAbsent(customerId, c -> new LinkedHashMap<>());
        String label = name.toUpperCase(java.util.Locale.US);
        if (!lists.containsKey(label)) {
            return 107;
        }
        if (newName == null) {
            lists.remove(label);
            watchlistTimes.remove(customerId + "/" + label);
            return 0;
        }
        String renamed = newName.toUpperCase(java.util.Locale.US);
        if (lists.containsKey(renamed)) {
            return 105;
        }
        Map<String, List<String>> kept = new LinkedHashMap<>();
        lists.forEach((k, v) -> kept.put(k.equals(label) ? renamed : k, v));
        lists.clear();
        lists.putAll(kept);
        watchlistTimes.put(customerId + "/" + renamed, System.currentTimeMillis());
        watchlistTimes.remove(customerId + "/" + label);
        return 0;
    }

    /** Drops a scrip by its code (before the '@'): the app's delete sends "@00" where its add sent "@0000". */
    public synchronized boolean watchlistRemove(long customerId, String name, String key) {
        String label = name.toUpperCase(java.util.Locale.US);
        List<String> list = watchlists.getOrDefault(customerId, new LinkedHashMap<>()).get(label);
        if (list == null || !list.removeIf(k -> k.split("@")[0].equals(key.split("@")[0]))) {
            return false;
        }
        watchlistTimes.put(customerId + "/" + label, System.currentTimeMillis());
        return true;
    }
}
