package app.viewmodel.bank;

import v.b.b;
import v.b.d;

/**
 * Returns PayQuickMainViewModelNames.name() after passing that value to d.b.
 */
public final class PayQuickMainViewModelResolver implements b<String> {
    public static String provide() {
        String name = PayQuickMainViewModelNames.name();
        d.b(name);
        return name;
    }
}
