/*
 * Holds the started, paused and busy atomic flags, each set false by the constructor; Analytics
 * creates one instance over its event queue and reads busy through isBusy.
 */
package app.analytics2;

import java.util.concurrent.atomic.AtomicBoolean;

public class CommunicationManager {

  private static final String logTag = AgentConfig.PREFIX + "CommunicationManager";

  public AtomicBoolean started;

  public AtomicBoolean paused;

  /**
   * AtomicBoolean lets other threads see the latest value without locking.
   */
  public AtomicBoolean busy;

  public enum SendState {

    NO_DATA,
    DATA_NOT_SENT,
    MORE_DATA_AVAILABLE,
    FINISHED;
  }

  public boolean isBusy() {
    return busy.get();
  }

  public CommunicationManager(EventQueue queue) {
    new BasicSegment.SegmentOptions();
    new CrashEvent.CrashEventOptions();

    final Clock clock = Clock.INSTANCE;

    started = new AtomicBoolean(false);
    paused = new AtomicBoolean(false);
    busy = new AtomicBoolean(false);

    new Sender();
  }

  public class Sender {

  }

}
