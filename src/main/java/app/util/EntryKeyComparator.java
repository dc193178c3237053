/*
 * Orders string map entries by key alone, in String.compareTo order; values are ignored, so equal
 * keys compare as equal.
 */
package app.util;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator implements Comparator<Map.Entry<String, String>> {
    public static final EntryKeyComparator INSTANCE = new EntryKeyComparator();

    @Override
    public int compare(Map.Entry<String, String> first, Map.Entry<String, String> second) {
        return first.getKey().compareTo(second.getKey());
    }
}
