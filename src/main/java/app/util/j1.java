package app.util;

import java.util.function.BinaryOperator;

/** Merge for the sorted parameters: the later value wins. */
public final class j1 implements BinaryOperator<String> {
    public static final j1 a = new j1();

    @Override
    public String apply(String first, String second) {
        return second;
    }
}
