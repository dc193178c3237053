/*
 * Receives the text of a tapped LinkSpan, which calls it only for a non-empty link.
 */
package app.util;

public interface OnLinkClickListener {
    void onLinkClicked(String link);
}
