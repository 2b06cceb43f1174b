/*
 * Indexes Poker by ordinal: playerWin reads 1, allTie reads 2, and any other constant reads 0.
 */
package game.bull.presenter;

import app.game.Poker;

public final class WinTieSwitchMap {
    public static final int[] winTieMap = new int[Poker.values().length];

    static {
        WinTieSwitchMap.winTieMap[Poker.playerWin.ordinal()] = 1;
        WinTieSwitchMap.winTieMap[Poker.allTie.ordinal()] = 2;
    }
}
