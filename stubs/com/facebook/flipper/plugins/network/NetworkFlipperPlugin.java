// Stand-in for Flipper's NetworkFlipperPlugin (flipper is not served by any registry): inspects nothing.
package com.facebook.flipper.plugins.network;

import com.facebook.flipper.core.FlipperPlugin;

public class NetworkFlipperPlugin implements FlipperPlugin {
    public static final String ID = "Network";

    @Override
    public String getId() {
        return ID;
    }
}
