package app.core.util.launch;

import android.content.Context;
import android.content.Intent;

/** The context's own launcher intent, if the package has one. */
public final class LaunchIntentFunction implements j.a.j0.g_2<Context, Intent> {
    public static final LaunchIntentFunction INSTANCE = new LaunchIntentFunction();

    @Override
    public Intent apply(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}
