package telemetry.agent.config;

import app.analytics2.ActionType;

/**
 * Decides which action types are captured, based on the capture settings.
 */
public class Policy {

	/** the default policy allows certain action types. */
	public static final Policy DEFAULT;

	static {

		CaptureSettings.Builder defaultSettings = new CaptureSettings.Builder();
		defaultSettings.setCaptureMode(CaptureMode.USER_BEHAVIOR);
		defaultSettings.setCrashEnabled(true);
		defaultSettings.setReplayEnabled(false);
		// DEFAULT captures user behavior and crashes, with replay off.
		DEFAULT = new Policy(defaultSettings.build());

		CaptureSettings.Builder offSettings = new CaptureSettings.Builder();
		offSettings.setCaptureMode(CaptureMode.OFF);
		offSettings.setCrashEnabled(false);
		offSettings.setReplayEnabled(false);
		offSettings.build();
	}

	public final CaptureSettings settings;

	/**
	 * The settings are kept by reference and never changed here.
	 */
	public Policy(CaptureSettings settings) {
		this.settings = settings;
	}

	/** Checks if this policy allows executing the given action type. */
	public boolean allows(ActionType actionType) {

		if (actionType == ActionType.CRASH) {

			return settings.isCrashEnabled();

		} else if (actionType == ActionType.ACTION_AUTO_LOADING_APP) {

			return settings.getCaptureMode() != CaptureMode.OFF;

		} else {

			// Compares ordinals, so an action passes when its level is declared no later than the
			// capture mode. Under USER_BEHAVIOR (ordinal 2), levels with ordinals 0 to 2 pass.
			return actionType.getLevel().ordinal() <= settings.getCaptureMode().ordinal();
		}
	}

	public boolean isUserBehavior() {

		return (settings.getCaptureMode() == CaptureMode.USER_BEHAVIOR);
	}

	public CaptureSettings getSettings() {

		return settings;
	}
}
