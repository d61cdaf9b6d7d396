/*
 * Stand-in (not the broker's code): the IPO service the IPO screens call: the open issue list
 * (getActiveIBO, transcode 3017), the UPI handles it takes (getLeapUPIHandler, 3017) and bids on
 * it (placeIBOOrder, 3009), kept in memory.
 */
package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Ipo {

    /** The one open issue: id, lot size and price band in rupees. */
    public static final long ISSUE_ID = 501L;
    public static final String ISSUE_NAME = "STANDINIPO";
    public static final long LOT = 10;
    public static final double FLOOR = 100, CAP = 105;

    /** A bid: quantity, price in paise, UPI id. */
    public static final class Bid {
        public long bidId;
        public long quantity;
        public long ratePaise;
        public String upiId;
        public String category;
    }

    private final Map<Long, Bid> bids = new LinkedHashMap<>();
    private long nextBid = 7001;

    /** The bids placed so far, by bid id. */
    public synchronized Map<Long, Bid> bids() {
        return new LinkedHashMap<>(bids);
    }

    /** req, digit, category. Reply: an int, the count and the issue, open from yesterday for a week. */
    Broker.Reply active(Wire.In p) {
        long day = 24L * 3600;
        long now = System.currentTimeMillis() / 1000;
        Wire.Out out = new Wire.Out().i32(0).i32(1);
        out.i32(0).i64(ISSUE_ID).str(ISSUE_NAME).i64(LOT).str((long) FLOOR + "-" + (long) CAP)
                .i64((now - day) * 1000).i64((now + 7 * day) * 1000).str("Stand-in Issue Ltd")
                .str("{\"IND\":\"IND\"}").i64(now + 14 * day).str("IPO");
        return new Broker.Reply(Broker.SUCCESS, out.toBytes());
    }

    /** channel code. Reply: an int and the UPI handles the issue's bank takes, comma-separated. */
    Broker.Reply upiHandles() {
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).str("@upi,@ybl,@okaxis,@oksbi").toBytes());
    }

    /**
     * category, ipoId, reqCode (6002 new, 6003 modify, 6004 cancel), scripName, appNo, apiCategory,
     * applicantName, depository, dpId, clientId, quantity, rate (paise), PAN, UPI id, bid id,
     * custId, updateUser, channel. Reply: an int, a short and "ERROR_CODE=..|BID_ID=..|API_REMARKS=..".
     */
    synchronized Broker.Reply place(Wire.In p) {
        p.i32();
        long ipoId = p.i64();
        short reqCode = p.i16();
        p.str();
        p.i64();
        String category = p.str();
        p.str();
        p.i16();
        p.str();
        p.str();
        long quantity = p.i64();
        long rate = p.i64();
        p.str();
        String upiId = p.str();
        long bidId = p.i64();
        String answer;
        if (ipoId != ISSUE_ID) {
            answer = "0|No such issue";
        } else if (reqCode == 6004) {
            answer = bids.remove(bidId) != null ? "ERROR_CODE=0|BID_ID=" + bidId + "|API_REMARKS=Bid cancelled"
                    : "0|No such bid";
        } else if (quantity <= 0 || quantity % LOT != 0) {
            answer = "ERROR_CODE=1|API_REMARKS=Quantity should be in multiples of " + LOT;
        } else if (rate < FLOOR * 100 || rate > CAP * 100) {
            answer = "ERROR_CODE=1|API_REMARKS=Price is outside the price band";
        } else {
            Bid bid = reqCode == 6003 && bids.containsKey(bidId) ? bids.get(bidId) : new Bid();
            if (bid.bidId == 0) {
                bid.bidId = nextBid++;
            }
            bid.quantity = quantity;
            bid.ratePaise = rate;
            bid.upiId = upiId;
            bid.category = category;
            bids.put(bid.bidId, bid);
            answer = "ERROR_CODE=0|BID_ID=" + bid.bidId + "|API_REMARKS=Bid placed|UPI_ID=" + upiId;
        }
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).i16(0).str(answer).toBytes());
    }
}
