package app.deposit.hilt;

public interface DepositResultInjector {
    /**
     * Has one inject method, and that method takes a DepositResult.
     */
    void inject(DepositResult fragment);
}
