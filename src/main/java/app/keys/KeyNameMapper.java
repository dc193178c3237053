package app.keys;

import java.util.function.Function;

public final class KeyNameMapper implements Function {
    public static final KeyNameMapper INSTANCE = new KeyNameMapper();

    @Override
    public final Object apply(Object o) {
        // Input must be an f.i.m.c; anything else throws ClassCastException.
        return (String) ((f.i.m.c) o).b_3;
    }
}
