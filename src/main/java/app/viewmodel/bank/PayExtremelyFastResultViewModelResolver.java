package app.viewmodel.bank;

import v.b.b;
import v.b.d;

/**
 * Returns PayExtremelyFastResultViewModelNames.name() after passing that value to d.b.
 */
public final class PayExtremelyFastResultViewModelResolver implements b<String> {
    public static String provide() {
        String name = PayExtremelyFastResultViewModelNames.name();
        d.b(name);
        return name;
    }
}
