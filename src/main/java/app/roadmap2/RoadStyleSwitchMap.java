/*
 * Resolves RoadMapClassifier.RoadType constants to case numbers by indexing with ordinal(). Each
 * table is filled at runtime from the current ordinals, so reordering the enum leaves the lookups
 * correct. Slots that are not assigned stay 0.
 */
package app.roadmap2;

import app.roadmap.classify.RoadMapClassifier;

// Maps enum ordinals to switch case indices.
public final class RoadStyleSwitchMap {
	public static final int[] roadTypeMap = new int[RoadMapClassifier.RoadType.values().length];

	public static final int[] roadTypeMap2;

	public static final int[] roadTypeMap3;

	static {
		// roadTypeMap covers only Road1, Road2 and Normal; Road3 through Custom3 read 0 in it.
		roadTypeMap[RoadMapClassifier.RoadType.Road1.ordinal()] = 1;
		roadTypeMap[RoadMapClassifier.RoadType.Road2.ordinal()] = 2;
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

		// Road1 to Road3 keep their own numbers 1 to 3 here, so Road2 reads 2 in this table but 3
		// in roadTypeMap2.
		roadTypeMap3 = new int[RoadMapClassifier.RoadType.values().length];
		roadTypeMap3[RoadMapClassifier.RoadType.Road1.ordinal()] = 1;
		roadTypeMap3[RoadMapClassifier.RoadType.Road2.ordinal()] = 2;
		roadTypeMap3[RoadMapClassifier.RoadType.Road3.ordinal()] = 3;
	}
}
