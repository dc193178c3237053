/*
 * Kinds of update; content update is the only one defined.
 */
package app.update;

public enum UpdateType {
    CONTENT_UPDATE
}
