package app.net;

public interface ApiCallbacks {
    /**
     * Outcome of one request; onSuccess gets the response body string, onError gets two message
     * strings.
     */
    public interface Listener {
        void onError(final int p1, final String p2, final String p3);

        void onSuccess(final int p1, final String p2);
    }
}
