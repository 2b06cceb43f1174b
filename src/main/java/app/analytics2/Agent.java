/*
 * Static gate for agent features: a local enabled flag, combined with the analytics layer, decides
 * whether events are logged, which capture settings apply and whether new settings get stored.
 * Settings come from the current session's trigger when the flag is set, else from the default
 * policy.
 */
package app.analytics2;

import java.util.concurrent.atomic.AtomicBoolean;

import telemetry.agent.config.CaptureSettings;
import telemetry.agent.config.Policy;
import app.session2.Session;

public class Agent {
    public static AtomicBoolean enabled = new AtomicBoolean(false);
    private static final String LOG_TAG = (Runtime.getName() + " not running");
    private static final String LOG_TAG_MAIN_THREAD = (AgentConfig.PREFIX + "Dynatrace");

    public static boolean isEnabled() {
        // Analytics.isEnabled is consulted only after the local flag is set, so both must be true.
        return (!enabled.get() ? false : Analytics.isEnabled());
    }

    public static CaptureSettings getSettings() {
        return (!enabled.get()
                ? Policy.DEFAULT.getSettings()
                : Session.getCurrent().getTrigger().getSettings());
    }

    public static void log(String message) {

        if (!isEnabled()) {
            return;
        }

        Analytics.addEvent(
                message,
                12,
                0L,
                null,
                Session.acquire(false, false),
                Runtime.getConfig().defaultSegment);
    }

    public static void check(CaptureSettings settings) {

        if (!enabled.get()) {
            return;
        }

        if (!Runtime.getConfig().getFlags().enabled) {
            return;
        }

        // Settings equal to the active ones are ignored; only a differing value reaches the
        // preferences store.
        if (!settings.equals(getSettings())) {

            Runtime.getConfig().preferences.store(settings);
            // always throws a NullPointerException
            throw null;
        }
    }
}
