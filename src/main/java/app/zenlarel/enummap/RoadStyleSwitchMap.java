/*
 * Three tables indexed by RoadType ordinal() give the case numbers that switches on a road display
 * mode use. All three are filled once in the static block. The first two hold identical numbers,
 * and the third leaves one mode unset.
 */
package app.zenlarel.enummap;

import app.roadmap2.RoadType;

/**
 * 路顯示模式的 switch 序號映射表
 */
public final class RoadStyleSwitchMap {
    /**
     * The arrays are sized from values().length, so a new RoadType constant never overflows
     * them. It simply reads 0.
     */
    public static final int[] $SwitchMap$app$zenlarel$road$RoadDisplayMode = new int[RoadType.values().length];
    public static final int[] $SwitchMap$app$zenlarel$road$RoadDisplayMode$;
    public static final int[] $SwitchMap$app$zenlarel$road$RoadDisplayMode$$;

    static {
        $SwitchMap$app$zenlarel$road$RoadDisplayMode[RoadType.NORMAL.ordinal()] = 1;
        $SwitchMap$app$zenlarel$road$RoadDisplayMode[RoadType.BIG_ROAD.ordinal()] = 2;
        $SwitchMap$app$zenlarel$road$RoadDisplayMode[RoadType.THREE_ROAD.ordinal()] = 3;
        // This table has the same numbers as the first, with NORMAL 1, BIG_ROAD 2 and THREE_ROAD
        // 3. It is still a separate array, so changing one table's entries leaves the other
        // unchanged.
        $SwitchMap$app$zenlarel$road$RoadDisplayMode$ = new int[RoadType.values().length];
        $SwitchMap$app$zenlarel$road$RoadDisplayMode$[RoadType.NORMAL.ordinal()] = 1;
        $SwitchMap$app$zenlarel$road$RoadDisplayMode$[RoadType.BIG_ROAD.ordinal()] = 2;
        $SwitchMap$app$zenlarel$road$RoadDisplayMode$[RoadType.THREE_ROAD.ordinal()] = 3;
        // THREE_ROAD is left unset here, so it reads 0. A switch using this table sends it to
        // default instead of case 3.
        $SwitchMap$app$zenlarel$road$RoadDisplayMode$$ = new int[RoadType.values().length];
        $SwitchMap$app$zenlarel$road$RoadDisplayMode$$[RoadType.NORMAL.ordinal()] = 1;
        $SwitchMap$app$zenlarel$road$RoadDisplayMode$$[RoadType.BIG_ROAD.ordinal()] = 2;
    }
}
