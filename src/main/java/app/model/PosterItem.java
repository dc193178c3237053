/*
 * Marker interface adding no members to ContentItem; Book and Show implement it.
 */
package app.model;

public interface PosterItem extends ContentItem {
}
