package app.zenlarel.enummap;

import app.table.bet.TableAction;
import app.roadmap2.RoadType;

/**
 * 路顯示模式與問路狀態的 switch 序號映射表
 */
public final class RoadModeSwitchMap {
    /**
     * Indexed by ordinal(). Each slot holds the case number that a switch on RoadType uses.
     * Any constant not set here stays 0 and falls to default.
     */
    public static final int[] $SwitchMap$app$zenlarel$road$RoadDisplayMode = new int[RoadType.values().length];
    public static final int[] $SwitchMap$app$zenlarel$road$RoadDisplayMode$;
    public static final int[] $SwitchMap$app$AskingState;

    static {
        $SwitchMap$app$zenlarel$road$RoadDisplayMode[RoadType.NORMAL.ordinal()] = 1;
        $SwitchMap$app$zenlarel$road$RoadDisplayMode[RoadType.BIG_ROAD.ordinal()] = 2;
        $SwitchMap$app$zenlarel$road$RoadDisplayMode[RoadType.THREE_ROAD.ordinal()] = 3;
        // This second table uses the same numbering, but changing one table does not change the
        // other.
        $SwitchMap$app$zenlarel$road$RoadDisplayMode$ = new int[RoadType.values().length];
        $SwitchMap$app$zenlarel$road$RoadDisplayMode$[RoadType.NORMAL.ordinal()] = 1;
        $SwitchMap$app$zenlarel$road$RoadDisplayMode$[RoadType.BIG_ROAD.ordinal()] = 2;
        $SwitchMap$app$zenlarel$road$RoadDisplayMode$[RoadType.THREE_ROAD.ordinal()] = 3;
        // Only AskingBanker (1) and AskingPlayer (2) get numbers here. Every other AskingState
        // reads 0.
        $SwitchMap$app$AskingState = new int[TableAction.values().length];
        $SwitchMap$app$AskingState[TableAction.AskingBanker.ordinal()] = 1;
        $SwitchMap$app$AskingState[TableAction.AskingPlayer.ordinal()] = 2;
    }
}
