/*
 * Mutable pair of two strings in public fields, serializable as one unit.
 */
package app.model;

import java.io.Serializable;

public class StringPair implements Serializable {
    public String first;
    public String second;
    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
