package app.core.util.launch;

import android.content.Context;

public final class NonNullContextFilter implements j.a.j0.n_2<Context> {
    public static final NonNullContextFilter INSTANCE = new NonNullContextFilter();

    @Override
    public boolean test(Context context) {
        return context != null;
    }
}
