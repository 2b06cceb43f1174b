/*
 * Fans each four-string report out to the listeners held in a shared static list.
 */
package app.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes each reported crash to the registered listeners.
 */
public final class CrashLogger {

  /**
   * Iteration works on a snapshot, so listeners added during a log call are not called by it.
   */
  public static final List<EventListener> listeners = new CopyOnWriteArrayList<>();

  public static void log(String aPath, String aName, String aValue, String aResult) {
    for (EventListener listener : listeners) {
      listener.onEvent(aPath, aName, aValue, aResult);
    }
  }
}
