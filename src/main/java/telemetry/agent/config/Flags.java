/*
 * Mutable switch; Agent.check returns early while enabled is false.
 */
package telemetry.agent.config;

public class Flags {

    public boolean enabled;
}
