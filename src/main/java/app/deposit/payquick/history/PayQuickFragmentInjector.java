/*
 * Contract the Hilt component uses to inject a PayQuickMainFragment.
 */
package app.deposit.payquick.history;

import bbin.mobile.ui.fragment.deposit.quick.PayQuickMainFragment;

public interface PayQuickFragmentInjector {
  void injectFragment(PayQuickMainFragment fragment);
}
