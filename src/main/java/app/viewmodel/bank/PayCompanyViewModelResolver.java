package app.viewmodel.bank;

import v.b.b;
import v.b.d;

/**
 * Returns PayCompanyViewModelNames.name() after passing that value to d.b.
 */
public final class PayCompanyViewModelResolver implements b<String> {
    public static String provide() {
        String name = PayCompanyViewModelNames.name();
        d.b(name);
        return name;
    }
}
