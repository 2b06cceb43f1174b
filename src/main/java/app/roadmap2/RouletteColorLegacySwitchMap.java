/*
 * Converts the roulette view's RoadColor constants to case numbers 1 to 4 through two identical
 * ordinal-indexed tables. A RoadColor beyond the four listed reads 0.
 */
package app.roadmap2;

import bbin.mobile.xbb.application.mvvm.commom.roadmap_roulette.GameRoadMapViewRoulette;

// Maps enum ordinals to switch case indices.
public final class RouletteColorLegacySwitchMap {
	public static final int[] roadColorMap = new int[GameRoadMapViewRoulette.RoadColor.values().length];

	public static final int[] roadColorMap2;

	static {
		// Empty takes 1 rather than 0, so a read of 0 can only come from a constant that is not
		// assigned below.
		roadColorMap[GameRoadMapViewRoulette.RoadColor.Empty.ordinal()] = 1;
		roadColorMap[GameRoadMapViewRoulette.RoadColor.RED.ordinal()] = 2;
		roadColorMap[GameRoadMapViewRoulette.RoadColor.BLACK.ordinal()] = 3;
		roadColorMap[GameRoadMapViewRoulette.RoadColor.GREEN.ordinal()] = 4;

		roadColorMap2 = new int[GameRoadMapViewRoulette.RoadColor.values().length];
		roadColorMap2[GameRoadMapViewRoulette.RoadColor.Empty.ordinal()] = 1;
		roadColorMap2[GameRoadMapViewRoulette.RoadColor.RED.ordinal()] = 2;
		roadColorMap2[GameRoadMapViewRoulette.RoadColor.BLACK.ordinal()] = 3;
		roadColorMap2[GameRoadMapViewRoulette.RoadColor.GREEN.ordinal()] = 4;
	}
}
