/*
 * Builds length-framed request envelopes, which can be AES-GCM encrypted and RSA-wrapped, sends
 * them with Retrofit, and then unpacks the server's reply and dispatches it. A POST starts at
 * sendPostRequest, which records requestType, gets a request id from AppUtils, builds the
 * DFTRequest JSON with buildRequestJson and enqueues it. Its success callback goes to
 * handleResponse, which checks the HTTP status and stores the header time. It then calls
 * parseResponse, which unwraps skRes by skResType and routes the inner error code to the
 * ResponseListener. sendGetRequest is a separate path that hands the raw JSON body to a
 * JsonListener, and retries on both paths reuse this instance and its retryCount.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.genericmodule.mobExceptions.AuthenticationException;
import com.renbevel.genericmodule.mobExceptions.SessionExpiredException;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.commons.lang3.ArrayUtils;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import common.EodParentFragment;
import app.dialog.ErrorCode;
import app.io.ByteReader;
import app.core2.ErrorLogger;
import network.NetworkUtils;
import app.twofa2.CryptoHelper;
import app.twofa2.KeyStoreManager;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Each instance carries the state of one call; retries and async callbacks call back into the same
 * object, so payload, transCode, requestType and retryCount persist across attempts.
 */
public final class SkRequestSender {

    /**
     * Held weakly so a pending callback does not keep the Context reachable; get() can return null
     * once it is collected, and that result is passed as is to DialogManager, ErrorLogger and
     * CryptoHelper.
     */
    public final WeakReference<Context> contextRef;
    public final String apiUrl;
    /**
     * Set only by the params constructor; the JsonListener constructor leaves it null.
     */
    public ResponseListener listener;
    /**
     * Set only by the first constructor and used only on the GET path.
     */
    public JsonListener jsonListener;
    /**
     * Serialized params from AppUtils.buildPayload; a null value is framed by buildRequestJson as
     * length 0.
     */
    public byte[] payload;
    /**
     * Written into the auth block of each request and checked by the POST failure path to decide
     * whether message-based retries apply.
     */
    public int transCode;
    /**
     * Stored at the start of sendPostRequest so response handling (the SSL key retry and the
     * dismiss callback) knows which envelope type was sent.
     */
    public int requestType;
    /**
     * Counts retries made from this instance; the connection-error paths retry only while it is
     * below 2, and nothing in this class resets it.
     */
    public byte retryCount = 0;

    /**
     * Sets only what sendGetRequest reads; payload, transCode and listener keep their defaults.
     */
    public SkRequestSender(Context context, String url, JsonListener jsonListener) {
        this.contextRef = new WeakReference<>(context);
        this.apiUrl = url;
        this.jsonListener = jsonListener;
    }

    /**
     * Params are serialized once here, so every retry of sendPostRequest resends the same payload
     * bytes.
     */
    public SkRequestSender(Context context, LinkedHashMap<String, Object> params, int tc,
                           String url, ResponseListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.payload = AppUtils.getInstance().buildPayload(params);
        this.transCode = tc;
        this.apiUrl = url;
        this.listener = listener;
    }

