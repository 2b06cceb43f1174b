/*
 * Target type for casting the generated component when injecting XBBCasinoSDKGameFragment.
 */
package app.casino.lobby;

import bbin.mobile.ui.fragment.casino.XBBCasinoSDKGameFragment;

public interface CasinoGameFragmentInjector {
    void inject(XBBCasinoSDKGameFragment fragment);
}
