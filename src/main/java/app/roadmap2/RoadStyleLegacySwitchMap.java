/*
 * Turns RoadMapClassifier.RoadType constants into case numbers by ordinal lookup. The three tables
 * number different subsets in different orders, so the same constant can read a different value in
 * each table. Each array length comes from values().length at class initialization, so an enum
 * constant added later reads 0 in every table until it is assigned here.
 */
package app.roadmap2;

import app.roadmap.classify.RoadMapClassifier;

// Maps enum ordinals to switch case indices.
public final class RoadStyleLegacySwitchMap {
	public static final int[] roadTypeMap = new int[RoadMapClassifier.RoadType.values().length];

	public static final int[] roadTypeMap2;

	public static final int[] roadTypeMap3;

	static {
		roadTypeMap[RoadMapClassifier.RoadType.Road1.ordinal()] = 1;
		roadTypeMap[RoadMapClassifier.RoadType.Road2.ordinal()] = 2;
		// Normal is numbered last here, as 3, while roadTypeMap2 numbers it first.
		roadTypeMap[RoadMapClassifier.RoadType.Normal.ordinal()] = 3;

		roadTypeMap2 = new int[RoadMapClassifier.RoadType.values().length];
		roadTypeMap2[RoadMapClassifier.RoadType.Normal.ordinal()] = 1;
		roadTypeMap2[RoadMapClassifier.RoadType.Road1.ordinal()] = 2;
		roadTypeMap2[RoadMapClassifier.RoadType.Road2.ordinal()] = 3;
		roadTypeMap2[RoadMapClassifier.RoadType.Road3.ordinal()] = 4;
		roadTypeMap2[RoadMapClassifier.RoadType.Road4.ordinal()] = 5;
		roadTypeMap2[RoadMapClassifier.RoadType.Road5.ordinal()] = 6;
		roadTypeMap2[RoadMapClassifier.RoadType.Road6.ordinal()] = 7;
		roadTypeMap2[RoadMapClassifier.RoadType.Custom1.ordinal()] = 8;
		roadTypeMap2[RoadMapClassifier.RoadType.Custom2.ordinal()] = 9;
		roadTypeMap2[RoadMapClassifier.RoadType.Custom3.ordinal()] = 10;

		// For example, Road3 reads 3 here, 4 in roadTypeMap2 and 0 in roadTypeMap.
		roadTypeMap3 = new int[RoadMapClassifier.RoadType.values().length];
		roadTypeMap3[RoadMapClassifier.RoadType.Road1.ordinal()] = 1;
		roadTypeMap3[RoadMapClassifier.RoadType.Road2.ordinal()] = 2;
		roadTypeMap3[RoadMapClassifier.RoadType.Road3.ordinal()] = 3;
	}
}
