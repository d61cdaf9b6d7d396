/*
 * Stand-in (not the broker's code): the IPO service the IPO screens call: the open issue list
 * (getActiveIBO, transcode 3017), the issue that opens next (getLeapUpcomingIPOs, 3017), the UPI
 * handles the open one takes (getLeapUPIHandler, 3017) and bids on it (placeIBOOrder, 3009); the open bond (getActiveIBO with category 3) and orders on it
 * (placeIBOOrder, category 3); the open offer for sale (getActiveOFSIPO, 3017) and orders on it
 * (placeOrderOFSIPO, 3009); the tender offer with the client's holding (getBuybackMasterAndHoldings,
 * 3017) and shares tendered to it (placeBuyBackOrder, 3009). All kept in memory.
 */
package standin.server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Ipo {

    /** The one open issue: id, lot size and price band in rupees. */
    public static final long ISSUE_ID = 501L;
    public static final String ISSUE_NAME = "STANDINIPO";
    public static final long LOT = 10;
    public static final double FLOOR = 100, CAP = 105;

    /** A bid: quantity, price in paise, UPI id, and the application it belongs to. */
    public static final class Bid {
        public long bidId;
        public long quantity;
        public long ratePaise;
        public String upiId;
        public String category;
        public String scripName;
        public short depository;
        public String dpId;
        public String clientId;
        public String pan;
        public long time;
    }

    /** The open offer for sale: its id (the code it lists under), symbol, largest bid, price band. */
    public static final long OFS_ID = 601L;
    public static final String OFS_SYMBOL = "ALPHAIND";
    public static final long OFS_MAX_QUANTITY = 500;
    public static final double OFS_FLOOR = 1200, OFS_CUT_OFF = 1250;

    /** The open bond: id, name, quantity limits, face value (its price, in paise) and coupon rate. */
    public static final long BOND_ID = 701L;
    public static final String BOND_NAME = "STANDINBOND";
    public static final long BOND_MIN = 1, BOND_MAX = 100;
    public static final int BOND_PRICE_PAISE = 100000;

    /** The tender offer: buyback id, scrip code, price in paise, shares the client held on the record date. */
    public static final String BUYBACK_ID = "801", BUYBACK_SCRIP = "1003";
    public static final long BUYBACK_PRICE_PAISE = 90000, BUYBACK_HELD = 40;
    /** The tender offer's type: a "Tender Offer" at its price, or a "Delisting", where holders bid its price or above. */
    public volatile String buybackType = "Tender Offer";

    /** An order on the offer for sale, the bond or the tender offer: what, quantity, price in paise, its category and time, and a tender's DP client id. */
    public static final class Order {
        public long id;
        public String kind;
        public long quantity;
        public long ratePaise;
        public short category;
        public long time;
        public String dpClientId;
    }

    private final Map<Long, Bid> bids = new LinkedHashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private long nextBid = 7001;

    /** The bids placed so far, by bid id. */
    public synchronized Map<Long, Bid> bids() {
        return new LinkedHashMap<>(bids);
    }

    /** The OFS, bond and tender offer orders placed so far, by order id. */
    public synchronized Map<Long, Order> orders() {
        return new LinkedHashMap<>(orders);
    }

    /**
     * req, digit, category (3 for bonds). Reply: an int, the count and the issue, open from
     * yesterday for a week; for bonds the bond with its lots, face value and coupon rate.
     */
    Broker.Reply active(Wire.In p) {
        long day = 24L * 3600;
        long now = System.currentTimeMillis() / 1000;
        p.i64();
        p.i32();
        Wire.Out out = new Wire.Out().i32(0).i32(1);
        if (p.i32() == 3) {
            out.i32(0).i64(BOND_ID).str(BOND_NAME).i64(now - day).i64(now + 7 * day).i64(BOND_MIN).i64(BOND_MAX)
                    .i64(BOND_MIN).i64(BOND_MAX).i32(BOND_PRICE_PAISE).i32(8);
            return new Broker.Reply(Broker.SUCCESS, out.toBytes());
        }
        out.i32(0).i64(ISSUE_ID).str(ISSUE_NAME).i64(LOT).str((long) FLOOR + "-" + (long) CAP)
                .i64((now - day) * 1000).i64((now + 7 * day) * 1000).str("Stand-in Issue Ltd")
                .str("{\"IND\":\"IND\"}").i64(now + 14 * day).str("IPO");
        return new Broker.Reply(Broker.SUCCESS, out.toBytes());
    }

    /** The issue that opens next week, first in the upcoming list: name and offer price band. */
    public static final String UPCOMING_NAME = "NEXTSTANDIN", UPCOMING_PRICE = "210-220";

    /** An issue that opens later: name, offer price band, lot, size and the days until it opens. */
    private static final class Upcoming {
        final String name, price, size;
        final long lot;
        final int inDays;

        Upcoming(String name, String price, long lot, String size, int inDays) {
            this.name = name;
            this.price = price;
            this.lot = lot;
            this.size = size;
            this.inDays = inDays;
        }
    }

    private final List<Upcoming> upcoming = java.util.Arrays.asList(new Upcoming(UPCOMING_NAME, UPCOMING_PRICE, LOT, "500 Cr", 7),
            new Upcoming("LATERSTANDIN", "95-100", 150, "120 Cr", 21));

    /** The UPI handles the open issue's sponsor bank takes. */
    private final List<String> bankHandles = java.util.Arrays.asList("@upi", "@ybl", "@okaxis", "@oksbi");

    /** getLeapUpcomingIPOs, no fields. Reply: an int and the issues not yet open, as a JSON array. */
    Broker.Reply upcoming() {
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (Upcoming u : upcoming) {
            LocalDate open = LocalDate.now().plusDays(u.inDays);
            com.google.gson.JsonObject issue = new com.google.gson.JsonObject();
            issue.addProperty("Issue", u.name);
            issue.addProperty("Open Date", open.format(day));
            issue.addProperty("Close Date", open.plusDays(3).format(day));
            issue.addProperty("Offer Price", u.price);
            issue.addProperty("issuesize", u.size);
            issue.addProperty("lotsize", String.valueOf(u.lot));
            list.add(issue);
        }
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).str(list.toString()).toBytes());
    }

    /**
     * channel code. Reply: an int and the UPI handles the open issue's bank takes, comma-separated;
     * a channel the service does not know gets "invalid request".
     */
    Broker.Reply upiHandles(Wire.In p) {
        if (p.i16() != MOBILE_CHANNEL) {
            return new Broker.Reply(Broker.INVALID_REQ_DATA, new Wire.Out().str("Invalid Request Data").toBytes());
        }
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).str(String.join(",", bankHandles)).toBytes());
    }

    /** The app's channel code (Android mobile). */
    private static final int MOBILE_CHANNEL = 10021;

    /**
     * category, ipoId, reqCode (6002 new, 6003 modify, 6004 cancel), scripName, appNo, apiCategory,
     * applicantName, depository, dpId, clientId, quantity, rate (paise), PAN, UPI id, bid id,
     * custId, updateUser, channel; a cancel from the order book sends the client id of depository
     * 1 as a long. Reply: an int, a short and "ERROR_CODE=..|BID_ID=..|API_REMARKS=..".
     */
    synchronized Broker.Reply place(Wire.In p) {
        if (p.i32() == 3) {
            return placeBond(p);
        }
        long ipoId = p.i64();
        short reqCode = p.i16();
        String scripName = p.str();
        p.i64();
        String category = p.str();
        p.str();
        short depository = p.i16();
        String dpId = p.str();
        String clientId = reqCode == 6004 && depository == 1 ? String.valueOf(p.i64()) : p.str();
        long quantity = p.i64();
        long rate = p.i64();
        String pan = p.str();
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
            bid.scripName = scripName;
            bid.depository = depository;
            bid.dpId = dpId;
            bid.clientId = clientId;
            bid.pan = pan;
            bid.time = System.currentTimeMillis();
            bids.put(bid.bidId, bid);
            answer = "ERROR_CODE=0|BID_ID=" + bid.bidId + "|API_REMARKS=Bid placed|UPI_ID=" + upiId;
        }
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).i16(0).str(answer).toBytes());
    }

    /**
     * Bond order (category 3): bond id, DP id, price, quantity, PAN, request status, ... Reply: an
     * int, a short and "flag|message", flag 1 when placed; refused, as an exchange does, at a price
     * other than the bond's.
     */
    private Broker.Reply placeBond(Wire.In p) {
        long bondId = p.i64();
        p.str();
        long price = p.i64();
        long quantity = p.i64();
        String answer;
        if (bondId != BOND_ID) {
            answer = "0|No such bond";
        } else if (quantity < BOND_MIN || quantity > BOND_MAX) {
            answer = "0|Quantity should be between " + BOND_MIN + " and " + BOND_MAX;
        } else if (price != BOND_PRICE_PAISE) {
            answer = "0|Price should be " + BOND_PRICE_PAISE / 100 + ".00";
        } else {
            answer = "1|Bond order " + add("BOND", quantity, price).id + " placed";
        }
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).i16(0).str(answer).toBytes());
    }

    private Order add(String kind, long quantity, long ratePaise) {
        Order o = new Order();
        o.time = System.currentTimeMillis();
        o.id = nextBid++;
        o.kind = kind;
        o.quantity = quantity;
        o.ratePaise = ratePaise;
        orders.put(o.id, o);
        return o;
    }

    /**
     * getActiveOFSIPO: req, digit, ipoId (0 for every offer), catType (2). Reply: an int, the count,
     * then each open offer asked for: its id, symbol, largest bid, start and end (seconds), floor
     * and cut-off price (paise), start and end time; none open gives "no record".
     */
    Broker.Reply activeOfs(Wire.In p) {
        p.i64();
        p.i32();
        long id = p.i64();
        if (p.i32() != 2 || (id != 0 && id != OFS_ID)) {
            return new Broker.Reply(Broker.NO_RECORD_FOUND, new byte[0]);
        }
        long now = System.currentTimeMillis() / 1000;
        Wire.Out out = new Wire.Out().i32(0).i32(1).i32(0).i64(OFS_ID).str(OFS_SYMBOL).i64(OFS_MAX_QUANTITY)
                .i64(now - 3600).i64(now + 6 * 3600).price(OFS_FLOOR, 2).price(OFS_CUT_OFF, 2).i32(915).i32(1530);
        return new Broker.Reply(Broker.SUCCESS, out.toBytes());
    }

    /**
     * placeOrderOFSIPO: catType, offer id, PAN, reqCode (6015 new, 6016 modify, 6017 cancel),
     * symbol, category, UCC, quantity, rate (paise), margin, bid id, ... Reply as for the IPO bid.
     */
    synchronized Broker.Reply placeOfs(Wire.In p) {
        p.i32();
        long id = p.i64();
        p.str();
        short reqCode = p.i16();
        p.str();
        short category = p.i16();
        p.str();
        long quantity = p.i32();
        long rate = p.i64();
        p.i16();
        long bidId = p.i64();
        String answer;
        if (id != OFS_ID) {
            answer = "0|No such offer";
        } else if (reqCode == 6017) {
            answer = orders.remove(bidId) != null ? "ERROR_CODE=0|BID_ID=" + bidId + "|API_REMARKS=Order cancelled"
                    : "0|No such order";
        } else if (quantity < 1 || quantity > OFS_MAX_QUANTITY) {
            answer = "ERROR_CODE=1|API_REMARKS=Quantity should be between 1 and " + OFS_MAX_QUANTITY;
        } else if (rate < OFS_FLOOR * 100 || rate % 5 != 0) {
            answer = "ERROR_CODE=1|API_REMARKS=Price should be at least the floor price, in steps of 0.05";
        } else {
            Order o = reqCode == 6016 && orders.containsKey(bidId) ? orders.get(bidId) : add("OFS", quantity, rate);
            o.quantity = quantity;
            o.ratePaise = rate;
            o.category = category;
            answer = "ERROR_CODE=0|BID_ID=" + o.id + "|API_REMARKS=Order placed";
        }
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).i16(0).str(answer).toBytes());
    }

    /**
     * getIBOReports: req, digit, category (1 the IPO bids, 3 the bond orders), PAN or custId; the
     * client's code goes with each bid.
     * Reply: an int, the count and per bid or order an int and its fields, as the order book
     * reads them (app.ipo.IpoReportHandler, the bond report of IpoDataRepository); none gives
     * "no record".
     */
    synchronized Broker.Reply reports(Wire.In p, long client) {
        p.i64();
        p.i32();
        boolean bonds = p.i32() == 3;
        Wire.Out rows = new Wire.Out();
        int count = 0;
        if (bonds) {
            for (Order o : orders.values()) {
                if ("BOND".equals(o.kind)) {
                    rows.i32(0).str(String.valueOf(o.id)).str(BOND_NAME).i64(o.ratePaise * o.quantity).i32((int) o.quantity)
                            .i64(PENDING).i64(o.time).str("Order placed");
                    count++;
                }
            }
        } else {
            for (Bid b : bids.values()) {
                rows.i32(0).str(b.scripName).i64(ISSUE_ID).str("Pending").i16(b.depository).str(b.dpId)
                        .i64(Long.parseLong(b.clientId)).i64(b.quantity).i64(LOT).str(ISSUE_NAME).str(String.valueOf(b.bidId))
                        .i64(b.ratePaise).i64(b.ratePaise).i64(client).str(b.category).str(b.category).str(b.upiId).str(b.upiId)
                        .str(String.valueOf(b.bidId)).str("N").i64(b.time).str("1").str("N").i64(0).str(b.pan);
                count++;
            }
        }
        return count == 0 ? new Broker.Reply(Broker.NO_RECORD_FOUND, new byte[0])
                : new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).i32(count).bytes(rows.toBytes()).toBytes());
    }

    /**
     * getOFSIPOReports: req, digit, catType (2), custId. Reply: an int, the count and per order on
     * the offer an int and its fields as IpoDataRepository's OFS report reads them; none gives
     * "no record".
     */
    synchronized Broker.Reply ofsReports(Wire.In p) {
        Wire.Out rows = new Wire.Out();
        int count = 0;
        for (Order o : orders.values()) {
            if ("OFS".equals(o.kind)) {
                rows.i32(0).str(OFS_SYMBOL).i16(o.category).str("OFS" + o.id).i64(o.time).i64(PENDING)
                        .i64(o.quantity * 100).i64(o.id).i64(o.quantity * o.ratePaise).str("Pending").i64(0).str(String.valueOf(o.quantity))
                        .str("Order placed").str("").i64(o.quantity).str("NSE").i64(1).price(OFS_FLOOR, 2).i64(o.ratePaise).i32(0).i32(o.category);
                count++;
            }
        }
        return count == 0 ? new Broker.Reply(Broker.NO_RECORD_FOUND, new byte[0])
                : new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).i32(count).bytes(rows.toBytes()).toBytes());
    }

    /** The order status the reports give a waiting order (the second of the app's statuses, Pending). */
    private static final long PENDING = 1;

    /** Shares tendered so far. */
    private long tendered() {
        long n = 0;
        for (Order o : orders.values()) {
            n += "BUYBACK".equals(o.kind) ? o.quantity : 0;
        }
        return n;
    }

    /**
     * getBuybackMasterAndHoldings: custId. Reply: two ints, an int length and the JSON of the offer
     * ("Master") and the client's holding in it ("Holdings"), eligible for what it has not tendered;
     * a customer other than the client gets "no record".
     */
    synchronized Broker.Reply buybackMasters(Wire.In p, long client) {
        if (p.i64() != client) {
            return new Broker.Reply(Broker.NO_RECORD_FOUND, new byte[0]);
        }
        String day = java.time.LocalDate.now().toString();
        com.google.gson.JsonObject master = new com.google.gson.JsonObject();
        master.addProperty("OFFER_START_DATE", day + " 09:00:00.0");
        master.addProperty("OFFER_END_DATE", day + " 17:00:00.0");
        master.addProperty("RECORD_DATE", day + " 00:00:00.0");
        master.addProperty("COMPANY_NAME", "Gamma Bank Ltd");
        master.addProperty("EXCHANGE_CODE", "NC");
        master.addProperty("BB_ID", BUYBACK_ID);
        master.addProperty("SHAREKHAN_SCRIP_CODE", BUYBACK_SCRIP);
        master.addProperty("OFFER_TYPE", buybackType);
        master.addProperty("OFFER_PRICE", String.valueOf(BUYBACK_PRICE_PAISE));
        com.google.gson.JsonObject holding = new com.google.gson.JsonObject();
        holding.addProperty("SHAREKHAN_SCRIP_CODE", BUYBACK_SCRIP);
        holding.addProperty("BB_ID", BUYBACK_ID);
        holding.addProperty("RECORD_DATE_QTY", String.valueOf(BUYBACK_HELD));
        holding.addProperty("CDSL_AS_ON_DATE_QTY", String.valueOf(BUYBACK_HELD));
        holding.addProperty("NSDL_AS_ON_DATE_QTY", String.valueOf(BUYBACK_HELD));
        holding.addProperty("ELIGIBLE_QTY", String.valueOf(BUYBACK_HELD - tendered()));
        holding.addProperty("NO_OF_SHARES_OFFERED", String.valueOf(tendered()));
        holding.addProperty("IS_ELIGIBLE", "Y");
        holding.addProperty("DP_ID", "2"); // the client's DP account, as its profile gives it (DP_ID1, CDSL)
        holding.addProperty("DP_CLIENT_ID", String.valueOf(client));
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.add("Master", new com.google.gson.JsonArray());
        json.getAsJsonArray("Master").add(master);
        json.add("Holdings", new com.google.gson.JsonArray());
        json.getAsJsonArray("Holdings").add(holding);
        byte[] text = json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).i32(0).i32(text.length).bytes(text).toBytes());
    }

    /**
     * The new tender order's fields as the app writes them: a short, then strings (s), ints (i),
     * and strings the app leaves out when it has no value for them (o).
     */
    private static final String TENDER_FIELDS = "hosoisssosissoss";

    /**
     * placeBuyBackOrder, a new order: order type 1, buyback id, DP id, DP client id, amount
     * (paise), quantity, "New", custId, user, offer type, offer price, channel, channel user,
     * exchange, scrip code, "Sell". Reply: two ints and "success|reference", or the reason.
     */
    synchronized Broker.Reply placeBuyback(byte[] payload) {
        List<Object> f = new java.util.ArrayList<>();
        String answer;
        if (!fields(payload, 0, 0, f)) {
            answer = "Only new tender orders are taken";
        } else {
            long quantity = Long.parseLong((String) f.get(5));
            long amount = (Integer) f.get(4);
            long price = (Integer) f.get(10);
            boolean bid = "Delisting".equals(buybackType);
            if (!BUYBACK_SCRIP.equals(f.get(14)) || (bid ? price < BUYBACK_PRICE_PAISE : price != BUYBACK_PRICE_PAISE)) {
                answer = "No such tender offer";
            } else if (quantity < 1 || quantity > BUYBACK_HELD - tendered()) {
                answer = "Shares offered exceed the eligible quantity " + (BUYBACK_HELD - tendered());
            } else if (amount != quantity * price) {
                answer = "Amount does not match the offer price";
            } else {
                Order o = add("BUYBACK", quantity, price);
                o.dpClientId = (String) f.get(3);
                answer = "success|" + o.id;
            }
        }
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).i32(0).str(answer).toBytes());
    }

    /** Reads TENDER_FIELDS from index k on, trying each left-out field both ways; true when all bytes fit. */
    private static boolean fields(byte[] b, int at, int k, List<Object> out) {
        if (k == TENDER_FIELDS.length()) {
            return at == b.length && "Sell".equals(out.get(out.size() - 1));
        }
        char c = TENDER_FIELDS.charAt(k);
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(b);
        int size = c == 'h' ? 2 : c == 'i' ? 4 : at + 2 <= b.length ? 2 + (buf.getShort(at) & 0xffff) : -1;
        if (size > 0 && at + size <= b.length) {
            out.add(c == 'h' ? (Object) buf.getShort(at) : c == 'i' ? (Object) buf.getInt(at)
                    : new String(b, at + 2, size - 2, java.nio.charset.StandardCharsets.UTF_8));
            if (fields(b, at + size, k + 1, out)) {
                return true;
            }
            out.remove(out.size() - 1);
        }
        if (c == 'o') {
            out.add(null);
            if (fields(b, at, k + 1, out)) {
                return true;
            }
            out.remove(out.size() - 1);
        }
        return false;
    }
}
