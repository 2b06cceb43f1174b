/*
 * Lookup table that lets a switch over TaskStatus single out GET_IT_NOW.
 */
package app.ui.hilt.binding;

import bbin.mobile.data.api.promotion.TaskStatus;

// Maps TaskStatus ordinals to switch case labels.
public final class TaskStatusGetItNowMap {
    /**
     * Only GET_IT_NOW maps to case 1; every other status keeps 0.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus = new int[TaskStatus.values().length];

    static {
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.GET_IT_NOW.ordinal()] = 1;
    }
}
