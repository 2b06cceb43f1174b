/*
 * Indexes NumberStatusModel.GoodnessLevel by ordinal in an array sized from values(): Good reads
 * 1, NotWell 2, Bad 3, and any other level 0.
 */
package s.a.q.b.a.p.result;

import app.game.status.NumberStatusModel;

public final class ResultSwitchMap {
    public static final int[] goodnessLevelMap = new int[NumberStatusModel.GoodnessLevel.values().length];

    static {
        goodnessLevelMap[NumberStatusModel.GoodnessLevel.Good.ordinal()] = 1;
        goodnessLevelMap[NumberStatusModel.GoodnessLevel.NotWell.ordinal()] = 2;
        goodnessLevelMap[NumberStatusModel.GoodnessLevel.Bad.ordinal()] = 3;
    }
}
