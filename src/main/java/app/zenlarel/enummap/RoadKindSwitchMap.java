/*
 * Two tables, indexed by RoadmapType ordinal(), turn road kinds into the case numbers that
 * switches use. Both are filled once in the static block, and any slot left unset reads 0, the
 * default branch.
 */
package app.zenlarel.enummap;

import app.roadmap2.RoadmapType;

/**
 * 路類型的 switch 序號映射表
 */
public final class RoadKindSwitchMap {
    public static final int[] $SwitchMap$app$zenlarel$road$RoadType = new int[RoadmapType.values().length];
    public static final int[] $SwitchMap$app$zenlarel$road$RoadType$;

    static {
        $SwitchMap$app$zenlarel$road$RoadType[RoadmapType.BIG_ROAD.ordinal()] = 1;
        $SwitchMap$app$zenlarel$road$RoadType[RoadmapType.BIG_EYE_ROAD.ordinal()] = 2;
        $SwitchMap$app$zenlarel$road$RoadType[RoadmapType.SMALL_ROAD.ordinal()] = 3;
        $SwitchMap$app$zenlarel$road$RoadType[RoadmapType.COCKROACH_ROAD.ordinal()] = 4;
        $SwitchMap$app$zenlarel$road$RoadType[RoadmapType.MARKER_ROAD.ordinal()] = 5;
        // This table numbers only BIG_EYE_ROAD, SMALL_ROAD and COCKROACH_ROAD, as 1 to 3. So
        // BIG_EYE_ROAD is 1 here but 2 in the first table, while BIG_ROAD and MARKER_ROAD read 0.
        $SwitchMap$app$zenlarel$road$RoadType$ = new int[RoadmapType.values().length];
        $SwitchMap$app$zenlarel$road$RoadType$[RoadmapType.BIG_EYE_ROAD.ordinal()] = 1;
        $SwitchMap$app$zenlarel$road$RoadType$[RoadmapType.SMALL_ROAD.ordinal()] = 2;
        $SwitchMap$app$zenlarel$road$RoadType$[RoadmapType.COCKROACH_ROAD.ordinal()] = 3;
    }
}
