/*
 * Stateless function, shared as INSTANCE, that asks the package manager for the launcher intent of
 * the context's own package; the result is null when the package has no launcher activity.
 */
package app.core.util.launch;

import android.content.Context;
import android.content.Intent;

import java.util.function.Function;

/** The context's own launcher intent, if the package has one. */
public final class LaunchIntentFunction implements Function<Context, Intent> {
    public static final LaunchIntentFunction INSTANCE = new LaunchIntentFunction();

    @Override
    public Intent apply(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}
