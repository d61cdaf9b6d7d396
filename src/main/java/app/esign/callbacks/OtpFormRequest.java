/*
 * Volley POST request that sends its string reply to the given response listener and its failures
 * to the given error listener; the form body is encoded from the constructor's map, which
 * getParams returns as stored.
 */
package app.esign.callbacks;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class OtpFormRequest extends StringRequest {
    public final Map params;

    public OtpFormRequest(String url, OtpResponseListener listener, OtpErrorListener2 errorListener, HashMap params) {

        super(Request.Method.POST, url, listener, errorListener);
        this.params = params;
    }

    @Override
    public final Map<String, String> getParams() throws AuthFailureError {

        return this.params;
    }

}
