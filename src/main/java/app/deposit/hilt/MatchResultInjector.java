/*
 * Declares one inject method whose only parameter is an OtherDepositFragment.
 */
package app.deposit.hilt;

public interface MatchResultInjector {
    void inject(OtherDepositFragment fragment);
}
