/*
 * Supplies one fixed, fully qualified view-model class name as a string.
 */
package app.viewmodel.activity;

public final class MainViewModelNames {
    public static String name() {
        return "bbin.mobile.viewmodel.activity.MainViewModel";
    }
}
