/*
 * Builds five lookup tables when the class loads. Each table is indexed by an enum constant's
 * ordinal and holds a small case number: one table for RewardSystem, two for
 * MissionViewBinder.Progress and two for RewardType. Every table is sized from its enum's
 * values().length, so an index is always in range, and a constant the block does not list reads 0,
 * a value no listed constant gets.
 */
package app.promotion.switchmap;

import app.promotion.detail.reward.RewardType;
import app.promotion.detail.reward.mission.MissionViewBinder;
import bbin.mobile.data.api.promotion.RewardSystem;

public final class RewardSystemSwitchMaps {
    private RewardSystemSwitchMaps() {}

    /**
     * Only CUMULATIVE (1) and HIGHEST (2) are listed, so any other RewardSystem constant reads 0
     * here.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$promotion$RewardSystem = new int[RewardSystem.values().length];
    /**
     * Maps REACHED to 1, LAST_MISSION_REACHED to 2 and IN_PROGRESS to 3.
     */
    public static final int[] $SwitchMap$app$promotion$detail$reward$mission$MissionViewBinder$Progress;
    /**
     * Holds the same three entries as the table above, but in its own array, so a write to one
     * element does not change the other.
     */
    public static final int[] $SwitchMap$app$promotion$detail$reward$mission$MissionViewBinder$Progress$;
    /**
     * RECOMMEND_MEMBER is the only listed RewardType, so every other type reads 0. The next field
     * repeats this mapping in a separate array.
     */
    public static final int[] $SwitchMap$app$promotion$detail$reward$RewardType;
    public static final int[] $SwitchMap$app$promotion$detail$reward$RewardType$;

    static {
        $SwitchMap$bbin$mobile$data$api$promotion$RewardSystem[RewardSystem.CUMULATIVE.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$promotion$RewardSystem[RewardSystem.HIGHEST.ordinal()] = 2;
        // This final field has no array until this assignment runs, so each table's allocation has
        // to come before the writes that fill it.
        $SwitchMap$app$promotion$detail$reward$mission$MissionViewBinder$Progress = new int[MissionViewBinder.Progress.values().length];
        $SwitchMap$app$promotion$detail$reward$mission$MissionViewBinder$Progress[MissionViewBinder.Progress.REACHED.ordinal()] = 1;
        $SwitchMap$app$promotion$detail$reward$mission$MissionViewBinder$Progress[MissionViewBinder.Progress.LAST_MISSION_REACHED.ordinal()] = 2;
        $SwitchMap$app$promotion$detail$reward$mission$MissionViewBinder$Progress[MissionViewBinder.Progress.IN_PROGRESS.ordinal()] = 3;
        $SwitchMap$app$promotion$detail$reward$mission$MissionViewBinder$Progress$ = new int[MissionViewBinder.Progress.values().length];
        $SwitchMap$app$promotion$detail$reward$mission$MissionViewBinder$Progress$[MissionViewBinder.Progress.REACHED.ordinal()] = 1;
        $SwitchMap$app$promotion$detail$reward$mission$MissionViewBinder$Progress$[MissionViewBinder.Progress.LAST_MISSION_REACHED.ordinal()] = 2;
        $SwitchMap$app$promotion$detail$reward$mission$MissionViewBinder$Progress$[MissionViewBinder.Progress.IN_PROGRESS.ordinal()] = 3;
        $SwitchMap$app$promotion$detail$reward$RewardType = new int[RewardType.values().length];
        $SwitchMap$app$promotion$detail$reward$RewardType[RewardType.RECOMMEND_MEMBER.ordinal()] = 1;
        $SwitchMap$app$promotion$detail$reward$RewardType$ = new int[RewardType.values().length];
        $SwitchMap$app$promotion$detail$reward$RewardType$[RewardType.RECOMMEND_MEMBER.ordinal()] = 1;
    }
}
