/*
 * Declares one inject method whose only parameter is a CGPayLoginFragment.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.CGPayLoginFragment;

public interface CgPayLoginInjector {
    void inject(CGPayLoginFragment fragment);
}
