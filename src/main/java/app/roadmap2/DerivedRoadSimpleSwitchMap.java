/*
 * Looks up case numbers for RoadmapType constants by ordinal: roadmapTypeMap numbers five roads 1
 * to 5, and roadmapTypeMap2 numbers the three derived roads 1 to 3.
 */
package app.roadmap2;

// Maps enum ordinals to switch case indices.
public final class DerivedRoadSimpleSwitchMap {
	public static final int[] roadmapTypeMap = new int[RoadmapType.values().length];

	public static final int[] roadmapTypeMap2;

	static {
		roadmapTypeMap[RoadmapType.BIG_ROAD.ordinal()] = 1;
		roadmapTypeMap[RoadmapType.BIG_EYE_ROAD.ordinal()] = 2;
		roadmapTypeMap[RoadmapType.SMALL_ROAD.ordinal()] = 3;
		roadmapTypeMap[RoadmapType.COCKROACH_ROAD.ordinal()] = 4;
		roadmapTypeMap[RoadmapType.MARKER_ROAD.ordinal()] = 5;

		// This blank final must be assigned inside the static block, or the class does not
		// compile.
		roadmapTypeMap2 = new int[RoadmapType.values().length];
		roadmapTypeMap2[RoadmapType.BIG_EYE_ROAD.ordinal()] = 1;
		roadmapTypeMap2[RoadmapType.SMALL_ROAD.ordinal()] = 2;
		roadmapTypeMap2[RoadmapType.COCKROACH_ROAD.ordinal()] = 3;
	}
}
