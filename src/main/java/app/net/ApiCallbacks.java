package app.net;

public interface ApiCallbacks {
    /**
     * Outcome of one request; onSuccess gets the response body string, onError gets the status
     * message and the body.
     */
    public interface Listener {
        void onError(final int code, final String message, final String body);

        void onSuccess(final int code, final String body);
    }
}
