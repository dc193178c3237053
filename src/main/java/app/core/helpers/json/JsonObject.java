/*
 * Wraps org.json's JSONObject so callers see the app's JSONException when parsing and no checked
 * exception when putting.
 */
package app.core.helpers.json;

import com.codes.helpers.json.JSONException;

import org.json.JSONObject;

/** A JSON object keeping insertion order; parse errors come out as the app's checked JSONException. */
public class JsonObject {
    private final JSONObject object;

    public JsonObject() {
        object = new JSONObject();
    }

    public JsonObject(String json) throws JSONException {
        try {
            object = new JSONObject(json);
        } catch (org.json.JSONException e) {
            // Only the message is kept; the original exception is not attached as cause.
            throw new JSONException(e.getMessage());
        }
    }

    public JsonObject put(String name, Object value) {
        try {
            object.put(name, value);
        } catch (org.json.JSONException e) {
            // org.json rejects a null name and non-finite numbers such as NaN; these surface here
            // as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /** "" when name is missing. */
    public String optString(String name) {
        return object.optString(name);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
