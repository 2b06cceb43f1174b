/*
 * Immutable replay settings made of a capture flag and an integer retention time, compared by
 * value. They are built from a Builder whose public fields default to false and 0.
 */
package telemetry.agent.config;

public final class ReplayConfiguration {

	public static final ReplayConfiguration DEFAULT = ReplayConfiguration.newBuilder().build();

	public final boolean capture;

	public final int retentionTime;

	public ReplayConfiguration(Builder builder) {
		capture = Builder.getCapture(builder);
		retentionTime = Builder.getRetentionTime(builder);
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	@Override public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ReplayConfiguration that = (ReplayConfiguration) o;

		if (capture != that.capture) {
			return false;
		}
		return retentionTime == that.retentionTime;
	}

	@Override public int hashCode() {
		// The flag contributes 1 or 0: capture true with retention 10 hashes to 31 + 10 = 41, and
		// DEFAULT hashes to 0.
		int result = (capture ? 1 : 0);
		result = 31 * result + retentionTime;
		return result;
	}

	@Override
	public String toString() {
		return "ReplayConfiguration{" +
				"capture=" + capture +
				", retentionTime=" + retentionTime +
				'}';
	}

	public static class Builder {
		public boolean capture = false;
		public int retentionTime = 0;

		public static boolean getCapture(Builder builder) {
			return builder.capture;
		}

		public static int getRetentionTime(Builder builder) {
			return builder.retentionTime;
		}

		/**
		 * Each call returns a new instance built from the builder's current fields.
		 */
		public ReplayConfiguration build() {
			return new ReplayConfiguration(this);
		}
	}
}
