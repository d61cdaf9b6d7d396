/*
 * Stand-in for the broker's request service (not the broker's code). Reads each request's payload
 * in the field order the app writes it for that transcode/URL and answers, from the stand-in's own
 * state (its one client account, the scrips and the orders placed through it), in the layout the
 * app's reader for that reply takes. Endpoints it does not serve get error 102 (invalid
 * transcode) with no payload, which the app reports as a failed request.
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Broker {

    // The app's error codes (its ErrorCode enum).
    static final int SUCCESS = 100;
    static final int RMS_INVALID_PASSWORD = 5;
    static final int RMS_INCORRECT_LOGIN_ID = 11;
    static final int INVALID_TRANSCODE = 102;
    static final int INVALID_REQ_DATA = 104;
    static final int NO_RECORD_FOUND = 301;
    static final int INVALID_CREDENTIAL = 9997;
    static final int INVALID_SESSION = 9999;

    /** The one client account the stand-in knows, from its settings. */
    public static final class Account {
        public final String clientId;
        public String password;
        public final long customerId;
        public String firstName = "Stand";
        public String lastName = "In";
        public String email = "client@standin.invalid";
        public String mobile = "9000000000";
        /** When the password was set; it must be changed standin.passwordValidityDays (default 90) later. */
        public long passwordSetAt = System.currentTimeMillis();

        public Account(String clientId, String password, long customerId) {
            this.clientId = clientId;
            this.password = password;
            this.customerId = customerId;
        }
    }

    /** An answer: error code, payload, and the envelope type to seal it with. */
    public static final class Reply {
        public final int errorCode;
        public final byte[] payload;
        /** The envelope type to seal with; 0 answers in the request's type. */
        public int type;

        Reply(int errorCode, byte[] payload) {
            this.errorCode = errorCode;
            this.payload = payload;
        }
    }

    private final Account account;
    private final Market market;
    private final Baskets baskets = new Baskets();
    private final Alerts alerts = new Alerts();
    private final Ipo ipo = new Ipo();
    private final Banners banners = new Banners();
    private final Leads leads = new Leads();
    private final Research research = new Research();
    private final Options options = new Options();
    /** The second factor and password reset; set by the server. */
    Auth auth;

    public Broker(Account account, Market market) {
        this.account = account;
        this.market = market;
    }

    public Market market() {
        return market;
    }

    /** The banners placed for the banner screens. */
    public Banners banners() {
        return banners;
    }

    /** The account-opening leads sent from the open-account form. */
    public Leads leads() {
        return leads;
    }

    /** The scrips' news and the companies' figures published for the quote screen. */
    public Research research() {
        return research;
    }

    /** The option contracts the option chain's chart draws. */
    public Options options() {
        return options;
    }

    /** The IPO issue and the bids placed on it. */
    public Ipo ipo() {
        return ipo;
    }

    /** Dispatches on transcode, and on the URL's last path word where a transcode is shared. */
    public Reply handle(Envelope.Request req, String endpoint, Session session) {
        Wire.In p = new Wire.In(req.payload);
        try {
            Reply second = auth == null ? null : auth.handle(req.transcode, endpoint, req.payload, session);
            if (second != null) {
                return second;
            }
            switch (req.transcode) {
                case 2006:
                    return registerSession(p, session);
                case 2000:
                    return login(p, session);
                case 2001:
                    return logoff(session);
                case 3012:
                    return Leads.handles(endpoint) ? leads.handle(endpoint, p) : splashData(p);
                case 3013:
                    return depth(p);
                case 3016:
                    if (endpoint.equalsIgnoreCase("getNews")) {
                        return research.news(p);
                    }
                    break;
                case 3046:
                    if (endpoint.equalsIgnoreCase("leapFundamentals")) {
                        return research.fundamentals(p, market);
                    }
                    break;
                case 3011:
                    if (endpoint.equalsIgnoreCase("getLeapBannerData")) {
                        return banners.list(p);
                    }
                    break;
                case 3002:
                    if (endpoint.equalsIgnoreCase("getLeapALLMaster")) {
                        Reply r = masters(p);
                        r.type = 4;
                        return r;
                    }
                    if (endpoint.equalsIgnoreCase("getbanToTradeStocks")) {
                        return bannedScrips();
                    }
                    break;
                case 2005:
                    if (endpoint.equalsIgnoreCase("espInsertDIYCustInfo")) {
                        // The device's details (devicetokan, ip, mobileNo, channel, reqid), sealed
                        // with the stand-in's key: taken once they open.
                        auth.unwrap(p);
                        return new Reply(SUCCESS, new Wire.Out().i32(0).i32(0).str("Success").toBytes());
                    }
                    break;
                case 5024:
                    if (endpoint.equalsIgnoreCase("appRatingInfo")) {
                        return reviewSettings();
                    }
                    break;
                case 3006:
                    if (endpoint.equalsIgnoreCase("getLeapChartsApi")) {
                        return new Chart(market).bars(p);
                    }
                    if (endpoint.equalsIgnoreCase("getLeapPivotdata")) {
                        return new Chart(market).pivots(p);
                    }
                    break;
                case 3005:
                    if (endpoint.equalsIgnoreCase("getLeapFeed")) {
                        long bits = p.i64();
                        int digits = p.i32();
                        byte[] feed = new Feed(market).leapFeed(bits, digits, p.str());
                        return feed == null ? new Reply(NO_RECORD_FOUND, new byte[0]) : new Reply(SUCCESS, feed);
                    }
                    if (endpoint.equalsIgnoreCase("getOIGraphData")) {
                        return options.oiGraph(p);
                    }
                    break;
            }
            switch (req.transcode) {
                case 2008:
                    if (endpoint.equalsIgnoreCase("insertMobEzyOption")) {
                        return signedIn(session, () -> saveOptionWatchSettings(p));
                    }
                    if (endpoint.equalsIgnoreCase("retrieveMobEzyOption")) {
                        return signedIn(session, () -> optionWatchSettings(p));
                    }
                    if (endpoint.equalsIgnoreCase("leapUserSettingsNew")) {
                        return userSettings(p);
                    }
                    break;
                case 1108:
                    return signedIn(session, () -> tradingProfile(p));
                case 3009:
                    if (endpoint.equalsIgnoreCase("leapPlaceOrderToExchange")) {
                        return signedIn(session, () -> placeOrder(p));
                    }
                    if (endpoint.equalsIgnoreCase("placeIBOOrder")) {
                        return signedIn(session, () -> ipo.place(p));
                    }
                    if (endpoint.equalsIgnoreCase("placeOrderOFSIPO")) {
                        return signedIn(session, () -> ipo.placeOfs(p));
                    }
                    if (endpoint.equalsIgnoreCase("placeBuyBackOrder")) {
                        return signedIn(session, () -> ipo.placeBuyback(req.payload));
                    }
                    if (endpoint.equalsIgnoreCase("getBasketsInfoBytes") || endpoint.equalsIgnoreCase("createAndUpdateBasketInfo")) {
                        return signedIn(session, () -> baskets.handle(endpoint, p));
                    }
                    break;
                case 3015:
                    if (endpoint.equalsIgnoreCase("leapGetCustomWatchListWithLimt")) {
                        return signedIn(session, () -> watchlists(p));
                    }
                    if (endpoint.equalsIgnoreCase("leapMarketWatchUpdate")) {
                        return signedIn(session, () -> watchlistUpdate(p));
                    }
                    if (endpoint.equalsIgnoreCase("leapCustomWatchScripsInsUpdDel")) {
                        return signedIn(session, () -> watchlistScrips(p));
                    }
                    if (endpoint.equalsIgnoreCase("leapGetcustomWatchListwithFeed")) {
                        return signedIn(session, () -> watchlistWithFeed(p));
                    }
                    if (endpoint.equalsIgnoreCase("leapRemoveRenameCustomWatch")) {
                        return signedIn(session, () -> watchlistRemoveRename(p));
                    }
                    break;
                case 3008:
                    if (endpoint.equalsIgnoreCase("getOrderReport") || endpoint.equalsIgnoreCase("getLeapOrderReport")) {
                        return signedIn(session, () -> report(p));
                    }
                    if (endpoint.equalsIgnoreCase("getLeapDpsrDpReport")) {
                        return signedIn(session, () -> dpHoldings(p));
                    }
                    if (endpoint.equalsIgnoreCase("getLeapTransferDPMargin")) {
                        return signedIn(session, () -> dpTransfer(p));
                    }
                    if (endpoint.equalsIgnoreCase("getLeapAppLSReport")) {
                        return signedIn(session, () -> limitStatement(p));
                    }
                    if (endpoint.equalsIgnoreCase("sellDPQty")) {
                        return signedIn(session, () -> sellDpQuantity(p));
                    }
                    if (endpoint.equalsIgnoreCase("getIBOReports")) {
                        return signedIn(session, () -> ipo.reports(p, account.customerId));
                    }
                    if (endpoint.equalsIgnoreCase("getOFSIPOReports")) {
                        return signedIn(session, () -> ipo.ofsReports(p));
                    }
                    break;
                case 2103:
                    if (endpoint.equalsIgnoreCase("edisGetTxnReqId")) {
                        return signedIn(session, () -> edisRequest(p));
                    }
                    if (endpoint.equalsIgnoreCase("generateCdslTpin")) {
                        return signedIn(session, () -> cdslTpin(p));
                    }
                    break;
                case 3018:
                    if (endpoint.equalsIgnoreCase("retrieveNotification")) {
                        return signedIn(session, () -> alerts.notifications(market));
                    }
                    break;
                case 3023:
                    if (Alerts.handles(endpoint)) {
                        return signedIn(session, () -> alerts.handle(endpoint, p, market));
                    }
                    break;
                case 3017:
                    if (endpoint.equalsIgnoreCase("getActiveIBO")) {
                        return signedIn(session, () -> ipo.active(p));
                    }
                    if (endpoint.equalsIgnoreCase("getLeapUpcomingIPOs")) {
                        return signedIn(session, ipo::upcoming);
                    }
                    if (endpoint.equalsIgnoreCase("getLeapUPIHandler")) {
                        return signedIn(session, () -> ipo.upiHandles(p));
                    }
                    if (endpoint.equalsIgnoreCase("getActiveOFSIPO")) {
                        return signedIn(session, () -> ipo.activeOfs(p));
                    }
                    if (endpoint.equalsIgnoreCase("getBuybackMasterAndHoldings")) {
                        return signedIn(session, () -> ipo.buybackMasters(p, account.customerId));
                    }
                    break;
                case 3010:
                    if (endpoint.equalsIgnoreCase("leapGetMktStats")) {
                        return new Movers(market).stats(p);
                    }
                    break;
                case 3014:
                    if (Reports.handles(endpoint)) {
                        return signedIn(session, () -> new Reports(account, market).handle(endpoint, p));
                    }
                    break;
            }
        } catch (RuntimeException e) {
            return new Reply(INVALID_REQ_DATA, new Wire.Out().str("Invalid Request Data").toBytes());
        }
        return new Reply(INVALID_TRANSCODE, new byte[0]);
    }

    /** Runs a customer's call, or answers "session expired" when the session has not logged in. */
    private static Reply signedIn(Session session, java.util.function.Supplier<Reply> call) {
        if (!session.loggedIn) {
            return new Reply(INVALID_SESSION, new Wire.Out().str("Session Expired").toBytes());
        }
        return call.get();
    }

    /**
     * 2006: custId, loginid, IMIE, version, pKy, ip, mobile. Opens the device's session; a device
     * that signed in to the account with its second factor stays signed in, and gets the account's
     * profile. The reply names the update the app's version calls for (updateFlag).
     */
    private Reply registerSession(Wire.In p, Session session) throws RuntimeException {
        long custId = p.i64();
        String loginId = p.str();
        session.deviceId = p.str();
        String version = p.str();
        boolean resumed = (loginId.equalsIgnoreCase(account.clientId) || custId != 0 && custId == account.customerId)
                && auth != null && auth.signedIn(session.deviceId);
        session.loggedIn |= resumed;
        Wire.Out out = new Wire.Out()
                .i32(0)
                .i32(0)
                .i32(SUCCESS)
                .str("SUCCESS")
                .str(resumed ? rmsProfile() : "");
        // Master versions, one per exchange in the scrip list: int length, short type, int value.
        java.util.TreeSet<Integer> exchanges = new java.util.TreeSet<>();
        for (Market.Scrip s : market.scrips()) {
            exchanges.add(s.exchange);
        }
        out.i32(exchanges.size());
        for (int exchange : exchanges) {
            out.i32(6).i16(exchange).i32(1);
        }
        long now = System.currentTimeMillis();
        out.i32(0)
                .i64(now)
                .i64(market.listTime())
                .i64(dayStart(now) + 9 * 3600_000L + 15 * 60_000L)
                .i64(dayStart(now) + 15 * 3600_000L + 30 * 60_000L)
                .i32(0)
                .str("")
                .i32(updateFlag(version))
                .str(System.getProperty("standin.latestVersion", version))
                .str("");
        return new Reply(SUCCESS, out.toBytes());
    }

    /**
     * The update the app's version calls for: 1 (forced) below the setting standin.minimumVersion,
     * 2 (offered) below standin.latestVersion, else 0; unset settings ask for none.
     */
    private static int updateFlag(String version) {
        if (older(version, System.getProperty("standin.minimumVersion", ""))) {
            return 1;
        }
        return older(version, System.getProperty("standin.latestVersion", "")) ? 2 : 0;
    }

    /** Whether version a is older than b, by their dotted numbers ("esam1.0.49" is 1.0.49). */
    private static boolean older(String a, String b) {
        String[] x = a.replaceAll("^[^0-9]*", "").split("\\.");
        String[] y = b.replaceAll("^[^0-9]*", "").split("\\.");
        for (int i = 0; !b.isEmpty() && i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? Integer.parseInt(x[i]) : 0;
            int v = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (u != v) {
                return u < v;
            }
        }
        return false;
    }

    private static long dayStart(long now) {
        return now - Math.floorMod(now, 86_400_000L);
    }

    /**
     * 2000: custId, loginID, IMIE, browsingPass, apkversion, publickey, custIpAddress, twofaID,
     * tradingpass, DOB, PAN, mobnum, mailid. The login id may come as customer id, login id,
     * mobile number or e-mail; the password must be the configured one.
     */
    private Reply login(Wire.In p, Session session) {
        long custId = p.i64();
        String loginId = p.str();
        session.deviceId = p.str();
        String password = p.str();
        p.str();
        p.str();
        p.str();
        p.str();
        p.str();
        p.str();
        p.str();
        String mobile = p.str();
        String mail = p.str();
        boolean known = loginId.equalsIgnoreCase(account.clientId)
                || (custId != 0 && custId == account.customerId)
                || (!mobile.isEmpty() && mobile.equals(account.mobile))
                || (!mail.isEmpty() && mail.equalsIgnoreCase(account.email));
        Wire.Out out = new Wire.Out().i32((int) account.customerId).i32(0);
        if (!known) {
            session.loggedIn = false;
            out.i32(RMS_INCORRECT_LOGIN_ID).str("Incorrect Login Id or Password. Please retype or click forgot password.");
            return new Reply(INVALID_CREDENTIAL, out.toBytes());
        }
        if (!password.equals(account.password)) {
            session.loggedIn = false;
            out.i32(RMS_INVALID_PASSWORD).str("Invalid login credentials, please try again");
            return new Reply(INVALID_CREDENTIAL, out.toBytes());
        }
        session.loggedIn = true;
        if (auth != null) {
            auth.passwordVerified(session.deviceId);
        }
        out.i32(SUCCESS).str("SUCCESS").str(rmsProfile());
        return new Reply(SUCCESS, out.toBytes());
    }

    /**
     * The '|'-separated KEY=value profile that the app's CustomerSession.parseSession reads. A
     * segment's status "1" lets the client trade there: the cash segments of NSE and BSE.
     * DP_ID1 is the depository of the first DP account (1 NSDL, 2 CDSL); EDIS_POA=E (the setting
     * standin.edisPoa): the client authorizes delivery sales through EDIS (with a CDSL T-PIN)
     * rather than by a power of attorney, which also keeps DP holdings from the margin. INCOMEEXP is the day the
     * client's declared income range falls due again: a year ahead, as declared this year.
     */
    private String rmsProfile() {
        return "USER_TYPE=1"
                + "|CUSTOMER_ID=" + account.customerId
                + "|LOGIN_ID=" + account.clientId
                + "|S2K_CUST_ID=" + account.clientId
                + "|FIRST_NAME=" + account.firstName
                + "|LAST_NAME=" + account.lastName
                + "|NAME=" + account.firstName + " " + account.lastName
                + "|EQ_GROUP_ID=1"
                + segmentStatus()
                + "|EML=" + account.email
                + "|MBL=" + account.mobile
                + "|NRIFLAG=N"
                + "|USER_ID=" + account.customerId
                + "|DP_ID1=2|DP_CLIENT_ID1=" + account.customerId + "|EDIS_POA=" + System.getProperty("standin.edisPoa", "N")
                + "|EMF_STATUS=N|AADHAR_PAN_LINKED=Y|TOTP=" + (auth != null ? "1" : "N") + "|NOMINEE_STATUS=Y|KRA_STATUS=Y"
                + "|PWD_CHANGE_DATE=" + passwordExpiry()
                + "|INCOMEEXP=" + java.time.LocalDate.now(java.time.ZoneId.of("Asia/Kolkata")).plusYears(1)
                        .format(java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yy", Locale.US));

    }

    private static String segmentStatus() {
        StringBuilder out = new StringBuilder();
        for (String[] s : SEGMENTS) {
            out.append('|').append(s[0]).append("_STATUS=").append(s[1]);
        }
        return out.toString();
    }

    /** The segments the client trades in and their status, as the profile gives them. */
    private static final String[][] SEGMENTS = {{"NSE", "1"}, {"BSE", "1"}, {"NSEFO", "A"}, {"BSEFO", "A"}, {"NSECURR", "A"}};

    /** The day the password expires, as "MMM dd yyyy hh:mma" in India's time. */
    private String passwordExpiry() {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("MMM dd yyyy hh:mma", Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        return format.format(new java.util.Date(account.passwordSetAt + Integer.getInteger("standin.passwordValidityDays", 90) * 86_400_000L));
    }

    /** 2001: ends the session. Reply: int length, int, byte status (1 = logged off). */
    private Reply logoff(Session session) {
        boolean was = session.loggedIn;
        session.loggedIn = false;
        return new Reply(SUCCESS, new Wire.Out().i32(1).i32(0).i8(was ? 1 : 0).toBytes());
    }

    /** 3012: userdata. Reply: int, int length, the message bytes. */
    private Reply splashData(Wire.In p) {
        String data = p.str();
        byte[] message = (data.isEmpty() ? "Failure: no data" : "Success").getBytes(StandardCharsets.UTF_8);
        return new Reply(SUCCESS, new Wire.Out().i32(0).i32(message.length).bytes(message).toBytes());
    }

    /**
     * 3013 leapDepthInfo: Exchange, ScripCode, Req 1, Digits 1, Req 2, Digits 2. Reply: int, int,
     * long total buy quantity, long total sell quantity, long time of the last change (ms), int
     * entry count (10), then per entry an int, price, quantity and number of orders: the five best
     * bid levels (highest first), then the five best offer levels (lowest first), of the open
     * orders placed through the stand-in for that scrip; missing levels are zeros.
     */
    private Reply depth(Wire.In p) {
        int exchange = p.i16();
        int code = p.i32();
        Market.Scrip s = market.byCode(exchange, code);
        if (s == null) {
            return new Reply(NO_RECORD_FOUND, new byte[0]);
        }
        java.util.TreeMap<Double, long[]> bids = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        java.util.TreeMap<Double, long[]> offers = new java.util.TreeMap<>();
        long[] totals = new long[2];
        long changed = 0;
        for (Market.Order o : market.ordersFor(s)) {
            if (!o.isOpen() || o.price <= 0) {
                continue;
            }
            long[] level = (o.isBuy() ? bids : offers).computeIfAbsent(o.price, k -> new long[2]);
            level[0] += o.left();
            level[1]++;
            totals[o.isBuy() ? 0 : 1] += o.left();
            changed = Math.max(changed, o.updateTime);
        }
        if (changed == 0) {
            return new Reply(NO_RECORD_FOUND, new byte[0]);
        }
        Wire.Out out = new Wire.Out().i32(0).i32(0).i64(totals[0]).i64(totals[1]).i64(changed).i32(10);
        for (java.util.TreeMap<Double, long[]> side : java.util.Arrays.asList(bids, offers)) {
            java.util.Iterator<java.util.Map.Entry<Double, long[]>> levels = side.entrySet().iterator();
            for (int i = 0; i < 5; i++) {
                java.util.Map.Entry<Double, long[]> e = levels.hasNext() ? levels.next() : null;
                out.i32(0).price(e == null ? 0 : e.getKey(), s.decimals()).i64(e == null ? 0 : e.getValue()[0])
                        .i64(e == null ? 0 : e.getValue()[1]);
            }
        }
        return new Reply(SUCCESS, out.toBytes());
    }

    /**
     * 3015 leapGetCustomWatchListWithLimt: customerId, loginId, mwName, channelCode, req, digits,
     * ezyOptionFlag. Reply: int count, per list an int length, label, comma-joined scrip keys, int
     * scrip count, int limit, long time (0 for the system lists, which lead an unnamed request, and
     * 1 for the option watchlist that the ezy option flag asks for, whose contracts the app picks
     * from its settings); then a byte, the number of list slots.
     */
    private Reply watchlists(Wire.In p) {
        long customerId = customerId(p);
        p.str();
        String name = p.str();
        p.i16();
        p.i64();
        p.i32();
        boolean optionWatchlist = p.remaining() >= 2 && p.i16() == 1;
        Map<String, List<String>> lists = market.watchlists(customerId);
        Wire.Out out = new Wire.Out();
        int count = 0;
        Wire.Out records = new Wire.Out();
        if (name.isEmpty()) {
            // The system lists (time 0) come first, as the app's own defaults have them.
            for (String[] system : SYSTEM_WATCHLISTS) {
                byte[] r = new Wire.Out().str(system[0]).str(system[1]).i32(1).i32(WATCHLIST_LIMIT).i64(0).toBytes();
                records.i32(r.length).bytes(r);
                count++;
            }
            if (optionWatchlist) {
                byte[] r = new Wire.Out().str(OPTION_WATCHLIST).str("").i32(0).i32(WATCHLIST_LIMIT).i64(1).toBytes();
                records.i32(r.length).bytes(r);
                count++;
            }
        }
        for (Map.Entry<String, List<String>> e : lists.entrySet()) {
            if (!name.isEmpty() && !name.equalsIgnoreCase(e.getKey())) {
                continue;
            }
            byte[] r = new Wire.Out().str(e.getKey()).str(String.join(",", e.getValue()))
                    .i32(e.getValue().size()).i32(WATCHLIST_LIMIT).i64(market.watchlistTime(customerId, e.getKey())).toBytes();
            records.i32(r.length).bytes(r);
            count++;
        }
        if (count == 0) {
            return new Reply(NO_RECORD_FOUND, new byte[0]);
        }
        return new Reply(SUCCESS, out.i32(count).bytes(records.toBytes()).i8(WATCHLIST_SLOTS).toBytes());
    }

    /** The customer id the watchlist calls send as text ("0" for none). */
    private static long customerId(Wire.In p) {
        return Long.parseLong(p.str().trim());
    }

    /**
     * 3015 leapGetcustomWatchListwithFeed: customerId, loginId, mwName, channelCode,
     * marketwatch_req, marketwatch_digits, feed_req, feed_digits, feed_sorting_column. Reply: int
     * block count; the list's header block (two ints, then label, comma-joined scrip keys, int scrip
     * count, int limit, long time); then one block of an int count and, per known scrip, an int
     * length and its feed record for the requested fields. An unknown list is no record.
     */
    private Reply watchlistWithFeed(Wire.In p) {
        long customerId = customerId(p);
        p.str();
        String name = p.str();
        p.i16();
        p.i64();
        p.i32();
        long feedBits = p.i64();
        int feedDigits = p.i32();
        List<String> keys = null;
        String label = null;
        for (Map.Entry<String, List<String>> e : market.watchlists(customerId).entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                keys = e.getValue();
                label = e.getKey();
            }
        }
        if (keys == null) {
            return new Reply(NO_RECORD_FOUND, new byte[0]);
        }
        byte[] header = new Wire.Out().str(label).str(String.join(",", keys)).i32(keys.size())
                .i32(WATCHLIST_LIMIT).i64(market.watchlistTime(customerId, label)).toBytes();
        Wire.Out records = new Wire.Out();
        int count = 0;
        for (String key : keys) {
            Market.Scrip s = market.byFeedKey(key.split("@")[0]);
            if (s != null) {
                Wire.Out r = new Wire.Out();
                Feed.record(market, r, s, feedBits, feedDigits);
                records.block(r.toBytes());
                count++;
            }
        }
        return new Reply(SUCCESS, new Wire.Out().i32(2).i32(header.length).i32(1).bytes(header)
                .i32(count).bytes(records.toBytes()).toBytes());
    }

    /**
     * 3015 leapRemoveRenameCustomWatch: customerId, loginId, mwName, mwRename, actionFlag (3
     * removes the list, 4 renames it). Reply: two ints, the status short (the action flag when
     * done, 105 when the new name is taken, 107 when the list is not there) and the new name.
     */
    private Reply watchlistRemoveRename(Wire.In p) {
        long customerId = customerId(p);
        p.str();
        String name = p.str();
        String rename = p.str();
        int action = p.i16();
        int status = market.watchlistRemoveRename(customerId, name, action == 4 ? rename : null);
        return new Reply(SUCCESS, new Wire.Out().i32(0).i32(0).i16(status == 0 ? action : status)
                .str(rename).toBytes());
    }

    /** The index watchlists every client has: label and the index's scrip key. */
    static final String[][] SYSTEM_WATCHLISTS = {{"NIFTY", "1120000@0@0"}, {"SENSEX", "21999901@0@0"}};
    /** The option watchlist's label. */
    static final String OPTION_WATCHLIST = "EZY OPTION";

    static final int WATCHLIST_LIMIT = 100;
    static final int WATCHLIST_SLOTS = 5;

    /**
     * 3015 leapMarketWatchUpdate: customerId, loginId, mwName, insertScrips, insertCount,
     * deleteScrips, deleteCount, actionflag, channel; where the inserted scrips are the list's
     * own, their order is the list's new order. Reply: int count, per scrip its code and a short
     * status (1 done, -1 refused).
     */
    private Reply watchlistUpdate(Wire.In p) {
        long customerId = customerId(p);
        p.str();
        String name = p.str();
        String insert = p.str();
        p.i16();
        String delete = p.str();
        Wire.Out out = new Wire.Out();
        List<String> keys = new java.util.ArrayList<>();
        List<Integer> statuses = new java.util.ArrayList<>();
        for (String k : split(insert)) {
            keys.add(k);
            statuses.add(market.watchlistAdd(customerId, name, k, WATCHLIST_LIMIT) ? 1 : -1);
        }
        for (String k : split(delete)) {
            keys.add(k);
            statuses.add(market.watchlistRemove(customerId, name, k) ? 1 : -1);
        }
        // An edit sends the list's scrips in the order the user gave them: that order is kept.
        market.watchlistOrder(customerId, name, split(insert));
        out.i32(keys.size());
        for (int i = 0; i < keys.size(); i++) {
            out.i32(digits(keys.get(i))).i16(statuses.get(i));
        }
        return new Reply(SUCCESS, out.toBytes());
    }

    /**
     * 3015 leapCustomWatchScripsInsUpdDel: customerId, loginId, mwName, scripList, scripListCount,
     * actionFlag (11 makes the list, 1 adds, 2 reorders, others remove), channelCode. Reply as for
     * the update: per scrip its code and the action flag as status, negated where it could not be
     * done.
     */
    private Reply watchlistScrips(Wire.In p) {
        long customerId = customerId(p);
        p.str();
        String name = p.str();
        String list = p.str();
        p.i16();
        int action = p.i16();
        List<String> keys = split(list);
        if (action == 11) {
            // 11 makes the list (the keys, if any, then go in as with 1); one entry reports 11, or
            // 108 when the name is taken.
            boolean made = market.watchlistCreate(customerId, name);
            Wire.Out out = new Wire.Out().i32(1).i32(0).i16(made ? 11 : 108);
            for (String k : keys) {
                market.watchlistAdd(customerId, name, k, WATCHLIST_LIMIT);
            }
            return new Reply(SUCCESS, out.toBytes());
        }
        if (action == 2) {
            // 2 saves the user's order of the list's scrips.
            boolean done = market.watchlistOrder(customerId, name, keys);
            Wire.Out out = new Wire.Out().i32(keys.size());
            for (String k : keys) {
                out.i32(digits(k)).i16(done ? action : -action);
            }
            return new Reply(SUCCESS, out.toBytes());
        }
        Wire.Out out = new Wire.Out().i32(keys.size());
        for (String k : keys) {
            boolean done = action == 1 ? market.watchlistAdd(customerId, name, k, WATCHLIST_LIMIT)
                    : market.watchlistRemove(customerId, name, k);
            out.i32(digits(k)).i16(done ? action : -action);
        }
        return new Reply(SUCCESS, out.toBytes());
    }

    private static List<String> split(String list) {
        List<String> keys = new java.util.ArrayList<>();
        for (String k : list.split(",")) {
            if (!k.trim().isEmpty()) {
                keys.add(k.trim());
            }
        }
        return keys;
    }

    private static int digits(String key) {
        String d = key.replaceAll("[^0-9]", "");
        try {
            return d.isEmpty() ? 0 : Integer.parseInt(d.length() > 9 ? d.substring(d.length() - 9) : d);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 3002 getLeapALLMaster: MasterCount, channelId, then per master its exchange and request
     * fields (derivative and currency masters ask three bit sets, the others one) and the app's
     * version. Answers the equity masters (NSE 11, BSE 21) from the scrip list: short, short
     * segment count, per segment int, short type, int version, short delta flag, long time, int
     * length and the comma-joined codes it replaces, int record count, then per scrip int, code,
     * symbol, instrument type, tick (paise), one flag byte, index text, short 1 (a scrip; 2 an
     * index, which the app keeps in its indices master), group, name, surveillance code. Masters it
     * doesn't hold are left out.
     */
    private Reply masters(Wire.In p) {
        int count = p.i16();
        p.i16();
        List<Integer> wanted = new java.util.ArrayList<>();
        for (int i = 0; i < count; i++) {
            int exchange = p.i16();
            p.str();
            p.i32();
            p.i32();
            if (exchange == 12 || exchange == 22 || exchange == 32 || exchange == 33 || exchange == 13) {
                p.str();
                p.i32();
                p.str();
                p.i32();
            }
            wanted.add(exchange);
        }
        Wire.Out segments = new Wire.Out();
        int served = 0;
        for (int exchange : wanted) {
            if (exchange == 12) {
                segments.bytes(optionMaster());
                served++;
                continue;
            }
            if (exchange != 11 && exchange != 21) {
                continue;
            }
            List<Market.Scrip> scrips = new java.util.ArrayList<>();
            List<Market.Scrip> listed = market.scrips();
            listed.addAll(market.indices());
            for (Market.Scrip s : listed) {
                if (s.exchange == exchange) {
                    scrips.add(s);
                }
            }
            StringBuilder codes = new StringBuilder();
            Wire.Out records = new Wire.Out();
            for (Market.Scrip s : scrips) {
                codes.append(codes.length() == 0 ? "" : ",").append(s.code);
                records.i32(0).i32(s.code).str(s.symbol).str("EQ").i32((int) Math.round(s.tickSize * 100))
                        .i8('N').str(s.symbol + "-EQ").i16(s.indexGroup == null ? 1 : 2)
                        .str(s.indexGroup == null ? "A" : s.indexGroup).str(s.name).str("");
            }
            byte[] codeText = codes.toString().getBytes(StandardCharsets.UTF_8);
            segments.i32(0).i16(exchange).i32(1).i16(0).i64(market.listTime())
                    .i32(codeText.length).bytes(codeText).i32(scrips.size()).bytes(records.toBytes());
            served++;
        }
        // None of the masters asked for is held here (the holiday master, say): no segment.
        return new Reply(SUCCESS, new Wire.Out().i16(0).i16(served).bytes(segments.toBytes()).toBytes());
    }

    /**
     * The NSE F&O master (12) from the scrip list's option and future contracts, one record per underlying:
     * int, symbol, tick (paise), multiplier (0: the app's default), short 1 (contracts), group,
     * name, expiry count, per expiry int, expiry, delete flag 'N', lot, count of option types, per
     * type int, short type (2 CE, 3 PE, 6 FUT, whose strike is 0), short instrument type, its contracts by strike as "code,
     * strike less the previous strike" pairs, index text, tick. No expiry cut-off time is sent.
     */
    private byte[] optionMaster() {
        java.util.TreeMap<String, java.util.TreeMap<Long, java.util.TreeMap<String, List<Market.Scrip>>>> tree = new java.util.TreeMap<>();
        for (Market.Scrip s : market.scrips()) {
            if (s.exchange == 12 && s.optionType != null) {
                tree.computeIfAbsent(s.symbol, k -> new java.util.TreeMap<>()).computeIfAbsent(s.expiry, k -> new java.util.TreeMap<>())
                        .computeIfAbsent(s.optionType, k -> new java.util.ArrayList<>()).add(s);
            }
        }
        Wire.Out records = new Wire.Out();
        for (String symbol : tree.keySet()) {
            records.i32(0).str(symbol).i32(5).i32(0).i16(1).str("").str(symbol).i32(tree.get(symbol).size());
            for (long expiry : tree.get(symbol).keySet()) {
                java.util.TreeMap<String, List<Market.Scrip>> types = tree.get(symbol).get(expiry);
                records.i32(0).i64(expiry).i8('N').i64(types.firstEntry().getValue().get(0).lotSize).i32(types.size());
                for (String type : types.keySet()) {
                    List<Market.Scrip> contracts = types.get(type);
                    contracts.sort(java.util.Comparator.comparingDouble(c -> c.strike));
                    StringBuilder pairs = new StringBuilder();
                    double previous = 0;
                    for (Market.Scrip c : contracts) {
                        pairs.append(pairs.length() == 0 ? "" : ",").append(c.code).append(',').append(c.strike - previous);
                        previous = c.strike;
                    }
                    records.i32(0).i16(type.equals("FUT") ? 6 : type.equals("PE") ? 3 : 2).i16(0).str(pairs.toString()).str(symbol + "-" + type).i32(5);
                }
            }
        }
        return new Wire.Out().i32(0).i16(12).i32(1).i16(0).i64(0).i32(0).i32(tree.size()).bytes(records.toBytes()).toBytes();
    }

    private final java.util.Map<Long, String> optionWatchSettings = new java.util.HashMap<>();

    /** The option watchlist settings a customer saved last, or null. */
    public synchronized String optionWatchSettings(long custId) {
        return optionWatchSettings.get(custId);
    }

    /** 2008 insertMobEzyOption: custId, loginId, action flag, settings JSON. Reply: two ints, short 1. */
    private synchronized Reply saveOptionWatchSettings(Wire.In p) {
        long custId = p.i64();
        p.str();
        p.i16();
        String settings = p.str();
        if (custId != account.customerId) {
            return new Reply(NO_RECORD_FOUND, new byte[0]);
        }
        optionWatchSettings.put(custId, settings);
        return new Reply(SUCCESS, new Wire.Out().i32(0).i32(0).i16(1).toBytes());
    }

    /**
     * 2008 retrieveMobEzyOption: req, digits, custid, loginId. Reply: int, int length and a JSON
     * array whose first element's "settings" are the ones the customer saved; none saved is no record.
     */
    private synchronized Reply optionWatchSettings(Wire.In p) {
        p.i64();
        p.i32();
        String saved = optionWatchSettings.get(p.i64());
        if (saved == null) {
            return new Reply(NO_RECORD_FOUND, new byte[0]);
        }
        com.google.gson.JsonObject setting = new com.google.gson.JsonObject();
        setting.addProperty("settings", saved);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(setting);
        byte[] json = list.toString().getBytes(StandardCharsets.UTF_8);
        return new Reply(SUCCESS, new Wire.Out().i32(0).i32(json.length).bytes(json).toBytes());
    }

    /**
     * 2008 leapUserSettingsNew: channelId, requestId, Digits, loginId, DeviceId. Reply: two ints,
     * the client's settings text (the JSON of its segments and their status, which the IPO screen
     * reads), the comma-joined numbers of the features switched on (4: the streaming feed socket,
     * which the stand-in serves), the notification status (0: on), the option risk padding and the
     * additional setting (none).
     */
    private Reply userSettings(Wire.In p) {
        p.i16();
        p.i64();
        p.i32();
        if (!p.str().equalsIgnoreCase(account.clientId)) {
            return new Reply(NO_RECORD_FOUND, new byte[0]);
        }
        com.google.gson.JsonObject segments = new com.google.gson.JsonObject();
        for (String[] s : SEGMENTS) {
            segments.addProperty(s[0], s[1]);
        }
        return new Reply(SUCCESS, new Wire.Out().i32(0).i32(0).str(segments.toString()).str("4").i16(0).str("").str("").toBytes());
    }

    /** The ban-to-trade list: the symbols named by the setting standin.bannedScrips, on their listed exchange. */
    private Reply bannedScrips() {
        Wire.Out records = new Wire.Out();
        int count = 0;
        for (String symbol : split(System.getProperty("standin.bannedScrips", ""))) {
            for (Market.Scrip s : market.scrips()) {
                if (s.symbol.equalsIgnoreCase(symbol) && s.optionType == null) {
                    records.i32(0).str(s.symbol).i16(s.exchange);
                    count++;
                    break;
                }
            }
        }
        // Reply: int, the list's version, the count, per scrip an int, its symbol and exchange.
        return new Reply(SUCCESS, new Wire.Out().i32(0).i32(1).i32(count).bytes(records.toBytes()).toBytes());
    }

    /**
     * 5024 appRatingInfo: customerId. Reply: int, int length and the review settings: ask again
     * after 30 days, no quiet hours, and each module (1 first order, 2 market movers, 3 order
     * page, 4 end-of-day reports, 5 option chain, 6 watchlist) asks 3 s after it opens.
     */
    private Reply reviewSettings() {
        StringBuilder modules = new StringBuilder();
        for (int module = 1; module <= 6; module++) {
            modules.append(module == 1 ? "" : ",").append("{\"moduleNo\":").append(module).append(",\"sleepTimeInSecond\":3,\"checkDnd\":0}");
        }
        byte[] json = ("{\"showReviewAgainDays\":30,\"dndTimes\":\"\",\"modules\":[" + modules + "]}").getBytes(StandardCharsets.UTF_8);
        return new Reply(SUCCESS, new Wire.Out().i32(0).i32(json.length).bytes(json).toBytes());
    }

    /** 1108: custid, logind, deviceid. Reply: int length and the profile JSON. */
    private Reply tradingProfile(Wire.In p) {
        long custId = p.i64();
        if (custId != account.customerId) {
            return new Reply(NO_RECORD_FOUND, new byte[0]);
        }
        String personal = "PAN_NO=AAAPA0000A|ADDRESS_ONE=1 Stand-in Street|ADDRESS_TWO=|DATE_OF_BIRTH=01/01/1990|PIN_CODE=400001|CITY=Mumbai";
        String dp = "BANK_ACCOUNT_NO=" + account.customerId + "|ACCOUNT_TYPE=Individual|PAN_GIR_NO=AAAPA0000A|NOMINEE_NAME=|CLIENT_STATUS=Active|BANK_NAME=Stand-in Bank";
        String bank = "BANK_AC_NO=000111222333|BANK_BRANCH=Main|BANK_ACCOUNT_STATUS=Active|ACCOUNT_TYPE=Savings|BRANCH_CODE=001|BANK_DP_NAME=Stand-in Bank";
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("TRADING", personal);
        com.google.gson.JsonArray dpArray = new com.google.gson.JsonArray();
        dpArray.add(dp);
        json.add("DP", dpArray);
        com.google.gson.JsonArray bankArray = new com.google.gson.JsonArray();
        bankArray.add(bank);
        json.add("BANK", bankArray);
        byte[] profile = json.toString().getBytes(StandardCharsets.UTF_8);
        return new Reply(SUCCESS, new Wire.Out().i32(profile.length).bytes(profile).toBytes());
    }

    /**
     * 3009 leapPlaceOrderToExchange: req (field mask), digits, data. The data holds the fields
     * whose mask bit is set, the first digit being field 0. Reply: byte, reference, ack, order
     * number, status ("TRUE" when accepted), message.
     */
    private Reply placeOrder(Wire.In p) {
        long mask = p.i64();
        int digits = p.i32();
        byte[] data = p.remaining() >= 4 && p.peekI32() == p.remaining() - 4 ? p.block() : p.rest();
        Wire.In d = new Wire.In(data);
        Market.Order o = new Market.Order();
        int exchange = 0;
        String symbol = "";
        String origOrderNo = "";
        int category = 1;
        for (int i = 0; i < digits; i++) {
            if ((mask >>> (digits - 1 - i) & 1L) == 0) {
                continue;
            }
            int decimals = exchange % 10 == 3 ? 4 : 2;
            switch (i) {
                case 0: exchange = d.i16(); break;
                case 1: o.customerId = d.i64(); break;
                case 2: orZero(d); break;
                case 3: d.i32(); break;
                case 4: symbol = orZero(d); break;
                case 5: origOrderNo = orZero(d); break;
                case 6: o.sideCode = d.i16(); break;
                case 7: o.quantity = d.i64(); break;
                case 8: o.price = d.price(decimals); break;
                case 9: o.triggerPrice = d.price(decimals); break;
                case 10: o.disclosedQuantity = d.i64(); break;
                case 11: d.i64(); break;
                case 12: d.i32(); break;
                case 13: orZero(d); break;
                case 14: o.productCode = orZero(d); break;
                case 15: d.i16(); break;
                case 16: o.orderType = d.i32(); break;
                case 17: d.i64(); break;
                case 18: case 19: d.i16(); break;
                case 20: d.i32(); break;
                case 21: d.i16(); break;
                case 22: o.userId = orZero(d); break;
                case 23: d.i16(); break;
                case 24: o.remark = orZero(d); break;
                case 25: o.validity = d.i16(); break;
                case 26: d.i64(); break;
                case 27: orZero(d); break;
                case 28: category = d.i16(); break;
                case 29: d.i64(); break;
                default: d.i32(); break;
            }
        }
        Wire.Out out = new Wire.Out().i8(0);
        if (o.customerId != account.customerId) {
            return orderReply(out, "", "FALSE", "Order rejected: unknown customer");
        }
        o.scrip = market.bySymbol(exchange, symbol);
        if (category == 3) {
            Market.Order c = market.cancel(origOrderNo, o.customerId);
            return c == null ? orderReply(out, "", "FALSE", "No open order " + origOrderNo)
                    : orderReply(out, c.orderNumber, "TRUE", c.message);
        }
        if (category == 2) {
            Market.Order m = market.modify(origOrderNo, o.customerId, o.quantity, o.price, o.triggerPrice);
            return m == null ? orderReply(out, "", "FALSE", "No open order " + origOrderNo)
                    : orderReply(out, m.orderNumber, "TRUE", m.message);
        }
        if (o.scrip == null) {
            return orderReply(out, "", "FALSE", "Order rejected: unknown scrip " + symbol);
        }
        if (o.quantity <= 0 || o.quantity % o.scrip.lotSize != 0) {
            return orderReply(out, "", "FALSE", "Order rejected: quantity must be a multiple of " + o.scrip.lotSize);
        }
        // A new order names no product ("ANY"): its side code carries it (134/144 delivery, 11/12
        // intraday, 114/124 intraday plus); other codes are delivery in cash and carry forward elsewhere.
        if (o.productCode.isEmpty() || "ANY".equals(o.productCode)) {
            int side = o.sideCode;
            o.productCode = side == 134 || side == 144 ? "CNC" : side == 11 || side == 12 ? "MIS"
                    : side == 114 || side == 124 ? "MIS+" : exchange % 10 == 1 ? "CNC" : "CNF";
        }
        market.place(o);
        return orderReply(out, o.orderNumber, "TRUE", o.message);
    }

    private static Reply orderReply(Wire.Out out, String orderNumber, String status, String message) {
        out.str(orderNumber).str("TRUE".equals(status) ? "ACK" : "NACK").str(orderNumber).str(status).str(message);
        return new Reply(SUCCESS, out.toBytes());
    }

    /** A string field, or the lone '0' byte the app writes in place of an empty one. */
    private static String orZero(Wire.In d) {
        if (d.peek() == '0') {
            d.i8();
            return "";
        }
        return d.str();
    }

    /**
     * 3008 report: adminId, loginId, customerId, exchange, dateTime, scrip, pType, orderId, req,
     * digit. pType 9018 is the order book: int count, then per order an int record length and the
     * record.
     */
    private Reply report(Wire.In p) {
        p.str();
        p.str();
        long customerId = p.i64();
        int exchange = p.i16();
        p.str();
        p.str();
        int type = p.i32();
        if ((type != 9018 && type != 9025 && type != 9053 && type != 201) || customerId != account.customerId) {
            return new Reply(NO_RECORD_FOUND, new byte[0]);
        }
        List<Market.Order> orders = market.orders(customerId);
        List<byte[]> records = new java.util.ArrayList<>();
        if (type == 9025) {
            records = positionRecords(orders);
        } else if (type == 9053) {
            records = holdingRecords(orders, exchange);
        } else if (type == 201) {
            records = tradeRecords(orders);
        } else {
            for (Market.Order o : orders) {
                records.add(orderRecord(o));
            }
        }
        if (records.isEmpty()) {
            return new Reply(NO_RECORD_FOUND, new byte[0]);
        }
        Wire.Out out = new Wire.Out().i32(records.size());
        for (byte[] record : records) {
            out.i32(record.length).bytes(record);
        }
        return new Reply(SUCCESS, out.toBytes());
    }

    /**
     * 3008 (getLeapAppLSReport) pType 9079, the equity limit statement: as report's request. One
     * record: a long and eighteen amounts at two decimals, in the app's order (ledger balance,
     * withdrawals, ..., cash booked P/L fourth, DP to margin sixth). The stand-in keeps no funds, so
     * the ledger is what the client's executed cash trades settle to (sales less purchases and
     * brokerage), DP to margin the pledged holdings at their last price, and the booked P/L that of
     * today's matched buys and sales.
     */
    private Reply limitStatement(Wire.In p) {
        p.str();
        p.str();
        long customerId = p.i64();
        p.i16();
        p.str();
        p.str();
        if (p.i32() != 9079 || customerId != account.customerId) {
            return new Reply(NO_RECORD_FOUND, new byte[0]);
        }
        double[] amounts = new double[18];
        Map<Market.Scrip, double[]> today = new java.util.HashMap<>(); // bought, buy value, sold, sale value
        for (Market.Order o : market.orders(customerId)) {
            if (o.filledQuantity > 0 && (o.scrip.exchange == 11 || o.scrip.exchange == 21)) {
                double value = o.filledQuantity * o.averagePrice;
                amounts[0] += (o.isBuy() ? -value : value) - Reports.BROKERAGE_PER_ORDER;
                if (o.updateTime >= dayStart(System.currentTimeMillis())) {
                    double[] t = today.computeIfAbsent(o.scrip, k -> new double[4]);
                    t[o.isBuy() ? 0 : 2] += o.filledQuantity;
                    t[o.isBuy() ? 1 : 3] += value;
                }
            }
        }
        for (double[] t : today.values()) {
            amounts[3] += t[0] > 0 && t[2] > 0 ? Math.min(t[0], t[2]) * (t[3] / t[2] - t[1] / t[0]) : 0;
        }
        pledged.forEach((scrip, quantity) -> amounts[5] += quantity * scrip.last);
        Wire.Out record = new Wire.Out().i64(0);
        for (double amount : amounts) {
            record.price(amount, 2);
        }
        byte[] bytes = record.toBytes();
        return new Reply(SUCCESS, new Wire.Out().i32(1).i32(bytes.length).bytes(bytes).toBytes());
    }

    /** The NSE delivery quantity the client has pledged from its DP to margin, by scrip (the app sends its transfers at once, to the server's several threads). */
    private final Map<Market.Scrip, Long> pledged = new java.util.concurrent.ConcurrentHashMap<>();

    /** The NSE delivery (CNC) quantity still in the client's DP, by scrip: bought, less sold and pledged. */
    private Map<Market.Scrip, Long> dpQuantities() {
        Map<Market.Scrip, Long> held = new java.util.LinkedHashMap<>();
        for (Market.Order o : market.orders(account.customerId)) {
            if (o.filledQuantity > 0 && "CNC".equals(o.productCode) && o.scrip.exchange == 11) {
                held.merge(o.scrip, o.isBuy() ? o.filledQuantity : -o.filledQuantity, Long::sum);
            }
        }
        pledged.forEach((scrip, quantity) -> held.merge(scrip, -quantity, Long::sum));
        return held;
    }

    /** The EDIS sell authorizations asked for so far, which number the next one. */
    private long edisRequests;

    /**
     * 3008 (sellDPQty): custId, symbol, scrip code, exchange, quantity. Whether the DP holds the
     * quantity to sell: "held~true~~settlement date" (the sale needs an EDIS authorization, this
     * client having no power of attorney), or "-1~false~~date" when it doesn't hold that many.
     */
    private Reply sellDpQuantity(Wire.In p) {
        long customerId = p.i64();
        p.str();
        int code = p.i32();
        int exchange = p.i16();
        long quantity = p.i64();
        Market.Scrip scrip = market.byCode(exchange, code);
        long held = customerId == account.customerId && scrip != null ? dpQuantities().getOrDefault(scrip, 0L) : 0L;
        String answer = (held >= quantity && quantity > 0 ? held + "~true~~" : "-1~false~~")
                + java.time.LocalDate.now(market.clock).plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        return new Reply(SUCCESS, new Wire.Out().i32(0).i32(0).str(answer).toBytes());
    }

    /**
     * 2103 (edisGetTxnReqId): login id, custId, channel, module, scrip code, quantity, exchange,
     * DP id, DP client id, request type, device, symbol, settlement date. Files the authorization
     * and answers "STATUS=success|TXNREQID=id", or the reason it can't.
     */
    private Reply edisRequest(Wire.In p) {
        p.str();
        long customerId = p.i64();
        p.i16();
        p.i16();
        int code = p.i32();
        long quantity = p.i64();
        Market.Scrip scrip = market.byCode(p.i16(), code);
        String answer;
        if (customerId != account.customerId || scrip == null || dpQuantities().getOrDefault(scrip, 0L) < quantity) {
            answer = "STATUS=failure|MESSAGE=Quantity not available in DP";
        } else {
            answer = "STATUS=success|TXNREQID=" + (500001L + edisRequests++);
        }
        return new Reply(SUCCESS, new Wire.Out().i32(0).i32(0).str(answer).toBytes());
    }

    /**
     * 2103 (generateCdslTpin): Cust Id, DPID, DPCLIENTID. A T-PIN for the client's own DP account
     * (the profile's DP_CLIENT_ID1) held at CDSL (DPID "2") goes to the registered mobile:
     * "Status=Success|Message=...", else "Status=Error|Message=" and the reason.
     */
    private Reply cdslTpin(Wire.In p) {
        long customerId = p.i64();
        String depository = p.str();
        String clientId = p.str();
        String answer;
        if (customerId != account.customerId || !clientId.equals(String.valueOf(account.customerId))) {
            answer = "Status=Error|Message=DP account not found";
        } else if (!depository.equals("2")) {
            answer = "Status=Error|Message=T-PIN is issued for CDSL accounts only";
        } else {
            answer = "Status=Success|Message=T-PIN sent to the CDSL registered mobile ending "
                    + account.mobile.substring(account.mobile.length() - 4);
        }
        return new Reply(SUCCESS, new Wire.Out().i32(0).i32(0).str(answer).toBytes());
    }

    /**
     * 9001 (getLeapDpsrDpReport): req, digit, custId. The DP holdings that can be pledged to margin:
     * per scrip the symbol, int quantity, value (hundredths) and a note.
     */
    private Reply dpHoldings(Wire.In p) {
        p.i64();
        p.i32();
        if (p.i64() != account.customerId) {
            return new Reply(NO_RECORD_FOUND, new byte[0]);
        }
        Wire.Out out = new Wire.Out();
        int count = 0;
        Wire.Out records = new Wire.Out();
        for (Map.Entry<Market.Scrip, Long> e : dpQuantities().entrySet()) {
            if (e.getValue() > 0) {
                byte[] record = new Wire.Out().str(e.getKey().symbol).i32(e.getValue().intValue())
                        .i64(Math.round(e.getValue() * e.getKey().last * 100)).str("").toBytes();
                records.i32(record.length).bytes(record);
                count++;
            }
        }
        return count == 0 ? new Reply(NO_RECORD_FOUND, new byte[0]) : new Reply(SUCCESS, out.i32(count).bytes(records.toBytes()).toBytes());
    }

    /**
     * 9002 and 9003 (getLeapTransferDPMargin): customerId, scripName (the holding's scrip code,
     * which the DP reports carry as its symbol), transferQty, exchange, user, control (1 DP to
     * margin, 2 margin back to DP). Pledges the quantity when the DP holds it, or releases it when
     * that much is pledged; one record with the outcome.
     */
    private Reply dpTransfer(Wire.In p) {
        long customerId = p.i64();
        Market.Scrip scrip = market.bySymbol(11, p.str());
        long quantity = p.i64();
        p.i16();
        p.str();
        long control = p.i64();
        String message = "Transfer Failed";
        synchronized (pledged) {
            long held = scrip == null ? 0 : control == 1 ? dpQuantities().getOrDefault(scrip, 0L) : control == 2 ? pledged.getOrDefault(scrip, 0L) : 0;
            if (customerId == account.customerId && quantity > 0 && held >= quantity) {
                pledged.merge(scrip, control == 1 ? quantity : -quantity, Long::sum);
                message = "Transfer Success";
            }
        }
        byte[] record = new Wire.Out().str(message).toBytes();
        return new Reply(SUCCESS, new Wire.Out().i32(1).i32(record.length).bytes(record).toBytes());
    }

    /**
     * 201: the equity trade book, one trade per executed cash order, in the field order of the
     * app's OrderBookEntry (origin 0): trade number, exchange, order number, order time, side,
     * symbol, trade value (10^-6), quantity, trade time, price (10^-4), exchange trade id.
     */
    private List<byte[]> tradeRecords(List<Market.Order> orders) {
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        List<byte[]> records = new java.util.ArrayList<>();
        for (Market.Order o : orders) {
            if (o.filledQuantity > 0 && (o.scrip.exchange == 11 || o.scrip.exchange == 21)) {
                records.add(new Wire.Out()
                        .i64(o.id).str(exchangeName(o.scrip.exchange)).i64(o.id).str(time.format(new java.util.Date(o.createTime)))
                        .str((o.isBuy() ? "CNC B" : "CNC S")).str(o.scrip.symbol)
                        .i64(Math.round(o.filledQuantity * o.averagePrice * 1_000_000)).i64(o.filledQuantity)
                        .str(time.format(new java.util.Date(o.updateTime))).i64(Math.round(o.averagePrice * 10_000))
                        .str(o.orderNumber).toBytes());
            }
        }
        return records;
    }

    /**
     * 9053: the delivery (CNC) quantity the client holds of each cash scrip, priced on the asked
     * exchange where it is listed there, from its executed orders, with what of it is pledged to
     * margin, in the field order of the app's ReportDpHoldingModel.
     */
    private List<byte[]> holdingRecords(List<Market.Order> orders, int exchange) {
        Map<Market.Scrip, long[]> held = new java.util.LinkedHashMap<>();
        Map<Market.Scrip, Double> cost = new java.util.HashMap<>();
        for (Market.Order o : orders) {
            if (o.filledQuantity > 0 && "CNC".equals(o.productCode) && (o.scrip.exchange == 11 || o.scrip.exchange == 21)) {
                // The DP holds the shares whichever exchange they were bought on; they are priced on the asked one where listed.
                Market.Scrip priced = market.bySymbol(exchange, o.scrip.symbol);
                Market.Scrip scrip = priced != null ? priced : o.scrip;
                long[] q = held.computeIfAbsent(scrip, k -> new long[2]);
                q[o.isBuy() ? 0 : 1] += o.filledQuantity;
                if (o.isBuy()) {
                    cost.merge(scrip, o.filledQuantity * o.averagePrice, Double::sum);
                }
            }
        }
        List<byte[]> records = new java.util.ArrayList<>();
        for (Map.Entry<Market.Scrip, long[]> e : held.entrySet()) {
            Market.Scrip s = e.getKey();
            long quantity = e.getValue()[0] - e.getValue()[1];
            if (quantity <= 0) {
                continue;
            }
            double average = cost.get(s) / e.getValue()[0];
            records.add(new Wire.Out()
                    .str(exchangeName(s.exchange)).str(s.symbol).str("EQ")
                    .i64(quantity).i64(quantity).i64(quantity).i64(pledged.getOrDefault(market.bySymbol(11, s.symbol), 0L))
                    .price(average, 2).price(average, 2).price(s.last, 2)
                    .str("").str("").i64(0).i64(quantity).price(average, 2)
                    .i64(0).i64(0).i64(0).i32(0).i64(quantity).i32(0).str("")
                    .toBytes());
        }
        return records;
    }

    /**
     * 9025: the net position of each scrip and product, from the client's executed orders, in the
     * field order of the app's ReportNetPositionModel.
     */
    private List<byte[]> positionRecords(List<Market.Order> orders) {
        Map<String, List<Market.Order>> groups = new java.util.LinkedHashMap<>();
        for (Market.Order o : orders) {
            if (o.filledQuantity > 0) {
                groups.computeIfAbsent(o.scrip.exchange + ":" + o.scrip.code + ":" + o.productCode, k -> new java.util.ArrayList<>()).add(o);
            }
        }
        List<byte[]> records = new java.util.ArrayList<>();
        for (List<Market.Order> group : groups.values()) {
            Market.Scrip s = group.get(0).scrip;
            long bought = 0, sold = 0;
            double buyValue = 0, sellValue = 0;
            for (Market.Order o : group) {
                if (o.isBuy()) {
                    bought += o.filledQuantity;
                    buyValue += o.filledQuantity * o.averagePrice;
                } else {
                    sold += o.filledQuantity;
                    sellValue += o.filledQuantity * o.averagePrice;
                }
            }
            double buyAverage = bought == 0 ? 0 : buyValue / bought;
            double sellAverage = sold == 0 ? 0 : sellValue / sold;
            long net = bought - sold;
            double average = net > 0 ? buyAverage : net < 0 ? sellAverage : 0;
            double realised = Math.min(bought, sold) * (sellAverage - buyAverage);
            double unrealised = net * (s.last - average);
            records.add(new Wire.Out()
                    .str(exchangeName(s.exchange))
                    .str(s.symbol)
                    .i32(s.code)
                    .str(group.get(0).productCode)
                    .i64(net)
                    .i64(bought)
                    .i64(sold)
                    .i64(0)
                    .i64(0)
                    .price(buyAverage, 2)
                    .price(sellAverage, 2)
                    .price(average, 2)
                    .price(s.close, 2)
                    .price(s.last, 2)
                    .price(realised, 2)
                    .price(realised + unrealised, 2)
                    .str(s.name)
                    .str("")
                    .toBytes());
        }
        return records;
    }

    /** One order in the order book's field order (the app's ReportOrderBookModel). */
    private byte[] orderRecord(Market.Order o) {
        Market.Scrip s = o.scrip;
        String exchange = exchangeName(s.exchange);
        return new Wire.Out()
                .i64(o.id)
                .str(s.symbol)
                .str(exchange)
                .str(s.symbol)
                .str(o.sideText())
                .i64(o.createTime)
                .price(o.price, 2)
                .i64(o.updateTime)
                .price(o.triggerPrice, 2)
                .i64(0)
                .price(o.averagePrice, 2)
                .str(bookStatus(o))
                .str(o.orderNumber)
                .i64(o.filledQuantity > 0 ? o.updateTime : 0)
                .str(account.clientId)
                .i64(o.createTime)
                .str(o.remark)
                .str("")
                .price(0, 2)
                .price(0, 2)
                .price(0, 2)
                .price(0, 2)
                .price(o.averagePrice, 2)
                .str(o.orderType == 2 ? "EMF" : "Normal")
                .str(bookStatus(o))
                .str("0")
                .str(o.productCode)
                .i64(o.quantity)
                .i64(o.filledQuantity)
                .str("")
                .str(o.message)
                .price(0, 2)
                .str(o.orderNumber)
                .str(o.productCode)
                .i64(o.filledQuantity)
                .str(o.validity == 4 ? "IOC" : "GFD")
                .toBytes();
    }

    /**
     * The order book's status text: an order waiting at the exchange is "PENDING" there, or
     * "PARTLY EXECUTED" once part of it traded.
     */
    private static String bookStatus(Market.Order o) {
        return o.isOpen() && o.filledQuantity > 0 ? "PARTLY EXECUTED" : "NEWORDER".equals(o.status) ? "PENDING" : o.status;
    }

    static String exchangeName(int exchange) {
        switch (exchange) {
            case 11: return "NSE";
            case 21: return "BSE";
            case 12: return "NSEFO";
            case 22: return "BSEFO";
            case 13: return "NSECURR";
            case 32: return "MCX";
            default: return String.valueOf(exchange).toUpperCase(Locale.US);
        }
    }
}
