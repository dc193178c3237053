/*
 * Serializable DRM license URLs per scheme; only the Widevine URL has a getter.
 */
package app.model;

import java.io.Serializable;

public class LicenseUrls implements Serializable {
    private String widevine;
    private String playready;
    private String fps;

    public String getWidevineUrl() {
        return widevine;
    }
}
