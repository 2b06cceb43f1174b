/*
 * Supplies one fixed, fully qualified view-model class name as a string.
 */
package app.viewmodel.bank;

public final class InBankViewModelNames {
    public static String name() {
        return "bbin.mobile.viewmodel.deposit.InBankViewModel";
    }
}
