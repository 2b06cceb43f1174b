package app.session2;

import static app.analytics2.AgentConfig.PREFIX;
import static app.analytics2.AgentConfig.debugMode;
import static app.analytics2.Clock.now;
import static app.analytics2.Runtime.getConfig;
import static app.log.LogUtil.logLong;

import java.util.Random;

import app.analytics2.Analytics;
import telemetry.agent.config.Policy;
import telemetry.agent.config.RageTapConfiguration;
import telemetry.agent.config.ServerConfiguration;
import telemetry.agent.config.SessionSplitConfiguration;

/**
 * <p>A session that records user activity and event counts.</p>
 *
 * <p>Unless the server does the splitting, a session is checked for inactivity,
 * maximum duration and maximum number of events whenever it is acquired.</p>
 */
public class Session {

    public static final String TAG = PREFIX + "Session";

    /**
     * Static and non-final, so every session created after a reassignment uses the new factory.
     */
    public static RandomFactory randomFactory = new RandomFactory();
    /**
     * Volatile so the unlocked null check in getOrCreate sees a session published by another
     * thread.
     */
    public static volatile Session current = null;

    public long eventTime;
    public long sequence;
    public int splitCount = 0;
    public int lastIndex = -1;
    public SessionState state = SessionState.CREATED;
    public volatile int eventCount = 0;
    public final long startTime;
    public volatile long lastActivity;
    public final SessionMode mode;
    public Policy trigger;
    public final RageTapConfiguration settings;

    public Session(long startTime, Random random, SessionMode mode, Policy trigger, RageTapConfiguration settings) {
        this.startTime = startTime;
        this.lastActivity = startTime;
        this.mode = mode;
        // Under server splitting the split count starts at -1 instead of 0.
        if (mode == SessionMode.V1_SERVER_SPLITTING) {
            splitCount = -1;
        }
        this.trigger = trigger;
        this.settings = settings;
    }

    /**
     * Replaces current unconditionally and without locking, unlike getOrCreate.
     */
    public static Session create(Policy trigger) {
        ServerConfiguration serverConfig = getConfig().getServerConfiguration();
        current = new Session(now(), randomFactory.create(),
                serverConfig.getVisitStoreVersion(), trigger, serverConfig.getRageTapConfiguration());
        return current;
    }

    /**
     * The second null check inside the lock keeps two threads from both creating a session.
     */
    public static Session getOrCreate(Policy trigger) {
        if (current == null) {
            synchronized (Session.class) {
                if (current == null) {
                    return create(trigger);
                }
            }
        }
        return current;
    }

    public static Session getCurrent() {
        if (current != null) {
            return current;
        }
        // Falls back to a session triggered by the default policy when none exists yet.
        return getOrCreate(Policy.DEFAULT);
    }

    /**
     * Determines if this session is active and available for user actions.
     */
    public boolean isEnabled() {
        return state.isActive();
    }

    /**
     * Creates a new session that continues the split sequence.
     *
     * @return the new session
     */
    public final Session split() {
        // The copy starts fresh with a new start time and an event count of 0, while sequence,
        // split and state fields carry over.
        Session newSession = new Session(now(), randomFactory.create(), mode, trigger, settings);
        newSession.eventTime = eventTime;
        newSession.sequence = sequence;
        newSession.splitCount = splitCount;
        newSession.lastIndex = lastIndex;
        newSession.state = state;
        if (debugMode) {
            logLong(TAG, "Split session");
        }
        return newSession;
    }

    /**
     * Fetches the current session and records activity on it.
     *
     * @param skipChecks skip the inactivity, duration and split checks
     * @param countEvent count this call as an event of the session
     * @return the acquired session
     */
    public static Session acquire(boolean skipChecks, boolean countEvent) {
        Session session = getCurrent();

    /*
     Important: Inactivity or Duration checks are irrelevant for Server-Splitting.
    */
        if (session.mode == SessionMode.V1_SERVER_SPLITTING) {
            return session;
        }

        if (!skipChecks) {
            SessionSplitConfiguration config = getConfig().getSessionSplitConfiguration();
            long now = now();
            // Checks run in order inactivity, duration, event limit, and only the first match
            // acts. With lastActivity 1000, timeout 500 and now 1600 the inactivity branch runs;
            // at now 1500 it does not.
            if (session.lastActivity + config.getInactivityTimeoutMillis() < now) {
                // Inactivity Check
                Analytics.startSession(true, session.getTrigger());
                session = getCurrent();
            } else if (session.startTime + config.getMaxSessionDurationMillis() < now) {
                // Duration Check
                Analytics.startSession(true, session.getTrigger());
                session = getCurrent();
            } else if (countEvent && session.isEnabled() && session.eventCount >= config.getMaxRootActions()) {
                // Split Action Check: since the current session is full, we must split it.
                session = session.split();
                // Incremented after split(), so the new session's count is one above the old
                // one's, e.g. 0 becomes 1.
                session.splitCount += 1;
                // Publishes the split session so later getCurrent calls return it instead of the
                // full one.
                current = session;

                Analytics.updateSession(session, true);
            }
        }

        if (countEvent) {
            session.eventCount += 1;
        }
        // Unlike touch(), this always sets lastActivity to the current time.
        session.lastActivity = now();
        return session;
    }

    /**
     * Gets the time that has passed since this session started.
     *
     * @return elapsed time
     */
    public long getElapsed() {
        return now() - startTime;
    }

    /**
     * Registers activity. i.e. Shows that the app is currently in use, and that the session should remain active.
     * @param time timestamp the activity occurred; earlier timestamps are ignored.
     */
    public synchronized void touch(long time) {
        // Keeps lastActivity from moving back: an equal or older timestamp leaves it unchanged.
        if (time > lastActivity) {
            lastActivity = time;
        }
    }

    public Policy getTrigger() {
        return trigger;
    }
}
