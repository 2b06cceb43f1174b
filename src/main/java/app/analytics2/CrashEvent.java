/*
 * A CustomEvent made with type 11 and ActionType.CRASH, with aParentPath passed in two argument
 * positions of the superclass constructor. buildPayload writes an ampersand-separated key=value
 * string from Timestamps.format(), the URL-encoded name, the calling thread id, the path, the
 * string and time values, the result, the status and the total time.
 */
package app.analytics2;

import app.log.LogUtil;
import app.session2.Session;

public class CrashEvent extends CustomEvent {

  public CrashEvent(String aParentPath, String aEventValue, String aEventResult, long aTimestamp,
      Session aSessionPtr, int aCounter, String aPath) {
    super(aParentPath, 11, ActionType.CRASH, aParentPath, aEventValue,
        aEventResult, aTimestamp, aSessionPtr, aCounter, aPath);
  }

  @Override
  public StringBuilder buildPayload() {
    StringBuilder buf = new StringBuilder();
    buf.append("et=");
    buf.append(Timestamps.format());
    buf.append("&na=");
    buf.append(LogUtil.urlEncode(getName()));
    buf.append("&it=");
    // Uses the thread that builds the payload, not the one that created the event.
    buf.append(Thread.currentThread().getId());
    buf.append("&pa=");
    buf.append(getPath());
    buf.append("&s0=");
    buf.append(stringValue0);
    buf.append("&t0=");
    buf.append(getTimeValue0());

    appendParam(buf, "&rs=", LogUtil.urlEncode(resultString));
    appendParam(buf, "&st=", LogUtil.urlEncode(statusString));
    buf.append("&tt=").append(totalTime);

    return buf;
  }

  public static class CrashEventOptions {

  }
}
