package app.media;

/**
 * A media content item carried by MediaHolder.
 */
public interface MediaItem {
}
