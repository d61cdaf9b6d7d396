/*
 * Keeps one shared price and order feed connection over STOMP on a WebSocket, and builds and reads
 * the binary request and reply envelopes that travel in its frames. connectSocket creates a
 * FeedSocketClient with login headers. When the socket reports CONNECTED, onConnected subscribes
 * the waiting topic and replays updateFeedSubscription, which compares the wanted symbols with
 * subscribedSymbols and sends requests to "/app/leapFeed" for dropped and for new symbols. Each
 * sendMessage copies subscribedSymbols into askedSymbols, so replies are decoded against the
 * symbols as they were when asked for. buildRequest wraps every request as length-prefixed bytes,
 * optionally AES-GCM encrypted and RSA key-wrapped, and isResponseSuccess unwraps the matching
 * reply.
 */
package app.feed2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import account.CustomerSession;

import app.core.AesGcmUtil;
import app.core.AppConstants;
import app.core.AppUtils;
import app.dialog.AppChannel;
import app.dialog.ErrorCode;
import app.socket.StompClient;
import app.twofa2.CryptoHelper;
import app.twofa2.KeyStoreManager;

import app.stomp.StompFrame;

import org.java_websocket.client.WebSocketClient;

import network.NetworkUtils;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import feed.FeedItem;

import settings.UserSettingsManager;

import websocket.WebSocketMessage;
import websocket.WebSocketNotifyTask;

import app.io.ByteReader;

import java.nio.ByteBuffer;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Used as a singleton through getInstance; its public fields are read and written directly by
 * FeedSocketClient.
 */
