package app.viewmodel.bank;

import v.b.b;
import v.b.d;

/**
 * Returns PayQuickViewModelNames.name() after passing that value to d.b.
 */
public final class PayQuickViewModelResolver implements b<String> {
    public static String provide() {
        String name = PayQuickViewModelNames.name();
        d.b(name);
        return name;
    }
}
