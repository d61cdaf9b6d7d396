package app.model;

import org.json.JSONObject;

/**
 * What a successful or failed API call hands back: the response headers and, on success, the body.
 */
public class DocsResultPayload {
    private JSONObject apiHeaders;
    private JSONObject apiResult;

    public void setApiHeaders(JSONObject apiHeaders) {
        this.apiHeaders = apiHeaders;
    }

    public JSONObject getApiResult() {
        return apiResult;
    }

    public void setApiResult(JSONObject apiResult) {
        this.apiResult = apiResult;
    }
}
