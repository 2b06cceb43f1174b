package app.session2;

/**
 * The session management strategy used to divide the stream into discrete analytics sessions.
 */
public enum SessionMode {
  V1_SERVER_SPLITTING(1),
  V2_AGENT_SPLITTING(2);

  /**
   * The version number is accepted but not kept, so modes differ only by identity.
   */
  SessionMode(int version) {
  }
}
