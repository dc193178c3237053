package app.core.util.launch;

import android.content.ComponentName;
import android.content.Intent;

import java.util.function.Function;

public final class a implements Function<Intent, ComponentName> {
    public static final a a = new a();

    @Override
    public ComponentName apply(Intent intent) {
        return intent.getComponent();
    }
}
