/*
 * Stand-in (not the broker's code): the market movers service (leapGetMktStats, transcode 3010)
 * the market movers screen calls, and the index lines of the market status screen. It ranks the
 * stand-in's scrips of the asked exchange by their change from the previous close, or by the
 * day's turnover or volume of their trades, and averages
 * them into the exchange's index, as they stand in its market state.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Movers {

    /** Top gainers and top losers of a cash exchange (the app's conditions 1 and 2). */
    static final int GAINERS = 1, LOSERS = 2;
    /** Top turnover (3; most active by value, 23) and top volume (9 cash, 6 F&O; most active by volume, 22). */
    static final java.util.Set<Integer> TURNOVER = java.util.Set.of(3, 23), VOLUME = java.util.Set.of(6, 9, 22);

    private final Market market;

    Movers(Market market) {
        this.market = market;
    }

    /**
     * Ex, CpType, IndicesCode, GroupCode, Condition, feedReq, digits, columnNumber. Reply for the
     * gainers (rising scrips, highest change first) and losers (falling, lowest first): an int
     * count, then per scrip an int, its code, last price and percent change as text; for top
     * turnover and top volume (traded scrips, most first) the day's turnover as text or its
     * volume as a long in place of the change. Other conditions, or no scrip moving or traded,
     * are no record.
     */
    Broker.Reply stats(Wire.In p) {
        int exchange = p.i16();
        p.i16();
        p.i32();
        p.i32();
        int condition = p.i16();
        boolean traded = TURNOVER.contains(condition) || VOLUME.contains(condition);
        if (condition != GAINERS && condition != LOSERS && !traded) {
            return new Broker.Reply(Broker.NO_RECORD_FOUND, new byte[0]);
        }
        List<Market.Scrip> moved = new ArrayList<>();
        for (Market.Scrip s : market.scrips()) {
            if (s.exchange == exchange && (traded ? s.volume > 0 : condition == GAINERS ? s.change() > 0 : s.change() < 0)) {
                moved.add(s);
            }
        }
        if (moved.isEmpty()) {
            return new Broker.Reply(Broker.NO_RECORD_FOUND, new byte[0]);
        }
        Comparator<Market.Scrip> byChange = Comparator.comparingDouble(Market.Scrip::changePercent);
        moved.sort(TURNOVER.contains(condition) ? Comparator.comparingDouble((Market.Scrip s) -> s.turnover).reversed()
                : VOLUME.contains(condition) ? Comparator.comparingLong((Market.Scrip s) -> s.volume).reversed()
                : condition == GAINERS ? byChange.reversed() : byChange);
        Wire.Out out = new Wire.Out().i32(moved.size());
        for (Market.Scrip s : moved) {
            out.i32(0).i32(s.code).str(String.format(Locale.US, "%.2f", s.last));
            if (TURNOVER.contains(condition)) {
                out.str(String.format(Locale.US, "%.2f", s.turnover));
            } else if (VOLUME.contains(condition)) {
                out.i64(s.volume);
            } else {
                out.str(String.format(Locale.US, "%.2f", s.changePercent()));
            }
        }
        return new Broker.Reply(Broker.SUCCESS, out.toBytes());
    }

    /** The index the market status screen names for each exchange. */
    private static final java.util.Map<Integer, String> INDEX_NAMES = java.util.Map.of(
            11, "NIFTY", 21, "SENSEX", 32, "MCXCOMPDEX", 13, "USDINR");

    /**
     * One exchange's line of the market status screen: short exchange, its index's name, its
     * status text by the market's clock, and the index's last and previous close, here the mean of
     * the exchange's scrips (0 when it lists none).
     */
    static byte[] indexLine(Market market, int exchange) {
        double last = 0, close = 0;
        int n = 0;
        for (Market.Scrip s : market.scrips()) {
            if (s.exchange == exchange) {
                last += s.last;
                close += s.close;
                n++;
            }
        }
        short status = market.status(exchange);
        String text = status == Market.OPEN ? "Open" : status == Market.PRE_OPEN ? "Pre-Open" : "Closed";
        int decimals = exchange % 10 == 3 ? 4 : 2;
        return new Wire.Out().i16(exchange).str(INDEX_NAMES.getOrDefault(exchange, Broker.exchangeName(exchange)))
                .str(text).price(n == 0 ? 0 : last / n, decimals).price(n == 0 ? 0 : close / n, decimals).toBytes();
    }
}
