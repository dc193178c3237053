package app.core.util.launch;

import android.content.Context;

import java.util.function.Predicate;

public final class d implements Predicate<Context> {
    public static final d a = new d();

    @Override
    public boolean test(Context context) {
        return context != null;
    }
}
