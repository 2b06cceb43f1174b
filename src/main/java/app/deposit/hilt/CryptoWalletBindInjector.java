/*
 * Declares one inject method whose only parameter is a CryptoWalletBindFragment.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.CryptoWalletBindFragment;

public interface CryptoWalletBindInjector {
    void inject(CryptoWalletBindFragment fragment);
}
