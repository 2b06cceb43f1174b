package app.uimap;

import app.game.GameType;

public final class ZenlarelSwitchMap {
    public static final int[] $SwitchMap$model$GameType = new int[GameType.values().length];

    static {
        // Only Zenlarel is mapped, to 1, and every other GameType reads 0.
        $SwitchMap$model$GameType[GameType.Zenlarel.ordinal()] = 1;
    }
}
