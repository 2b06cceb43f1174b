package app.viewmodel.bank;

import v.b.b;
import v.b.d;

/**
 * Returns InBankViewModelNames.name() after passing that value to d.b.
 */
public final class InBankViewModelResolver implements b<String> {
    public static String provide() {
        String name = InBankViewModelNames.name();
        d.b(name);
        return name;
    }
}
