package app.core.util.launch;

import android.content.ComponentName;

import java.util.function.Function;

/** Keeps only a component naming an activity class. */
public final class b implements Function<ComponentName, ComponentName> {
    public static final b a = new b();

    @Override
    public ComponentName apply(ComponentName component) {
        return component.getClassName().isEmpty() ? null : component;
    }
}
