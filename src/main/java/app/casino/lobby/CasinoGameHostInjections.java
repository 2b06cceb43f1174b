package app.casino.lobby;

import bbin.mobile.ui.view.pushInner.PushInner5s;

import app.evtetor.dialog.EvteTorHost;

/**
 * CasinoLobbyFragment 的欄位注入。
 */
public final class CasinoGameHostInjections {

    /**
     * Writes the given value straight into host.evteTor without a null check, so passing null
     * clears the field.
     */
    public static void setRouter(CasinoLobbyFragment host, EvteTorHost evteTor) {
        host.evteTor = evteTor;
    }

    /**
     * Writes straight into host.pushInner; null is stored as given.
     */
    public static void setPushInner(CasinoLobbyFragment host, PushInner5s pushInner) {
        host.pushInner = pushInner;
    }
}
