/*
 * Describes an image by URL, width and height; the getters return boxed values that are null when
 * absent, so check them before arithmetic.
 */
package app.config;

import app.config.ConfigKey;

import java.io.Serializable;

public class Image extends JsonModel implements Serializable {
    @ConfigKey("height")
    private Integer height;
    @ConfigKey("url")
    private String url;
    @ConfigKey("width")
    private Integer width;

    public Integer getHeight() {
        return this.height;
    }

    public String getUrl() {
        return this.url;
    }

    public Integer getWidth() {
        return this.width;
    }
}
