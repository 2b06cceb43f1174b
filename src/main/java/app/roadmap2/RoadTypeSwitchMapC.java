/*
 * Holds three lookup tables over RoadType ordinals, each filled by its own static block. The first
 * two give NORMAL 1, BIG_ROAD 2 and THREE_ROAD 3, and unassigned types read 0.
 */
package app.roadmap2;

public final class RoadTypeSwitchMapC {
    public static final int[] roadTypeMap = new int[RoadType.values().length];
    public static final int[] roadTypeMapCopy = new int[RoadType.values().length];
    /**
     * Leaves THREE_ROAD unassigned, so it reads 0 here while the other two arrays give it 3.
     */
    public static final int[] roadTypeMapCopy2 = new int[RoadType.values().length];

    static {
        RoadTypeSwitchMapC.roadTypeMap[RoadType.NORMAL.ordinal()] = 1;
        RoadTypeSwitchMapC.roadTypeMap[RoadType.BIG_ROAD.ordinal()] = 2;
        RoadTypeSwitchMapC.roadTypeMap[RoadType.THREE_ROAD.ordinal()] = 3;
    }

    static {
        RoadTypeSwitchMapC.roadTypeMapCopy[RoadType.NORMAL.ordinal()] = 1;
        RoadTypeSwitchMapC.roadTypeMapCopy[RoadType.BIG_ROAD.ordinal()] = 2;
        RoadTypeSwitchMapC.roadTypeMapCopy[RoadType.THREE_ROAD.ordinal()] = 3;
    }

    static {
        RoadTypeSwitchMapC.roadTypeMapCopy2[RoadType.NORMAL.ordinal()] = 1;
        RoadTypeSwitchMapC.roadTypeMapCopy2[RoadType.BIG_ROAD.ordinal()] = 2;
    }
}
