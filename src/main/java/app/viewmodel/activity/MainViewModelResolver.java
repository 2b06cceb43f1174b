package app.viewmodel.activity;

import v.b.b;
import v.b.d;

/**
 * Returns MainViewModelNames.name() after passing that value to d.b.
 */
public final class MainViewModelResolver implements b<String> {
    public static String provide() {
        String name = MainViewModelNames.name();
        d.b(name);
        return name;
    }
}
