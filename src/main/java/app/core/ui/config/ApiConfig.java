/*
 * Implemented by config sources that EventLogger.buildParams reads for request parameters.
 */
package app.core.ui.config;

import java.util.Map;

/** What media URL signing needs from the app config. */
public interface ApiConfig {
    String getSigningKey();

    Map<String, String> getPassthroughParams();
}
