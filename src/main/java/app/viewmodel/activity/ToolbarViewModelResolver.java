package app.viewmodel.activity;

import v.b.b;
import v.b.d;

/**
 * Returns ToolbarViewModelNames.name() after passing that value to d.b.
 */
public final class ToolbarViewModelResolver implements b<String> {
    public static String provide() {
        String name = ToolbarViewModelNames.name();
        d.b(name);
        return name;
    }
}
