/*
 * Exposes the name through Dagger's Factory: get() forwards to the static provide(), so callers of
 * either path get the same null-checked string.
 */
package app.viewmodel.bank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns EPointBindViewModelNames.name() after passing that value to Preconditions.checkNotNullFromProvides.
 */
public final class EPointBindViewModelResolver implements Factory<String> {
    public static String provide() {
        String name = EPointBindViewModelNames.name();
        Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return provide();
    }
}
