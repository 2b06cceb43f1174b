package app.zenlarel.result.enummap;

import app.game.Poker;

/**
 * 開獎結果的 switch 序號映射表
 */
public final class ResultSwitchMapAlt {
    /**
     * Same numbers as ResultSwitchMap: playerWin is 1, allTie is 2, and the rest are 0.
     */
    public static final int[] $SwitchMap$model$GameResult = new int[Poker.values().length];

    static {
        $SwitchMap$model$GameResult[Poker.playerWin.ordinal()] = 1;
        $SwitchMap$model$GameResult[Poker.allTie.ordinal()] = 2;
    }
}
