package app.core.util.launch;

import android.content.Context;

public final class d implements j.a.j0.n_2<Context> {
    public static final d a = new d();

    @Override
    public boolean test(Context context) {
        return context != null;
    }
}
