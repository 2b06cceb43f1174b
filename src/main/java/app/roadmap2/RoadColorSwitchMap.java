/*
 * Holds two lookup tables over GameRoadMapViewRoulette.RoadColor ordinals, each sized from
 * values() and filled by its own static block when the class loads. Any color a block does not
 * assign reads 0.
 */
package app.roadmap2;

import bbin.mobile.xbb.application.mvvm.commom.roadmap_roulette.GameRoadMapViewRoulette;

public final class RoadColorSwitchMap {
    public static final int[] roadColorMap = new int[GameRoadMapViewRoulette.RoadColor.values().length];
    /**
     * Carries the same codes as roadColorMap (Empty 1, RED 2, BLACK 3, GREEN 4), so RED reads 2
     * from either array and both give the same case for a color.
     */
    public static final int[] roadColorMapCopy = new int[GameRoadMapViewRoulette.RoadColor.values().length];

    static {
        RoadColorSwitchMap.roadColorMap[GameRoadMapViewRoulette.RoadColor.Empty.ordinal()] = 1;
        RoadColorSwitchMap.roadColorMap[GameRoadMapViewRoulette.RoadColor.RED.ordinal()] = 2;
        RoadColorSwitchMap.roadColorMap[GameRoadMapViewRoulette.RoadColor.BLACK.ordinal()] = 3;
        RoadColorSwitchMap.roadColorMap[GameRoadMapViewRoulette.RoadColor.GREEN.ordinal()] = 4;
    }

    static {
        roadColorMapCopy[GameRoadMapViewRoulette.RoadColor.Empty.ordinal()] = 1;
        roadColorMapCopy[GameRoadMapViewRoulette.RoadColor.RED.ordinal()] = 2;
        roadColorMapCopy[GameRoadMapViewRoulette.RoadColor.BLACK.ordinal()] = 3;
        roadColorMapCopy[GameRoadMapViewRoulette.RoadColor.GREEN.ordinal()] = 4;
    }
}
