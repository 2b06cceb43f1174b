/*
 * Storage entry for capture settings; Agent.check calls store only when the settings differ from
 * the current ones.
 */
package telemetry.agent.config;

import app.analytics2.AgentConfig;

public class Preferences {
    private static final String LOGTAG = AgentConfig.PREFIX + "PreferencesManager";

    public void store(CaptureSettings settings) {
        // always throws a NullPointerException
        throw null;
    }
}
