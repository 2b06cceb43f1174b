/*
 * Holds three ordinal-indexed lookup tables filled once in the static initializer. Two are for
 * GameType and both map only Zenlarel to 1. The third is for
 * QuickTableChangeSmallRV.VisibilityMode and numbers Disable, Visable and Invisiable 1 to 3.
 * Entries that are not assigned stay 0.
 */
package app.gamemap;

import brinevo.mvvm.game.quickTableChange.QuickTableChangeSmallRV;

import app.game.GameType;

public final class QuickTableChangeSwitchMap {
    /**
     * Zenlarel is the only GameType mapped, to 1, and all others read 0.
     */
    public static final int[] $SwitchMap$model$GameType = new int[GameType.values().length];
    /**
     * This array is sized and indexed by QuickTableChangeSmallRV.VisibilityMode, whatever its name
     * says; as a blank final it gets its array in the static block, before its entries are
     * written.
     */
    public static final int[] $SwitchMap$brinevo$mvvm$game$quickTableChange$QuickTableChangeSmallRV$DisplayState;
    public static final int[] $SwitchMap$model$GameType$;

    static {
        $SwitchMap$model$GameType[GameType.Zenlarel.ordinal()] = 1;
        $SwitchMap$brinevo$mvvm$game$quickTableChange$QuickTableChangeSmallRV$DisplayState = new int[QuickTableChangeSmallRV.VisibilityMode.values().length];
        $SwitchMap$brinevo$mvvm$game$quickTableChange$QuickTableChangeSmallRV$DisplayState[QuickTableChangeSmallRV.VisibilityMode.Disable.ordinal()] = 1;
        $SwitchMap$brinevo$mvvm$game$quickTableChange$QuickTableChangeSmallRV$DisplayState[QuickTableChangeSmallRV.VisibilityMode.Visable.ordinal()] = 2;
        $SwitchMap$brinevo$mvvm$game$quickTableChange$QuickTableChangeSmallRV$DisplayState[QuickTableChangeSmallRV.VisibilityMode.Invisiable.ordinal()] = 3;
        $SwitchMap$model$GameType$ = new int[GameType.values().length];
        $SwitchMap$model$GameType$[GameType.Zenlarel.ordinal()] = 1;
    }
}
