/*
 * One table, indexed by GameType ordinal(), numbers the zenlarel variants for a switch. It is
 * filled once in the static block.
 */
package app.zenlarel.game.enummap;

import app.game.GameType;

/**
 * 百家樂玩法變體的 switch 序號映射表
 */
public final class ZenlarelVariantSwitchMap {
    /**
     * Each zenlarel variant is numbered 1 to 13, with InsuranceZenlarel last. Non-zenlarel
     * GameType constants read 0 and take the default branch.
     */
    public static final int[] $SwitchMap$model$GameType = new int[GameType.values().length];

    static {
        // Each plain variant gets an odd number and its Blockchain form the next even number, e.g.
        // DragonBaoZenlarel 7 and DragonBaoBlockchainZenlarel 8.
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
        // InsuranceZenlarel has no Blockchain partner here, so 13 is the only number not followed
        // by an even partner. It is also the one slot that the GameType table in BetTypeSwitchMap
        // leaves at 0.
        $SwitchMap$model$GameType[GameType.InsuranceZenlarel.ordinal()] = 13;
    }
}
