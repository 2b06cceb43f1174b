/*
 * Two tables indexed by GameType ordinal() give each game a case number for switches, and both are
 * filled once in the static block. Both number the same twelve games, with Zenlarel through
 * FishPrawnCrab as 1 to 8 in each. The last four are ordered differently, so each switch must read
 * the table its cases were numbered against. A GameType not listed, such as BlockchainZenlarel,
 * reads 0.
 */
package app.zenlarel.game.enummap;

import app.game.GameType;

/**
 * 遊戲類型的 switch 序號映射表
 */
public final class GameTypeSwitchMap {
    /**
     * Example: Roulette reads slot Roulette.ordinal() and gets 4, so a switch takes its fourth
     * case. ThaiFishPrawnCrab gets 12.
     */
    public static final int[] $SwitchMap$model$GameType = new int[GameType.values().length];
    public static final int[] $SwitchMap$model$GameType$;

    static {
        $SwitchMap$model$GameType[GameType.Zenlarel.ordinal()] = 1;
        $SwitchMap$model$GameType[GameType.DragonTiger.ordinal()] = 2;
        $SwitchMap$model$GameType[GameType.Belsator.ordinal()] = 3;
        $SwitchMap$model$GameType[GameType.Roulette.ordinal()] = 4;
        $SwitchMap$model$GameType[GameType.Sedie.ordinal()] = 5;
        $SwitchMap$model$GameType[GameType.BullBull.ordinal()] = 6;
        $SwitchMap$model$GameType[GameType.Fantan.ordinal()] = 7;
        $SwitchMap$model$GameType[GameType.FishPrawnCrab.ordinal()] = 8;
        $SwitchMap$model$GameType[GameType.ThreeCard.ordinal()] = 9;
        $SwitchMap$model$GameType[GameType.ThreeFace.ordinal()] = 10;
        $SwitchMap$model$GameType[GameType.Fenrevex.ordinal()] = 11;
        $SwitchMap$model$GameType[GameType.ThaiFishPrawnCrab.ordinal()] = 12;
        // The order differs from the table above. ThaiFishPrawnCrab is 9 here but 12 above, and
        // ThreeCard, ThreeFace and Fenrevex shift to 10 to 12. Reading the wrong array sends these
        // games to the wrong case.
        $SwitchMap$model$GameType$ = new int[GameType.values().length];
        $SwitchMap$model$GameType$[GameType.Zenlarel.ordinal()] = 1;
        $SwitchMap$model$GameType$[GameType.DragonTiger.ordinal()] = 2;
        $SwitchMap$model$GameType$[GameType.Belsator.ordinal()] = 3;
        $SwitchMap$model$GameType$[GameType.Roulette.ordinal()] = 4;
        $SwitchMap$model$GameType$[GameType.Sedie.ordinal()] = 5;
        $SwitchMap$model$GameType$[GameType.BullBull.ordinal()] = 6;
        $SwitchMap$model$GameType$[GameType.Fantan.ordinal()] = 7;
        $SwitchMap$model$GameType$[GameType.FishPrawnCrab.ordinal()] = 8;
        // Example: a switch reading this array sends ThaiFishPrawnCrab to its ninth case. In the
        // first array, that case belongs to ThreeCard.
        $SwitchMap$model$GameType$[GameType.ThaiFishPrawnCrab.ordinal()] = 9;
        $SwitchMap$model$GameType$[GameType.ThreeCard.ordinal()] = 10;
        $SwitchMap$model$GameType$[GameType.ThreeFace.ordinal()] = 11;
        $SwitchMap$model$GameType$[GameType.Fenrevex.ordinal()] = 12;
    }
}
