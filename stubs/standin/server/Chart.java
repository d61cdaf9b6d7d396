/*
 * Stand-in for the broker's chart data service (not the broker's code): bars, pivot data and the
 * daily ATR for the chart screens, computed from the stand-in's own scrip state. A scrip's bars
 * run from its reference close to its last price, with a small swing set by its code, so the same
 * state always gives the same bars.
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;

final class Chart {

    /** Bars answered for a full chart load. */
    static final int BAR_COUNT = 120;
    /** The pivot periods the app reads, in minutes. */
    static final int[] PIVOT_PERIODS = {1440, 10080, 43200, 129600, 259200, 525600};

    /** One bar: time in seconds, prices, volume. */
    static final class Bar {
        long time;
        double open;
        double high;
        double low;
        double close;
        long volume;
    }

    private final Market market;

    Chart(Market market) {
        this.market = market;
    }

    /**
     * 3006 getLeapChartsApi: charttype (short), request (long), digits (int), exchange (short),
     * scripcode (int), interval in minutes (int, 0 for tick by tick), startidx (long, the newest
     * bar time the app holds, 0 for a full load). Reply: int count, then per bar an int length and
     * time (long), open, high, low, close (longs with the scrip's decimals), volume (long), an int
     * and a long. Only bars newer than startidx are sent; none gives NO_RECORD_FOUND.
     */
    Broker.Reply bars(Wire.In p) {
        p.i16();
        p.i64();
        p.i32();
        int exchange = p.i16();
        int code = p.i32();
        int interval = p.i32();
        long since = p.i64();
        Market.Scrip s = market.byCode(exchange, code);
        if (s == null) {
            return new Broker.Reply(Broker.NO_RECORD_FOUND, new byte[0]);
        }
        List<Bar> bars = bars(s, Math.max(1, interval), BAR_COUNT, now());
        Wire.Out out = new Wire.Out();
        int count = 0;
        Wire.Out body = new Wire.Out();
        int d = s.decimals();
        for (Bar b : bars) {
            if (b.time <= since) {
                continue;
            }
            byte[] bar = new Wire.Out().i64(b.time).price(b.open, d).price(b.high, d).price(b.low, d)
                    .price(b.close, d).i64(b.volume).i32(0).i64(0).toBytes();
            body.block(bar);
            count++;
        }
        if (count == 0) {
            return new Broker.Reply(Broker.NO_RECORD_FOUND, new byte[0]);
        }
        return new Broker.Reply(Broker.SUCCESS, out.i32(count).bytes(body.toBytes()).toBytes());
    }

    /**
     * 3006 getLeapPivotdata: request (long), digits (int), scripCode (text: the exchange code then
     * the scrip code), intervals (text), channelCode (int). For intervals "100" the reply is the
     * last completed bar of each pivot period: int count, then per period an int, short and int
     * (code, exchange, 0), the period in minutes (int), its time (long) and open, high, low, close
     * as ints in paise. Otherwise it is the daily ATR over 14 days: int count (1), then code (int),
     * time (long), two ints (0) and the ATR as an int in paise.
     */
    Broker.Reply pivots(Wire.In p) {
        p.i64();
        p.i32();
        String key = p.str();
        String intervals = p.str();
        Market.Scrip s = null;
        for (Market.Scrip candidate : market.scrips()) {
            if (key.equals("" + candidate.exchange + candidate.code)) {
                s = candidate;
                break;
            }
        }
        if (s == null) {
            return new Broker.Reply(Broker.NO_RECORD_FOUND, new byte[0]);
        }
        long now = now();
        List<Bar> days = bars(s, 1440, 400, now);
        Wire.Out out = new Wire.Out();
        if (!"100".equals(intervals.trim())) {
            out.i32(1).i32(s.code).i64(now).i32(0).i32(0).i32((int) Math.round(atr(days, 14) * 100));
            return new Broker.Reply(Broker.SUCCESS, out.toBytes());
        }
        out.i32(PIVOT_PERIODS.length);
        for (int period : PIVOT_PERIODS) {
            Bar last = previousPeriod(days, period / 1440);
            out.i32(s.code).i16(s.exchange).i32(0).i32(period).i64(last.time)
                    .i32((int) Math.round(last.open * 100)).i32((int) Math.round(last.high * 100))
                    .i32((int) Math.round(last.low * 100)).i32((int) Math.round(last.close * 100));
        }
        return new Broker.Reply(Broker.SUCCESS, out.toBytes());
    }

    /**
     * count bars of the given minutes ending at the interval that holds now: prices move from the
     * scrip's reference close to its last price with a swing of 0.4% (at least four ticks).
     */
    static List<Bar> bars(Market.Scrip s, int minutes, int count, long now) {
        long step = minutes * 60L;
        long lastStart = now - now % step;
        double swing = Math.max(s.tickSize * 4, s.close * 0.004);
        List<Bar> bars = new ArrayList<>();
        double previous = s.close;
        for (int i = 0; i < count; i++) {
            double trend = s.close + (s.last - s.close) * i / Math.max(1, count - 1);
            // the newest bar closes at the scrip's last price
            double price = i == count - 1 ? s.last : round(trend + swing * Math.sin(i * 0.7 + s.code), s.tickSize);
            Bar b = new Bar();
            b.time = lastStart - (count - 1 - i) * step;
            b.open = round(previous, s.tickSize);
            b.close = price;
            b.high = round(Math.max(b.open, b.close) + 2 * s.tickSize, s.tickSize);
            b.low = round(Math.min(b.open, b.close) - 2 * s.tickSize, s.tickSize);
            b.volume = (s.code % 7 + 1) * 1000L + i * 10L;
            bars.add(b);
            previous = price;
        }
        return bars;
    }

    /** The bar made of the `days` daily bars before the last `days` ones (the period just ended). */
    static Bar previousPeriod(List<Bar> days, int size) {
        int end = Math.max(1, days.size() - size);
        int start = Math.max(0, end - size);
        Bar b = new Bar();
        b.time = days.get(start).time;
        b.open = days.get(start).open;
        b.close = days.get(end - 1).close;
        b.high = Double.NEGATIVE_INFINITY;
        b.low = Double.POSITIVE_INFINITY;
        for (int i = start; i < end; i++) {
            b.high = Math.max(b.high, days.get(i).high);
            b.low = Math.min(b.low, days.get(i).low);
            b.volume += days.get(i).volume;
        }
        return b;
    }

    /** Average true range of the last `period` bars. */
    static double atr(List<Bar> days, int period) {
        double sum = 0;
        int n = 0;
        for (int i = Math.max(1, days.size() - period); i < days.size(); i++) {
            Bar b = days.get(i);
            double prevClose = days.get(i - 1).close;
            sum += Math.max(b.high - b.low, Math.max(Math.abs(b.high - prevClose), Math.abs(b.low - prevClose)));
            n++;
        }
        return n == 0 ? 0 : sum / n;
    }

    static double round(double v, double tick) {
        return tick > 0 ? Math.round(v / tick) * tick : v;
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }
}
