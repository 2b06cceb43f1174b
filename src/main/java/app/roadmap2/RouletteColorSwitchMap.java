/*
 * Looks up case numbers for GameRoadMapViewRoulette.RoadColor by ordinal. During class
 * initialization it fills two arrays with the same values: Empty 1, RED 2, BLACK 3 and GREEN 4.
 */
package app.roadmap2;

import bbin.mobile.xbb.application.mvvm.commom.roadmap_roulette.GameRoadMapViewRoulette;

// Maps enum ordinals to switch case indices.
public final class RouletteColorSwitchMap {
	/**
	 * The length follows values().length, so every RoadColor ordinal is a valid index and no
	 * lookup can go out of bounds.
	 */
	public static final int[] roadColorMap = new int[GameRoadMapViewRoulette.RoadColor.values().length];

	public static final int[] roadColorMap2;

	static {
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
