package app.zenlarel.result.enummap;

import model.GameResult;

/**
 * 開獎結果的 switch 序號映射表
 */
public final class ResultSwitchMapAlt {
    /**
     * Same numbers as ResultSwitchMap: playerWin is 1, allTie is 2, and the rest are 0.
     */
    public static final int[] $SwitchMap$model$GameResult = new int[GameResult.values().length];

    static {
        $SwitchMap$model$GameResult[GameResult.playerWin.ordinal()] = 1;
        $SwitchMap$model$GameResult[GameResult.allTie.ordinal()] = 2;
    }
}
