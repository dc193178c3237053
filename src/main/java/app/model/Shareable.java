/*
 * Implemented by content that reports its public web address as a string.
 */
package app.model;

/**
 * Content that has a public web link.
 */
public interface Shareable {
    String getShareUrl();
}
