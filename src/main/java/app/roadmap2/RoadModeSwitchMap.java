/*
 * Holds five ordinal-indexed tables for RoadType. Four of them number only NORMAL, as 1, while
 * roadTypeMap4 also numbers BIG_ROAD and THREE_ROAD.
 */
package app.roadmap2;

// Maps enum ordinals to switch case indices.
public final class RoadModeSwitchMap {
	public static final int[] roadTypeMap = new int[RoadType.values().length];

	public static final int[] roadTypeMap2;

	public static final int[] roadTypeMap3;

	public static final int[] roadTypeMap4;

	public static final int[] roadTypeMap5;

	static {
		// Any RoadType other than NORMAL reads 0 here because a new int array starts zeroed.
		roadTypeMap[RoadType.NORMAL.ordinal()] = 1;

		roadTypeMap2 = new int[RoadType.values().length];
		roadTypeMap2[RoadType.NORMAL.ordinal()] = 1;

		roadTypeMap3 = new int[RoadType.values().length];
		roadTypeMap3[RoadType.NORMAL.ordinal()] = 1;

		roadTypeMap4 = new int[RoadType.values().length];
		// For example, THREE_ROAD maps to 3 in this table but to 0 in the other four.
		roadTypeMap4[RoadType.NORMAL.ordinal()] = 1;
		roadTypeMap4[RoadType.BIG_ROAD.ordinal()] = 2;
		roadTypeMap4[RoadType.THREE_ROAD.ordinal()] = 3;

		roadTypeMap5 = new int[RoadType.values().length];
		roadTypeMap5[RoadType.NORMAL.ordinal()] = 1;
	}
}
