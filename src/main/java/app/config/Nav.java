package app.config;

import java.io.Serializable;

/**
 * A section's nav settings. Wrapped sections get an empty one.
 */
public final class Nav extends JsonModel implements Serializable {
}
