/*
 * Maps mission status constants by ordinal to cases 1 to 3 for REACHED, LAST_MISSION_REACHED and
 * IN_PROGRESS; any other status reads 0.
 */
package app.promotion.switchmap;

import app.promotion.sign.reward.MissionProgressAdapter.MissionStatus;

public final class MissionStatusSwitchMap {
    public static final int[] missionStatusMap = new int[MissionStatus.values().length];

    static {
        missionStatusMap[MissionStatus.REACHED.ordinal()] = 1;
        missionStatusMap[MissionStatus.LAST_MISSION_REACHED.ordinal()] = 2;
        missionStatusMap[MissionStatus.IN_PROGRESS.ordinal()] = 3;
    }
}
