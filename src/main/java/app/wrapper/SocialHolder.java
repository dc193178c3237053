/*
 * Wraps a ConfigResponse; only the type distinguishes it from SocialCopyHolder.
 */
package app.wrapper;

import app.net.model.ConfigResponse;

public class SocialHolder {
    public final ConfigResponse social;

    public SocialHolder(ConfigResponse social) {
        this.social = social;
    }
}
