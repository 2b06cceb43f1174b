/*
 * Exposes the result view-model name through Dagger's Factory: the instance method get() forwards
 * to the static provide(), which checks the string before returning it.
 */
package app.viewmodel.bank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns PayExtremelyFastResultViewModelNames.name() after passing that value to Preconditions.checkNotNullFromProvides.
 */
public final class PayExtremelyFastResultViewModelResolver implements Factory<String> {
    public static String provide() {
        String name = PayExtremelyFastResultViewModelNames.name();
        Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return provide();
    }
}
