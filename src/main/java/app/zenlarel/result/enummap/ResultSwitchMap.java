/*
 * Maps Poker results to case numbers by ordinal(): playerWin is 1, allTie is 2, and any other
 * constant reads 0, the default branch.
 */
package app.zenlarel.result.enummap;

import app.game.Poker;

/**
 * 開獎結果的 switch 序號映射表
 */
public final class ResultSwitchMap {
    public static final int[] $SwitchMap$model$GameResult = new int[Poker.values().length];

    static {
        $SwitchMap$model$GameResult[Poker.playerWin.ordinal()] = 1;
        $SwitchMap$model$GameResult[Poker.allTie.ordinal()] = 2;
    }
}
