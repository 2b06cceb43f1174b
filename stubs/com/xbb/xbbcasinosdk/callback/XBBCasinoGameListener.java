// Stand-in for the casino game SDK's XBBCasinoGameListener (not served by any registry).
package com.xbb.xbbcasinosdk.callback;

import com.xbb.xbbcasinosdk.module.versionControl.XBBCasinoSDKStatus;

/** Told of a game's loading steps, failure, exit and the events its page sends. */
public interface XBBCasinoGameListener {
    void onGameStateChanged(XBBCasinoSDKStatus status);

    void onDownloadProgress(int progress, String fileName);

    void onUpgrade(int completeCount, int totalCount);

    void onGameFail(Throwable ex);

    void onGameExited();

    void onJsEvent(String event);
}
