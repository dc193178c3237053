/*
 * A NamedItem with an additional country code string.
 */
package app.model;

public class Country extends NamedItem {
    private String code;
}
