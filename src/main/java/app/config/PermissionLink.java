/*
 * Pairs a link with a list of permission names; neither field has a ConfigKey, and both getters
 * may return null.
 */
package app.config;

import java.io.Serializable;
import java.util.List;

public final class PermissionLink extends JsonModel implements Serializable {
    private String link;
    private List<String> permissions;

    public String getLink() {
        return this.link;
    }

    public List<String> getPermissions() {
        return this.permissions;
    }
}