public final class FeedManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    public static FeedManager instance = null;

    /**
     * The symbols of the last updateFeedSubscription call, kept so onConnected can replay that
     * call once the socket is up.
     */
    public String feedSymbols;

    /**
     * The bit string of the last updateFeedSubscription call; buildFeedRequest sends it as a
     * number together with its length.
     */
    public String feedId;

    /**
     * Topics subscribed on the current socket; disconnect and FeedSocketClient.onMessage clear it
     * when the connection ends.
     */
    public ArrayList<String> pendingTopics = new ArrayList<>();

    /**
     * Set by connectSocket; sent in the connect and message headers and used as the last path part
     * of every subscribed topic.
     */
    public static String imeiNo = "";

    /**
     * Activity of the last updateFeedSubscription call, handed back to that method by onConnected.
     */
    public Activity feedActivity;

    public static FeedManager getInstance() {
        if (instance == null) {
            instance = new FeedManager();
        }
        return instance;
    }

    /**
     * Null until connectSocket runs; FeedSocketClient.onMessage sets it back to null, which is
     * what lets connectSocket build a new client.
     */
    public FeedSocketClient socketClient;

    /**
     * Topic waiting to be subscribed: "feed" while connecting or right after subscribing, emptied
     * once symbol requests are being sent.
     */
    public String currentTopic = "";

    /**
     * Captured per frame in FeedSocketClient.onFrame; sendPendingFeed drops it.
     */
    public FeedListener listener;

    /**
     * Maps each symbol to the feedId bit string it was last requested with.
     */
    public final HashMap subscribedSymbols = new HashMap();

    /** The symbols with their bits as last asked for on the socket: the records sent back are read by them. */
    public volatile HashMap askedSymbols = new HashMap();

    /**
     * Working copy for the diff in updateFeedSubscription; after the first loop it holds only
     * symbols missing from the new list.
     */
    public HashMap<String, String> previousSubscriptions;

    /**
     * When true, updateFeedSubscription adds symbols without comparing or removing earlier ones.
     */
    public boolean bulkMode;

    /**
     * Incremented by FeedSocketClient.onMessage on each lost connection; canReconnect allows a
     * reconnect only while it is 3 or less.
     */
    public int retryCount = 0;

    public Activity activity;

    public interface FeedListener {
        void onFeedUpdate(ArrayList<FeedItem> arrayList);

        void onConnect();

        void onDisconnect();
    }

    /**
     * Reads "skResType" as a big-endian int and "skRes" as a length-prefixed body. For type 7 an
     * RSA-wrapped key comes first; it is unwrapped with the keystore private key and stored as
     * AppConstants.sessionKey before the AES-GCM decrypt. Type 1 is only decrypted, and any other
     * type is read plain. It then skips three ints and a long and returns true when the status
     * equals ERR_CODE_SUCCESS or 10000. Empty input and any parse or crypto exception return
     * false.
     */
    public static boolean isResponseSuccess(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jSONObject = new JSONObject(response);
                byte[] decode = Base64.decode(jSONObject.getString("skResType"), Base64.DEFAULT);
                ByteBuffer allocate = ByteBuffer.allocate(decode.length);
                allocate.put(decode);
                try {
                    allocate.position(0);
                } catch (Exception e) {
                }
                int responseType = 0;
                try {
                    // If skResType decodes to fewer than four bytes, getInt throws, responseType
                    // stays 0 and the body is read unencrypted.
                    responseType = allocate.getInt(0);
                } catch (IndexOutOfBoundsException e2) {
                    e2.toString();
                }
                allocate.clear();
                ByteReader byteReader = new ByteReader(Base64.decode(jSONObject.getString("skRes"), Base64.DEFAULT));
                byte[] body;
                if (responseType == 7) {
                    byte[] wrappedKey = byteReader.readBytes(byteReader.readInt());
                    body = byteReader.readBytes(byteReader.readInt());
                    PrivateKey privateKey = KeyStoreManager.privateKey;
                    byte[] sessionKey = CryptoHelper.createRsaCipher(privateKey, false).doFinal(wrappedKey);
                    byteReader.close();
                    // buildRequest uses this same key to encrypt responseType 1 requests, so a
                    // type 7 reply must be read before those can be sent.
                    AppConstants.sessionKey = sessionKey;
                    body = AesGcmUtil.decrypt(body);
                } else if (responseType == 1) {
                    body = byteReader.readBytes(byteReader.readInt());
                    body = AesGcmUtil.decrypt(body);
                } else {
                    body = byteReader.readBytes(byteReader.readInt());
                }
                byteReader.close();
                ByteReader bodyReader = new ByteReader(body);
                // Skips three ints and a long of reply header to reach the status int.
                bodyReader.readInt();
                bodyReader.readInt();
                bodyReader.readInt();
                bodyReader.readLong();
                int status = bodyReader.readInt();
                if (status == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
                    return true;
                }
                if (status == 10000) {
                    return true;
                }
            } catch (Exception ex) {
            }
        }
        return false;
    }

    /**
     * Example: after a fourth lost connection retryCount is 4 and reconnecting stops. A 2G
     * network, an unknown network type or settingsFlag other than 1 also blocks it.
     */
    public final boolean canReconnect(Context context) {
        String networkType = NetworkUtils.getNetworkType(context);
        return UserSettingsManager.getInstance().settingsFlag == 1 && this.retryCount <= 3 && !networkType.equalsIgnoreCase("2G") && !networkType.equalsIgnoreCase("Network type not found");

    }

    /**
     * Sends the bit string both as the value NetworkUtils.binaryToLong gives and as its digit
     * count (4 for "1111"), with the comma-separated symbols, under transcode 3005. responseType 2
     * means buildRequest neither encrypts nor key-wraps it.
     */
    public static JSONObject buildFeedRequest(Context context, String feedId, String symbols) {
        int length = feedId.length();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("longreq ", NetworkUtils.binaryToLong(feedId));
        linkedHashMap.put("digits", length);
        linkedHashMap.put("data", symbols);
        return buildRequest(context, 3005, linkedHashMap, AppUtils.getInstance().buildRequestId(context), 2);
    }

    /**
     * Uses transcode 3019 and responseType 1, so the payload is encrypted with the stored session
     * key. A customerId of "N/A" sends 1; any other value that is not numeric makes Long.parseLong
     * throw.
     */
    public static JSONObject buildCustomerRequest(Activity activity) {
        LinkedHashMap toLinkedMap = new LinkedHashMap();
        if (!CustomerSession.getInstance().customerId.equalsIgnoreCase("N/A")) {
            toLinkedMap.put("cusomerID", Long.parseLong(CustomerSession.getInstance().customerId));
        } else {
            toLinkedMap.put("cusomerID", 1L);
        }

        return buildRequest(activity, 3019, toLinkedMap, AppUtils.getInstance().buildRequestId(activity), 1);
    }

    /**
     * The header map (transcode, request id, SkResType and, except for type 7, the channel) is
     * serialized and followed by the body's 4-byte length and the body. Types 1 and 7 encrypt that
     * block with AES-GCM. Type 7 also prepends a length-prefixed key block holding the
     * RSA-encrypted AES key. The result is prefixed with its length, Base64-encoded into
     * DFTRequest.skReq, and any exception returns an empty JSON object.
     */
    public static JSONObject buildRequest(Context context, int transcode, LinkedHashMap linkedHashMap, String requestId, int responseType) {
        int length;
        AppUtils.getInstance().getClass();
        byte[] buildPayload = AppUtils.buildPayload(linkedHashMap);
        JSONObject jSONObject = new JSONObject();
        try {
            byte[] buildPayload2;
            LinkedHashMap header = new LinkedHashMap();
            if (responseType != 7) {
                header.put("channel", (int) AppChannel.MOBILE_AND.toValue());
            }
            header.put("transcode", Integer.valueOf(transcode));
            header.put("reqid", requestId);
            header.put("SkResType", Integer.valueOf(responseType));
            AppUtils.getInstance().getClass();
            buildPayload2 = AppUtils.buildPayload(header);
            // A null body counts as length 0; ArrayUtils.addAll ignores a null array, so only the
            // four length bytes follow the header.
            if (buildPayload != null) {
                length = buildPayload.length;
            } else {
                length = 0;
            }
            buildPayload2 = ArrayUtils.addAll(buildPayload2, ArrayUtils.addAll(ArrayUtils.addAll(null, NetworkUtils.intToBytes(length)), buildPayload));
            // Type 1 uses the session key taken from an earlier type 7 reply; type 7 uses
            // AppConstants.aesKey, which it then sends RSA-encrypted at 212 so the other side can
            // read the block.
            if (responseType == 7 || responseType == 1) {
                byte[] aesKey;
                if (responseType == 1) {
                    aesKey = AppConstants.sessionKey;
                } else {
                    aesKey = AppConstants.aesKey;
                }
                buildPayload2 = AesGcmUtil.encryptWithKey(buildPayload2, aesKey);
            }
            if (responseType == 7) {
                CryptoHelper loadPublicKey = CryptoHelper.getInstance();
                PublicKey publicKey = loadPublicKey.loadPublicKey(context);
                CryptoHelper instance = CryptoHelper.getInstance();
                instance.getClass();
                String encodedKey = Base64.encodeToString(CryptoHelper.createRsaCipher(publicKey, true).doFinal(AppConstants.aesKey), Base64.URL_SAFE | Base64.NO_WRAP);
                LinkedHashMap keyBlock = new LinkedHashMap();
                keyBlock.put("channel", (int) AppChannel.MOBILE_AND.toValue());
                keyBlock.put("aesKey", encodedKey);
                AppUtils.getInstance().getClass();
                buildPayload = AppUtils.buildPayload(keyBlock);
                length = 0;
                if (buildPayload != null) {
                    length = buildPayload.length;
                }
                // Layout for type 7: [key block length][key block][cipher length][cipher].
                buildPayload2 = ArrayUtils.addAll(ArrayUtils.addAll(ArrayUtils.addAll(ArrayUtils.addAll(null, NetworkUtils.intToBytes(length)), buildPayload), NetworkUtils.intToBytes(buildPayload2 != null ? buildPayload2.length : 0)), buildPayload2);
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("skReq", Base64.encodeToString(ArrayUtils.addAll(ArrayUtils.addAll(null, NetworkUtils.intToBytes(buildPayload2 != null ? buildPayload2.length : 0)), buildPayload2), Base64.NO_WRAP));
            jSONObject.put("DFTRequest", jSONObject2);
        } catch (Exception e) {
        }
        return jSONObject;
    }

    /**
     * Does nothing unless connected. An order-ack request is sent first if that topic was
     * subscribed, with the "IV" destination on API level 22 and below. The STOMP DISCONNECT is
     * sent before the WebSocket closes with 1000, the normal-closure code. onMessage then clears
     * topics, symbols and the client and may connect again if canReconnect allows.
     */
    public final void disconnect() {
        if (isConnected()) {
            if (this.pendingTopics.contains("orderack")) {
                sendMessage(Build.VERSION.SDK_INT <= 22 ? "/app/leapWSOrderAckIV" : "/app/leapWSOrderAck", buildCustomerRequest(this.activity), true);
            }
            this.pendingTopics.clear();
            FeedSocketClient client = this.socketClient;
            StompFrame stompFrame = new StompFrame();
            stompFrame.command = "DISCONNECT";
            client.send(stompFrame);
            WebSocketClient webSocket = client.socket;
            if (webSocket.getSocket() != null) {
                webSocket.getConnection().close(1000, "");
            }
            client.connected = false;
            client.onMessage("Device disconnected from the server");
        }
    }

    /**
     * Does nothing while a client exists or while settingsFlag is not 1, so repeated calls create
     * only one client. The STOMP heart-beat "0,40000" means the client sends none and asks the
     * server for one every 40000 ms.
     */
    public final void connectSocket(Activity activity) {
        HashMap hashMap;
        if (UserSettingsManager.getInstance().settingsFlag == 1 && this.socketClient == null) {

            AppUtils.getInstance().getClass();
            imeiNo = AppUtils.getOrCreateImei(activity);
            hashMap = new HashMap();
            hashMap.put("Login_id", CustomerSession.getInstance().loginId);
            hashMap.put("SK_Auth", AppUtils.getInstance().email);
            hashMap.put("imei_no", imeiNo);
            hashMap.put("heart-beat", "0,40000");
            hashMap.put("accept-version", "1.1,1.0");
            hashMap.put("Channel", "MOBAND");
            this.socketClient = new FeedSocketClient(this, hashMap);
            this.activity = activity;
        }
    }

    /**
     * Three cases. Not connected: connect and leave "feed" in currentTopic for onConnected.
     * Connected with no topic waiting and "feed" not subscribed: subscribe only. "feed"
     * subscribed: send the symbol requests. While currentTopic is set and "feed" is not yet
     * subscribed, nothing happens.
     */
    public final void updateFeedSubscription(Activity activity, String feedSymbols, String feedId, boolean bulkMode) {
        this.feedActivity = activity;
        this.feedSymbols = feedSymbols;
        this.feedId = feedId;
        this.bulkMode = bulkMode;
        if (!isConnected()) {
            connectSocket(activity);
            this.currentTopic = "feed";
        } else if (TextUtils.isEmpty(this.currentTopic) && !this.pendingTopics.contains("feed")) {
            subscribeTopic("feed");
            this.currentTopic = "feed";
        } else if (this.pendingTopics.contains("feed")) {
            JSONObject buildFeedRequest;
            // Cleared so a later onConnected does not subscribe and replay again.
            this.currentTopic = "";
            if (!TextUtils.isEmpty(feedSymbols)) {
                ArrayList arrayList = new ArrayList(Arrays.asList(feedSymbols.split(",")));
                if (bulkMode) {
                    String symbol;
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        symbol = (String) it.next();
                        this.subscribedSymbols.put(symbol, feedId);
                    }
                    if (arrayList.size() > 0) {
                        StringUtils.join(arrayList, ",");
                        buildFeedRequest = buildFeedRequest(activity, feedId, StringUtils.join(arrayList, ","));
                        registerSymbols(feedSymbols, feedId);
                        sendMessage("/app/leapFeed", buildFeedRequest, false);
                    }
                    return;
                }
                // Example: subscribed {A:"1111", B:"1111"} and new "A,C" with "1111". A matches
                // its old bits, so it goes to alreadySubscribed; B is left over and is sent as
                // stale; only C is requested as new. registerSymbols then records A and C.
                this.previousSubscriptions = new HashMap(this.subscribedSymbols);
                StringBuilder stringBuilder = new StringBuilder();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    String symbol = (String) it2.next();
                    this.subscribedSymbols.put(symbol, feedId);
                    // A symbol held under different bits is not counted as already subscribed, so
                    // it is requested again with the new bits.
                    if (this.previousSubscriptions.size() > 0 && this.previousSubscriptions.containsKey(symbol)) {
                        if (((String) this.previousSubscriptions.get(symbol)).equalsIgnoreCase(feedId)) {
                            if (TextUtils.isEmpty(stringBuilder)) {
                                stringBuilder.append(symbol);
                            } else {
                                stringBuilder.append(",");
                                stringBuilder.append(symbol);
                            }
                        }
                        this.previousSubscriptions.remove(symbol);
                    }
                }
                String alreadySubscribed = stringBuilder.toString();
                stringBuilder = new StringBuilder();
                if (this.previousSubscriptions.size() > 0) {
                    Iterator it3 = this.previousSubscriptions.keySet().iterator();
                    while (it3.hasNext()) {
                        String symbol = (String) it3.next();
                        if (this.subscribedSymbols.containsKey(symbol)) {
                            if (TextUtils.isEmpty(stringBuilder)) {
                                stringBuilder.append(symbol);
                            } else {
                                stringBuilder.append(",");
                                stringBuilder.append(symbol);
                            }
                            this.subscribedSymbols.remove(symbol);
                        }
                    }
                }
                String staleSymbols = stringBuilder.toString();
                if (!TextUtils.isEmpty(staleSymbols)) {
                    // Stale symbols are sent with encrypt true, which sets header key "0"; new
                    // ones go with false, key "1".
                    sendMessage("/app/leapFeed", buildFeedRequest(activity, feedId, staleSymbols), true);
                }
                if (!TextUtils.isEmpty(alreadySubscribed)) {
                    String symbol;
                    Iterator it4 = new ArrayList(Arrays.asList(alreadySubscribed.split(","))).iterator();
                    while (it4.hasNext()) {
                        symbol = (String) it4.next();
                        arrayList.remove(symbol);
                    }
                }
                if (arrayList.size() > 0) {
                    StringUtils.join(arrayList, ",");
                    buildFeedRequest = buildFeedRequest(activity, feedId, StringUtils.join(arrayList, ","));
                    // Registers the full list, so symbols left out of the request still keep an
                    // entry under feedId.
                    registerSymbols(feedSymbols, feedId);
                    sendMessage("/app/leapFeed", buildFeedRequest, false);
                }
            }
        }
    }

    /**
     * Maps each comma-separated symbol to feedId, overwriting earlier bits.
     */
    public final void registerSymbols(String feedSymbols, String feedId) {
        String[] split = feedSymbols.split(",");
        if (split.length > 0) {
            int length = split.length;
            for (int i = 0; i < length; i++) {
                String symbol = split[i];
                this.subscribedSymbols.put(symbol, feedId);
                symbol = (String) this.subscribedSymbols.get(symbol);
            }
        }
    }

    /**
     * The socket is up: the topic asked for while it connected is subscribed, and the symbols
     * asked for are requested on it.
     */
    public final void onConnected() {
        // Guarded so a repeated CONNECTED does not subscribe a topic that is already recorded as
        // subscribed.
        if (!TextUtils.isEmpty(this.currentTopic) && !this.pendingTopics.contains(this.currentTopic)) {
            subscribeTopic(this.currentTopic);
            updateFeedSubscription(this.feedActivity, this.feedSymbols, this.feedId, this.bulkMode);
        }
    }

    /**
     * A MESSAGE: its body is a plain reply envelope (as buildFeedRequest asks); on the feed topic
     * its records are decoded off the main thread for the listener of when the message came, each
     * by the bits its symbol was then asked with (asked), on another topic it is an order event.
     */
    public final void receive(StompFrame frame, HashMap asked, FeedListener heard) {
        // Reads "skRes" without looking at skResType, so nothing is decrypted. The inner block
        // skips three ints and a string before the status, and any non-success status or parse
        // error drops the frame silently.
        try {
            JSONObject reply = new JSONObject(frame.body);
            ByteReader outer = new ByteReader(Base64.decode(reply.getString("skRes"), Base64.DEFAULT));
            ByteReader inner = new ByteReader(outer.readBytes(outer.readInt()));
            inner.readInt();
            inner.readInt();
            inner.readInt();
            inner.readString();
            if (inner.readInt() != ErrorCode.ERR_CODE_SUCCESS.getValue()) {
                return;
            }
            WebSocketMessage message = new WebSocketMessage();
            // 3005 and 3019 match the transcodes of buildFeedRequest and buildCustomerRequest.
            message.type = String.valueOf(frame.headers.get("destination")).startsWith("/feed/") ? 3005 : 3019;
            message.data = inner.readBytes(inner.readInt());
            message.listener = heard;
            message.params = asked;
            new WebSocketNotifyTask(this.activity, message).execute();
        } catch (Exception e) {
        }
    }

    public final boolean isConnected() {
        StompClient client = this.socketClient;
        return client != null && client.connected;
    }

    /**
     * Subscribes "/topic/imeiNo" with id "sub-6" for the feed and "sub-4" for other topics. When
     * not connected nothing is subscribed or recorded.
     */
    public final void subscribeTopic(String topic) {
        if (isConnected()) {
            if (topic.equalsIgnoreCase("feed")) {
                this.socketClient.subscribe("/" + topic + "/" + imeiNo, "sub-6");
            } else {
                this.socketClient.subscribe("/" + topic + "/" + imeiNo, "sub-4");
            }
            // the topics subscribed, which the symbols' requests and the disconnect look for
            if (!this.pendingTopics.contains(topic)) {
                this.pendingTopics.add(topic);
            }
        }
    }

    /**
     * The encrypt flag only chooses the "key" header value; the JSON body is sent as given.
     * socketClient must be non-null, which callers ensure through isConnected or pendingTopics.
     */
    public final void sendMessage(String destination, JSONObject payload, boolean encrypt) {
        StompFrame stompFrame = new StompFrame(0);
        stompFrame.addHeader("destination", destination);
        stompFrame.addHeader("receipt", "");
        stompFrame.addHeader("Login_id", CustomerSession.getInstance().loginId);
        stompFrame.addHeader("imei_no", imeiNo);
        stompFrame.addHeader("SK_Auth", AppUtils.getInstance().email);
        if (encrypt) {
            stompFrame.addHeader("key", "0");
        } else {
            stompFrame.addHeader("key", "1");
        }
        stompFrame.body = payload.toString();
        // Replaced with a new copy rather than changed in place, so a frame already holding the
        // old map in onFrame still decodes against it.
        this.askedSymbols = new HashMap(this.subscribedSymbols);
        this.socketClient.send(stompFrame);
    }

    /**
     * When enabled and connected, sends every subscribed symbol in one request with bits "1111"
     * and key "0", then empties the map and drops the listener. Exceptions are swallowed.
     */
    public final void sendPendingFeed() {
        try {
            if (UserSettingsManager.getInstance().settingsFlag == 1 && isConnected() && this.subscribedSymbols.size() > 0) {
                String join = StringUtils.join(this.subscribedSymbols.keySet().toArray(), ",");
                if (!TextUtils.isEmpty(join)) {
                    sendMessage("/app/leapFeed", buildFeedRequest(this.activity, "1111", join), true);
                    this.subscribedSymbols.clear();
                }
                if (this.listener != null) {
                    this.listener = null;
                }
            }
        } catch (Exception e) {
        }
    }
}
