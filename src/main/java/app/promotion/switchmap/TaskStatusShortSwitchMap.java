/*
 * Builds one TaskStatus case table when the class loads: six statuses numbered 1 to 6 at their
 * ordinals, while every other status, such as NOT_PASS or WRITTEN_OFF, reads 0.
 */
package app.promotion.switchmap;

import bbin.mobile.data.api.promotion.TaskStatus;

public final class TaskStatusShortSwitchMap {
    private TaskStatusShortSwitchMap() {}

    /**
     * These numbers do not line up with the other TaskStatus tables: GET_IT_NOW is 4 here but 1 in
     * TaskStatusPartialSwitchMaps' first table.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus = new int[TaskStatus.values().length];

    static {
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.EXPLANATION.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.WAIT_FOR_APPLY.ordinal()] = 2;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.ENDED.ordinal()] = 3;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.GET_IT_NOW.ordinal()] = 4;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.REVIEWING.ordinal()] = 5;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.ALREADY_GET.ordinal()] = 6;
    }
}
