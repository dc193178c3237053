/*
 * Mutable key and value collector in which log overwrites any earlier value for the same key.
 */
package app.net.request;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import app.core.ui.config.ApiConfig;

/** Collects the key/value parameters a request reports. */
public class EventLogger {
    public final Map<String, String> params = new HashMap<>();

    public void log(String key, String value) {
        params.put(key, value);
    }

    /** The parameters every signed media URL carries: the config's passthrough params, platform and device. */
    public static Map<String, String> buildParams(ApiConfig source) {
        // Passthrough params go in first and platform and device are set after them, so those two
        // keys always win over passthrough values of the same name.
        EventLogger logger = new EventLogger();
        if (source.getPassthroughParams() != null)
            logger.params.putAll(source.getPassthroughParams());
        logger.log("platform", "android");
        logger.log("device", Build.MODEL);
        // Returns the logger's own map, which VastParams then extends with device_type.
        return logger.params;
    }
}
