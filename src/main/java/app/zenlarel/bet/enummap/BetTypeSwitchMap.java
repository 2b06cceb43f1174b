/*
 * Gives enum constants small case numbers so that a switch can branch on them. Each array is
 * indexed by a constant's ordinal() and holds its case number. A constant that is never assigned
 * reads 0. The static block fills both tables once, when the class is initialized: one for bet
 * areas and one for game types. Both tables are therefore complete before any switch reads them.
 */
package app.zenlarel.bet.enummap;

import app.game.GameType;

/**
 * 下注區域與百家樂遊戲類型的 switch 序號映射表
 */
public final class BetTypeSwitchMap {
    /**
     * BetType constants get case numbers 1 to 10. An area not listed here reads 0 and takes the
     * default branch.
     */
    public static final int[] $SwitchMap$app$zenlarel$bet$enummap$BetArea = new int[BetType.values().length];
    /**
     * Unlike the bet-area array, this one is created inside the static block. A switch on a
     * GameType reads slot ordinal() and gets 1 to 12 for the variants listed below.
     */
    public static final int[] $SwitchMap$model$GameType;

    static {
        // Example: a Banker bet reads slot Banker.ordinal() and gets 1, so the switch takes its
        // first case. Total reads 10 and takes the tenth case.
        $SwitchMap$app$zenlarel$bet$enummap$BetArea[BetType.Banker.ordinal()] = 1;
        $SwitchMap$app$zenlarel$bet$enummap$BetArea[BetType.Player.ordinal()] = 2;
        $SwitchMap$app$zenlarel$bet$enummap$BetArea[BetType.Tie.ordinal()] = 3;
        $SwitchMap$app$zenlarel$bet$enummap$BetArea[BetType.BankerPair.ordinal()] = 4;
        $SwitchMap$app$zenlarel$bet$enummap$BetArea[BetType.BankerSet.ordinal()] = 5;
        $SwitchMap$app$zenlarel$bet$enummap$BetArea[BetType.PlayerPair.ordinal()] = 6;
        $SwitchMap$app$zenlarel$bet$enummap$BetArea[BetType.PlayerSet.ordinal()] = 7;
        $SwitchMap$app$zenlarel$bet$enummap$BetArea[BetType.BankerDragonBao.ordinal()] = 8;
        $SwitchMap$app$zenlarel$bet$enummap$BetArea[BetType.PlayerDragonBao.ordinal()] = 9;
        $SwitchMap$app$zenlarel$bet$enummap$BetArea[BetType.Total.ordinal()] = 10;
        // This matches ZenlarelVariantSwitchMap for the first twelve variants. InsuranceZenlarel
        // is absent, so it reads 0 here rather than 13.
        $SwitchMap$model$GameType = new int[GameType.values().length];
        // Each plain variant is immediately followed by its Blockchain form. Plain variants
        // therefore get odd numbers and Blockchain variants get even numbers, e.g. OddEvenZenlarel
        // 9 and OddEvenBlockchainZenlarel 10.
        $SwitchMap$model$GameType[GameType.Zenlarel.ordinal()] = 1;
        $SwitchMap$model$GameType[GameType.BlockchainZenlarel.ordinal()] = 2;
        $SwitchMap$model$GameType[GameType.SuperPairZenlarel.ordinal()] = 3;
        $SwitchMap$model$GameType[GameType.SuperPairBlockchainZenlarel.ordinal()] = 4;
        $SwitchMap$model$GameType[GameType.MultiplePairZenlarel.ordinal()] = 5;
        $SwitchMap$model$GameType[GameType.MultiplePairBlockchainZenlarel.ordinal()] = 6;
        $SwitchMap$model$GameType[GameType.DragonBaoZenlarel.ordinal()] = 7;
        $SwitchMap$model$GameType[GameType.DragonBaoBlockchainZenlarel.ordinal()] = 8;
        $SwitchMap$model$GameType[GameType.OddEvenZenlarel.ordinal()] = 9;
        $SwitchMap$model$GameType[GameType.OddEvenBlockchainZenlarel.ordinal()] = 10;
        $SwitchMap$model$GameType[GameType.SuitsZenlarel.ordinal()] = 11;
        $SwitchMap$model$GameType[GameType.SuitsBlockchainZenlarel.ordinal()] = 12;
    }
}
