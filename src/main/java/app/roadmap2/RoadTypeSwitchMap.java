/*
 * Holds three lookup tables, each filled by its own static block at class load. The two RoadType
 * tables both give NORMAL 1, BIG_ROAD 2 and THREE_ROAD 3, and the third is indexed by TableAction
 * ordinal. Unassigned constants read 0.
 */
package app.roadmap2;

import app.table.bet.TableAction;

public final class RoadTypeSwitchMap {
    public static final int[] roadTypeMap = new int[RoadType.values().length];
    public static final int[] roadTypeMapCopy = new int[RoadType.values().length];
    /**
     * Numbers only AskingBanker as 1 and AskingPlayer as 2; every other TableAction reads 0.
     */
    public static final int[] tableActionMap = new int[TableAction.values().length];

    static {
        RoadTypeSwitchMap.roadTypeMap[RoadType.NORMAL.ordinal()] = 1;
        RoadTypeSwitchMap.roadTypeMap[RoadType.BIG_ROAD.ordinal()] = 2;
        RoadTypeSwitchMap.roadTypeMap[RoadType.THREE_ROAD.ordinal()] = 3;
    }

    static {
        RoadTypeSwitchMap.roadTypeMapCopy[RoadType.NORMAL.ordinal()] = 1;
        RoadTypeSwitchMap.roadTypeMapCopy[RoadType.BIG_ROAD.ordinal()] = 2;
        RoadTypeSwitchMap.roadTypeMapCopy[RoadType.THREE_ROAD.ordinal()] = 3;
    }

    static {
        RoadTypeSwitchMap.tableActionMap[TableAction.AskingBanker.ordinal()] = 1;
        RoadTypeSwitchMap.tableActionMap[TableAction.AskingPlayer.ordinal()] = 2;
    }
}
