// Stand-in for Flipper's FlipperClient (flipper is not served by any registry).
package com.facebook.flipper.core;

/** The debugging client: hands out its plugins by id. */
public interface FlipperClient {
    FlipperPlugin getPlugin(String id);
}
