/*
 * Holds four int tables, each indexed by an enum constant's ordinal and holding a case number that
 * starts at 1: three over MemberField and one over AfterLoginEvent. A switch reads
 * table[constant.ordinal()] and branches on that number. Constants left unassigned read 0, so they
 * reach whatever default branch the switch has. All four tables are filled once, in the static
 * initializer, when the class is first loaded, and the fields are final, so nothing reassigns them
 * later.
 */
package app.viewmodel.account;

import app.data.member.MemberField;
import bbin.mobile.data.api.login.AfterLoginEvent;

/**
 * Ordinal lookup tables for switches over {@link MemberField} and {@link AfterLoginEvent}.
 */
public final class AccountSwitchMaps {
    /**
     * NICKNAME, PASSWORD and CKPASSWORD map to 1, 2 and 3; every other MemberField, EMAIL for
     * example, reads 0.
     */
    public static final int[] $SwitchMap$app$data$member$MemberField = new int[MemberField.values().length];
    public static final int[] $SwitchMap$app$data$member$MemberField$;
    public static final int[] $SwitchMap$app$data$member$MemberField$$;
    public static final int[] $SwitchMap$bbin$mobile$data$api$login$AfterLoginEvent;

    static {
        $SwitchMap$app$data$member$MemberField[MemberField.NICKNAME.ordinal()] = 1;
        $SwitchMap$app$data$member$MemberField[MemberField.PASSWORD.ordinal()] = 2;
        $SwitchMap$app$data$member$MemberField[MemberField.CKPASSWORD.ordinal()] = 3;
        // Each later table is sized from values().length like the first, so every constant the
        // enum declares has a valid index even when the table leaves it unassigned.
        $SwitchMap$app$data$member$MemberField$ = new int[MemberField.values().length];
        $SwitchMap$app$data$member$MemberField$[MemberField.EMAIL.ordinal()] = 1;
        $SwitchMap$app$data$member$MemberField$[MemberField.REAL_NAME.ordinal()] = 2;
        $SwitchMap$app$data$member$MemberField$[MemberField.PHONE.ordinal()] = 3;
        $SwitchMap$app$data$member$MemberField$[MemberField.WECHAT.ordinal()] = 4;
        $SwitchMap$app$data$member$MemberField$[MemberField.ID_CODE.ordinal()] = 5;
        $SwitchMap$app$data$member$MemberField$[MemberField.PASSPORT.ordinal()] = 6;
        $SwitchMap$app$data$member$MemberField$[MemberField.DRIVER.ordinal()] = 7;
        $SwitchMap$app$data$member$MemberField$[MemberField.INSURANCE.ordinal()] = 8;
        $SwitchMap$app$data$member$MemberField$[MemberField.HEALTH.ordinal()] = 9;
        // Holds the same nine pairs as the table above, EMAIL 1 through HEALTH 9, but in a
        // separate array, so editing one table leaves the other unchanged.
        $SwitchMap$app$data$member$MemberField$$ = new int[MemberField.values().length];
        $SwitchMap$app$data$member$MemberField$$[MemberField.EMAIL.ordinal()] = 1;
        $SwitchMap$app$data$member$MemberField$$[MemberField.REAL_NAME.ordinal()] = 2;
        $SwitchMap$app$data$member$MemberField$$[MemberField.PHONE.ordinal()] = 3;
        $SwitchMap$app$data$member$MemberField$$[MemberField.WECHAT.ordinal()] = 4;
        $SwitchMap$app$data$member$MemberField$$[MemberField.ID_CODE.ordinal()] = 5;
        $SwitchMap$app$data$member$MemberField$$[MemberField.PASSPORT.ordinal()] = 6;
        $SwitchMap$app$data$member$MemberField$$[MemberField.DRIVER.ordinal()] = 7;
        $SwitchMap$app$data$member$MemberField$$[MemberField.INSURANCE.ordinal()] = 8;
        $SwitchMap$app$data$member$MemberField$$[MemberField.HEALTH.ordinal()] = 9;
        // BindPattern reads 1, BindWithExistPattern 2 and FAIL 3; any other AfterLoginEvent reads
        // 0.
        $SwitchMap$bbin$mobile$data$api$login$AfterLoginEvent = new int[AfterLoginEvent.values().length];
        $SwitchMap$bbin$mobile$data$api$login$AfterLoginEvent[AfterLoginEvent.BindPattern.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$login$AfterLoginEvent[AfterLoginEvent.BindWithExistPattern.ordinal()] = 2;
        $SwitchMap$bbin$mobile$data$api$login$AfterLoginEvent[AfterLoginEvent.FAIL.ordinal()] = 3;
    }
}
