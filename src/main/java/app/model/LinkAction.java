/*
 * Serializable pair of display text and link target, read through getters.
 */
package app.model;

import java.io.Serializable;

public class LinkAction implements Serializable {
    private String text;
    private String link;

    public String getLink() {
        return link;
    }

    public String getText() {
        return text;
    }
}
