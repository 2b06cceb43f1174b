package telemetry.agent.config;

/**
 * Immutable value. equals and hashCode cover all three fields.
 */
public final class SessionSplitConfiguration {

	public static final SessionSplitConfiguration DEFAULT = SessionSplitConfiguration.newBuilder().build();

	public final int maxSessionDuration;

	public final int inactivityTimeout;

	public final int maxRootActions;

	/**
	 * Copies the builder's values, so later builder changes do not affect this instance.
	 */
	public SessionSplitConfiguration(Builder builder) {
		maxSessionDuration = Builder.getMaxSessionDuration(builder);
		inactivityTimeout = Builder.getInactivityTimeout(builder);
		maxRootActions = Builder.getMaxRootActions(builder);
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * <p>maximum time for a user session in milliseconds</p>
	 *
	 * @return the maximum session duration in milliseconds.
	 */
	public long getMaxSessionDurationMillis() {
		// Converts minutes to milliseconds. The default 360 gives 360 × 60 × 1000 = 21,600,000.
		return maxSessionDuration * 60 * 1000;
	}

	/**
	 * <p>a new session started if session inactive for at least this amount of time in milliseconds</p>
	 *
	 * @return the inactivity timeout in milliseconds.
	 */
	public long getInactivityTimeoutMillis() {
		// Converts seconds to milliseconds. The default 600 gives 600,000.
		return inactivityTimeout * 1000;
	}

	/**
	 * <p>the maximum number of root actions for a session</p>
	 *
	 * @return the maximum number of root actions for a session. Default value {@code 200}.
	 */
	public int getMaxRootActions() {
		return maxRootActions;
	}

	@Override public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		SessionSplitConfiguration that = (SessionSplitConfiguration) o;

		if (maxSessionDuration != that.maxSessionDuration) {
			return false;
		}
		if (inactivityTimeout != that.inactivityTimeout) {
			return false;
		}
		return maxRootActions == that.maxRootActions;
	}

	@Override public int hashCode() {
		int result = maxSessionDuration;
		result = 31 * result + inactivityTimeout;
		result = 31 * result + maxRootActions;
		return result;
	}

	@Override
	public String toString() {
		return "SessionSplitConfiguration{" +
				"maxSessionDuration=" + maxSessionDuration +
				", inactivityTimeout=" + inactivityTimeout +
				", maxRootActions=" + maxRootActions +
				'}';
	}

	public static class Builder {
		//set the default maximum session duration (360 minutes)
		public int maxSessionDuration = 360;

		//set the default max time inactivity between user sessions (600 seconds)
		public int inactivityTimeout = 600;

		/**
		 * Default limit of 200 root actions per session, returned unchanged by getMaxRootActions.
		 */
		public int maxRootActions = 200;

		public static int getMaxSessionDuration(Builder builder) {
			return builder.maxSessionDuration;
		}

		public static int getInactivityTimeout(Builder builder) {
			return builder.inactivityTimeout;
		}

		public static int getMaxRootActions(Builder builder) {
			return builder.maxRootActions;
		}

		public SessionSplitConfiguration build() {
			return new SessionSplitConfiguration(this);
		}
	}

}
