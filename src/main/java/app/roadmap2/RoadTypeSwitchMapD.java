/*
 * Holds three RoadType lookup tables sized from values(), each filled once at class load.
 * roadTypeMap and roadTypeMapCopy both number NORMAL, BIG_ROAD and THREE_ROAD as 1 to 3.
 */
package app.roadmap2;

public final class RoadTypeSwitchMapD {
    public static final int[] roadTypeMap = new int[RoadType.values().length];
    public static final int[] roadTypeMapCopy = new int[RoadType.values().length];
    /**
     * Assigns only NORMAL 1 and BIG_ROAD 2, so THREE_ROAD and any other type read 0 here.
     */
    public static final int[] roadTypeMapCopy2 = new int[RoadType.values().length];

    static {
        RoadTypeSwitchMapD.roadTypeMap[RoadType.NORMAL.ordinal()] = 1;
        RoadTypeSwitchMapD.roadTypeMap[RoadType.BIG_ROAD.ordinal()] = 2;
        RoadTypeSwitchMapD.roadTypeMap[RoadType.THREE_ROAD.ordinal()] = 3;
    }

    static {
        RoadTypeSwitchMapD.roadTypeMapCopy[RoadType.NORMAL.ordinal()] = 1;
        RoadTypeSwitchMapD.roadTypeMapCopy[RoadType.BIG_ROAD.ordinal()] = 2;
        RoadTypeSwitchMapD.roadTypeMapCopy[RoadType.THREE_ROAD.ordinal()] = 3;
    }

    static {
        RoadTypeSwitchMapD.roadTypeMapCopy2[RoadType.NORMAL.ordinal()] = 1;
        RoadTypeSwitchMapD.roadTypeMapCopy2[RoadType.BIG_ROAD.ordinal()] = 2;
    }
}
