// Stand-in for the casino game SDK's XBBCasinoGameManager (not served by any registry): holds settings only.
package com.xbb.xbbcasinosdk;

import android.content.Context;

/** The SDK's process-wide manager; made by init, then handed out by getInstance (null before init). */
public final class XBBCasinoGameManager {
    private static XBBCasinoGameManager instance;
    private XBBCasinoUrlMode urlMode = XBBCasinoUrlMode.PRODUCTION;

    private XBBCasinoGameManager() {
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new XBBCasinoGameManager();
    }

    public static synchronized XBBCasinoGameManager getInstance() {
        return instance;
    }

    public void setUrlMode(XBBCasinoUrlMode urlMode) {
        this.urlMode = urlMode;
    }
}
