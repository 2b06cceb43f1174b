// Stand-in for Flipper's FlipperPlugin (flipper is not served by any registry).
package com.facebook.flipper.core;

/** A plugin of the debugging client, known by its id. */
public interface FlipperPlugin {
    String getId();
}
