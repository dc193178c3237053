/*
 * Config model of one request, holding a method name and a string map of parameters that addParams
 * extends with shared values.
 */
package app.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A configured request definition. Its params get the shared values from RequestBuilder.
 */
public final class DataRequest extends JsonModel implements Serializable {
    @ConfigKey(mapOf = String.class, value = "params")
    private Map<String, String> params;
    @ConfigKey("method")
    private String method;

    public String getMethod() {
        return this.method;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    /**
     * Adds each value under a key this request does not set itself, so configured values win.
     */
    void addParams(Map<String, String> values) {
        // A request without a params key gets a new map here, so getParams is non-null after the
        // first addParams.
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // Example: configured a=1 with shared values a=2 and b=3 gives a=1 and b=3.
            this.params.putIfAbsent(entry.getKey(), entry.getValue());
        }
    }
}
