/*
 * Stateless predicate, shared as INSTANCE, that accepts a context only when it is not null.
 */
package app.core.util.launch;

import android.content.Context;

import java.util.function.Predicate;

public final class NonNullContextFilter implements Predicate<Context> {
    public static final NonNullContextFilter INSTANCE = new NonNullContextFilter();

    @Override
    public boolean test(Context context) {
        return context != null;
    }
}
