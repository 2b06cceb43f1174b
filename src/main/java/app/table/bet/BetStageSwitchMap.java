/*
 * Indexes TableAction by ordinal: FirstSet, SwitchChip, EnterTable, BetVideo and FloatVideo read 1
 * to 5 in that order, and other actions read 0.
 */
package app.table.bet;

public final class BetStageSwitchMap {
    public static final int[] betStageMap = new int[TableAction.values().length];

    static {
        betStageMap[TableAction.FirstSet.ordinal()] = 1;
        betStageMap[TableAction.SwitchChip.ordinal()] = 2;
        betStageMap[TableAction.EnterTable.ordinal()] = 3;
        betStageMap[TableAction.BetVideo.ordinal()] = 4;
        betStageMap[TableAction.FloatVideo.ordinal()] = 5;
    }
}
