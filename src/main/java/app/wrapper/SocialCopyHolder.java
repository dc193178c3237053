/*
 * Wraps a ConfigResponse; only the type distinguishes it from SocialHolder.
 */
package app.wrapper;

import app.net.model.ConfigResponse;

public class SocialCopyHolder {
    public final ConfigResponse social;

    public SocialCopyHolder(ConfigResponse social) {
        this.social = social;
    }
}
