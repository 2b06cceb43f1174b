/*
 * Declares one inject method whose only parameter is an EPointBindFragment.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.EPointBindFragment;

public interface EPointBindInjector {
    void inject(EPointBindFragment fragment);
}
