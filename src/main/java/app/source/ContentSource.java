package app.source;

import app.model.Country;

import java.util.List;

/**
 * A titled source with a subtitle and image whose items are Country values.
 */
public interface ContentSource {
    String getTitle();

    String getSubtitle();

    String getImageUrl();

    List<Country> getItems();
}
