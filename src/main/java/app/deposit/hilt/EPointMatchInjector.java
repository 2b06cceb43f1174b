/*
 * Declares one inject method whose only parameter is an EPointMatchFragment.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.EPointMatchFragment;

public interface EPointMatchInjector {
    void inject(EPointMatchFragment fragment);
}
