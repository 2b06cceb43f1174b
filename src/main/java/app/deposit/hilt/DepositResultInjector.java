package app.deposit.hilt;

public interface DepositResultInjector {
    /**
     * Has one inject method, and that method takes a GoToPayFragment.
     */
    void inject(GoToPayFragment fragment);
}
