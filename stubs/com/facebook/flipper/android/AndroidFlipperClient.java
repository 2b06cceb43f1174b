// Stand-in for Flipper's AndroidFlipperClient (flipper is not served by any registry): connects to no desktop.
package com.facebook.flipper.android;

import android.content.Context;

import com.facebook.flipper.core.FlipperClient;
import com.facebook.flipper.core.FlipperPlugin;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

/** One client per process holding the network plugin; it reports to nothing. */
public final class AndroidFlipperClient implements FlipperClient {
    private static AndroidFlipperClient instance;
    private final NetworkFlipperPlugin network = new NetworkFlipperPlugin();

    private AndroidFlipperClient() {
    }

    public static synchronized FlipperClient getInstance(Context context) {
        if (instance == null) instance = new AndroidFlipperClient();
        return instance;
    }

    @Override
    public FlipperPlugin getPlugin(String id) {
        return NetworkFlipperPlugin.ID.equals(id) ? network : null;
    }
}
