/*
 * Indexes GameType by ordinal: Roulette reads 1, and every other game type reads 0.
 */
package app.game.bet;

import app.game.GameType;

public final class RouletteSwitchMap {
    public static final int[] gameTypeMap = new int[GameType.values().length];

    static {
        gameTypeMap[GameType.Roulette.ordinal()] = 1;
    }
}
