package app.deposit.hilt;

/**
 * Has one inject method, and that method takes a BankInfo.
 */
public interface BankInfoInjector {
    void inject(BankInfo bankView);
}
