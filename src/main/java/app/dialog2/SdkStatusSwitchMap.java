/*
 * Holds two lookup tables from SDK status constants to case numbers, indexed by ordinal and filled
 * in the static block; unlisted statuses read 0.
 */
package app.dialog2;

import com.xbb.xbbcasinosdk.module.versionControl.XBBCasinoSDKStatus;

public final class SdkStatusSwitchMap {
    public static final int[] sdkStatusMap;
    public static final int[] sdkStatusMap2 = new int[XBBCasinoSDKStatus.values().length];


    static {
        // The two tables number the same statuses differently: UPGRADE_FINISH is 2 here but 4 in
        // sdkStatusMap.
        sdkStatusMap2[XBBCasinoSDKStatus.ACTIVATE_GAME.ordinal()] = 1;
        sdkStatusMap2[XBBCasinoSDKStatus.UPGRADE_FINISH.ordinal()] = 2;

        sdkStatusMap = new int[XBBCasinoSDKStatus.values().length];
        sdkStatusMap[XBBCasinoSDKStatus.DOWNLOADING_RESOURCE.ordinal()] = 1;
        sdkStatusMap[XBBCasinoSDKStatus.UNZIP.ordinal()] = 2;
        sdkStatusMap[XBBCasinoSDKStatus.UPGRADE_START.ordinal()] = 3;
        sdkStatusMap[XBBCasinoSDKStatus.UPGRADE_FINISH.ordinal()] = 4;
        sdkStatusMap[XBBCasinoSDKStatus.ACTIVATE_GAME.ordinal()] = 5;
    }
}
