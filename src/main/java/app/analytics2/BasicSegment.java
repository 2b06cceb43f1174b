package app.analytics2;

/**
 * This class contains static data, functions and SegmentOptions.
 */
public class BasicSegment {

  private static final String logTag = AgentConfig.PREFIX + "BasicSegment";

  public void setEnabled(boolean state) {
    throw new NullPointerException();
  }

  /**
   * Empty options holder. CommunicationManager creates one when it is built.
   */
  public static class SegmentOptions {

  }
}
