package app.keys;

import androidx.core.util.Pair;

import java.util.function.Function;

public final class KeyNameMapper implements Function {
    public static final KeyNameMapper INSTANCE = new KeyNameMapper();

    @Override
    public final Object apply(Object pair) {
        // Input must be a Pair; anything else throws ClassCastException.
        return (String) ((Pair) pair).second;
    }
}
