/*
 * Immutable snapshot of server-side agent settings: a Builder holds defaults in public fields, and
 * the constructor copies all fifteen values into final fields through the Builder's static
 * getters. Nested session split, rage tap and replay configurations default to their DEFAULT
 * instances and are held by reference. Equality and hashing cover every field, including timestamp
 * and status, so two snapshots that differ only in timestamp are not equal.
 */
package telemetry.agent.config;

import app.session2.SessionMode;

public class ServerConfiguration {

    /**
     * This is the Builder's initial visit store version; it stays V1 server splitting unless a
     * caller assigns another mode.
     */
    public static final SessionMode DEFAULT_VISIT_STORE_VERSION = SessionMode.V1_SERVER_SPLITTING;
    /**
     * The Builder reads this through getDefaultStatus, so new builders start at OK.
     */
    public static final Status DEFAULT_STATUS = Status.OK;

    public final int maxBeaconSizeKb;

    public final boolean selfmonitoring;

    public final SessionSplitConfiguration sessionSplitConfiguration;

    public final int sendIntervalSec;

    public final SessionMode visitStoreVersion;

    public final int maxCachedCrashesCount;

    public final RageTapConfiguration rageTapConfiguration;

    /**
     * Plain integer copied from the builder with default 1; it is compared and hashed as a number.
     */
    public final int capture;

    public final int trafficControlPercentage;

    public final ReplayConfiguration replayConfiguration;

    public final int multiplicity;

    public final int serverId;

    public final boolean switchServer;

    public final Status status;

    public final long timestamp;

    /**
     * Values are copied without validation, so null references set on the builder pass through.
     * hashCode dereferences every reference field and equals dereferences the three nested
     * configurations, so those must be non-null.
     */
    public ServerConfiguration(Builder builder) {
        maxBeaconSizeKb = Builder.getMaxBeaconSizeKb(builder);
        selfmonitoring = Builder.isSelfmonitoring(builder);
        sessionSplitConfiguration = Builder.getSessionSplitConfiguration(builder);
        sendIntervalSec = Builder.getSendIntervalSec(builder);
        visitStoreVersion = Builder.getVisitStoreVersion(builder);
        maxCachedCrashesCount = Builder.getMaxCachedCrashesCount(builder);
        rageTapConfiguration = Builder.getRageTapConfiguration(builder);
        capture = Builder.getCapture(builder);
        trafficControlPercentage = Builder.getTrafficControlPercentage(builder);
        replayConfiguration = Builder.getReplayConfiguration(builder);
        multiplicity = Builder.getMultiplicity(builder);
        serverId = Builder.getServerId(builder);
        switchServer = Builder.isSwitchServer(builder);
        timestamp = Builder.getTimestamp(builder);
        status = Builder.getStatus(builder);
    }

    /**
     * Used by the Builder's status initializer; it returns OK.
     */
    public static Status getDefaultStatus() {
        return DEFAULT_STATUS;
    }

    /**
     * Only four instance getters exist; the other fields are read directly as public finals.
     */
    public RageTapConfiguration getRageTapConfiguration() {
        return rageTapConfiguration;
    }

    public int getServerId() {
        return serverId;
    }

    public SessionSplitConfiguration getSessionSplitConfiguration() {
        return sessionSplitConfiguration;
    }

    public SessionMode getVisitStoreVersion() {
        return visitStoreVersion;
    }

