/*
 * Holds three lookup tables over RoadMapClassifier.RoadType ordinals, each sized from values() and
 * numbered independently in its own static block. Any type a block does not assign reads 0.
 * Because each table numbers the types differently, a code read from one array cannot be matched
 * against a code from another.
 */
package app.roadmap2;

import app.roadmap.classify.RoadMapClassifier;

public final class RoadKindSwitchMap {
    public static final int[] roadKindMap = new int[RoadMapClassifier.RoadType.values().length];
    /**
     * Numbers Normal first, then Road1 to Road6 as 2 to 7 and Custom1 to Custom3 as 8 to 10.
     * Normal therefore reads 1 here but 3 in roadKindMap.
     */
    public static final int[] roadKindMapCopy = new int[RoadMapClassifier.RoadType.values().length];
    /**
     * Covers only Road1 to Road3, giving them 1 to 3, so Normal and each custom type read 0 here.
     */
    public static final int[] roadKindMapCopy2 = new int[RoadMapClassifier.RoadType.values().length];

    static {
        RoadKindSwitchMap.roadKindMap[RoadMapClassifier.RoadType.Road1.ordinal()] = 1;
        RoadKindSwitchMap.roadKindMap[RoadMapClassifier.RoadType.Road2.ordinal()] = 2;
        RoadKindSwitchMap.roadKindMap[RoadMapClassifier.RoadType.Normal.ordinal()] = 3;
    }

    static {
        RoadKindSwitchMap.roadKindMapCopy[RoadMapClassifier.RoadType.Normal.ordinal()] = 1;
        RoadKindSwitchMap.roadKindMapCopy[RoadMapClassifier.RoadType.Road1.ordinal()] = 2;
        RoadKindSwitchMap.roadKindMapCopy[RoadMapClassifier.RoadType.Road2.ordinal()] = 3;
        RoadKindSwitchMap.roadKindMapCopy[RoadMapClassifier.RoadType.Road3.ordinal()] = 4;
        RoadKindSwitchMap.roadKindMapCopy[RoadMapClassifier.RoadType.Road4.ordinal()] = 5;
        RoadKindSwitchMap.roadKindMapCopy[RoadMapClassifier.RoadType.Road5.ordinal()] = 6;
        RoadKindSwitchMap.roadKindMapCopy[RoadMapClassifier.RoadType.Road6.ordinal()] = 7;
        RoadKindSwitchMap.roadKindMapCopy[RoadMapClassifier.RoadType.Custom1.ordinal()] = 8;
        RoadKindSwitchMap.roadKindMapCopy[RoadMapClassifier.RoadType.Custom2.ordinal()] = 9;
        RoadKindSwitchMap.roadKindMapCopy[RoadMapClassifier.RoadType.Custom3.ordinal()] = 10;
    }

    static {
        RoadKindSwitchMap.roadKindMapCopy2[RoadMapClassifier.RoadType.Road1.ordinal()] = 1;
        RoadKindSwitchMap.roadKindMapCopy2[RoadMapClassifier.RoadType.Road2.ordinal()] = 2;
        RoadKindSwitchMap.roadKindMapCopy2[RoadMapClassifier.RoadType.Road3.ordinal()] = 3;
    }
}
