/*
 * Implemented by content that exposes a list of ContentGroup definitions.
 */
package app.model;

import java.util.List;

public interface Groupable {
    List<ContentGroup> getGroups();
}
