/*
 * Wall-clock-style time built from the monotonic uptime clock plus an offset fixed at class load.
 */
package app.analytics2;

import android.os.SystemClock;

public class Clock {

    public static final long BOOT_TIME_OFFSET = System.currentTimeMillis()
            - SystemClock.elapsedRealtime();

    public static Clock INSTANCE = new Clock();
    public final long offset;

    public Clock() {
        this(BOOT_TIME_OFFSET);
    }

    public static long now() {
        return INSTANCE.currentTime();
    }

    public long currentTime() {
        // With offset 600000 and uptime 405000, this returns 1005000.
        return offset + SystemClock.elapsedRealtime();
    }

    public Clock(long offset) {
        this.offset = offset;
    }
}
