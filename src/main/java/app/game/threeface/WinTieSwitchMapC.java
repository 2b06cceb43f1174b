/*
 * Indexes Poker by ordinal, giving playerWin 1 and allTie 2; any other constant reads 0.
 */
package app.game.threeface;

import app.game.Poker;

public final class WinTieSwitchMapC {
    public static final int[] winTieMap = new int[Poker.values().length];

    static {
        WinTieSwitchMapC.winTieMap[Poker.playerWin.ordinal()] = 1;
        WinTieSwitchMapC.winTieMap[Poker.allTie.ordinal()] = 2;
    }
}
