/*
 * Policy compares ordinals, so declaration order sets the capture levels; the int argument is
 * discarded.
 */
package telemetry.agent.config;

public enum CaptureMode {
    OFF(0),
    PERFORMANCE(1),
    USER_BEHAVIOR(2);

    CaptureMode(int i) {
    }
}
