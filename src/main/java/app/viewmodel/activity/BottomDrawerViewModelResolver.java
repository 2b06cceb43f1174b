/*
 * Wraps the name string in Dagger's Factory: get() delegates to the static provide(), so callers
 * that use either path get the same null-checked value.
 */
package app.viewmodel.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns BottomDrawerViewModelNames.name() after passing that value to Preconditions.checkNotNullFromProvides.
 */
public final class BottomDrawerViewModelResolver implements Factory<String> {
    public static String provide() {
        String name = BottomDrawerViewModelNames.name();
        Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return provide();
    }
}
