/*
 * Serializable card with a heading, details text and a LinkAction; the class has no setters and no
 * constructor arguments.
 */
package app.model;

import java.io.Serializable;

public class ActionCard implements Serializable {
    private String heading;
    private String details;
    private LinkAction action;

    public LinkAction getAction() {
        return action;
    }

    public String getDetails() {
        return details;
    }

    public String getHeading() {
        return heading;
    }
}
