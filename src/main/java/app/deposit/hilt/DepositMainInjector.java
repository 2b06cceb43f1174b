/*
 * Declares one inject method whose only parameter is a DepositMainFragment.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.DepositMainFragment;

public interface DepositMainInjector {
    void inject(DepositMainFragment fragment);
}
