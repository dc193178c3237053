package app.core.net;

import app.net.ResultCallback;

/**
 * The app's server API.
 */
public interface Api {
    void follow(String userId, ResultCallback callback);

    void unfollow(String userId, ResultCallback callback);
}
