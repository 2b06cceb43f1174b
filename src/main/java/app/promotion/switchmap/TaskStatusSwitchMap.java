/*
 * Builds eight tables, each sized to the TaskStatus constant count and indexed by ordinal, that
 * turn a task status into a case number. Each table lists its own subset and order, and statuses
 * it omits read 0, Java's default array value. Numbers are only meaningful within one table:
 * REVIEWING is 4 in the first, 1 in the third, 6 in the fifth and 2 in the eighth. All tables are
 * filled in the static block before any field can be read.
 */
package app.promotion.switchmap;

import bbin.mobile.data.api.promotion.TaskStatus;

public final class TaskStatusSwitchMap {
    public static final int[] taskStatusMap;
    public static final int[] taskStatusMap2;
    public static final int[] taskStatusMap3;
    public static final int[] taskStatusMap4;
    public static final int[] taskStatusMap5;
    public static final int[] taskStatusMap6;
    public static final int[] taskStatusMap7;

    public static final int[] taskStatusMap8;

    static {
        // The first two tables give identical numbers to the same four statuses, so a lookup of
        // GET_IT_NOW yields 1 from either.
        taskStatusMap = new int[TaskStatus.values().length];
        taskStatusMap[TaskStatus.GET_IT_NOW.ordinal()] = 1;
        taskStatusMap[TaskStatus.ALREADY_GET.ordinal()] = 2;
        taskStatusMap[TaskStatus.WAIT_FOR_APPLY.ordinal()] = 3;
        taskStatusMap[TaskStatus.REVIEWING.ordinal()] = 4;
        taskStatusMap2 = new int[TaskStatus.values().length];
        taskStatusMap2[TaskStatus.GET_IT_NOW.ordinal()] = 1;
        taskStatusMap2[TaskStatus.ALREADY_GET.ordinal()] = 2;
        taskStatusMap2[TaskStatus.WAIT_FOR_APPLY.ordinal()] = 3;
        taskStatusMap2[TaskStatus.REVIEWING.ordinal()] = 4;
        // The third and fourth share a two-case numbering, REVIEWING 1 and NOT_PASS 2; anything
        // else, such as GET_IT_NOW, gives 0.
        taskStatusMap3 = new int[TaskStatus.values().length];
        taskStatusMap3[TaskStatus.REVIEWING.ordinal()] = 1;
        taskStatusMap3[TaskStatus.NOT_PASS.ordinal()] = 2;
        taskStatusMap4 = new int[TaskStatus.values().length];
        taskStatusMap4[TaskStatus.REVIEWING.ordinal()] = 1;
        taskStatusMap4[TaskStatus.NOT_PASS.ordinal()] = 2;
        // Covers eleven statuses, numbered 1 to 11 in listing order, so EXPLANATION is 1 here.
        taskStatusMap5 = new int[TaskStatus.values().length];
        taskStatusMap5[TaskStatus.EXPLANATION.ordinal()] = 1;
        taskStatusMap5[TaskStatus.GET_IT_NOW.ordinal()] = 2;
        taskStatusMap5[TaskStatus.ALREADY_GET.ordinal()] = 3;
        taskStatusMap5[TaskStatus.WRITTEN_OFF.ordinal()] = 4;
        taskStatusMap5[TaskStatus.GETTING.ordinal()] = 5;
        taskStatusMap5[TaskStatus.REVIEWING.ordinal()] = 6;
        taskStatusMap5[TaskStatus.NOT_PASS.ordinal()] = 7;
        taskStatusMap5[TaskStatus.WAIT_FOR_APPLY.ordinal()] = 8;
        taskStatusMap5[TaskStatus.EVENT_SELF_GET_HAS_ENDED.ordinal()] = 9;
        taskStatusMap5[TaskStatus.EXCEEDING_THE_LIMIT.ordinal()] = 10;
        taskStatusMap5[TaskStatus.ENDED.ordinal()] = 11;
        // The sixth and seventh cover the same eleven statuses as the fifth but reorder them: only
        // EVENT_SELF_GET_HAS_ENDED, EXCEEDING_THE_LIMIT and ENDED keep numbers 9 to 11, while
        // WAIT_FOR_APPLY moves from 8 to 2.
        taskStatusMap6 = new int[TaskStatus.values().length];
        taskStatusMap6[TaskStatus.GET_IT_NOW.ordinal()] = 1;
        taskStatusMap6[TaskStatus.WAIT_FOR_APPLY.ordinal()] = 2;
        taskStatusMap6[TaskStatus.EXPLANATION.ordinal()] = 3;
        taskStatusMap6[TaskStatus.ALREADY_GET.ordinal()] = 4;
        taskStatusMap6[TaskStatus.WRITTEN_OFF.ordinal()] = 5;
        taskStatusMap6[TaskStatus.GETTING.ordinal()] = 6;
        taskStatusMap6[TaskStatus.REVIEWING.ordinal()] = 7;
        taskStatusMap6[TaskStatus.NOT_PASS.ordinal()] = 8;
        taskStatusMap6[TaskStatus.EVENT_SELF_GET_HAS_ENDED.ordinal()] = 9;
        taskStatusMap6[TaskStatus.EXCEEDING_THE_LIMIT.ordinal()] = 10;
        taskStatusMap6[TaskStatus.ENDED.ordinal()] = 11;
        taskStatusMap7 = new int[TaskStatus.values().length];
        taskStatusMap7[TaskStatus.GET_IT_NOW.ordinal()] = 1;
        taskStatusMap7[TaskStatus.WAIT_FOR_APPLY.ordinal()] = 2;
        taskStatusMap7[TaskStatus.EXPLANATION.ordinal()] = 3;
        taskStatusMap7[TaskStatus.ALREADY_GET.ordinal()] = 4;
        taskStatusMap7[TaskStatus.WRITTEN_OFF.ordinal()] = 5;
        taskStatusMap7[TaskStatus.GETTING.ordinal()] = 6;
        taskStatusMap7[TaskStatus.REVIEWING.ordinal()] = 7;
        taskStatusMap7[TaskStatus.NOT_PASS.ordinal()] = 8;
        taskStatusMap7[TaskStatus.EVENT_SELF_GET_HAS_ENDED.ordinal()] = 9;
        taskStatusMap7[TaskStatus.EXCEEDING_THE_LIMIT.ordinal()] = 10;
        taskStatusMap7[TaskStatus.ENDED.ordinal()] = 11;

        // Numbers five statuses, from NOT_PASS at 1 to ALREADY_GET at 5; the rest, including
        // EXPLANATION and ENDED, read 0.
        taskStatusMap8 = new int[TaskStatus.values().length];
        taskStatusMap8[TaskStatus.NOT_PASS.ordinal()] = 1;
        taskStatusMap8[TaskStatus.REVIEWING.ordinal()] = 2;
        taskStatusMap8[TaskStatus.WAIT_FOR_APPLY.ordinal()] = 3;
        taskStatusMap8[TaskStatus.GET_IT_NOW.ordinal()] = 4;
        taskStatusMap8[TaskStatus.ALREADY_GET.ordinal()] = 5;
    }
}
