/*
 * Maps each MemberViewModel.UserLevelTitle ordinal to a switch case number: ShortTerm to 1,
 * LongTerm to 2, and any other constant left at 0.
 */
package app.member.ui;

import bbin.mobile.viewmodel.member.MemberViewModel;

/**
 * MemberViewModel.Term 的 switch 映射表
 */
public final class MemberTermSwitchMap {
    /**
     * Sized by the enum's constant count, so every ordinal is in range.
     */
    public static final int[] $SwitchMap$bbin$mobile$viewmodel$member$MemberViewModel$Term = new int[MemberViewModel.UserLevelTitle.values().length];

    static {
        $SwitchMap$bbin$mobile$viewmodel$member$MemberViewModel$Term[MemberViewModel.UserLevelTitle.ShortTerm.ordinal()] = 1;
        $SwitchMap$bbin$mobile$viewmodel$member$MemberViewModel$Term[MemberViewModel.UserLevelTitle.LongTerm.ordinal()] = 2;
    }
}
