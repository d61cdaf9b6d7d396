/*
 * Keeps a rectangle's bounds as one JSON string with its left-top corner, width, height and
 * right-bottom corner, rebuilt on each setBounds call.
 */
package app.geometry;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class CropRect {
    public String json;

    public final void setBounds(float left, float top, float right, float bottom) {
        JSONObject object = new JSONObject();
        try {
            object.put("ltx", left);
            object.put("lty", top);
            object.put("width", right - left);
            object.put("height", bottom - top);
            object.put("rbx", right);
            object.put("rby", bottom);
        } catch (JSONException e) {
            Log.d("u2.a", e.getMessage());
        }
        this.json = object.toString();
    }
}
