package app.keys;

import j.a.j0.g_2;

public final class KeyNameMapper implements g_2 {
    public static final KeyNameMapper INSTANCE = new KeyNameMapper();

    @Override
    public final Object apply(Object pair) {
        // Input must be an f.i.m.c; anything else throws ClassCastException.
        return (String) ((f.i.m.c) pair).b_3;
    }
}
