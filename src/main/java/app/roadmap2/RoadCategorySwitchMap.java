/*
 * Holds two lookup tables indexed by RoadmapType ordinal, each sized from values() and filled in
 * its own static block at class load. Each constant has a slot, and constants a block leaves
 * unassigned read 0.
 */
package app.roadmap2;

public final class RoadCategorySwitchMap {
    public static final int[] roadCategoryMap = new int[RoadmapType.values().length];
    /**
     * Numbers only the three derived roads, so SMALL_ROAD reads 2 here but 3 in roadCategoryMap,
     * while BIG_ROAD and MARKER_ROAD read 0.
     */
    public static final int[] roadCategoryMapCopy = new int[RoadmapType.values().length];

    static {
        RoadCategorySwitchMap.roadCategoryMap[RoadmapType.BIG_ROAD.ordinal()] = 1;
        RoadCategorySwitchMap.roadCategoryMap[RoadmapType.BIG_EYE_ROAD.ordinal()] = 2;
        RoadCategorySwitchMap.roadCategoryMap[RoadmapType.SMALL_ROAD.ordinal()] = 3;
        RoadCategorySwitchMap.roadCategoryMap[RoadmapType.COCKROACH_ROAD.ordinal()] = 4;
        RoadCategorySwitchMap.roadCategoryMap[RoadmapType.MARKER_ROAD.ordinal()] = 5;
    }

    static {
        RoadCategorySwitchMap.roadCategoryMapCopy[RoadmapType.BIG_EYE_ROAD.ordinal()] = 1;
        RoadCategorySwitchMap.roadCategoryMapCopy[RoadmapType.SMALL_ROAD.ordinal()] = 2;
        RoadCategorySwitchMap.roadCategoryMapCopy[RoadmapType.COCKROACH_ROAD.ordinal()] = 3;
    }
}
