package app.analytics2;

/**
 * Time stamps as written into payloads.
 */
public final class Timestamps {

  /**
   * The current agent time in milliseconds.
   */
  public static String format() {
    return String.valueOf(Clock.now());
  }
}
