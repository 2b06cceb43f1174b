/*
 * Turns ShowType and RoadmapType constants into case numbers by indexing these arrays with the
 * constant's ordinal. Any constant that is not assigned reads as 0, the default value in a new int
 * array.
 */
package app.roadmap2;

// Maps enum ordinals to switch case indices.
public final class BetTypeSwitchMap {
	public static final int[] showTypeMap = new int[ShowType.values().length];

	public static final int[] roadmapTypeMap;

	public static final int[] roadmapTypeMap2;

	static {
		showTypeMap[ShowType.BIG_SMALL.ordinal()] = 1;
		showTypeMap[ShowType.ODD_EVEN.ordinal()] = 2;

		roadmapTypeMap = new int[RoadmapType.values().length];
		roadmapTypeMap[RoadmapType.BIG_ROAD.ordinal()] = 1;
		roadmapTypeMap[RoadmapType.BIG_EYE_ROAD.ordinal()] = 2;
		roadmapTypeMap[RoadmapType.SMALL_ROAD.ordinal()] = 3;
		roadmapTypeMap[RoadmapType.COCKROACH_ROAD.ordinal()] = 4;
		roadmapTypeMap[RoadmapType.MARKER_ROAD.ordinal()] = 5;

		roadmapTypeMap2 = new int[RoadmapType.values().length];
		// Only the three derived roads are numbered here, so BIG_ROAD reads 0 in this table but 1
		// in roadmapTypeMap.
		roadmapTypeMap2[RoadmapType.BIG_EYE_ROAD.ordinal()] = 1;
		roadmapTypeMap2[RoadmapType.SMALL_ROAD.ordinal()] = 2;
		roadmapTypeMap2[RoadmapType.COCKROACH_ROAD.ordinal()] = 3;
	}
}
