/*
 * Stateless function, shared as INSTANCE, that returns an intent's explicit component, or null
 * when the intent names none.
 */
package app.core.util.launch;

import android.content.ComponentName;
import android.content.Intent;

import java.util.function.Function;

public final class IntentComponentFunction implements Function<Intent, ComponentName> {
    public static final IntentComponentFunction INSTANCE = new IntentComponentFunction();

    @Override
    public ComponentName apply(Intent intent) {
        return intent.getComponent();
    }
}
