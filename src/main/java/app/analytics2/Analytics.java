/*
 * Runs the static event pipeline: the static initializer creates the EventQueue, a
 * CommunicationManager around it, the Runtime instance and a CrashReporter, and leaves segment
 * null. addEvent turns a numeric type plus detail strings into an Action, CustomEvent or
 * CrashEvent, or reuses the caller's parent action. It then hands the result to handleEvent.
 * handleEvent forwards ready events to checkEvent only while segment is set, and removes type 2
 * actions from the queue.
 */
package app.analytics2;

import telemetry.agent.config.Policy;
import app.event.CrashLogger;
import app.log.LogUtil;
import app.session2.Session;
import app.storage.StorageDao;
import app.plugin.Plugin;
import app.plugin.net.Connection;
import app.plugin.ui.Widget;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Analytics {

  public static StorageDao sessionTracker;

  public static final String logTag = AgentConfig.PREFIX + "Core";

  /**
   * Null after class initialization; while it stays null, handleEvent discards ready events and
   * logs "discarded" only in debug mode.
   */
  public static BasicSegment segment;

  /**
   * Shared with the CommunicationManager: addEvent enqueues type 1 parents and calls onEventAdded
   * after creating an action, and handleEvent removes type 2 actions.
   */
  public static EventQueue eventQueue;

  public static CommunicationManager communication;

  public static Runtime runtime;

  static {

    new Plugin();
    new Connection();
    new Widget();

    segment = null;
    // The queue must exist before the CommunicationManager that takes it, and the manager before
    // the CrashReporter that receives it, so these steps keep this order.
    eventQueue = new EventQueue(12);
    communication = new CommunicationManager(eventQueue);
    new AtomicBoolean(true);
    runtime = Runtime.getInstance();
    new CrashReporter(communication);
  }

  public static void startSession(boolean firstStart, Policy policy) {
    if (AgentConfig.debugMode) {
      LogUtil.logLong(logTag, "new session with " + policy.getSettings().toString());
    }

    if (policy.isUserBehavior()) {
      sessionTracker.getEndTime();
      throw new NullPointerException();
    } else {
      sessionTracker.getStartTime();
      throw new NullPointerException();
    }
  }

  public static void updateSession(Session newSession, boolean sendRequest) {
    Runtime.getInstance().lastIndex = Runtime.getInstance().getState().getIndex();

    segment.setEnabled(true);
    throw new NullPointerException();
  }

  public static void checkEvent(Action aAction) {
    if (aAction.context.getTrigger().allows(aAction.getType())) {
      aAction.buildPayload().toString();
      segment.setEnabled(false);
      throw new NullPointerException();
    }
  }

  /**
   * Returns the action it built or was given, after passing it to handleEvent; types 1 and 2
   * return aParentAction, possibly null, and any early null return for a missing name skips
   * handleEvent.
   */
  public static Action addEvent(String aEventName, int aType, long aTimestamp,
      ActionImpl aParentAction, Session aSession, int aCount, String... aDetails) {
    Action act = aParentAction;

    if (AgentConfig.debugMode) {
      LogUtil.logLong(logTag,
          String.format("Handle event name=%s type=%s", aEventName, Integer.valueOf(aType)));
    }

    final long timestamp;
    // Negative timestamps are clamped to 0: -5 becomes 0, while 1000 stays 1000.
    if (aTimestamp < 0) {
      timestamp = 0;
    } else {
      timestamp = aTimestamp;
    }

    switch (aType) {
      case 1:
        if (aParentAction != null) {
          eventQueue.enqueue(aParentAction);
        }
        break;
      case 2:
        if (aParentAction != null) {
          aParentAction.finish();
        }
        break;
      case 4:
        // Types 4, 6, 7, 8, 9, 10, 11 and 13 reject a null or empty name this way; type 12 does
        // not check it.
        if (aEventName == null || aEventName.isEmpty()) {
          return null;
        }
        act = new Action(aEventName, 4, ActionType.NAMED_EVENT, timestamp, aSession, aCount);
        eventQueue.onEventAdded();
        break;
      // Types 7, 6, 8 and 9 build an Action with type argument 6 and differ only in ActionType;
      // each needs aDetails[0], cut by LogUtil.truncate with a limit of 250.
      case 7:
        if (aEventName == null || aEventName.isEmpty()) {
          return null;
        }
        act = new Action(aEventName, 6, ActionType.VALUE_DOUBLE, timestamp,
            aSession, aCount);
        act.value = LogUtil.truncate(aDetails[0], 250);
        eventQueue.onEventAdded();
        break;
      case 6:
        if (aEventName == null || aEventName.isEmpty()) {
          return null;
        }
        act = new Action(aEventName, 6, ActionType.VALUE_INT64, timestamp,
            aSession, aCount);
        act.value = LogUtil.truncate(aDetails[0], 250);
        eventQueue.onEventAdded();
        break;
      case 8:
        if (aEventName == null || aEventName.isEmpty()) {
          return null;
        }
        act = new Action(aEventName, 6, ActionType.VALUE_STRING, timestamp,
            aSession, aCount);
        act.value = LogUtil.truncate(aDetails[0], 250);
        eventQueue.onEventAdded();
        break;
      case 9:
        if (aEventName == null || aEventName.isEmpty()) {
          return null;
        }
        act = new Action(aEventName, 6, ActionType.ERROR_INT, timestamp,
            aSession, aCount);
        act.value = LogUtil.truncate(aDetails[0], 250);
        eventQueue.onEventAdded();
        break;
      case 10:
        if (aEventName == null || aEventName.isEmpty()) {
          return null;
        }
        // Needs at least four detail strings: aDetails[0] to aDetails[2] follow the name, and
        // aDetails[3] comes after the count.
        act = new CustomEvent(aEventName, aDetails[0], aDetails[1], aDetails[2], timestamp, aSession,
            aCount, aDetails[3]);
        eventQueue.onEventAdded();
        break;
      case 11:
        if (aEventName == null || aEventName.isEmpty()) {
          return null;
        }
        act = new CrashEvent(aEventName, aDetails[0], aDetails[1], timestamp, aSession, aCount,
            aDetails[2]);
        eventQueue.onEventAdded();
        // Besides signalling the queue, the crash goes straight to CrashLogger with aDetails[2]
        // first, so this type needs at least three detail strings.
        CrashLogger.log(aDetails[2], aEventName, aDetails[0], aDetails[1]);
        break;
      case 12:
        act = new Action(aEventName, 12, ActionType.IDENTIFY_USER, timestamp,
            aSession, aCount);
        eventQueue.onEventAdded();
        break;
      case 13:
        if (aEventName == null || aEventName.isEmpty()) {
          return null;
        }
        act = new Action(aEventName, 13, ActionType.SELF_MONITORING_EVENT,
            timestamp, aSession, aCount);
        // Type 13 values get a truncate limit of 1000 rather than the 250 used above.
        act.value = LogUtil.truncate(aDetails[0], 1000);
        eventQueue.onEventAdded();
        break;
      // Any other type, such as 3 or 5, yields null, which handleEvent ignores.
      default:
        if (AgentConfig.debugMode) {
          LogUtil.logLong(logTag, String.format("addEvent invalid type: %d", Integer.valueOf(aType)));
        }
        act = null;
        break;
    }

    handleEvent(act, aType);

    return act;
  }

  /**
   * Passes a valid, ready event on and removes finished actions from the queue.
   */
  public static void handleEvent(Action act, int aType) {
    // Invalid or not-ready actions are dropped silently, so a type 2 action leaves the queue only
    // if it is both valid and ready.
    if (act != null && act.isValid()) {
      if (act.isReady()) {
        if (segment != null) {
          checkEvent(act);
          // initState moves from 0 to 1 on the first event forwarded while a segment is set; other
          // values are left alone.
          if (Action.initState.get() == 0) {
            Action.initState.set(1);
          }
        } else if (AgentConfig.debugMode) {
          LogUtil.logLong(logTag, "discarded");
        }

        if (aType == 2) {
          eventQueue.remove(act);
        }
      }
    }
  }

  public static boolean isEnabled() {
    return communication.isBusy();
  }

}
