/*
 * Carries an error message, which starts null, plus meta and data JSON objects, and inherits
 * StackTraceDeduper's trace trimming.
 */
package detect.model;

import org.json.JSONObject;

public final class JsonResult extends StackTraceDeduper {
    public String errorMessage;
    public JSONObject metaJson;
    public JSONObject dataJson;

    public JsonResult() {
        this.errorMessage = null;
    }
}
