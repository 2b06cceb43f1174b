/*
 * Single inject method the generated component is cast to for BlockChainFragment.
 */
package app.blockchain.lobby;

import bbin.mobile.ui.fragment.blockchain.BlockChainFragment;

public interface BlockChainFragmentInjector {
    void inject(BlockChainFragment fragment);
}
