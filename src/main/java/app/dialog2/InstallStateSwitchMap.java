/*
 * Maps install-state and game-data-status enum constants to small case numbers, built once at
 * class load; index an array by a constant's ordinal, and 0 marks an unlisted constant.
 */
package app.dialog2;

import game.config.GameDataStatus;
import game.config.GameInstallState;

public final class InstallStateSwitchMap {
    public static final int[] gameDataStatusMap;
    public static final int[] installStateMap = new int[GameInstallState.values().length];

    static {
        installStateMap[GameInstallState.UNZIPPING.ordinal()] = 1;
        installStateMap[GameInstallState.DOWNLOADING.ordinal()] = 2;
        installStateMap[GameInstallState.INSTALLING.ordinal()] = 3;
        installStateMap[GameInstallState.CHECK_FINISH.ordinal()] = 4;
        installStateMap[GameInstallState.INSTALL_FINISH.ordinal()] = 5;
        installStateMap[GameInstallState.CHECK_FAIL.ordinal()] = 6;
        installStateMap[GameInstallState.INSTALL_FAIL.ordinal()] = 7;
        installStateMap[GameInstallState.ENTER_FAIL.ordinal()] = 8;
        // Only LocalReady gets a case (1); every other game data status reads the default 0.
        gameDataStatusMap = new int[GameDataStatus.values().length];
        gameDataStatusMap[GameDataStatus.LocalReady.ordinal()] = 1;
    }
}
