/*
 * Declares one inject method for a YourBankFragment; YourBankHiltFragment casts its component to
 * this type.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.YourBankFragment;

public interface YourBankInjector {
    void inject(YourBankFragment fragment);
}
