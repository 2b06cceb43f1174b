/*
 * Declares one inject method whose only parameter is an InBankFragment.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.InBankFragment;

public interface InBankInjector {
    void inject(InBankFragment fragment);
}
