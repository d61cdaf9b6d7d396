/*
 * Loads IPO, bond, OFS and buyback data from the server and hands the decoded results to screens
 * through IpoResultListener. Most fetch methods follow one path: check connectivity, show the
 * shared AppUtils progress indicator, build an ordered request map, send it with SkRequestSender,
 * and in the response listener turn the binary payload into model lists with ByteReader. The
 * progress indicator is global state, so each response branch is responsible for dismissing it.
 * Static helpers also gate access by session and profile, read exchange status from cache or
 * server, copy tender-offer JSON into a model, and place orders.
 */
package app.ipo;

import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.BondModel;
import com.renbevel.espressomobile.ipo.model.BondReportModel;
import com.renbevel.espressomobile.ipo.model.IpoModel;
import com.renbevel.espressomobile.ipo.model.IpoReportModel;
import com.renbevel.espressomobile.ipo.model.TenderOfferModel;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import account.ClientProfile;
import account.CustomerSession;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.scripmaster.ScripQueries;
import app.feed2.FeedManager;
import app.socket.StompClient;
import settings.UserSettingsManager;
import network.NetworkUtils;
import app.io.ByteReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class IpoDataRepository {

    /**
     * Shared instance created by getInstance on first use; it is public, so callers can also read
     * or replace it directly.
     */
    public static IpoDataRepository instance;

    /**
     * Requests the current IPO list using the API_CURRENT_IPO feature bit; IpoListResponseHandler
     * receives both this repository and the listener and does the decoding and delivery.
     */
    public final void fetchActiveIpo(FragmentActivity activity, IpoResultListener listener) {
        // Without a network the request is never sent: the alert is shown and a listener, if
        // present, gets an empty error string.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DialogManager.getInstance(activity).showNoNetworkAlert();
            if (listener != null) {
                listener.onError("");
                // Progress is dismissed here only when a listener exists; on this path
                // showProgress has not yet been called by this method.
                AppUtils.getInstance().dismissProgress();
            }
            return;
        }

        AppUtils.getInstance().showProgress(activity, true, null);

        // The feature bit value is sent twice: as a number under "req" and as its digit count
        // under "bit". For example, a bit value of 4096 gives the string "4096", so "bit" is 4.
        // This request names that key "bit", whereas the bond, OFS and report requests call it
        // "digit".
        String fcode = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_CURRENT_IPO));
        LinkedHashMap<String, Object> reqMap = new LinkedHashMap<>();
        reqMap.put("req", NetworkUtils.toLongValue(fcode));
        reqMap.put("bit", fcode.length());
        reqMap.put("category", 1);

        new SkRequestSender(activity, reqMap, 3017, "https://mobile.example/skleap/service/ibo/getActiveIBO",
                new IpoListResponseHandler(this, listener)).sendPostRequest(1);
    }

    /**
     * Same guard and progress handling as fetchActiveIpo, but the reply is parsed by
     * IpoJsonListHandler.
     */
    public final void fetchUpcomingIpos(FragmentActivity activity, IpoResultListener listener) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DialogManager.getInstance(activity).showNoNetworkAlert();
            if (listener != null) {
                listener.onError("");
                AppUtils.getInstance().dismissProgress();
            }
            return;
        }

        AppUtils.getInstance().showProgress(activity, true, null);

        // The request carries no parameters; the endpoint alone selects the data.
        LinkedHashMap<String, Object> reqMap = new LinkedHashMap<>();

        new SkRequestSender(activity, reqMap, 3017, "https://mobile.example/skleap/service/ipo/getLeapUpcomingIPOs",
                new IpoJsonListHandler(this, listener)).sendPostRequest(1);
    }

    /**
     * Same flow as fetchUpcomingIpos, with IpoDetailListHandler decoding the reply.
     */
    public final void fetchNewListingIpos(FragmentActivity activity, IpoResultListener listener) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DialogManager.getInstance(activity).showNoNetworkAlert();
            if (listener != null) {
                listener.onError("");
                AppUtils.getInstance().dismissProgress();
            }
            return;
        }

        AppUtils.getInstance().showProgress(activity, true, null);

        LinkedHashMap<String, Object> reqMap = new LinkedHashMap<>();

        new SkRequestSender(activity, reqMap, 3017, "https://mobile.example/skleap/service/ipo/getLeapNewListingIPOs",
                new IpoDetailListHandler(this, listener)).sendPostRequest(1);
    }

    /**
     * Returns the same object on every call after the first, which creates it.
     */
    public static IpoDataRepository getInstance() {
        if (instance == null) {
            instance = new IpoDataRepository();
        }
        return instance;
    }

    /**
     * Runs three gates in order and stops at the first that fails, showing its message and
     * returning false. First, both nseStatus and bseStatus must be exactly "1", otherwise an alert
     * names the exchange for Exchanges.NC. Second, nriFlag must equal "N" ignoring case; a null
     * flag also fails, because equalsIgnoreCase returns false for null. Third, the PAN must pass
     * the check below.
     */
    public static boolean checkAccessRights(FragmentActivity activity) {
        if (!CustomerSession.getInstance().nseStatus.equals("1") || !CustomerSession.getInstance().bseStatus.equals("1")) {
            DialogManager.getInstance(activity).showSingleButtonAlert("Alert", activity.getResources().getString(R.string.access_rights_string_Report, Exchanges.getExchangeNameFromEnum(Exchanges.NC.getValue())), "Ok", -1, false, null);
            return false;
        }

        if (!"N".equalsIgnoreCase(CustomerSession.getInstance().nriFlag)) {
            AppUtils appUtils = AppUtils.getInstance();
            String string = activity.getString(R.string.nri_not_allowed);
            appUtils.getClass();
            AppUtils.showToast(activity, Toast.LENGTH_SHORT, string);
            return false;
        }
        String pan = ClientProfile.getInstance().clientDetails.panGirNo;
        // A null or empty PAN fails through TextUtils.isEmpty before charAt is reached; otherwise
        // its fourth character (index 3) must be 'P' or 'H'.
        if (TextUtils.isEmpty(pan) || (pan.charAt(3) != 'P' && pan.charAt(3) != 'H')) {
            AppUtils appUtils = AppUtils.getInstance();
            String string = activity.getString(R.string.str_pan_empty);
            appUtils.getClass();
            AppUtils.showToast(activity, Toast.LENGTH_SHORT, string);
            return false;
        }

        return true;
    }

    /**
     * Fetches the bond order report. Unlike the list fetches, it does not check connectivity first
     * and shows progress right away. custId is sent as the raw customerId value.
     */
    public static void fetchBondReport(FragmentActivity activity, IpoResultListener center) {
        AppUtils.getInstance().showProgress(activity, true, null);

        LinkedHashMap<String, Object> reqMap = new LinkedHashMap<>();

        String fCode = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_BOND_REPORT));
        long req = NetworkUtils.toLongValue(fCode);
        int digit = fCode.length();
        reqMap.put("req", req);
        reqMap.put("digit", digit);
        reqMap.put("catType", 3);
        reqMap.put("custId", CustomerSession.getInstance().customerId);

        // The reply is one int that is read and ignored, then a record count, then for each record
        // another ignored int followed by the fields in a fixed order. The reads must match the
        // server's byte order exactly: moving one read would shift every later field.
        new SkRequestSender(activity, reqMap, 3008, "https://mobile.example/skleap/service/report/getIBOReports", new SkRequestSender.ResponseListener() {

            @Override
            public void onData(int errorCode, byte[] payload) {
                // No records is not an error: the listener gets an empty list with type 1, the
                // same type used for real results.
                if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                    if (center != null) {
                        center.onListLoaded(1, new ArrayList<>());
                    }
                } else if (errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
                    ByteReader reader = new ByteReader(payload);
                    reader.readInt();
                    // For example, a count of 2 runs the loop twice, and each pass first consumes
                    // that record's leading int.
                    int count = reader.readInt();
                    ArrayList<BondReportModel> models = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        reader.readInt();
                        BondReportModel data = new BondReportModel();
                        data.setOrderReferenceNo(reader.readString());
                        data.setScripName(reader.readString());
                        data.setAmount(reader.readLong());
                        data.setNoOfUnits(reader.readInt());
                        data.setOrderStatus(reader.readLong());
                        data.setOrderTime(reader.readLong());
                        data.setOrderMessage(reader.readString());
                        models.add(data);
                    }
                    if (center != null) {
                        center.onListLoaded(1, models);
                    }
                } else {
                    // Unknown codes go through this listener's own onError, so the caller sees
                    // "Error".
                    this.onError("Error");
                }
                // Runs after every branch of onData; in the unknown-code branch onError has
                // already dismissed it once when a listener exists.
                AppUtils.getInstance().dismissProgress();
            }

            @Override
            public void onError(String errorString) {
                if (center != null) {
                    center.onError(errorString);
                    AppUtils.getInstance().dismissProgress();
                }
            }
        }).sendPostRequest(1);
    }

    /**
     * Fetches the OFS/IPO order report with catType 2. custId is sent as a long here, so
     * customerId must be a numeric string or Long.parseLong throws before the request is built.
     */
    public static void fetchOfsReport(FragmentActivity activity, IpoResultListener listener) {
        AppUtils.getInstance().showProgress(activity, true, null);
        LinkedHashMap<String, Object> reqMap = new LinkedHashMap<>();
        String fCode = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_OFS_REPORT));
        long req = NetworkUtils.toLongValue(fCode);
        int digit = fCode.length();
        reqMap.put("req", req);
        reqMap.put("digit", digit);
        reqMap.put("catType", 2);
        reqMap.put("custId", Long.parseLong(CustomerSession.getInstance().customerId));
        new SkRequestSender(activity, reqMap, 3008, "https://mobile.example/skleap/service/report/getOFSIPOReports", new SkRequestSender.ResponseListener() {
            @Override
            public void onData(int errorCode, byte[] payload) {
                if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                    if (listener != null) {
                        listener.onListLoaded(1, new ArrayList<>());
                    }
                } else if (errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
                    ByteReader reader = new ByteReader(payload);
                    reader.readInt();
                    int count = reader.readInt();
                    ArrayList<IpoReportModel> models = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        reader.readInt();
                        IpoReportModel data = new IpoReportModel();
                        data.setScripCode(reader.readString());
                        // The display name is looked up in the local scrip master by scrip code;
                        // when the lookup is empty, the code itself is shown instead.
                        data.setScripName(ScripQueries.getInstance().getCompanyName2(activity, data.getScripCode()));
                        if (TextUtils.isEmpty(data.getScripName())) {
                            data.setScripName(data.getScripCode());
                        }
                        // From here on the reads follow the server's record layout one field at a
                        // time, mixing short, long, int, string and readDecimal(2) values. Each
                        // read advances the reader, so their order is the layout.
                        data.setTransactionMode(reader.readShort());
                        data.setOrderReferenceNo(reader.readString());
                        data.setOrderTime(reader.readLong());
                        data.setOrderStatus(reader.readLong());
                        data.setOrderQty(reader.readDecimal(2));
                        data.setExchOrderNo(reader.readLong());
                        data.setNetAmount(reader.readLong());
                        data.setOrderMessage(reader.readString());
                        data.setLastTradedQty(reader.readLong());
                        data.setRemainingQty(reader.readString());
                        data.setRemarks(reader.readString());
                        data.setAveragePrice(reader.readString());
                        // An empty average price is replaced with "-" so the report shows a
                        // placeholder.
                        if (TextUtils.isEmpty(data.getAveragePrice())) {
                            data.setAveragePrice("-");
                        }
                        data.setPendingQty(reader.readLong());
                        data.setExchCode(reader.readString());
                        data.setMarketLot(reader.readLong());
                        data.setFromPrice(reader.readDecimal(2));
                        data.setOrderPrice(reader.readDecimal(2));
                        data.setAllOrNone(reader.readInt());
                        data.setCategory(reader.readInt());
                        models.add(data);
                    }
                    // Decoded records are delivered with type 1, matching the empty-result branch
                    // above.
                    listener.onListLoaded(1, models);
                } else {
                    this.onError("Error!");
                }
                AppUtils.getInstance().dismissProgress();
            }

            @Override
            public void onError(String errorString) {
                if (listener != null) {
                    listener.onError(errorString);
                    AppUtils.getInstance().dismissProgress();
                }
            }
        }).sendPostRequest(1);
    }

    /**
     * Reports the status of Exchanges.BC, from cache when possible. The cache is used only when
     * settingsFlag is 1, the feed socket, read as a StompClient, is connected, and cachedPairs has
     * an entry keyed by the exchange's numeric value as a string. Otherwise, including when any of
     * those is absent, the status is requested from the server.
     */
    public static void checkExchangeStatus(FragmentActivity activity, ShortResultListener listener) {
        if (UserSettingsManager.getInstance().settingsFlag == 1) {
            if (FeedManager.getInstance().socketClient != null && ((StompClient) FeedManager.getInstance().socketClient).connected && AppUtils.getInstance().cachedPairs != null && AppUtils.getInstance().cachedPairs.get(String.valueOf(Exchanges.BC.getValue())) != null) {
                // The cached value is the pair's second element parsed as an int. Only 1, 11 and 3
                // are forwarded; any other cached value produces no callback and no server
                // request.
                if (Integer.parseInt(AppUtils.getInstance().cachedPairs.get(String.valueOf(Exchanges.BC.getValue())).second) == 1) {
                    listener.onStatusReceived((short) 1);
                } else if (Integer.parseInt(AppUtils.getInstance().cachedPairs.get(String.valueOf(Exchanges.BC.getValue())).second) == 11) {
                    listener.onStatusReceived((short) 11);
                } else if (Integer.parseInt(AppUtils.getInstance().cachedPairs.get(String.valueOf(Exchanges.BC.getValue())).second) == 3) {
                    listener.onStatusReceived((short) 3);
                }
            } else {
                fetchMarketStatus(activity, listener, Exchanges.BC);
            }
        } else {
            fetchMarketStatus(activity, listener, Exchanges.BC);
        }
    }

    /**
     * Requests exchange status with a GET whose path holds the exchange's string form and a
     * trailing 0. The reply JSON has Count, Length and a Base64 Data block that is cut into Count
     * equal slices of Length / Count bytes each, and each slice yields one status callback.
     */
    public static void fetchMarketStatus(FragmentActivity activity, ShortResultListener listener, Exchanges exch) {
        SkRequestSender requestSender = new SkRequestSender(activity, "https://mobile.example/skleap/service/marketInfo/getStatus/" + exch + "/0", new SkRequestSender.JsonListener() {
            @Override
            public void onData(JSONObject object) {
                try {
                    String countString = object.get("Count").toString();

                    int count = 0;

                    // An empty Count string leaves count at 0, which sends no callbacks.
                    if (!countString.isEmpty()) {
                        count = Integer.parseInt(countString);
                    }

                    int length = Integer.parseInt(object.get("Length").toString());
                    String data = object.get("Data").toString();
                    byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                    // Worked example: Count 2 and Length 8 give perLength 4, so slices cover bytes
                    // 0 to 3 and 4 to 7, and each status is read from bytes 2 to 3 of its slice.
                    int perLength = length / count;
                    if (count > 0) {
                        // Each fixed-size record holds a two-byte header followed by the status code
                        for (int i = 0; i < count; i++) {
                            byte[] temp = Arrays.copyOfRange(bytes, perLength * i, perLength * (i + 1));
                            ByteBuffer buffer = ByteBuffer.allocate(temp.length);
                            buffer.put(temp);
                            try {
                                buffer.position(0);
                            } catch (Exception ex) {
                            }
                            int offset = 0;
                            try {
                                // Probes that the two-byte header exists; if the slice is shorter
                                // than 2 bytes, the exception leaves offset at 0.
                                buffer.getShort(0);
                                offset = 2;

                            } catch (IndexOutOfBoundsException exc) {
                                exc.toString();
                            }
                            try {
                                buffer.position(offset);
                            } catch (Exception ex) {
                            }
                            short retCode;
                            try {
                                // ByteBuffer reads big-endian by default, so bytes 0x00 0x03 give
                                // status 3. A slice too short to hold the status yields 0 instead.
                                retCode = buffer.getShort(offset);

                            } catch (IndexOutOfBoundsException exc) {
                                exc.toString();
                                retCode = 0;
                            }
                            // Called once per record, so a multi-record reply produces several
                            // callbacks in slice order.
                            listener.onStatusReceived(retCode);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String errString) {
                // A failed request only dismisses progress; the status listener is not told.
                AppUtils.getInstance().dismissProgress();
            }
        });
        requestSender.sendGetRequest();
    }

    /**
     * Fetches active bonds with catType 3 and delivers them with type 0, both for empty and
     * decoded results.
     */
    public static void fetchActiveBonds(FragmentActivity activity, IpoResultListener center) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DialogManager.getInstance(activity).showNoNetworkAlert();
            if (center != null) {
                center.onError("");
                AppUtils.getInstance().dismissProgress();
            }
            return;
        }
        AppUtils.getInstance().showProgress(activity, true, null);

        LinkedHashMap<String, Object> reqMap = new LinkedHashMap<>();
        String fcode = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_CURRENT_BOND));
        long req = NetworkUtils.toLongValue(fcode);
        int digit = fcode.length();

        reqMap.put("req", req);
        reqMap.put("digit", digit);
        reqMap.put("catType", 3);

        new SkRequestSender(activity, reqMap, 3017, "https://mobile.example/skleap/service/ibo/getActiveIBO", new SkRequestSender.ResponseListener() {

            @Override
            public void onData(int errCode, byte[] payload) {
                // Progress is dismissed before decoding, so it is already gone by the time the
                // listener runs.
                AppUtils.getInstance().dismissProgress();
                if (errCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                    if (center != null) {
                        center.onListLoaded(0, new ArrayList<>());
                    }
                } else if (errCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
                    // Same framing as the reports: an ignored int, the count, and an ignored int
                    // before each record.
                    ByteReader reader = new ByteReader(payload);
                    reader.readInt();
                    int count = reader.readInt();
                    ArrayList<BondModel> models = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        reader.readInt();
                        BondModel data = new BondModel();
                        // Fields must be read in this exact order: scrip code, name, start and
                        // end, lot limits, then face value and coupon rate as ints.
                        data.setScripCode(reader.readLong());
                        data.setScripName(reader.readString());
                        data.setStartDate(reader.readLong());
                        data.setEndDate(reader.readLong());
                        data.setMultipleMinLot(reader.readLong());
                        data.setMultipleMaxLot(reader.readLong());
                        data.setMinLot(reader.readLong());
                        data.setMaxLot(reader.readLong());
                        data.setFaceValue(reader.readInt());
                        data.setCouponRate(reader.readInt());
                        models.add(data);
                    }
                    if (center != null) {
                        center.onListLoaded(0, models);
                    }
                } else {
                    this.onError("Error");
                }
            }

            @Override
            public void onError(String errString) {
                if (center != null) {
                    center.onError(errString);
                    AppUtils.getInstance().dismissProgress();
                }
            }
        }).sendPostRequest(1);
    }

    /**
     * Fetches active OFS/IPO issues with ipoId 0 and catType 2, delivered with type 0. As in
     * fetchActiveBonds, progress is dismissed at the start of onData.
     */
    public static void fetchActiveOfsIpos(FragmentActivity activity, IpoResultListener listener) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DialogManager.getInstance(activity).showNoNetworkAlert();
            if (listener != null) {
                listener.onError("");
                AppUtils.getInstance().dismissProgress();
            }
            return;
        }
        AppUtils.getInstance().showProgress(activity, true, null);
        LinkedHashMap<String, Object> reqMap = new LinkedHashMap<>();

        String fcode = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_CURRENT_OFS));
        long req = NetworkUtils.toLongValue(fcode);
        int digit = fcode.length();

        reqMap.put("req", req);
        reqMap.put("digit", digit);
        reqMap.put("ipoId", 0L);
        reqMap.put("catType", 2);

        new SkRequestSender(activity, reqMap, 3017, "https://mobile.example/skleap/service/ofsIpo/getActiveOFSIPO", new SkRequestSender.ResponseListener() {

            @Override
            public void onData(int errCode, byte[] payload) {
                AppUtils.getInstance().dismissProgress();
                if (errCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                    if (listener != null) {
                        listener.onListLoaded(0, new ArrayList<>());
                    }
                } else if (errCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
                    ByteReader reader = new ByteReader(payload);
                    reader.readInt();
                    int count = reader.readInt();
                    ArrayList<IpoModel> models = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        reader.readInt();
                        IpoModel data = new IpoModel();
                        data.setScripCode(String.valueOf(reader.readLong()));
                        data.setScripName(reader.readString());
                        // Here the scrip master lookup uses the scrip name read from the payload,
                        // not the code; the raw name is kept when the lookup is empty.
                        data.setDisplayName(ScripQueries.getInstance().getCompanyName2(activity, data.getScripName()));
                        if (TextUtils.isEmpty(data.getDisplayName())) {
                            data.setDisplayName(data.getScripName());
                        }
                        data.setScriptDesc(String.valueOf(reader.readLong()));

                        // Both timestamps are read before either is formatted, because the format
                        // choice below depends only on the start time.
                        long otartUnixTime = reader.readLong();
                        long endUnixTime = reader.readLong();

                        String startDate;
                        String endDate;

                        // When the start time is exactly midnight, only the dates are shown.
                        if (AppUtils.getInstance().formatTimestamp(otartUnixTime, "HH").equalsIgnoreCase("00") && AppUtils.getInstance().formatTimestamp(otartUnixTime, "mm").equalsIgnoreCase("00") && AppUtils.getInstance().formatTimestamp(otartUnixTime, "ss").equalsIgnoreCase("00")) {
                            startDate = AppUtils.getInstance().formatTimestamp(otartUnixTime, "dd/MM/yyyy");
                            // The end date uses the same format as the start, so an end time that
                            // is not midnight still shows only its date when the start is
                            // midnight.
                            endDate = AppUtils.getInstance().formatTimestamp(endUnixTime, "dd/MM/yyyy");
                        } else {
                            startDate = AppUtils.getInstance().formatTimestamp(otartUnixTime, "dd/MM/yyyy | HH:mm:ss");
                            endDate = AppUtils.getInstance().formatTimestamp(endUnixTime, "dd/MM/yyyy | HH:mm:ss");
                        }

                        data.setStartDate(startDate);
                        data.setEndDate(endDate);

                        // Prices are stored as the string form of the readDecimal(2) values.
                        data.setFromPrice(String.valueOf(reader.readDecimal(2)));
                        data.setToPrice(String.valueOf(reader.readDecimal(2)));
                        // These two ints follow the prices and are stored separately from the
                        // formatted start and end dates.
                        data.setStartTime(reader.readInt());
                        data.setEndTime(reader.readInt());
                        models.add(data);
                    }
                    if (listener != null) {
                        listener.onListLoaded(0, models);
                    }
                } else {
                    this.onError("Error!");
                }
            }

            @Override
            public void onError(String errString) {
                if (listener != null) {
                    listener.onError(errString);
                    AppUtils.getInstance().dismissProgress();
                }
            }
        }).sendPostRequest(1);
    }

    /**
     * Loads buyback master and holdings data as one string for the caller to parse. custId is
     * parsed to a long, so customerId must be numeric.
     */
    public static void fetchBuybackMasters(FragmentActivity fragmentActivity, IpoResultListener listener) {
        if (!NetworkUtils.isNetworkAvailable(fragmentActivity)) {
            DialogManager.getInstance(fragmentActivity).showNoNetworkAlert();
            if (listener != null) {
                listener.onError("");
                AppUtils.getInstance().dismissProgress();
            }
            return;
        }

        AppUtils.getInstance().showProgress(fragmentActivity, true, null);
        LinkedHashMap<String, Object> reqMap = new LinkedHashMap<>();
        reqMap.put("custId", Long.parseLong(CustomerSession.getInstance().customerId));

        new SkRequestSender(fragmentActivity, reqMap, 3017, "https://mobile.example/skleap/service/ipo/getBuybackMasterAndHoldings", new SkRequestSender.ResponseListener() {

            @Override
            public void onData(int errorCode, byte[] payload) {
                if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                    if (listener != null) {
                        AppUtils.getInstance().dismissProgress();
                    }
                    // With no records, the listener receives the error description through
                    // onDataLoaded rather than onError, so it must tell that text apart from a
                    // real payload.
                    listener.onDataLoaded(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getErrDescription());
                } else if (errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
                    ByteReader reader = new ByteReader(payload);
                    reader.readInt();
                    reader.readInt();
                    // After two ignored ints, the inner readInt is evaluated first and gives the
                    // byte length of the string that follows; for example, 120 reads the next 120
                    // bytes as text.
                    String responsePayload = reader.readFixedString(reader.readInt());
                    if (listener != null) {
                        listener.onDataLoaded(responsePayload);
                    }
                } else {
                    // Other codes reach the listener through onError with the text "onError!".
                    this.onError("onError!");
                }
            }

            @Override
            public void onError(String errString) {
                if (listener != null) {
                    listener.onError(errString);
                    AppUtils.getInstance().dismissProgress();
                }
            }
        }).sendPostRequest(1);
    }

    /**
     * Copies a tender-offer summary into the model. The three dates are parsed from "yyyy-MM-dd
     * HH:mm:ss.S" through parseIstToSeconds and reformatted as "dd/MM/yyyy | HH:mm:ss". Other
     * fields are copied with optString, which gives an empty string for a missing key.
     */
    public static void parseTenderOfferSummary(JSONObject summaryArray, TenderOfferModel tenderOfferModel) {
        long utcLong = AppUtils.getInstance().parseIstToSeconds(summaryArray.optString("OFFER_START_DATE"), "yyyy-MM-dd HH:mm:ss.S");
        tenderOfferModel.setOfferStartDate(AppUtils.getInstance().formatTimestamp(utcLong, "dd/MM/yyyy | HH:mm:ss"));
        tenderOfferModel.setCompanyName(summaryArray.optString("COMPANY_NAME"));
        utcLong = AppUtils.getInstance().parseIstToSeconds(summaryArray.optString("OFFER_END_DATE"), "yyyy-MM-dd HH:mm:ss.S");
        tenderOfferModel.setOfferEndDate(AppUtils.getInstance().formatTimestamp(utcLong, "dd/MM/yyyy | HH:mm:ss"));
        tenderOfferModel.setCurrentMarketPrice(summaryArray.optString("CURRENT_MARKET_PRICE"));
        utcLong = AppUtils.getInstance().parseIstToSeconds(summaryArray.optString("RECORD_DATE"), "yyyy-MM-dd HH:mm:ss.S");
        tenderOfferModel.setRecordDate(AppUtils.getInstance().formatTimestamp(utcLong, "dd/MM/yyyy | HH:mm:ss"));
        tenderOfferModel.setExchangeCode(summaryArray.optString("EXCHANGE_CODE"));
        // BB_ID and the scrip code also appear in the holdings JSON; those go to separate holding
        // fields, so both values are kept.
        tenderOfferModel.setBbId(summaryArray.optString("BB_ID"));
        tenderOfferModel.setScripCode(summaryArray.optString("SHAREKHAN_SCRIP_CODE"));
        tenderOfferModel.setOfferType(summaryArray.optString("OFFER_TYPE"));
        tenderOfferModel.setOfferPrice(summaryArray.optString("OFFER_PRICE"));
    }

    /**
     * Copies a holdings record into the same model as plain strings with no conversion.
     * UPDATE_DATE stays in the server's format, unlike the summary dates, and UPDATE_USER is
     * stored as enteredBy.
     */
    public static void parseTenderOfferHoldings(JSONObject object, TenderOfferModel tenderOfferModel) {
        tenderOfferModel.setEligibleQty(object.optString("ELIGIBLE_QTY"));
        tenderOfferModel.setUpdateDate(object.optString("UPDATE_DATE"));
        tenderOfferModel.setAmount(object.optString("AMOUNT"));
        tenderOfferModel.setCustomerId(object.optString("CUSTOMER_ID"));
        tenderOfferModel.setEnteredBy(object.optString("UPDATE_USER"));
        tenderOfferModel.setDpId(object.optString("DP_ID"));
        tenderOfferModel.setRecordDateQty(object.optString("RECORD_DATE_QTY"));
        tenderOfferModel.setHoldingScripCode(object.optString("SHAREKHAN_SCRIP_CODE"));
        tenderOfferModel.setHoldingBbId(object.optString("BB_ID"));
        tenderOfferModel.setIsEligible(object.optString("IS_ELIGIBLE"));
        tenderOfferModel.setDpClientId(object.optString("DP_CLIENT_ID"));
        tenderOfferModel.setCdslAsOnDateQty(object.optString("CDSL_AS_ON_DATE_QTY"));
        tenderOfferModel.setNsdlAsOnDateQty(object.optString("NSDL_AS_ON_DATE_QTY"));
        tenderOfferModel.setNoOfShareOffered(object.optString("NO_OF_SHARES_OFFERED"));
    }

    /**
     * Sends an order whose request map is built entirely by the caller. The listener must not be
     * null when the network is down, because onError is called on it directly there.
     * SimpleMessageResponseHandler handles the reply.
     */
    public static void placeIboOrder(FragmentActivity activity, LinkedHashMap reqMap, IpoResultListener listener) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DialogManager.getInstance(activity).showNoNetworkAlert();
            listener.onError("");
            AppUtils.getInstance().dismissProgress();
            return;
        }
        AppUtils.getInstance().showProgress(activity, true, null);
        new SkRequestSender(activity, reqMap, 3009, "https://mobile.example/skleap/service/order/placeIBOOrder", new SimpleMessageResponseHandler(listener)).sendPostRequest(1);
    }

    /**
     * Receives exchange status codes from checkExchangeStatus and fetchMarketStatus; a server
     * reply with several records calls it once per record.
     */
    public interface ShortResultListener {

        void onStatusReceived(short status);
    }

    /**
     * onListLoaded carries type 0 for the active bond and OFS lists and type 1 for the reports in
     * this file. onDataLoaded carries raw string payloads, such as the buyback data.
     */
    public interface IpoResultListener<T> {

        void onListLoaded(int ipoType, ArrayList ipoList);

        void onError(String error);

        void onDataLoaded(String response);
    }
}
