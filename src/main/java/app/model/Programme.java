package app.model;

/**
 * Marks the post kinds (comments, images, links) a feed shows as entries.
 */
public interface Programme {
}