    /**
     * Fields are compared in declaration order, returning at the first mismatch; primitives and
     * enums use ==, and nested configurations use their own value-based equals.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ServerConfiguration that = (ServerConfiguration) o;

        if (maxBeaconSizeKb != that.maxBeaconSizeKb) {
            return false;
        }
        if (selfmonitoring != that.selfmonitoring) {
            return false;
        }
        if (!sessionSplitConfiguration.equals(that.sessionSplitConfiguration)) {
            return false;
        }
        if (sendIntervalSec != that.sendIntervalSec) {
            return false;
        }
        if (visitStoreVersion != that.visitStoreVersion) {
            return false;
        }
        if (maxCachedCrashesCount != that.maxCachedCrashesCount) {
            return false;
        }
        if (!rageTapConfiguration.equals(that.rageTapConfiguration)) {
            return false;
        }
        if (capture != that.capture) {
            return false;
        }
        if (trafficControlPercentage != that.trafficControlPercentage) {
            return false;
        }
        if (!replayConfiguration.equals(that.replayConfiguration)) {
            return false;
        }
        if (multiplicity != that.multiplicity) {
            return false;
        }
        if (serverId != that.serverId) {
            return false;
        }
        if (switchServer != that.switchServer) {
            return false;
        }
        if (timestamp != that.timestamp) {
            return false;
        }
        return status == that.status;
    }

    /**
     * Uses the same 31-multiplier chain as the nested classes over the same fields that equals
     * checks, so equal snapshots hash alike. The visit store version adds its ordinal and status
     * adds its own hashCode, both consistent with the identity comparison in equals.
     */
    @Override public int hashCode() {
        int result = maxBeaconSizeKb;
        result = 31 * result + (selfmonitoring ? 1 : 0);
        result = 31 * result + sessionSplitConfiguration.hashCode();
        result = 31 * result + sendIntervalSec;
        result = 31 * result + visitStoreVersion.ordinal();
        result = 31 * result + maxCachedCrashesCount;
        result = 31 * result + rageTapConfiguration.hashCode();
        result = 31 * result + capture;
        result = 31 * result + trafficControlPercentage;
        result = 31 * result + replayConfiguration.hashCode();
        result = 31 * result + multiplicity;
        result = 31 * result + serverId;
        result = 31 * result + (switchServer ? 1 : 0);
        result = 31 * result + status.hashCode();
        // Folds the long into an int by XORing its high and low halves: timestamp 4294967301 (2^32
        // + 5) gives 4294967301 ^ 1 = 4294967300, which casts to 4.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ServerConfiguration{" +
                "maxBeaconSizeKb=" + maxBeaconSizeKb +
                ", selfmonitoring=" + selfmonitoring +
                ", sessionSplitConfiguration=" + sessionSplitConfiguration +
                ", sendIntervalSec=" + sendIntervalSec +
                ", visitStoreVersion=" + visitStoreVersion +
                ", maxCachedCrashesCount=" + maxCachedCrashesCount +
                ", rageTapConfiguration=" + rageTapConfiguration +
                ", capture=" + capture +
                ", trafficControlPercentage=" + trafficControlPercentage +
                ", replayConfiguration=" + replayConfiguration +
                ", multiplicity=" + multiplicity +
                ", serverId=" + serverId +
                ", switchServer=" + switchServer +
                ", status=" + status +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * The default is OK via DEFAULT_STATUS; equals compares status values by identity.
     */
    public enum Status {
        OK, ERROR
    }

    /**
     * Mutable builder whose public fields start at the defaults below and may be assigned
     * directly; setServerId is the only fluent setter. A fresh builder gives 150 KB beacons, a
     * 120-second send interval, 100 percent traffic control, multiplicity and server id 1, zero
     * cached crashes and timestamp 0.
     */
    public static class Builder {
        public int maxBeaconSizeKb = 150;

        public boolean selfmonitoring = true;

        /**
         * Nested defaults are the shared DEFAULT instances; build stores the same reference rather
         * than a copy.
         */
        public SessionSplitConfiguration sessionSplitConfiguration = SessionSplitConfiguration.DEFAULT;

        public int sendIntervalSec = 120;

        public SessionMode visitStoreVersion = ServerConfiguration.DEFAULT_VISIT_STORE_VERSION;

        public int maxCachedCrashesCount = 0;

        public RageTapConfiguration rageTapConfiguration = RageTapConfiguration.DEFAULT;

        public int capture = 1;

        public int trafficControlPercentage = 100;

        public ReplayConfiguration replayConfiguration = ReplayConfiguration.DEFAULT;

        public int multiplicity = 1;

        public int serverId = 1;

        public boolean switchServer = false;

        /**
         * The accessor is read when each builder is created, giving OK.
         */
        public Status status = ServerConfiguration.getDefaultStatus();

        public long timestamp = 0L;

        /**
         * Returns this so calls chain; for example, new Builder().setServerId(7).build() yields
         * serverId 7 with every other default.
         */
        public Builder setServerId(int serverId) {
            this.serverId = serverId;
            return this;
        }

        /**
         * These static getters take the builder explicitly; the ServerConfiguration constructor
         * uses them to read every field.
         */
        public static int getMaxBeaconSizeKb(Builder builder) {
            return builder.maxBeaconSizeKb;
        }

        public static boolean isSelfmonitoring(Builder builder) {
            return builder.selfmonitoring;
        }

        public static int getMultiplicity(Builder builder) {
            return builder.multiplicity;
        }

        public static int getServerId(Builder builder) {
            return builder.serverId;
        }

        public static boolean isSwitchServer(Builder builder) {
            return builder.switchServer;
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static Status getStatus(Builder builder) {
            return builder.status;
        }

        public static SessionSplitConfiguration getSessionSplitConfiguration(Builder builder) {
            return builder.sessionSplitConfiguration;
        }

        public static int getSendIntervalSec(Builder builder) {
            return builder.sendIntervalSec;
        }

        public static SessionMode getVisitStoreVersion(Builder builder) {
            return builder.visitStoreVersion;
        }

        public static int getMaxCachedCrashesCount(Builder builder) {
            return builder.maxCachedCrashesCount;
        }

        public static RageTapConfiguration getRageTapConfiguration(Builder builder) {
            return builder.rageTapConfiguration;
        }

        public static int getCapture(Builder builder) {
            return builder.capture;
        }

        public static int getTrafficControlPercentage(Builder builder) {
            return builder.trafficControlPercentage;
        }

        public static ReplayConfiguration getReplayConfiguration(Builder builder) {
            return builder.replayConfiguration;
        }

        /**
         * Creates a new snapshot on each call from the current field values, so a builder can be
         * adjusted and built again while earlier snapshots keep their values.
         */
        public ServerConfiguration build() {
            return new ServerConfiguration(this);
        }
    }
}
