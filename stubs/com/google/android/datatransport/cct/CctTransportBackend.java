// Stand-in for the transport library's CctTransportBackend (com.google.android.datatransport.cct): its HTTP types HttpRequest and HttpResponse.
package com.google.android.datatransport.cct;

import java.net.URL;

public final class CctTransportBackend {
    public static final class HttpRequest {
        public final URL url;
        public final Object requestBody;
        public final String apiKey;

        public HttpRequest(URL url, Object requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    /**
     * Only redirectUrl here; the library's HttpResponse also holds code and nextRequestMillis.
     */
    public static final class HttpResponse {
        public final URL redirectUrl; // null when there is none

        public HttpResponse(URL redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }
}
