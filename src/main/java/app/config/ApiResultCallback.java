/*
 * Turns the Retrofit response of a verification call into exactly one result callback. Response
 * headers are copied to JSON on a DocsResultPayload, then the body or error body is parsed as JSON
 * and passed on with either a null error or an error object. HTTP errors go through
 * SessionManager.parseError, unparseable bodies become error code 2, and transport failures become
 * code 12 with no payload.
 */
package app.config;

import android.util.Log;

import app.ipinfo.IpInfoResponseHandler;
import app.location.LocationResultCallback;
import app.model.DocsResultPayload;
import app.model.DocsUploadCallback;

import co.belrabex.hypersnapsdk.face.AppContext;

import ipo.ui.StringHelper;

import org.json.JSONObject;

import okhttp3.Headers;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiResultCallback implements Callback<ResponseBody> {
    public final SessionManager configManager;
    public final LocationResultCallback resultCallback;

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Headers headers = response.headers();
        this.configManager.getClass();
        // Headers are attached before the status check so that both the success result and the
        // HTTP-error result carry them.
        JSONObject headersJson = SessionManager.headersToJson(headers, null);
        DocsResultPayload docsResultPayload = new DocsResultPayload();
        docsResultPayload.setApiHeaders(headersJson);
        if (!response.isSuccessful()) {
            try {
                // A null or non-JSON error body throws here and lands in the catch, so the
                // receiver still gets one result, with code 2.
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                this.configManager.getClass();
                this.resultCallback.onResult(SessionManager.parseError(errorJson), docsResultPayload);
                return;
            } catch (Exception e) {
                StringHelper.logError(e, "co.belrabex.hypersnapsdk.b.g.e").apiLogger.logApiFailure();
                this.configManager.getClass();
                DocsUploadCallback docsUploadCallback = new DocsUploadCallback(2, e.getLocalizedMessage());
                this.resultCallback.onResult(docsUploadCallback, docsResultPayload);
                return;
            }
        }
        try {
            JSONObject resultJson = new JSONObject(response.body().string());
            docsResultPayload.setApiResult(resultJson);
            // Success is signalled by passing null as the error, alongside a payload that holds
            // both the headers and the parsed body.
            this.resultCallback.onResult(null, docsResultPayload);
        } catch (Exception e) {
            String message = e.getMessage();
            Log.e("co.belrabex.hypersnapsdk.b.g.e", message);
            this.configManager.getClass();
            DocsUploadCallback docsUploadCallback = new DocsUploadCallback(2, e.getLocalizedMessage());
            this.resultCallback.onResult(docsUploadCallback, docsResultPayload);
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        t.getMessage();
        AppContext.getInstance().apiLogger.logApiFailure();
        // No HTTP response exists on this path, so the payload argument is null instead of
        // carrying headers.
        DocsUploadCallback docsUploadCallback = new DocsUploadCallback(12, t.getLocalizedMessage());
        this.resultCallback.onResult(docsUploadCallback, null);
    }

    /**
     * The IP-info handler is stored as the single receiver for every outcome of the call.
     */
    public ApiResultCallback(SessionManager sessionManager, IpInfoResponseHandler ipInfoResponseHandler) {
        this.configManager = sessionManager;
        this.resultCallback = ipInfoResponseHandler;
    }
}
