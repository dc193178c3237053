/*
 * Wraps one SessionResponse, exposed as post, in a public final field.
 */
package app.wrapper;

import app.net.model.SessionResponse;

public class PostHolder {
    public final SessionResponse post;

    public PostHolder(SessionResponse post) {
        this.post = post;
    }
}
