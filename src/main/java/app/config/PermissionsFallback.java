package app.config;

import java.io.Serializable;

/**
 * What a section shows when its required permissions are missing. Nothing reads its contents yet.
 */
public final class PermissionsFallback extends JsonModel implements Serializable {
}
