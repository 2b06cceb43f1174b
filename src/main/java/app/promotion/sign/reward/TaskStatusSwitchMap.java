/*
 * Holds a table that a switch over TaskStatus indexes by ordinal to pick its case.
 */
package app.promotion.sign.reward;

import bbin.mobile.data.api.promotion.TaskStatus;

// Maps TaskStatus ordinals to switch case labels.
public final class TaskStatusSwitchMap {
    /**
     * Sized by values() so that every status has a slot; statuses not assigned below stay 0 and
     * match no case.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus = new int[TaskStatus.values().length];

    static {
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.GET_IT_NOW.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.WAIT_FOR_APPLY.ordinal()] = 2;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.REVIEWING.ordinal()] = 3;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.NOT_PASS.ordinal()] = 4;
    }
}
