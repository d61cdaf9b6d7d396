/*
 * Stand-in (not the broker's code): the quote screen's research services, the scrip news
 * (transcode 3016, getNews) and the company fundamentals (transcode 3046, leapFundamentals). News
 * and companies' reported figures are published on the stand-in and kept in memory; the ratios are
 * worked out from the scrip's last price in the market state.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Research {

    private static final class News {
        String symbol;
        String title;
        String body;
        long time;
    }

    /** A company's reported figures, per share where the name says so. */
    public static final class Company {
        public long shares;
        public double faceValue;
        public double bookValue;
        public double earningsPerShare;
        public double dividendPerShare;
        public double declaredPercent;
        public double proposedDividend;
        public String exDividendDate = "";
    }

    private final List<News> news = new ArrayList<>();
    private final Map<String, Company> companies = new HashMap<>();

    /** Publishes a news item on a scrip; time in seconds since 1970. */
    public synchronized void publishNews(String symbol, String title, String body, long time) {
        News n = new News();
        n.symbol = symbol;
        n.title = title;
        n.body = body;
        n.time = time;
        news.add(n);
    }

    /** Publishes a company's reported figures under its trading symbol. */
    public synchronized void publishCompany(String symbol, Company company) {
        companies.put(symbol.toUpperCase(Locale.US), company);
    }

    /**
     * 3016: symbol, time (long), category and subcategory (shorts), limit (int), then the field
     * bits. The scrip's news newest first: with time 0 the newest ones, with a time and no limit
     * those newer than it, with both the next ones older than it; limit 0 sets no bound. Reply: the
     * count, then per item an int, a short, the title, the text as an int length and its bytes, a
     * short, the time (long) and a short.
     */
    synchronized Broker.Reply news(Wire.In p) {
        String symbol = p.str();
        long time = p.i64();
        p.i16();
        p.i16();
        int limit = p.i32();
        List<News> found = new ArrayList<>();
        for (News n : news) {
            boolean inRange = time == 0 || (limit == 0 ? n.time > time : n.time < time);
            if (n.symbol.equalsIgnoreCase(symbol) && inRange) {
                found.add(n);
            }
        }
        found.sort(Comparator.comparingLong((News n) -> n.time).reversed());
        if (limit > 0 && found.size() > limit) {
            found = found.subList(0, limit);
        }
        Wire.Out out = new Wire.Out().i32(found.size());
        for (int i = 0; i < found.size(); i++) {
            News n = found.get(i);
            out.i32(i + 1).i16(0).str(n.title).block(n.body.getBytes(java.nio.charset.StandardCharsets.UTF_8))
                    .i16(0).i64(n.time).i16(0);
        }
        return new Broker.Reply(Broker.SUCCESS, out.toBytes());
    }

    /**
     * 3046: field bits (text), their count, exchange (short), symbol, scrip code. Reply: two ints,
     * then as text the P/E, EPS, market capitalisation, dividend yield (%), face value, book value,
     * dividend payable, ex-dividend date, declared dividend (%), equity shares and proposed
     * dividend. No figures published for the symbol, or no such scrip: no record.
     */
    synchronized Broker.Reply fundamentals(Wire.In p, Market market) {
        p.str();
        p.i32();
        int exchange = p.i16();
        String symbol = p.str();
        Company c = companies.get(symbol.toUpperCase(Locale.US));
        Market.Scrip scrip = market.bySymbol(exchange, symbol);
        if (c == null || scrip == null) {
            return new Broker.Reply(Broker.NO_RECORD_FOUND, new byte[0]);
        }
        double last = scrip.last;
        Wire.Out out = new Wire.Out().i32(0).i32(0)
                .str(c.earningsPerShare == 0 ? "N/A" : money(last / c.earningsPerShare))
                .str(money(c.earningsPerShare))
                .str(money(c.shares * last))
                .str(last == 0 ? "N/A" : money(c.dividendPerShare * 100 / last))
                .str(money(c.faceValue))
                .str(money(c.bookValue))
                .str(money(c.dividendPerShare))
                .str(c.exDividendDate)
                .str(money(c.declaredPercent))
                .str(Long.toString(c.shares))
                .str(money(c.proposedDividend));
        return new Broker.Reply(Broker.SUCCESS, out.toBytes());
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
