package app.core.util.launch;

import android.content.ComponentName;

/** Keeps only a component naming an activity class. */
public final class ActivityComponentFunction implements j.a.j0.g_2<ComponentName, ComponentName> {
    public static final ActivityComponentFunction INSTANCE = new ActivityComponentFunction();

    @Override
    public ComponentName apply(ComponentName component) {
        return component.getClassName().isEmpty() ? null : component;
    }
}
