/*
 * Stateless function shared through INSTANCE: it passes a component through unchanged unless its
 * class name is empty, in which case it yields null.
 */
package app.core.util.launch;

import android.content.ComponentName;

import java.util.function.Function;

/** Keeps only a component naming an activity class. */
public final class ActivityComponentFunction implements Function<ComponentName, ComponentName> {
    public static final ActivityComponentFunction INSTANCE = new ActivityComponentFunction();

    @Override
    public ComponentName apply(ComponentName component) {
        return component.getClassName().isEmpty() ? null : component;
    }
}
