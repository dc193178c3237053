package app.util;

import java.util.Comparator;
import java.util.Map;

public final class h1 implements Comparator<Map.Entry<String, String>> {
    public static final h1 a = new h1();

    @Override
    public int compare(Map.Entry<String, String> first, Map.Entry<String, String> second) {
        return first.getKey().compareTo(second.getKey());
    }
}
