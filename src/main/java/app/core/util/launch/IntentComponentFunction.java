package app.core.util.launch;

import android.content.ComponentName;
import android.content.Intent;

public final class IntentComponentFunction implements j.a.j0.g_2<Intent, ComponentName> {
    public static final IntentComponentFunction INSTANCE = new IntentComponentFunction();

    @Override
    public ComponentName apply(Intent intent) {
        return intent.getComponent();
    }
}
