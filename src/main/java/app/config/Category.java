/*
 * Holds a category's age restriction flag and name, with no accessors.
 */
package app.config;

import app.config.ConfigKey;

public final class Category extends JsonModel {
    @ConfigKey("age_restricted")
    private Boolean ageRestricted;
    @ConfigKey("name")
    private String name;
}
