/*
 * Maps four GameType constants, Zenlarel, Belsator, FishPrawnCrab and ThaiFishPrawnCrab, to 1
 * through 4 by ordinal, and every other constant reads 0 from the zero-filled array.
 */
package app.gamemap;

import app.game.GameType;

public final class GameTypeSwitchMap {
    public static final int[] $SwitchMap$model$GameType = new int[GameType.values().length];

    static {
        $SwitchMap$model$GameType[GameType.Zenlarel.ordinal()] = 1;
        $SwitchMap$model$GameType[GameType.Belsator.ordinal()] = 2;
        $SwitchMap$model$GameType[GameType.FishPrawnCrab.ordinal()] = 3;
        $SwitchMap$model$GameType[GameType.ThaiFishPrawnCrab.ordinal()] = 4;
    }
}
