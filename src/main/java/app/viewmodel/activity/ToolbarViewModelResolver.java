/*
 * Adapts the name string to Dagger's Factory: the instance method get() forwards to the static
 * provide(), which checks the value before returning it.
 */
package app.viewmodel.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns ToolbarViewModelNames.name() after passing that value to Preconditions.checkNotNullFromProvides.
 */
public final class ToolbarViewModelResolver implements Factory<String> {
    public static String provide() {
        String name = ToolbarViewModelNames.name();
        Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return provide();
    }
}
