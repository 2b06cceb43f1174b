/*
 * Exposes the name through Dagger's Factory: get() forwards to the static provide(), so both entry
 * points return the same checked string.
 */
package app.viewmodel.bank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns PayQuickViewModelNames.name() after passing that value to Preconditions.checkNotNullFromProvides.
 */
public final class PayQuickViewModelResolver implements Factory<String> {
    public static String provide() {
        String name = PayQuickViewModelNames.name();
        Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return provide();
    }
}
