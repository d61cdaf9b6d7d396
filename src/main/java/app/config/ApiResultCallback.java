package app.config;

import android.util.Log;

import app.ipinfo.IpInfoResponseHandler;
import app.location.LocationResultCallback;
import app.model.DocsResultPayload;
import app.model.DocsUploadCallback;

import bn.e0_2;
import bn.r_2;

import co.belrabex.hypersnapsdk.face.AppContext;

import ipo.ui.StringHelper;

import org.json.JSONObject;

import so.z_2;

/**
 * Turns a raw API response into a result plus a payload carrying the response headers. The headers
 * are attached before the status is checked, so error results carry them too.
 */
public final class ApiResultCallback implements so.d_2<e0_2> {
    public final SessionManager configManager;
    public final LocationResultCallback resultCallback;

    @Override
    public final void h(so.b_2<e0_2> call, z_2<e0_2> response) {
        r_2 headers = response.a.h;
        this.configManager.getClass();
        JSONObject headersJson = SessionManager.headersToJson(headers, null);
        DocsResultPayload docsResultPayload = new DocsResultPayload();
        docsResultPayload.setApiHeaders(headersJson);
        if (!response.a()) {
            try {
                // An error body that is missing or not JSON throws here, and it is reported with
                // code 2 rather than the parsed error.
                JSONObject errorJson = new JSONObject(response.c.d());
                this.configManager.getClass();
                this.resultCallback.onResult(SessionManager.parseError(errorJson), docsResultPayload);
                return;
            } catch (Exception e) {
                StringHelper.errorResult(e, "co.belrabex.hypersnapsdk.b.g.e").apiLogger.logApiFailure();
                this.configManager.getClass();
                DocsUploadCallback docsUploadCallback = new DocsUploadCallback(2, e.getLocalizedMessage());
                this.resultCallback.onResult(docsUploadCallback, docsResultPayload);
                return;
            }
        }
        try {
            // Success path: the body must be a JSON object; otherwise code 2 is reported with the
            // headers-only payload.
            JSONObject resultJson = new JSONObject(response.b.d());
            docsResultPayload.setApiResult(resultJson);
            // A null error means success.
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
    public final void a(so.b_2<e0_2> call, Throwable t) {
        // Transport failure: no response exists, so the payload is null and code 12 is reported.
        t.getMessage();
        AppContext.getInstance().apiLogger.logApiFailure();
        DocsUploadCallback docsUploadCallback = new DocsUploadCallback(12, t.getLocalizedMessage());
        this.resultCallback.onResult(docsUploadCallback, null);
    }

    public ApiResultCallback(SessionManager sessionManager, IpInfoResponseHandler ipInfoResponseHandler) {
        this.configManager = sessionManager;
        this.resultCallback = ipInfoResponseHandler;
    }
}
