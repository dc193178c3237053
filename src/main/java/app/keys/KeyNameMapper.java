package app.keys;

import androidx.core.util.Pair;

import j.a.j0.g_2;

public final class KeyNameMapper implements g_2 {
    public static final KeyNameMapper INSTANCE = new KeyNameMapper();

    @Override
    public final Object apply(Object pair) {
        // Input must be a Pair; anything else throws ClassCastException.
        return (String) ((Pair) pair).second;
    }
}
