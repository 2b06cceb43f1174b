/*
 * Builds three TaskStatus lookup tables when the class loads, each indexed by ordinal. The first
 * holds only GET_IT_NOW, REVIEWING and ALREADY_GET, as 1 to 3. The second and third list the same
 * eight statuses in the same order with the same numbers, 1 to 8. All three are sized by
 * TaskStatus.values().length, so a status left out reads 0, as REVIEWING does in the last two.
 */
package app.promotion.switchmap;

import bbin.mobile.data.api.promotion.TaskStatus;

public final class TaskStatusPartialSwitchMaps {

    private TaskStatusPartialSwitchMaps() {
    }

    /**
     * These numbers differ from the later tables: ALREADY_GET is 3 here but 4 in the next two, so
     * a reader must use the table that matches its own case numbering.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus = new int[TaskStatus.values().length];
    /**
     * Its entries match TaskStatusSwitchMaps' fourth and fifth tables one for one.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$;
    /**
     * A separate array with the same contents as the field above, so changing one element leaves
     * this one unchanged.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$;

    static {
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.GET_IT_NOW.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.REVIEWING.ordinal()] = 2;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.ALREADY_GET.ordinal()] = 3;
        // Allocated only after the first table is filled. NOT_PASS through
        // EVENT_SELF_GET_HAS_ENDED are then numbered 1 to 8 in write order; for example,
        // WRITTEN_OFF's slot holds 5.
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$ = new int[TaskStatus.values().length];
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$[TaskStatus.NOT_PASS.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$[TaskStatus.WAIT_FOR_APPLY.ordinal()] = 2;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$[TaskStatus.GET_IT_NOW.ordinal()] = 3;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$[TaskStatus.ALREADY_GET.ordinal()] = 4;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$[TaskStatus.WRITTEN_OFF.ordinal()] = 5;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$[TaskStatus.GETTING.ordinal()] = 6;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$[TaskStatus.ENDED.ordinal()] = 7;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$[TaskStatus.EVENT_SELF_GET_HAS_ENDED.ordinal()] = 8;
        // The final allocation. Its eight writes copy the previous table's numbering exactly,
        // status by status.
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$ = new int[TaskStatus.values().length];
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$[TaskStatus.NOT_PASS.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$[TaskStatus.WAIT_FOR_APPLY.ordinal()] = 2;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$[TaskStatus.GET_IT_NOW.ordinal()] = 3;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$[TaskStatus.ALREADY_GET.ordinal()] = 4;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$[TaskStatus.WRITTEN_OFF.ordinal()] = 5;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$[TaskStatus.GETTING.ordinal()] = 6;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$[TaskStatus.ENDED.ordinal()] = 7;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$[TaskStatus.EVENT_SELF_GET_HAS_ENDED.ordinal()] = 8;
    }
}
