/*
 * Assigns a casino game manager to the fragment's xbbCasinoGameManager field, passing the value
 * through unchanged.
 */
package app.casino.lobby;

import bbin.mobile.ui.fragment.casino.XBBCasinoSDKGameFragment;

import com.xbb.xbbcasinosdk.XBBCasinoGameManager;

/**
 * 將 XBBCasinoGameManager 注入 XBBCasinoSDKGameFragment 的欄位。
 */
public final class CasinoGameManagerBinder {

    public static void setGameManager(
            XBBCasinoSDKGameFragment fragment,
            XBBCasinoGameManager gameManager
    ) {
        // Plain field write with no null check.
        fragment.xbbCasinoGameManager = gameManager;
    }
}
