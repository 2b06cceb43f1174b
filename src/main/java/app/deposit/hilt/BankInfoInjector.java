package app.deposit.hilt;

/**
 * Has one inject method, and that method takes an EPointBankDialog.
 */
public interface BankInfoInjector {
    void inject(EPointBankDialog bankView);
}
