package app.session2;

/**
 * States that a Session can exist in.
 */
public enum SessionState {
  CREATED(true, false),
  ENABLED(true, true),
  DISABLED(false, true);

  public boolean active;

  /**
   * The persistent flag is accepted but not stored, so only active can be read.
   */
  SessionState(boolean active, boolean persistent) {
    this.active = active;
  }

  public boolean isActive() {
    return active;
  }
}
