package app.viewmodel.bank;

import v.b.b;
import v.b.d;

/**
 * Returns EPointBindViewModelNames.name() after passing that value to d.b.
 */
public final class EPointBindViewModelResolver implements b<String> {
    public static String provide() {
        String name = EPointBindViewModelNames.name();
        d.b(name);
        return name;
    }
}
