/*
 * Maps each PatternLockController.PatternStep constant, by its ordinal, to a small case number for
 * int switches; the two tables cover different steps, and any constant not assigned keeps the
 * array default 0.
 */
package app.pattern.lock;

/**
 * Ordinal lookup tables for switches over {@link PatternLockController.PatternStep}.
 */
public final class ResultSwitchMaps {
    /**
     * Sized from values().length so every ordinal is a valid index: LEN_ERROR reads 1, FAIL reads
     * 2, and FIRST or SECOND read 0 here.
     */
    public static final int[] $SwitchMap$app$pattern$lock$PatternLock$Result = new int[PatternLockController.PatternStep.values().length];
    public static final int[] $SwitchMap$app$pattern$lock$PatternLock$Result$;

    static {
        $SwitchMap$app$pattern$lock$PatternLock$Result[PatternLockController.PatternStep.LEN_ERROR.ordinal()] = 1;
        $SwitchMap$app$pattern$lock$PatternLock$Result[PatternLockController.PatternStep.FAIL.ordinal()] = 2;
        // Created only after the first table is filled; FIRST reads 1 and SECOND reads 2.
        $SwitchMap$app$pattern$lock$PatternLock$Result$ = new int[PatternLockController.PatternStep.values().length];
        $SwitchMap$app$pattern$lock$PatternLock$Result$[PatternLockController.PatternStep.FIRST.ordinal()] = 1;
        $SwitchMap$app$pattern$lock$PatternLock$Result$[PatternLockController.PatternStep.SECOND.ordinal()] = 2;
    }
}
