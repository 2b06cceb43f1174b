package app.zenlarel.bet.enummap;

import app.game.GameType;

/**
 * 遊戲類型的 switch 序號映射表
 */
public final class FaceGameSwitchMap {
    /**
     * Only these five games get numbers, 1 to 5 in this order. Zenlarel and every other GameType
     * read 0.
     */
    public static final int[] $SwitchMap$model$GameType = new int[GameType.values().length];

    static {
        $SwitchMap$model$GameType[GameType.ThreeFace.ordinal()] = 1;
        $SwitchMap$model$GameType[GameType.BullBull.ordinal()] = 2;
        $SwitchMap$model$GameType[GameType.Roulette.ordinal()] = 3;
        $SwitchMap$model$GameType[GameType.Belsator.ordinal()] = 4;
        $SwitchMap$model$GameType[GameType.FishPrawnCrab.ordinal()] = 5;
    }
}
