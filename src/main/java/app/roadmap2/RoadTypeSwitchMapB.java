/*
 * Holds two RoadType tables with identical codes (NORMAL 1, BIG_ROAD 2, THREE_ROAD 3) and one
 * TableAction table, each sized from its enum's values(). A constant not assigned reads 0.
 */
package app.roadmap2;

import app.table.bet.TableAction;

public final class RoadTypeSwitchMapB {
    public static final int[] roadTypeMap = new int[RoadType.values().length];
    public static final int[] roadTypeMapCopy = new int[RoadType.values().length];
    /**
     * Gives AskingBanker 1 and AskingPlayer 2, so any other TableAction falls to the 0 case.
     */
    public static final int[] tableActionMap = new int[TableAction.values().length];

    static {
        RoadTypeSwitchMapB.roadTypeMap[RoadType.NORMAL.ordinal()] = 1;
        RoadTypeSwitchMapB.roadTypeMap[RoadType.BIG_ROAD.ordinal()] = 2;
        RoadTypeSwitchMapB.roadTypeMap[RoadType.THREE_ROAD.ordinal()] = 3;
    }

    static {
        RoadTypeSwitchMapB.roadTypeMapCopy[RoadType.NORMAL.ordinal()] = 1;
        RoadTypeSwitchMapB.roadTypeMapCopy[RoadType.BIG_ROAD.ordinal()] = 2;
        RoadTypeSwitchMapB.roadTypeMapCopy[RoadType.THREE_ROAD.ordinal()] = 3;
    }

    static {
        RoadTypeSwitchMapB.tableActionMap[TableAction.AskingBanker.ordinal()] = 1;
        RoadTypeSwitchMapB.tableActionMap[TableAction.AskingPlayer.ordinal()] = 2;
    }
}
