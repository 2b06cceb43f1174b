/*
 * Holds two lookup tables over RoadmapType ordinals, both sized from values() so any constant
 * indexes in range. Each static block fills one table, and a constant it skips reads 0.
 */
package app.roadmap2;

public final class RoadCategorySwitchMapB {
    public static final int[] roadCategoryMap = new int[RoadmapType.values().length];
    /**
     * Starts its numbering at BIG_EYE_ROAD, so COCKROACH_ROAD reads 3 here against 4 in
     * roadCategoryMap, and BIG_ROAD reads 0.
     */
    public static final int[] roadCategoryMapCopy = new int[RoadmapType.values().length];

    static {
        RoadCategorySwitchMapB.roadCategoryMap[RoadmapType.BIG_ROAD.ordinal()] = 1;
        RoadCategorySwitchMapB.roadCategoryMap[RoadmapType.BIG_EYE_ROAD.ordinal()] = 2;
        RoadCategorySwitchMapB.roadCategoryMap[RoadmapType.SMALL_ROAD.ordinal()] = 3;
        RoadCategorySwitchMapB.roadCategoryMap[RoadmapType.COCKROACH_ROAD.ordinal()] = 4;
        RoadCategorySwitchMapB.roadCategoryMap[RoadmapType.MARKER_ROAD.ordinal()] = 5;
    }

    static {
        RoadCategorySwitchMapB.roadCategoryMapCopy[RoadmapType.BIG_EYE_ROAD.ordinal()] = 1;
        RoadCategorySwitchMapB.roadCategoryMapCopy[RoadmapType.SMALL_ROAD.ordinal()] = 2;
        RoadCategorySwitchMapB.roadCategoryMapCopy[RoadmapType.COCKROACH_ROAD.ordinal()] = 3;
    }
}
