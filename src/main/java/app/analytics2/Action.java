package app.analytics2;

import java.util.concurrent.atomic.AtomicInteger;

import app.log.LogUtil;
import app.session2.Session;

/**
 * A recorded user action or event. An event (code above 0) is complete when made; a user action
 * (code 0) is complete once finished.
 */
public class Action {

  /**
   * 0 until the first ready event has been checked, then 1.
   */
  public static final AtomicInteger initState = new AtomicInteger(0);

  public final String name;
  public final int code;
  public final ActionType type;
  public final long startTime;
  public final Session context;
  public final int count;
  public final long sequence;
  public String value;
  public volatile long endTime;

  public Action(String name, int code, ActionType type, long startTime, Session context, int count) {
    this.name = name;
    this.code = code;
    this.type = type;
    this.startTime = startTime;
    this.context = context;
    this.count = count;
    this.sequence = LogUtil.nextSequence();
    this.endTime = code == 0 ? -1 : startTime;
  }

  public String getName() {
    return name;
  }

  public ActionType getType() {
    return type;
  }

  /**
   * Ends a user action now. An action already complete keeps its end time.
   */
  public synchronized void finish() {
    if (endTime < 0) {
      endTime = Clock.now();
    }
  }

  public boolean isValid() {
    return startTime >= 0;
  }

  public boolean isReady() {
    return endTime >= 0;
  }

  public StringBuilder buildPayload() {
    StringBuilder buf = new StringBuilder();
    buf.append("et=").append(code);
    buf.append("&na=").append(LogUtil.urlEncode(name));
    buf.append("&it=").append(Thread.currentThread().getId());
    buf.append("&ca=").append(count);
    buf.append("&s0=").append(sequence);
    buf.append("&t0=").append(startTime);
    if (value != null) {
      buf.append("&vl=").append(LogUtil.urlEncode(value));
    }
    return buf;
  }
}
