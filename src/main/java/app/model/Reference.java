/*
 * Named item that adds a string id readable through getId.
 */
package app.model;

public class Reference extends NamedItem {
    private String id;

    public String getId() {
        return id;
    }
}
