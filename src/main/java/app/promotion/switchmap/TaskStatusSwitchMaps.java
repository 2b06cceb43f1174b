/*
 * Builds five TaskStatus lookup tables when the class loads, each indexed by ordinal and sized by
 * TaskStatus.values().length. The first numbers eleven statuses 1 to 11, the second holds only
 * GET_IT_NOW, the third numbers five statuses 1 to 5, and the fourth and fifth hold one identical
 * eight-entry mapping. A status that a table does not list reads 0 there. The same status carries
 * different numbers across tables, so each table must be read with the numbering it was built for.
 */
package app.promotion.switchmap;

import bbin.mobile.data.api.promotion.TaskStatus;

public final class TaskStatusSwitchMaps {
    private TaskStatusSwitchMaps() {}

    /**
     * The widest table here. EXCEEDING_THE_LIMIT (9) appears in no other TaskStatus table in these
     * files, and WAIT_FOR_APPLY and GET_IT_NOW come last, as 10 and 11.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus = new int[TaskStatus.values().length];
    /**
     * Only GET_IT_NOW maps to 1 and every other status reads 0, so this table separates GET_IT_NOW
     * from all the rest.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$;
    /**
     * REVIEWING takes 2 here, which moves WAIT_FOR_APPLY to 3, GET_IT_NOW to 4 and ALREADY_GET to
     * 5, compared with the tables below.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$;
    /**
     * Same mapping as TaskStatusPartialSwitchMaps' second and third tables: NOT_PASS is 1 through
     * EVENT_SELF_GET_HAS_ENDED at 8, with REVIEWING and EXPLANATION left at 0.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$;
    /**
     * A separate array with the same eight entries as the one above.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$$;

    static {
        // The numbers follow write order, not ordinal order. For example, if EXPLANATION had
        // ordinal 0 and ENDED ordinal 5, slot 0 would hold 1 and slot 5 would hold 2.
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.EXPLANATION.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.ENDED.ordinal()] = 2;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.REVIEWING.ordinal()] = 3;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.ALREADY_GET.ordinal()] = 4;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.WRITTEN_OFF.ordinal()] = 5;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.GETTING.ordinal()] = 6;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.NOT_PASS.ordinal()] = 7;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.EVENT_SELF_GET_HAS_ENDED.ordinal()] = 8;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.EXCEEDING_THE_LIMIT.ordinal()] = 9;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.WAIT_FOR_APPLY.ordinal()] = 10;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus[TaskStatus.GET_IT_NOW.ordinal()] = 11;
        // Each later table is allocated in the block right before it is filled, because its final
        // field has no array until this assignment runs.
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$ = new int[TaskStatus.values().length];
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$[TaskStatus.GET_IT_NOW.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$ = new int[TaskStatus.values().length];
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$[TaskStatus.NOT_PASS.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$[TaskStatus.REVIEWING.ordinal()] = 2;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$[TaskStatus.WAIT_FOR_APPLY.ordinal()] = 3;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$[TaskStatus.GET_IT_NOW.ordinal()] = 4;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$[TaskStatus.ALREADY_GET.ordinal()] = 5;
        // From here on, WAIT_FOR_APPLY and GET_IT_NOW are numbered 2 and 3, one lower than in the
        // previous table, because REVIEWING is not listed.
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$ = new int[TaskStatus.values().length];
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$[TaskStatus.NOT_PASS.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$[TaskStatus.WAIT_FOR_APPLY.ordinal()] = 2;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$[TaskStatus.GET_IT_NOW.ordinal()] = 3;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$[TaskStatus.ALREADY_GET.ordinal()] = 4;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$[TaskStatus.WRITTEN_OFF.ordinal()] = 5;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$[TaskStatus.GETTING.ordinal()] = 6;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$[TaskStatus.ENDED.ordinal()] = 7;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$[TaskStatus.EVENT_SELF_GET_HAS_ENDED.ordinal()] = 8;
        // The last table repeats the previous eight writes value for value, in its own array.
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$$ = new int[TaskStatus.values().length];
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$$[TaskStatus.NOT_PASS.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$$[TaskStatus.WAIT_FOR_APPLY.ordinal()] = 2;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$$[TaskStatus.GET_IT_NOW.ordinal()] = 3;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$$[TaskStatus.ALREADY_GET.ordinal()] = 4;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$$[TaskStatus.WRITTEN_OFF.ordinal()] = 5;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$$[TaskStatus.GETTING.ordinal()] = 6;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$$[TaskStatus.ENDED.ordinal()] = 7;
        $SwitchMap$bbin$mobile$data$api$promotion$TaskStatus$$$$[TaskStatus.EVENT_SELF_GET_HAS_ENDED.ordinal()] = 8;
    }
}
