package app.analytics2;

import telemetry.agent.config.CaptureMode;

/**
 * Kinds of recorded actions. The level is the lowest capture mode that records the kind.
 */
public enum ActionType {
  NAMED_EVENT(CaptureMode.USER_BEHAVIOR),
  VALUE_DOUBLE(CaptureMode.USER_BEHAVIOR),
  VALUE_INT64(CaptureMode.USER_BEHAVIOR),
  VALUE_STRING(CaptureMode.USER_BEHAVIOR),
  ERROR_INT(CaptureMode.PERFORMANCE),
  CUSTOM_EVENT(CaptureMode.USER_BEHAVIOR),
  CRASH(CaptureMode.PERFORMANCE),
  IDENTIFY_USER(CaptureMode.USER_BEHAVIOR),
  SELF_MONITORING_EVENT(CaptureMode.OFF),
  ACTION_AUTO_LOADING_APP(CaptureMode.PERFORMANCE);

  private final CaptureMode level;

  ActionType(CaptureMode level) {
    this.level = level;
  }

  public CaptureMode getLevel() {
    return level;
  }
}
