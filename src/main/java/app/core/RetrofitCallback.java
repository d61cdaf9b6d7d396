package app.core;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import app.dialog.ErrorCode;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles API callback responses for Retrofit.
 * Delegates response handling to SkRequestSender.
 */
public final class RetrofitCallback implements Callback<ResponseBody> {
    public final SkRequestSender owner;
    public final String url;

    public RetrofitCallback(SkRequestSender sender, String requestUrl) {
        owner = sender;
        url = requestUrl;
    }

    /**
     * Triggered when Retrofit receives a response from the server.
     * Delegates processing to SkRequestSender.
     */
    @Override
    public final void onResponse(Call<ResponseBody> call,
                                 Response<ResponseBody> response) {
        SkRequestSender.handleResponse(owner, response, url);
    }

    /**
     * Triggered when Retrofit fails to complete the request.
     * Cancels the call unless it is already cancelled and notifies the listener
     * with an error message chosen by the exception type.
     */
    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // Unlike SkRequestSender's own callbacks, this class never retries. Every failure goes
        // straight to the listener.
        if (!call.isCanceled()) call.cancel();
        SkRequestSender.ResponseListener listener = owner.listener;

        if (listener != null) {
            // Timeouts and refused connections share one message, so the user sees the same retry
            // prompt for both.
            if (t instanceof SocketTimeoutException
                    || t instanceof TimeoutException
                    || t instanceof ConnectException) {

                listener.onError("Connection timeout, please try again");

            } else if (t instanceof SSLHandshakeException
                    || t instanceof SSLPeerUnverifiedException) {
                listener.onError("Unable to connect to servers, please try again");
            } else {
                final String unknownMessage = ErrorCode.ERR_CODE_UNKNOWN.getErrDescription();
                listener.onError(unknownMessage);
            }
        }
    }
}
