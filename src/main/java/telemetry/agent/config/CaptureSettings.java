package telemetry.agent.config;

/**
 * Immutable value: what the agent captures. equals and hashCode cover all three fields.
 */
public final class CaptureSettings {

	public final CaptureMode captureMode;

	public final boolean crashEnabled;

	public final boolean replayEnabled;

	public CaptureSettings(Builder builder) {
		captureMode = builder.captureMode;
		crashEnabled = builder.crashEnabled;
		replayEnabled = builder.replayEnabled;
	}

	public CaptureMode getCaptureMode() {
		return captureMode;
	}

	public boolean isCrashEnabled() {
		return crashEnabled;
	}

	@Override public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		CaptureSettings that = (CaptureSettings) o;

		return captureMode == that.captureMode && crashEnabled == that.crashEnabled
				&& replayEnabled == that.replayEnabled;
	}

	@Override public int hashCode() {
		int result = captureMode.ordinal();
		result = 31 * result + (crashEnabled ? 1 : 0);
		result = 31 * result + (replayEnabled ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "CaptureSettings{" +
				"captureMode=" + captureMode +
				", crashEnabled=" + crashEnabled +
				", replayEnabled=" + replayEnabled +
				'}';
	}

	public static class Builder {
		public CaptureMode captureMode = CaptureMode.OFF;
		public boolean crashEnabled = false;
		public boolean replayEnabled = false;

		public Builder setCaptureMode(CaptureMode captureMode) {
			this.captureMode = captureMode;
			return this;
		}

		public Builder setCrashEnabled(boolean crashEnabled) {
			this.crashEnabled = crashEnabled;
			return this;
		}

		public Builder setReplayEnabled(boolean replayEnabled) {
			this.replayEnabled = replayEnabled;
			return this;
		}

		public CaptureSettings build() {
			return new CaptureSettings(this);
		}
	}
}
