// Stand-in for the casino game SDK's XBBCasinoUrlMode (not served by any registry).
package com.xbb.xbbcasinosdk;

/** Which game servers the SDK would use. */
public enum XBBCasinoUrlMode {
    PRODUCTION
}
