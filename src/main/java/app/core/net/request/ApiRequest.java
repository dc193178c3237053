/*
 * Mutable holder created from an endpoint, to which ApiClient adds headers and parameters before
 * sending.
 */
package app.core.net.request;

import java.util.HashMap;
import java.util.Map;

/**
 * One request to send: method, URL, headers and parameters (query for GET, form body otherwise).
 */
public class ApiRequest {
    public String method;
    public String url;
    public Map<String, String> headers;
    public final Map<String, String> params = new HashMap<>();

    public ApiRequest(String method, String url, Map<String, String> headers) {
        this.method = method;
        this.url = url;
        // A null headers map is replaced, so callers can add headers without a null check.
        this.headers = headers != null ? headers : new HashMap<>();
    }
}
