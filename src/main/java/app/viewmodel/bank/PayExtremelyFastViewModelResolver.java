package app.viewmodel.bank;

import v.b.b;
import v.b.d;

/**
 * Returns PayExtremelyFastViewModelNames.name() after passing that value to d.b.
 */
public final class PayExtremelyFastViewModelResolver implements b<String> {
    public static String provide() {
        String name = PayExtremelyFastViewModelNames.name();
        d.b(name);
        return name;
    }
}
