/*
 * Indexes Poker by ordinal: playerWin reads 1, allTie reads 2, and any other constant reads 0.
 */
package app.game.threeface;

import app.game.Poker;

public final class WinTieSwitchMapB {
    public static final int[] winTieMap = new int[Poker.values().length];

    static {
        WinTieSwitchMapB.winTieMap[Poker.playerWin.ordinal()] = 1;
        WinTieSwitchMapB.winTieMap[Poker.allTie.ordinal()] = 2;
    }
}
