/*
 * Exposes the name through Dagger's Factory interface: get() simply calls the static provide(), so
 * both entry points return the same checked string.
 */
package app.viewmodel.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns MainViewModelNames.name() after passing that value to Preconditions.checkNotNullFromProvides.
 */
public final class MainViewModelResolver implements Factory<String> {
    public static String provide() {
        String name = MainViewModelNames.name();
        Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return provide();
    }
}