    /**
     * Assembles the binary envelope for one request and returns it Base64-encoded. The inner
     * layout is [auth block][int payload length][payload]. Types 1 and 7 AES-GCM encrypt that,
     * type 7 then puts the RSA-wrapped key block in front, and the result gets a total-length
     * prefix. Any failure, crypto errors included, is rethrown as IllegalStateException, which
     * sendPostRequest's catch turns into an unknown-error callback.
     */
    public final JSONObject buildRequestJson(int requestType, String reqId) {
        JSONObject root = new JSONObject();
        try {
            LinkedHashMap<String, Object> authData = new LinkedHashMap<>();
            // For type 7 the channel goes only into the RSA wrapper block further down, not into
            // this auth block.
            if (requestType != 7) {
                authData.put("channel", (int) AppChannel.MOBILE_AND.toValue());
            }
            authData.put("transcode", transCode);
            authData.put("reqid", reqId);
            // LinkedHashMap keeps insertion order, so the fields reach buildPayload in the order
            // they are put here.
            authData.put("SkResType", requestType);

            byte[] authBytes = AppUtils.getInstance().buildPayload(authData);
            // A null payload is framed as length 0, and ArrayUtils.addAll treats a null array as
            // empty; for example, a 5-byte payload becomes intToBytes(5) followed by those 5
            // bytes.
            byte[] resData = NetworkUtils.intToBytes(payload != null ? payload.length : 0);

            // The order matters: the length is first joined to the payload, then the auth block is
            // put in front, giving [auth][len][payload].
            byte[] merged = ArrayUtils.addAll(resData, payload);
            merged = ArrayUtils.addAll(authBytes, merged);

            // Type 1 uses the current session key. Type 7 uses the client key (aesKey), which the
            // server can only read through the RSA-wrapped copy built below.
            if (requestType == 7 || requestType == 1) {
                // Starts from the session key and switches to aesKey only for type 7; for type 1
                // it stays sessionKey.
                byte[] skt = AppConstants.sessionKey;
                if (requestType != 1) {
                    skt = AppConstants.aesKey;
                }

                // The auth block and the framed payload are encrypted together as one buffer.
                byte[] encrypt = AesGcmUtil.encryptWithKey(merged, skt);
                merged = encrypt;
            }

            // Type 7 layout: [int wrapper length][wrapper][int cipher length][cipher], where the
            // wrapper holds the Base64 RSA ciphertext of aesKey.
            if (requestType == 7) {
                // Loads the public key through the current context; the RSA ciphertext of aesKey
                // made below lets the receiver recover the key used just above.
                PublicKey publicKey = CryptoHelper.getInstance().loadPublicKey(contextRef.get());
                Cipher cipher = CryptoHelper.createRsaCipher(publicKey, true);
                byte[] aesKeyEncrypt = cipher.doFinal(AppConstants.aesKey);
                // The key text has no line breaks and uses '-'
                // and '_'.
                String aesKeyRsa = Base64.encodeToString(aesKeyEncrypt, Base64.URL_SAFE | Base64.NO_WRAP);

                // A separate small block holding the channel and the wrapped key, serialized by
                // the same buildPayload as the auth block.
                LinkedHashMap<String, Object> rsaWrapper = new LinkedHashMap<>();
                rsaWrapper.put("channel", (int) AppChannel.MOBILE_AND.toValue());
                rsaWrapper.put("aesKey", aesKeyRsa);
                byte[] rsaPayload = AppUtils.getInstance().buildPayload(rsaWrapper);

                // Builds [len][wrapper][len][cipher] by appending onto an empty array; the second
                // length is read from merged before merged is replaced on the last line.
                byte[] temp = new byte[0];
                temp = ArrayUtils.addAll(temp, NetworkUtils.intToBytes(rsaPayload != null ? rsaPayload.length : 0));
                temp = ArrayUtils.addAll(temp, rsaPayload);
                temp = ArrayUtils.addAll(temp, NetworkUtils.intToBytes(merged != null ? merged.length : 0));
                merged = ArrayUtils.addAll(temp, merged);
            }

            // Outer frame for every type, total length then body; for example, a 40-byte body
            // becomes intToBytes(40) followed by the 40 bytes.
            byte[] finalPayload = new byte[0];
            finalPayload = ArrayUtils.addAll(finalPayload, NetworkUtils.intToBytes(merged != null ? merged.length : 0));
            finalPayload = ArrayUtils.addAll(finalPayload, merged);

            // The skReq string holds no newlines.
            String base64 = Base64.encodeToString(finalPayload, Base64.NO_WRAP);

            // The resulting JSON shape is {"DFTRequest":{"skReq":"<base64>"}}.
            JSONObject errorReq = new JSONObject();
            errorReq.put("skReq", base64);
            root.put("DFTRequest", errorReq);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return root;
    }

    /**
     * Decodes the server JSON, unwraps skRes by the integer in skResType, reads the inner header
     * and routes on its error code to the listener or to dialogs. clientReqId is the id this
     * client sent, and it is compared with the server's echoed id before data is delivered. JSON,
     * crypto and padding errors propagate to handleResponse, which treats BadPaddingException as
     * an expired key.
     */
    public final void parseResponse(final String response, final String clientReqId) throws JSONException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException {
        JSONObject jsonResponse = new JSONObject(response);
        byte[] skResTypeBytes = Base64.decode(jsonResponse.getString("skResType"), Base64.DEFAULT);
        // skResType decodes to an int read big-endian (the ByteBuffer default); the buffer is
        // sized to the decoded bytes.
        ByteBuffer buff = ByteBuffer.allocate(skResTypeBytes.length);
        buff.put(skResTypeBytes);
        int type = 0;

        try {
            buff.position(0);
        } catch (Exception ignored) {
        }

        try {
            // An absolute read of the first four bytes; with fewer bytes the exception is
            // swallowed and type stays 0, which falls to the plain default branch.
            type = buff.getInt(0);
        } catch (final IndexOutOfBoundsException iiobe) {
            iiobe.toString();
        }
        buff.clear();

        byte[] skRes = Base64.decode(jsonResponse.getString("skRes"), Base64.DEFAULT);
        // The framed types below read lengths and bodies from this reader in sequence and call
        // verifyEnd afterwards.
        ByteReader byteReader = new ByteReader(skRes);
        byte[] serverRes;

        // A type 7 reply is [len][RSA-encrypted AES key][len][AES-GCM body]; the key is recovered
        // with the private key held by KeyStoreManager.
        if (type == 7) {
            int encAESKeyLen = byteReader.readInt();
            byte[] encAESKey = byteReader.readBytes(encAESKeyLen);

            int encResLen = byteReader.readInt();
            byte[] encRes = byteReader.readBytes(encResLen);

            PrivateKey privateKey = KeyStoreManager.privateKey;
            Cipher cipher = CryptoHelper.createRsaCipher(privateKey, false);
            byte[] aesKey = cipher.doFinal(encAESKey);

            byteReader.verifyEnd();

            // Stored before decrypt is called; buildRequestJson reads sessionKey for type 1
            // requests, so later type 1 calls use the key from this reply.
            AppConstants.sessionKey = aesKey;
            serverRes = AesGcmUtil.decrypt(encRes);

        } else if (type == 1) {
            int encResLen = byteReader.readInt();
            byte[] encRes = byteReader.readBytes(encResLen);
            serverRes = AesGcmUtil.decrypt(encRes);

        } else if (type == 3) {
            skRes = Base64.decode(jsonResponse.getString("skRes"), Base64.DEFAULT);
            serverRes = AesGcmUtil.decrypt(AppUtils.getInstance().decompressLzma(skRes, contextRef.get()));

        } else if (type == 4) {
            skRes = Base64.decode(jsonResponse.getString("skRes"), Base64.DEFAULT);
            serverRes = AppUtils.getInstance().decompressLzma(skRes, contextRef.get());

        } else {
            int clientResLen = byteReader.readInt();
            serverRes = byteReader.readBytes(clientResLen);
        }

        // Only the framed branches read through byteReader, so only they check its end.
        if (type != 3 && type != 4) {
            byteReader.verifyEnd();
        }

        // Inner layout: creation time, sequence number, application id, echoed request id string,
        // error code, then a length-prefixed payload; the first three are read only to advance the
        // reader.
        byteReader = new ByteReader(serverRes);
        final int creationTime = byteReader.readInt();
        final int sequenceNumber = byteReader.readInt();
        final int applicationIdNumber = byteReader.readInt();
        final String serverReqId = byteReader.readString();
        final int errorCode = byteReader.readInt();
        final int payloadLen = byteReader.readInt();
        byte[] respose = byteReader.readBytes(payloadLen);

        // Checks run in this order, and the empty-payload test sits between them, so
        // NO_RECORD_FOUND is delivered even with an empty payload, while the session and
        // request-id checks run only when payload bytes exist.
        if (errorCode == ErrorCode.ERR_CODE_TIMESTAMP_MISMATCH_INREQUEST.getValue()) {
            new ErrorLogger(contextRef.get()).logError("1031",
                    "Error", "API = " + apiUrl + " reqid =" +
                            clientReqId + "res-time=" + AppUtils.getInstance().timestamp, "requestcreator", null);
            if (listener != null) {
                listener.onError(ErrorCode.ERR_CODE_TIMESTAMP_MISMATCH_INREQUEST.getErrDescription());
            }
        } else if (errorCode == ErrorCode.ERR_CODE_SYSTEM_NOT_RECHABLE.getValue()) {
            if (listener != null) {
                listener.onError(ErrorCode.ERR_CODE_SYSTEM_NOT_RECHABLE.getErrDescription());
                // The alert is skipped when this request's URL matches EodParentFragment.apiUrl,
                // ignoring case; the listener is told in both cases.
                if (!apiUrl.equalsIgnoreCase(EodParentFragment.apiUrl)) {
                    DialogManager.getInstance(contextRef.get()).showSingleButtonAlert("Alert", ErrorCode.ERR_CODE_SYSTEM_NOT_RECHABLE.getErrDescription(), "OK", -1, true, null);
                }
            }
        } else if (errorCode == ErrorCode.ERR_CODE_2FA_INVALID_SSL_PUBLIC_KEY.getValue()) {
            // mode counts SSL key switches and is saved as text via saveUseOtherSsl; above 3 it
            // wraps to 0 (for example 4 becomes 0) and the user gets an alert instead of another
            // attempt.
            if (AppUtils.getInstance().mode > 3) {
                AppUtils.getInstance().mode = 0;
                CommonSharedPrefs.getInstance(contextRef.get()).saveUseOtherSsl("" + AppUtils.getInstance().mode);
                // alert
                DialogManager.getInstance(contextRef.get()).showSingleButtonAlert("Alert", ErrorCode.ERR_CODE_UNKNOWN.getErrDescription(), "OK", -1, false
                        , new DialogManager.DismissCallback() {
                            @Override
                            public void onComplete() {
                                // Requests sent with type 2 get no listener callback when this
                                // alert closes.
                                if (requestType != 2) {
                                    if (listener != null) {
                                        listener.onError(ErrorCode.ERR_CODE_2FA_INVALID_SSL_PUBLIC_KEY.getErrDescription());
                                    }
                                }
                            }
                        });

            } else if (requestType == 7) {
                // Only type 7 resends on a key mismatch: mode goes up by one (for example 2 to 3),
                // is saved, and this instance resends with the same type. The number of attempts
                // is bounded by the mode check above, not by retryCount.
                AppUtils.getInstance().mode++;
                CommonSharedPrefs.getInstance(contextRef.get()).saveUseOtherSsl("" + AppUtils.getInstance().mode);
                retryCount++;
                sendPostRequest(requestType);
            } else {
                if (listener != null) {
                    listener.onError(ErrorCode.ERR_CODE_2FA_INVALID_SSL_PUBLIC_KEY.getErrDescription());
                }
            }

        } else if (errorCode == ErrorCode.ERR_CODE_2FA_INVALID_AES_KEY.getValue()) {
            // Logs the raw response text, and the listener callback waits until the user dismisses
            // the expiry alert.
            new ErrorLogger(contextRef.get()).logError("Error code 1016", "Mandatory", "AES key Expired: " + apiUrl + " response: " + response, "requestcreator", null);
            DialogManager.getInstance(contextRef.get()).showSingleButtonAlert("Alert", "Your session has expired. Please re-login", "OK", -1, false
                    , new DialogManager.DismissCallback() {
                        @Override
                        public void onComplete() {
                            if (listener != null) {
                                listener.onError(ErrorCode.ERR_CODE_2FA_INVALID_AES_KEY.getErrDescription());
                            }
                        }
                    });
        } else if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
            if (listener != null) {
                // Passes the error code and whatever payload came with it, which may be empty.
                listener.onData(errorCode, respose);

            }

        } else if (respose.length == 0) {
            // empty response data
            new ErrorLogger(contextRef.get()).logError("Retrofit ", "Mandatory", "Resdata empty url: " + apiUrl + " response: " + response, "requestcreator", null);

            if (listener != null) {
                listener.onError(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
            }
        } else if (errorCode == ErrorCode.ERR_INVALID_SESSION_ID.getValue()) {

            long currentTime = AppUtils.getInstance().timestamp;
            long reqTime = 0;

            if (!TextUtils.isEmpty(serverReqId)) {
                // The echoed id is split on '|'; a non-numeric second part makes parseLong throw,
                // which handleResponse reports as "Unable to process response" before any dialog
                // is shown.
                String[] reqTraceId = serverReqId.split("\\|");
                if (reqTraceId.length > 1) {
                    String refServerTraceId = reqTraceId[1];
                    if (!TextUtils.isEmpty(refServerTraceId)) {
                        reqTime = Long.parseLong(refServerTraceId);
                        currentTime = AppUtils.getInstance().timestamp;
                    }
                }
            }

            String error = "Session expired url: " + apiUrl + " response: " + response + " reqid " + clientReqId + " header time in ms " + AppUtils.getInstance().timestamp;
            new ErrorLogger(contextRef.get()).logError("Session Expired", "Mandatory", error, "requestcreator", new SessionExpiredException(error));
            // Prefers the activity stored in AppUtils as the dialog host and falls back to the
            // weakly held context.
            Context dialogContext = AppUtils.getInstance().activity == null ? contextRef.get() : AppUtils.getInstance().activity;

            DialogManager.getInstance(dialogContext).showSingleButtonAlert("Alert", "Session expired", "OK", -1, false
                    , new DialogManager.DismissCallback() {
                        @Override
                        public void onComplete() {
                            // On dismiss, the stored X-SKAuth value is cleared, the listener is
                            // told, and the app restarts at AppUtils.fragmentClass with the task
                            // cleared.
                            AppUtils.getInstance().email = "";
                            if (listener != null) {
                                listener.onError(ErrorCode.ERR_INVALID_SESSION_ID.getErrDescription());
                            }
                            Context context = AppUtils.getInstance().activity == null ? contextRef.get() : AppUtils.getInstance().activity;
                            Intent intent = new Intent(context, AppUtils.getInstance().fragmentClass);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    });
        } else {

            // Data is delivered only when the server echoes the id this client generated, compared
            // ignoring case; a mismatch shows an alert and reports an unknown error instead.
            if (!clientReqId.equalsIgnoreCase(serverReqId)) {
                // request id mismatch: authentication failure
                try {
                    // Analytics failures are swallowed so the alert and the listener callback
                    // below still run.
                    String error = "Authentication failure Request id mismatch " + apiUrl + " response: " + response + " client reqid " + clientReqId + " server reqid " + serverReqId;
                    Analytics.getInstance().log(error + " : espressomobile - Requestcreator");
                    Analytics.getInstance().logException(new AuthenticationException(error));
                } catch (final Exception e) {

                }

                DialogManager.getInstance(contextRef.get()).showSingleButtonAlert("Alert", "Authentication failure, please contact customer service.", "OK", -1, false, null);
                if (listener != null) {
                    listener.onError(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
                }
            } else {
                if (listener != null) {
                    listener.onData(errorCode, respose);
                }
            }

        }

    }

    /**
     * Fetches apiUrl with GET and passes the body, parsed as a JSONObject, to jsonListener. Only
     * status 200 with a body produces onData, and status 200 with a null body produces no
     * callback. Failures with matching messages or no message are retried by calling this method
     * again on the same instance.
     */
    public final void sendGetRequest() {
        try {
            ApiService apiService = ServiceLocator.get().create(ApiService.class);
            final HashMap<String, String> map = new HashMap<>(1);
            // Asks the server to close the connection after the reply.
            map.put("Connection", "close");
            Call<ResponseBody> call = apiService.getRequest(apiUrl, map);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> retrofitCall, retrofit2.Response<ResponseBody> retrofitResponse) {
                    try {
                        Response httpResponse = retrofitResponse.raw();
                        int statusCode = httpResponse.code();
                        if (statusCode == 200) {
                            Headers headers = httpResponse.headers();
                            // The Date-Time header feeds AppConstants' time tracking; no auth key
                            // is passed on the GET path.
                            String responseTime = headers.get("Date-Time");
                            if (!TextUtils.isEmpty(responseTime)) {
                                AppConstants.getInstance().storeResponseTime(null, responseTime);
                            }
                            ResponseBody apiResponse = retrofitResponse.body();
                            if (apiResponse != null) {
                                String responseBody = apiResponse.string();
                                jsonListener.onData(new JSONObject(responseBody));
                            }

                        } else {
                            jsonListener.onError("Unable to reach servers, please try again");
                        }
                    } catch (final Exception e) {
                        // Covers errors from reading the body and from parsing the JSON.
                        jsonListener.onError("Unable to process response");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> retrofitCall, Throwable th) {
                    String retroURL = apiUrl;

                    if (!retrofitCall.isCanceled()) {
                        retrofitCall.cancel();
                    }

                    // retry on transient connection errors
                    if (th.getMessage() != null && (th.getMessage().toLowerCase(Locale.US).contains("connection reset by peer") || th.getMessage().toLowerCase(Locale.US).contains("unexpected end of stream"))) {
                        // With retryCount starting at 0, the retries happen at 0 and 1, so at most
                        // three sends happen before the error branch below runs.
                        if (retryCount < 2) {
                            retryCount++;
                            Request request = retrofitCall.request();
                            HttpUrl requestUrl = request.url();
                            sendGetRequest();
                            return;
                        }
                    }

                    // A failure with no message is also retried under the same limit.
                    if (th.getMessage() == null) {
                        if (retryCount < 2) {
                            retryCount++;
                            Request request = retrofitCall.request();
                            HttpUrl requestUrl = request.url();
                            sendGetRequest();
                            return;
                        }
                    }

                    if (jsonListener != null) {


                        // Timeouts and refused connections share one message; any SSLException,
                        // not only a handshake one, gets the server-unreachable message.
                        if (th instanceof SocketTimeoutException || th instanceof TimeoutException || th instanceof ConnectException) {

                            jsonListener.onError("Connection timeout, please try again");
                        } else if (th instanceof SSLException) {
                            jsonListener.onError("Unable to connect to servers, please try again");
                        } else {
                            // Only unclassified failures are logged, together with the current
                            // retry count.
                            new ErrorLogger(contextRef.get()).logException("Retrofit unknownError " + apiUrl + " retry count " + retryCount, th, "requestCreator ");
                            jsonListener.onError(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
                        }
                    }
                }
            });
        } catch (final Exception e) {

            if (jsonListener != null) {
                new ErrorLogger(contextRef.get()).log("sendGetRequest try catch unknownError " + apiUrl, "Mandatory", e, "requestCreator ");
                jsonListener.onError(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
            }

        }
    }

    /**
     * Records requestType, builds a new request id and envelope, and enqueues a JSON POST to
     * apiUrl. Each retry calls this again, so every attempt gets its own reqId, and each callback
     * checks the reply against the id of its own attempt.
     */
    public final void sendPostRequest(int requestType) {
        this.requestType = requestType;
        try {
            final String reqId = AppUtils.getInstance().buildRequestId(contextRef.get());
            String json = buildRequestJson(requestType, reqId).toString();
            MediaType mediaType = MediaType.get("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(json, mediaType);
            ApiService apiService = ServiceLocator.get().create(ApiService.class);
            final Map<String, String> map = new LinkedHashMap<>(2);
            // X-SKAuth carries AppUtils.email, which the session-expiry path in parseResponse
            // clears.
            map.put("X-SKAuth", AppUtils.getInstance().email);
            map.put("Connection", "close");
            Call<ResponseBody> call = apiService.postRequest(apiUrl, requestBody, map);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> retrofitCall, retrofit2.Response<ResponseBody> retrofitResponse) {
                    // reqId goes in where handleResponse expects url; parseResponse uses it as the
                    // client request id.
                    handleResponse(SkRequestSender.this, retrofitResponse, reqId);
                }

                @Override
                public void onFailure(Call<ResponseBody> retrofitCall, Throwable th) {
                    String retroURL = apiUrl;
                    String printMess = th.getMessage();
                    if (!retrofitCall.isCanceled()) {
                        retrofitCall.cancel();
                    }
                    // transcode 3009 is not retried on connection errors
                    if (transCode != 3009) {
                        // retry on transient connection errors
                        if (th.getMessage() != null && (th.getMessage().toLowerCase(Locale.US).contains("connection reset by peer") || th.getMessage().toLowerCase(Locale.US).contains("unexpected end of stream")
                                || th.getMessage().toLowerCase(Locale.US).contains("no address associated with hostname")
                                || th.getMessage().toLowerCase(Locale.US).contains("failure in ssl library")
                                || th.getMessage().toLowerCase(Locale.US).contains("\\n not found:"))) {
                            // The messages are lowercased with Locale.US before matching, so the
                            // match ignores case.
                            if (retryCount < 2) {
                                retryCount++;
                                Request request = retrofitCall.request();
                                HttpUrl requestUrl = request.url();
                                sendPostRequest(requestType);
                                return;
                            }
                        }
                    }

                    // A null message is retried even for transcode 3009, under the same two-retry
                    // limit.
                    if (th.getMessage() == null) {
                        if (retryCount < 2) {
                            retryCount++;
                            Request request = retrofitCall.request();
                            HttpUrl requestUrl = request.url();
                            sendPostRequest(requestType);
                            return;
                        }
                    }

                    if (listener != null) {

                        if (th instanceof SocketTimeoutException || th instanceof TimeoutException || th instanceof ConnectException) {
                            listener.onError("Connection timeout, please try again");
                        } else if ((th instanceof SSLHandshakeException || th instanceof SSLPeerUnverifiedException)) {
                            // A handshake failure whose message contains "Not trusted Pinning"
                            // maps to the upgrade message; other handshake and peer failures get
                            // the generic one.
                            if (th.getMessage().contains("Not trusted Pinning")) {
                                listener.onError(ErrorCode.ERR_CODE_TIME_TO_UPGRADE.getErrDescription());
                            } else {
                                listener.onError("Unable to connect to servers, please try again");
                            }
                        } else {
                            new ErrorLogger(contextRef.get()).logException("Retrofit unknownError " + apiUrl + " retry count " + retryCount, th, "requestCreator");
                            listener.onError(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
                        }
                    }
                }
            });
        } catch (final Exception e) {
            // This includes the IllegalStateException from buildRequestJson; in that case nothing
            // is sent.
            if (listener != null) {
                listener.onError(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
                new ErrorLogger(contextRef.get()).log("send post request try catch exception " + apiUrl, "Mandatory", e, "requestCreator ");
            }
        }
    }

    /**
     * Shared success path for replies. It maps non-200 status codes to listener errors, stores the
     * X-SKAuth and Date-Time headers through AppConstants, then reads and trims the body and hands
     * it to parseResponse. Each stage has its own try block, so a header-storage failure is
     * ignored while body and crypto failures still reach the listener or a dialog.
     */
    public static void handleResponse(SkRequestSender sender, retrofit2.Response<ResponseBody> retrofitResponse, String url) {
        final String authKey;
        final String responseTime;
        try {
            // 1. Handle HTTP status codes
            final Response httpResponse = retrofitResponse.raw();
            final int code = httpResponse.code();

            // Only 200 continues; 415, 404 and 500 have fixed messages, and other codes are also
            // logged with the status.
            switch (code) {
                case 200:
                    break;

                case 415:
                    sender.listener.onError("Invalid file format");
                    return;

                case 500:
                case 404:
                    sender.listener.onError("Unable to reach servers, please try again");
                    return;

                default:
                    sender.listener.onError(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
                    new ErrorLogger(sender.contextRef.get()).log("HTTP response is not 200 "
                            + sender.apiUrl + " http response code " + retrofitResponse.raw().code(), "Mandatory", new Exception(), "requestCreator ");
                    return;
            }

            // 2. Read auth and time headers
            Headers headers = httpResponse.headers();
            authKey = headers.get("X-SKAuth");
            responseTime = headers.get("Date-Time");
        } catch (final Exception e) {
            sender.listener.onError("Unable to process response");
            return;
        }

        // 3. Update server time-offset from the headers
        try {
            // Exceptions here are ignored, so a bad header value does not stop the body from being
            // parsed.
            AppConstants.getInstance().storeResponseTime(authKey, responseTime);
        } catch (Exception e) {
        }

        // 4. Parse and dispatch JSON body
        try {
            ResponseBody apiResponse = retrofitResponse.body();

            if (apiResponse != null) {
                // The body is trimmed before JSON parsing and closed after it is read.
                String responseBody = apiResponse.string().trim();
                apiResponse.close();
                sender.parseResponse(responseBody, url);
            } else if (sender.listener != null) {
                new ErrorLogger(sender.contextRef.get())
                        .log("parseSuccessResponse null body " + sender.apiUrl,
                                "Mandatory", new Exception(), "requestCreator ");
                sender.listener.onError(ErrorCode.ERR_CODE_UNKNOWN.getErrDescription());
            }
        } catch (BadPaddingException bde) {
            // A padding failure is treated as an expired AES key: the user sees the re-login
            // alert, whose dismiss callback does nothing, and the listener gets no callback.
            new ErrorLogger(sender.contextRef.get())
                    .logError("Bad padding exception",
                            "Mandatory",
                            "AES key Expired: " + sender.apiUrl,
                            "requestcreator",
                            null);
            DialogManager.getInstance(sender.contextRef.get())
                    .showSingleButtonAlert("Alert",
                            "Your session has expired. Please re-login",
                            "OK",
                            -1,
                            false,
                            new AlertDismissListener());
        } catch (Exception e) {
            // Other exceptions, including JSONException and runtime errors raised while
            // parseResponse dispatches, become this message.
            sender.listener.onError(("Unable to process response"));
        }
    }

    /**
     * Returns the file named by {@code AppUtils.getInstance().tag} in the app's files directory.
     *
     * @param activity current activity context
     * @return the file, or null if the resolved path is missing or empty
     */
    public static File getSessionFile(final FragmentActivity activity) {

        // The path is the files directory, then '/', then AppUtils.tag; only the path string from
        // the Uri round trip is checked, not whether the file exists on disk.
        final String filename =
                activity.getFilesDir().getAbsolutePath() + "/" + AppUtils.getInstance().tag;

        final Uri uri = Uri.fromFile(new File(filename));

        final String path = uri.getPath();
        final File file;

        // Return File only if URI path exists
        if (path != null && path.equals("") == false) {
            file = new File(uri.getPath());
        } else {
            file = null;
        }

        return file;
    }

    /**
     * Contract for POST results: onData gets the inner error code and the payload bytes, which can
     * be empty for NO_RECORD_FOUND; onError gets a message for the user.
     */
    public interface ResponseListener {
        void onData(int errorCode, byte[] respose);

        void onError(String errMess);
    }

    /**
     * Contract for GET results: the whole response body as JSON, or a message for the user.
     */
    public interface JsonListener {
        void onData(JSONObject response);

        void onError(String errormess);
    }

}
