/*
 * Serializable holder of a title, format and permission list; only title and format have getters.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class MediaInfo implements Serializable {
    private String format;
    private List<String> permissions;
    private String title;

    public String getTitle() {
        return title;
    }

    public String getFormat() {
        return format;
    }
}
