/*
 * Session data from the server: selected headers, request parameters, and per-SDK settings as
 * name-to-map entries. Every class here is Serializable, so the whole object can be serialized.
 */
package app.net.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class SessionResponse extends MessagesResponse implements Serializable {
    private Headers headers;
    private RequestParams params;
    private Map<String, Map<String, String>> sdks;

    public SessionResponse() {
        super();
    }

    public Headers getHeaders() {
        return this.headers;
    }

    public Map<String, Map<String, String>> getSdks() {
        return this.sdks;
    }

    public static class Headers implements Serializable {
        /**
         * Mapped from the JSON key cloudfront-viewer-country; null when that entry was not sent.
         */
        @SerializedName("cloudfront-viewer-country")
        private String viewerCountry;

        public Headers() {
            super();
        }

        public String getViewerCountry() {
            return this.viewerCountry;
        }
    }

    /**
     * Device type, action, platform and version, read from JSON.
     */
    public static class RequestParams implements Serializable {
        private String deviceType;
        private String originalAction;
        private String platform;
        private int version;

        public RequestParams() {
            super();
        }
    }
}
