/*
 * Adapts the name string to Dagger's Factory interface; get() delegates to the static provide(),
 * so both entry points return the same checked value.
 */
package app.viewmodel.bank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns PayCompanyViewModelNames.name() after passing that value to Preconditions.checkNotNullFromProvides.
 */
public final class PayCompanyViewModelResolver implements Factory<String> {
    public static String provide() {
        String name = PayCompanyViewModelNames.name();
        Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return provide();
    }
}
