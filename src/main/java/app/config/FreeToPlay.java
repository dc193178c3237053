package app.config;

import java.io.Serializable;

/**
 * The product config's free_to_play: a Subscription of settings.
 */
public final class FreeToPlay extends Subscription implements Serializable {
}
