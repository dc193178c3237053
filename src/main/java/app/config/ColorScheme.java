/*
 * Holds a color string plus integer hue, saturation and brightness; each is null when absent, and
 * toString leaves nulls out.
 */
package app.config;

import app.config.ConfigKey;

import java.io.Serializable;

public final class ColorScheme extends JsonModel implements Serializable {
    @ConfigKey("brightness")
    private Integer brightness;
    @ConfigKey("color")
    private String color;
    @ConfigKey("hue")
    private Integer hue;
    @ConfigKey("saturation")
    private Integer saturation;
}
