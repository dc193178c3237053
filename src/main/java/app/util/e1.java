package app.util;

import java.util.function.BinaryOperator;

/** Merge for duplicate query names: the later value wins. */
public class e1 implements BinaryOperator<String> {
    public static final e1 a = new e1();

    @Override
    public String apply(String first, String second) {
        return second;
    }
}
