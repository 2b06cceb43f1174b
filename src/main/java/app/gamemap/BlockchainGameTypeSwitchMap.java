/*
 * Builds a lookup table that turns a GameType into a small fixed number, read as
 * $SwitchMap$model$GameType[type.ordinal()]. The array is sized from GameType.values(), so every
 * constant has a slot, and it is filled once in the static initializer when the class loads. Any
 * constant not assigned below reads 0, Java's default for int arrays. Each of the numbers 1 to 38
 * goes to exactly one constant, so two listed constants never share a number.
 */
package app.gamemap;

import app.game.GameType;

public final class BlockchainGameTypeSwitchMap {
    /**
     * This map numbers 38 constants and mostly keeps each base game next to its blockchain
     * variant, for example Zenlarel 5 and BlockchainZenlarel 6.
     */
    public static final int[] $SwitchMap$model$GameType = new int[GameType.values().length];

    static {
        // Unknown and BlockChain take 1 and 2 on their own, ahead of the paired games, so the
        // pairing described above starts with the insurance pair at 3 and 4.
        $SwitchMap$model$GameType[GameType.Unknown.ordinal()] = 1;
        $SwitchMap$model$GameType[GameType.BlockChain.ordinal()] = 2;
        // Each pair holds consecutive numbers, with the base game odd and the blockchain game even
        // up to 28, e.g. DragonTiger 7 and BlockchainDragonTiger 8.
        $SwitchMap$model$GameType[GameType.InsuranceZenlarel.ordinal()] = 3;
        $SwitchMap$model$GameType[GameType.BcInsuranceZenlarel.ordinal()] = 4;
        $SwitchMap$model$GameType[GameType.Zenlarel.ordinal()] = 5;
        $SwitchMap$model$GameType[GameType.BlockchainZenlarel.ordinal()] = 6;
        $SwitchMap$model$GameType[GameType.DragonTiger.ordinal()] = 7;
        $SwitchMap$model$GameType[GameType.BlockchainDragonTiger.ordinal()] = 8;
        $SwitchMap$model$GameType[GameType.Belsator.ordinal()] = 9;
        $SwitchMap$model$GameType[GameType.BlockchainBelsator.ordinal()] = 10;
        $SwitchMap$model$GameType[GameType.Roulette.ordinal()] = 11;
        $SwitchMap$model$GameType[GameType.BlockchainRoulette.ordinal()] = 12;
        $SwitchMap$model$GameType[GameType.Sedie.ordinal()] = 13;
        $SwitchMap$model$GameType[GameType.BlockchainSedie.ordinal()] = 14;
        $SwitchMap$model$GameType[GameType.BullBull.ordinal()] = 15;
        $SwitchMap$model$GameType[GameType.BlockChainBullBull.ordinal()] = 16;
        $SwitchMap$model$GameType[GameType.Fantan.ordinal()] = 17;
        $SwitchMap$model$GameType[GameType.BlockChainFantan.ordinal()] = 18;
        $SwitchMap$model$GameType[GameType.FishPrawnCrab.ordinal()] = 19;
        $SwitchMap$model$GameType[GameType.BlockChainFishPrawnCrab.ordinal()] = 20;
        $SwitchMap$model$GameType[GameType.ThaiFishPrawnCrab.ordinal()] = 21;
        $SwitchMap$model$GameType[GameType.BlockChainThaiFishPrawnCrab.ordinal()] = 22;
        $SwitchMap$model$GameType[GameType.ThreeCard.ordinal()] = 23;
        $SwitchMap$model$GameType[GameType.BlockChainThreeCard.ordinal()] = 24;
        $SwitchMap$model$GameType[GameType.ThreeFace.ordinal()] = 25;
        $SwitchMap$model$GameType[GameType.BlockchainThreeFace.ordinal()] = 26;
        $SwitchMap$model$GameType[GameType.Fenrevex.ordinal()] = 27;
        $SwitchMap$model$GameType[GameType.BlockchainFenrevex.ordinal()] = 28;
        // From here the order within each pair flips and the blockchain variant takes the lower
        // number, for example SuitsBlockchainZenlarel 29 and SuitsZenlarel 30.
        $SwitchMap$model$GameType[GameType.SuitsBlockchainZenlarel.ordinal()] = 29;
        $SwitchMap$model$GameType[GameType.SuitsZenlarel.ordinal()] = 30;
        $SwitchMap$model$GameType[GameType.OddEvenBlockchainZenlarel.ordinal()] = 31;
        $SwitchMap$model$GameType[GameType.OddEvenZenlarel.ordinal()] = 32;
        $SwitchMap$model$GameType[GameType.DragonBaoBlockchainZenlarel.ordinal()] = 33;
        $SwitchMap$model$GameType[GameType.DragonBaoZenlarel.ordinal()] = 34;
        $SwitchMap$model$GameType[GameType.MultiplePairBlockchainZenlarel.ordinal()] = 35;
        $SwitchMap$model$GameType[GameType.MultiplePairZenlarel.ordinal()] = 36;
        $SwitchMap$model$GameType[GameType.SuperPairBlockchainZenlarel.ordinal()] = 37;
        // 38 is the highest number in the table; a GameType constant added to the enum still gets
        // a slot from values().length but reads 0 here until a line assigns it a number.
        $SwitchMap$model$GameType[GameType.SuperPairZenlarel.ordinal()] = 38;
    }
}
