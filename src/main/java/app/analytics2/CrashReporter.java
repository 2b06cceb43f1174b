/*
 * An EventListener whose onEvent is synchronized on the instance and has an empty body; the static
 * enabled flag starts false.
 */
package app.analytics2;

import app.event.EventKey;
import app.event.EventListener;

public class CrashReporter implements EventListener {


  private static final String logTag = AgentConfig.PREFIX + "CrashReporter";

  public static boolean enabled = false;

  public CrashReporter(CommunicationManager aCommunication) {

    new EventKey();
  }

  @Override
  public synchronized void onEvent(String aPath, String aName, String aValue, String aResult) {
  }
}
