/*
 * Builds a fresh parameter map from EventLogger.buildParams and then adds device_type, so a
 * passthrough param with that name is overwritten by the device type.
 */
package app.net.ads;

import app.config.AppConfig;
import app.net.request.EventLogger;
import app.ui.DeviceInfo;

import java.util.Map;

/**
 * Device and app parameters of an ad or DRM request: the request parameters every signed URL
 * carries, plus the device type.
 */
public final class VastParams {
    public static Map<String, String> build(AppConfig config) {
        Map<String, String> params = EventLogger.buildParams(config);
        params.put("device_type", DeviceInfo.getDeviceType());
        return params;
    }
}
