package app.viewmodel.activity;

import v.b.b;
import v.b.d;

/**
 * Returns BottomDrawerViewModelNames.name() after passing that value to d.b.
 */
public final class BottomDrawerViewModelResolver implements b<String> {
    public static String provide() {
        String name = BottomDrawerViewModelNames.name();
        d.b(name);
        return name;
    }
}
