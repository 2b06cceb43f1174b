/*
 * Immutable set of four integer rage-tap thresholds, compared by value. A Builder carries the
 * defaults in public fields that callers assign directly, and build copies them through static
 * getters into final fields. DEFAULT is the result of building an unmodified builder.
 */
package telemetry.agent.config;

public final class RageTapConfiguration {

	public static final RageTapConfiguration DEFAULT = RageTapConfiguration.newBuilder().build();

	public final int tapDuration;

	public final int dispersionRadius;

	public final int timespanDifference;

	public final int minimumNumberOfTaps;

	/**
	 * Each value is read once, so later changes to the builder never affect this instance.
	 */
	public RageTapConfiguration(Builder builder) {
		tapDuration = Builder.getTapDuration(builder);
		dispersionRadius = Builder.getDispersionRadius(builder);
		timespanDifference = Builder.getTimespanDifference(builder);
		minimumNumberOfTaps = Builder.getMinimumNumberOfTaps(builder);
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	@Override public boolean equals(Object o) {
		if (this == o) return true;
		// Requires an exact class match; the class is final, so this rejects only null and other
		// types.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		RageTapConfiguration that = (RageTapConfiguration) o;

		if (tapDuration != that.tapDuration) {
			return false;
		}
		if (dispersionRadius != that.dispersionRadius) {
			return false;
		}
		if (timespanDifference != that.timespanDifference) {
			return false;
		}
		return minimumNumberOfTaps == that.minimumNumberOfTaps;
	}

	@Override public int hashCode() {
		// Standard 31-multiplier hash over the same fields that equals compares; the defaults 100,
		// 100, 300 and 3 give 3200, then 99500, then 3084503.
		int result = tapDuration;
		result = 31 * result + dispersionRadius;
		result = 31 * result + timespanDifference;
		result = 31 * result + minimumNumberOfTaps;
		return result;
	}

	@Override
	public String toString() {
		return "RageTapConfiguration{" +
				"tapDuration=" + tapDuration +
				", dispersionRadius=" + dispersionRadius +
				", timespanDifference=" + timespanDifference +
				", minimumNumberOfTaps=" + minimumNumberOfTaps +
				'}';
	}

	public static class Builder {
		/**
		 * These defaults apply unless a caller assigns the public fields before build; no setter
		 * methods exist.
		 */
		public int tapDuration = 100;
		public int dispersionRadius = 100;
		public int timespanDifference = 300;
		public int minimumNumberOfTaps = 3;

		public static int getTapDuration(Builder builder) {
			return builder.tapDuration;
		}

		public static int getDispersionRadius(Builder builder) {
			return builder.dispersionRadius;
		}

		public static int getTimespanDifference(Builder builder) {
			return builder.timespanDifference;
		}

		public static int getMinimumNumberOfTaps(Builder builder) {
			return builder.minimumNumberOfTaps;
		}

		public RageTapConfiguration build() {
			return new RageTapConfiguration(this);
		}
	}

}
