package app.game.betting.round;

import app.game.GameType;

/**
 * DragonTiger is case 1 and Zenlarel case 2; other game types read 0.
 */
public final class GameTypeSwitchMap {
    public static final int[] gameTypeMap = new int[GameType.values().length];

    static {
        gameTypeMap[GameType.DragonTiger.ordinal()] = 1;
        gameTypeMap[GameType.Zenlarel.ordinal()] = 2;
    }
}
