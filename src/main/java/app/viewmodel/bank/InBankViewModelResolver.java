/*
 * Wraps the name string in Dagger's Factory: the instance get() calls the static provide(), which
 * checks the value before returning it.
 */
package app.viewmodel.bank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns InBankViewModelNames.name() after passing that value to Preconditions.checkNotNullFromProvides.
 */
public final class InBankViewModelResolver implements Factory<String> {
    public static String provide() {
        String name = InBankViewModelNames.name();
        Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return provide();
    }
}
