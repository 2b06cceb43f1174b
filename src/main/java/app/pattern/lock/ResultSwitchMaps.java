package app.pattern.lock;

/**
 * Ordinal lookup tables for switches over {@link PatternLock.Result}.
 */
public final class ResultSwitchMaps {
    /**
     * Sized by the enum's constant count. Constants not listed keep 0, which no case of the switch
     * matches.
     */
    public static final int[] $SwitchMap$app$pattern$lock$PatternLock$Result = new int[PatternLock.Result.values().length];
    public static final int[] $SwitchMap$app$pattern$lock$PatternLock$Result$;

    static {
        $SwitchMap$app$pattern$lock$PatternLock$Result[PatternLock.Result.LEN_ERROR.ordinal()] = 1;
        $SwitchMap$app$pattern$lock$PatternLock$Result[PatternLock.Result.FAIL.ordinal()] = 2;
        // A separate table for another switch: FIRST maps to case 1, SECOND to case 2.
        $SwitchMap$app$pattern$lock$PatternLock$Result$ = new int[PatternLock.Result.values().length];
        $SwitchMap$app$pattern$lock$PatternLock$Result$[PatternLock.Result.FIRST.ordinal()] = 1;
        $SwitchMap$app$pattern$lock$PatternLock$Result$[PatternLock.Result.SECOND.ordinal()] = 2;
    }
}
