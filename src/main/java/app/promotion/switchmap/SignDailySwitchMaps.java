/*
 * Builds three ordinal-indexed case tables when the class loads: fourteen SignDaily states
 * numbered 1 to 14, one SignActivityType and one SettingSignType. Each table is sized by its
 * enum's values().length, so constants that are not listed keep 0. The SignDaily table is
 * allocated at its declaration, while the other two are allocated inside the static block just
 * before they are filled.
 */
package app.promotion.switchmap;

import app.sign.type.SignActivityType;
import bbin.mobile.data.api.promotion.SettingSignType;
import bbin.mobile.data.api.promotion.SignDaily;

public final class SignDailySwitchMaps {
    private SignDailySwitchMaps() {}

    /**
     * Each SignDaily constant named in the block gets its own number in write order. For example,
     * if Receiving had ordinal 0, slot 0 would hold 1, and Reissue's slot would hold 6.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$promotion$SignDaily = new int[SignDaily.values().length];
    /**
     * Only SIGN_DAILY is mapped (to 1), so every other SignActivityType reads 0.
     */
    public static final int[] $SwitchMap$app$sign$type$SignActivityType;
    /**
     * Only Keep is mapped (to 1), so every other SettingSignType reads 0.
     */
    public static final int[] $SwitchMap$bbin$mobile$data$api$promotion$SettingSignType;

    static {
        $SwitchMap$bbin$mobile$data$api$promotion$SignDaily[SignDaily.Receiving.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$promotion$SignDaily[SignDaily.Received.ordinal()] = 2;
        $SwitchMap$bbin$mobile$data$api$promotion$SignDaily[SignDaily.Checking.ordinal()] = 3;
        $SwitchMap$bbin$mobile$data$api$promotion$SignDaily[SignDaily.SignNow.ordinal()] = 4;
        $SwitchMap$bbin$mobile$data$api$promotion$SignDaily[SignDaily.WaitSign.ordinal()] = 5;
        $SwitchMap$bbin$mobile$data$api$promotion$SignDaily[SignDaily.Reissue.ordinal()] = 6;
        $SwitchMap$bbin$mobile$data$api$promotion$SignDaily[SignDaily.Reissued.ordinal()] = 7;
        $SwitchMap$bbin$mobile$data$api$promotion$SignDaily[SignDaily.Interrupt.ordinal()] = 8;
        $SwitchMap$bbin$mobile$data$api$promotion$SignDaily[SignDaily.WriteOff.ordinal()] = 9;
        $SwitchMap$bbin$mobile$data$api$promotion$SignDaily[SignDaily.Getting.ordinal()] = 10;
        $SwitchMap$bbin$mobile$data$api$promotion$SignDaily[SignDaily.OutCount.ordinal()] = 11;
        $SwitchMap$bbin$mobile$data$api$promotion$SignDaily[SignDaily.EventStop.ordinal()] = 12;
        $SwitchMap$bbin$mobile$data$api$promotion$SignDaily[SignDaily.UnPass.ordinal()] = 13;
        $SwitchMap$bbin$mobile$data$api$promotion$SignDaily[SignDaily.UnSign.ordinal()] = 14;
        // The array is allocated here, after the SignDaily writes and before its own single write,
        // because the final field holds nothing before this line.
        $SwitchMap$app$sign$type$SignActivityType = new int[SignActivityType.values().length];
        $SwitchMap$app$sign$type$SignActivityType[SignActivityType.SIGN_DAILY.ordinal()] = 1;
        $SwitchMap$bbin$mobile$data$api$promotion$SettingSignType = new int[SettingSignType.values().length];
        $SwitchMap$bbin$mobile$data$api$promotion$SettingSignType[SettingSignType.Keep.ordinal()] = 1;
    }
}
