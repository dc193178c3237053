/*
 * Serializable metadata made of reference lists (actors, categories, directors, collections) and
 * two language fields.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class ContentMetadata implements Serializable {
    private List<Reference> actors;
    private List<Reference> categories;
    private List<Reference> directors;
    private List<Reference> collections;
    private String language;
    private String langcode;

    public List<Reference> getActors() {
        return actors;
    }

    public List<Reference> getCategories() {
        return categories;
    }

    public List<Reference> getDirectors() {
        return directors;
    }

    public String getLanguage() {
        // Prefers a non-empty language name. Otherwise it falls back to the language code in upper
        // case, so "en" becomes "EN". Returns null when both are null or empty.
        if(language != null && language.length() >0)
            return language;
        else if(langcode != null && langcode.length() >0)
            return langcode.toUpperCase();
        return null;
    }
}
