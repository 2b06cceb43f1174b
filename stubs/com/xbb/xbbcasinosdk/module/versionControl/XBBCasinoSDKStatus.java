// Stand-in for the casino game SDK's XBBCasinoSDKStatus (not served by any registry).
package com.xbb.xbbcasinosdk.module.versionControl;

/** Steps of getting a game ready. */
public enum XBBCasinoSDKStatus {
    DOWNLOADING_RESOURCE,
    UNZIP,
    UPGRADE_START,
    UPGRADE_FINISH,
    ACTIVATE_GAME
}
