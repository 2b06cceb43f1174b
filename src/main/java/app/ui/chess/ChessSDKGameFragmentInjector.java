/*
 * Target type for casting the generated component when injecting a ChessSDKGameFragment.
 */
package app.ui.chess;

import bbin.mobile.ui.fragment.chess.ChessSDKGameFragment;

public interface ChessSDKGameFragmentInjector {
    void inject(ChessSDKGameFragment fragment);
}
