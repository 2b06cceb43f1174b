/*
 * Contract the Hilt component uses to inject a PayQuickDepositFragment.
 */
package app.deposit.payquick.history;

public interface PayQuickDepositFragmentInjector {
  void injectFragment(PayQuickDepositFragment fragment);
}
