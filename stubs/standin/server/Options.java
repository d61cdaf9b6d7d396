/*
 * Stand-in (not the broker's code): the open interest graph service of the option chain's chart
 * (transcode 3005, getOIGraphData). Option contracts with their open interest and volume are
 * listed on the stand-in and kept in memory; the reply works out the put-call ratios and each
 * strike's change in open interest from them.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Options {

    private static final class Contract {
        String symbol;
        long expiry;
        String type;
        double strike;
        long openInterest;
        long previousOpenInterest;
        long volume;
    }

    private final List<Contract> contracts = new ArrayList<>();

    /** Lists a contract: type "CE" or "PE", expiry as the scrip master gives it. */
    public synchronized void list(String symbol, long expiry, String type, double strike, long openInterest,
                                  long previousOpenInterest, long volume) {
        Contract c = new Contract();
        c.symbol = symbol;
        c.expiry = expiry;
        c.type = type;
        c.strike = strike;
        c.openInterest = openInterest;
        c.previousOpenInterest = previousOpenInterest;
        c.volume = volume;
        contracts.add(c);
    }

    /**
     * req (long), digits (int), exchange (short), symbol, expiry (long), then the structure's bits
     * and digits. Reply: two ints, the put-call ratios of open interest and of volume (longs scaled
     * by 100, 0 without calls), the count, then per contract by strike, calls first: its type,
     * strike (long scaled by 100), open interest and change in it.
     */
    synchronized Broker.Reply oiGraph(Wire.In p) {
        p.i64();
        p.i32();
        p.i16();
        String symbol = p.str();
        long expiry = p.i64();
        List<Contract> found = new ArrayList<>();
        double callOi = 0, putOi = 0, callVolume = 0, putVolume = 0;
        for (Contract c : contracts) {
            if (c.symbol.equalsIgnoreCase(symbol) && c.expiry == expiry) {
                found.add(c);
                boolean put = c.type.equals("PE");
                callOi += put ? 0 : c.openInterest;
                putOi += put ? c.openInterest : 0;
                callVolume += put ? 0 : c.volume;
                putVolume += put ? c.volume : 0;
            }
        }
        if (found.isEmpty()) {
            return new Broker.Reply(Broker.NO_RECORD_FOUND, new byte[0]);
        }
        found.sort(Comparator.comparingDouble((Contract c) -> c.strike).thenComparing(c -> c.type));
        Wire.Out out = new Wire.Out().i32(0).i32(0)
                .price(callOi == 0 ? 0 : putOi / callOi, 2).price(callVolume == 0 ? 0 : putVolume / callVolume, 2)
                .i32(found.size());
        for (Contract c : found) {
            out.str(c.type).price(c.strike, 2).i64(c.openInterest).i64(c.openInterest - c.previousOpenInterest);
        }
        return new Broker.Reply(Broker.SUCCESS, out.toBytes());
    }
}
