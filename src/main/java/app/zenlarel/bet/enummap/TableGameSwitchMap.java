package app.zenlarel.bet.enummap;

import app.game.GameType;

/**
 * 遊戲類型的 switch 序號映射表
 */
public final class TableGameSwitchMap {
    /**
     * Zenlarel is last here as 10, while GameTypeSwitchMap gives it 1, so the numbers only hold
     * within this table. Fenrevex and ThaiFishPrawnCrab read 0.
     */
    public static final int[] $SwitchMap$model$GameType = new int[GameType.values().length];

    static {
        $SwitchMap$model$GameType[GameType.DragonTiger.ordinal()] = 1;
        $SwitchMap$model$GameType[GameType.BullBull.ordinal()] = 2;
        $SwitchMap$model$GameType[GameType.ThreeFace.ordinal()] = 3;
        $SwitchMap$model$GameType[GameType.Sedie.ordinal()] = 4;
        $SwitchMap$model$GameType[GameType.Roulette.ordinal()] = 5;
        $SwitchMap$model$GameType[GameType.Belsator.ordinal()] = 6;
        $SwitchMap$model$GameType[GameType.Fantan.ordinal()] = 7;
        $SwitchMap$model$GameType[GameType.FishPrawnCrab.ordinal()] = 8;
        $SwitchMap$model$GameType[GameType.ThreeCard.ordinal()] = 9;
        $SwitchMap$model$GameType[GameType.Zenlarel.ordinal()] = 10;
    }
}
