/*
 * Fills a static table indexed by MatchStatus ordinal once, at class initialization: Processing
 * reads 1, Matching 2, Cancel 3, Reject 4, and any other constant reads 0.
 */
package app.deposit.hilt;

import bbin.mobile.data.api.deposit.MatchStatus;

// Switch table mapping MatchStatus ordinals to case labels.
public final class MatchStatusMapper {
    /**
     * Sized to the enum's constant count, so every MatchStatus ordinal is a valid index.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$deposit$MatchStatus = new int[MatchStatus.values().length];

    static {
        $SwitchMap$bbin$mobile$data$api$deposit$MatchStatus[MatchStatus.Processing.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$deposit$MatchStatus[MatchStatus.Matching.ordinal()] = 2;
        $SwitchMap$bbin$mobile$data$api$deposit$MatchStatus[MatchStatus.Cancel.ordinal()] = 3;
        $SwitchMap$bbin$mobile$data$api$deposit$MatchStatus[MatchStatus.Reject.ordinal()] = 4;
    }
}
