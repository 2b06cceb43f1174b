/*
 * Supplies one fixed, fully qualified view-model class name as a string.
 */
package app.viewmodel.bank;

public final class PayQuickMainViewModelNames {
    public static String name() {
        return "bbin.mobile.viewmodel.deposit.PayQuickMainViewModel";
    }
}
