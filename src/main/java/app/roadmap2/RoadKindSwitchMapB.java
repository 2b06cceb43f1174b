/*
 * Holds two lookup tables over RoadMapClassifier.RoadType ordinals, each sized from values() and
 * filled in its own static block. Types left unassigned read 0. roadKindMap covers only Road1,
 * Road2 and Normal, so Road3 to Road6 and the custom types read 0 there.
 */
package app.roadmap2;

import app.roadmap.classify.RoadMapClassifier;

public final class RoadKindSwitchMapB {
    public static final int[] roadKindMap = new int[RoadMapClassifier.RoadType.values().length];
    /**
     * Numbers Normal as 1, Road1 to Road6 as 2 to 7, and Custom1 to Custom3 as 8 to 10. Road2, for
     * example, reads 3 here but 2 in roadKindMap.
     */
    public static final int[] roadKindMapCopy = new int[RoadMapClassifier.RoadType.values().length];

    static {
        RoadKindSwitchMapB.roadKindMap[RoadMapClassifier.RoadType.Road1.ordinal()] = 1;
        RoadKindSwitchMapB.roadKindMap[RoadMapClassifier.RoadType.Road2.ordinal()] = 2;
        RoadKindSwitchMapB.roadKindMap[RoadMapClassifier.RoadType.Normal.ordinal()] = 3;
    }

    static {
        RoadKindSwitchMapB.roadKindMapCopy[RoadMapClassifier.RoadType.Normal.ordinal()] = 1;
        RoadKindSwitchMapB.roadKindMapCopy[RoadMapClassifier.RoadType.Road1.ordinal()] = 2;
        RoadKindSwitchMapB.roadKindMapCopy[RoadMapClassifier.RoadType.Road2.ordinal()] = 3;
        RoadKindSwitchMapB.roadKindMapCopy[RoadMapClassifier.RoadType.Road3.ordinal()] = 4;
        RoadKindSwitchMapB.roadKindMapCopy[RoadMapClassifier.RoadType.Road4.ordinal()] = 5;
        RoadKindSwitchMapB.roadKindMapCopy[RoadMapClassifier.RoadType.Road5.ordinal()] = 6;
        RoadKindSwitchMapB.roadKindMapCopy[RoadMapClassifier.RoadType.Road6.ordinal()] = 7;
        RoadKindSwitchMapB.roadKindMapCopy[RoadMapClassifier.RoadType.Custom1.ordinal()] = 8;
        RoadKindSwitchMapB.roadKindMapCopy[RoadMapClassifier.RoadType.Custom2.ordinal()] = 9;
        RoadKindSwitchMapB.roadKindMapCopy[RoadMapClassifier.RoadType.Custom3.ordinal()] = 10;
    }
}
