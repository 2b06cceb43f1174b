/*
 * Adapts the name to Dagger's Factory interface: the instance get() delegates to the static
 * provide(), which runs the null check before returning the string.
 */
package app.viewmodel.bank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns PayQuickMainViewModelNames.name() after passing that value to Preconditions.checkNotNullFromProvides.
 */
public final class PayQuickMainViewModelResolver implements Factory<String> {
    public static String provide() {
        String name = PayQuickMainViewModelNames.name();
        Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return provide();
    }
}
