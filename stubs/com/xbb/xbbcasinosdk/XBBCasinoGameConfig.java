// Stand-in for the casino game SDK's XBBCasinoGameConfig (not served by any registry).
package com.xbb.xbbcasinosdk;

/** The game to start: session id, the game's external id and the language. */
public final class XBBCasinoGameConfig {
    public final String sid;
    public final String externalId;
    public final String language;

    public XBBCasinoGameConfig(String sid, String externalId, String language) {
        this.sid = sid;
        this.externalId = externalId;
        this.language = language;
    }
}
