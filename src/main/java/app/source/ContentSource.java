package app.source;

import app.model.Country;

import java.util.List;

/**
 * A source with a year, two ratings and its origin countries.
 */
public interface ContentSource {
    String getYear();

    String getMpaaRating();

    String getTvRating();

    List<Country> getOriginCountry();
}
