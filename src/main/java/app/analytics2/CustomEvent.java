/*
 * Extends Action with a screen path, a parent path, a value and a result, and adds them to the
 * payload the base class builds. The short constructor fixes code 10 and type CUSTOM_EVENT.
 * buildPayload starts from the base class's buffer, so these keys follow the base fields.
 */
package app.analytics2;

import app.log.LogUtil;
import app.session2.Session;

/**
 * An event reported with a value, a result and the path of the screen or component it came from.
 */
public class CustomEvent extends Action {

  public final String parentPath;
  public final String path;
  public final String stringValue0;
  public final String resultString;
  public String statusString;
  public long totalTime;

  public CustomEvent(String aName, String aParentPath, String aValue, String aResult,
      long aTimestamp, Session aSession, int aCounter, String aPath) {
    this(aName, 10, ActionType.CUSTOM_EVENT, aParentPath, aValue, aResult, aTimestamp, aSession,
        aCounter, aPath);
  }

  public CustomEvent(String aName, int aCode, ActionType aType, String aParentPath, String aValue,
      String aResult, long aTimestamp, Session aSession, int aCounter, String aPath) {
    super(aName, aCode, aType, aTimestamp, aSession, aCounter);
    parentPath = aParentPath;
    path = aPath;
    stringValue0 = aValue;
    resultString = aResult;
  }

  public String getPath() {
    return path;
  }

  public long getTimeValue0() {
    return startTime;
  }

  /**
   * Appends key and value only when there is a value.
   */
  protected static void appendParam(StringBuilder buf, String key, String value) {
    // A null or empty encoded value writes nothing, not even the key, so &pp=, &vl= and &rs=
    // appear only when set.
    if (value != null && !value.isEmpty()) {
      buf.append(key).append(value);
    }
  }

  @Override
  public StringBuilder buildPayload() {
    StringBuilder buf = super.buildPayload();
    // The path key is always written, unlike the three keys below, which go through appendParam.
    buf.append("&pa=").append(LogUtil.urlEncode(path));
    appendParam(buf, "&pp=", LogUtil.urlEncode(parentPath));
    appendParam(buf, "&vl=", LogUtil.urlEncode(stringValue0));
    appendParam(buf, "&rs=", LogUtil.urlEncode(resultString));
    return buf;
  }
}
