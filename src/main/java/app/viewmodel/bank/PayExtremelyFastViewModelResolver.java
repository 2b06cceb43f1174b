/*
 * Wraps the name string in Dagger's Factory interface: get() calls the static provide(), so either
 * entry point yields the same null-checked string.
 */
package app.viewmodel.bank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns PayExtremelyFastViewModelNames.name() after passing that value to Preconditions.checkNotNullFromProvides.
 */
public final class PayExtremelyFastViewModelResolver implements Factory<String> {
    public static String provide() {
        String name = PayExtremelyFastViewModelNames.name();
        Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return provide();
    }
}
