package app.analytics2;

import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds open user actions, at most maxSize; when full the oldest is dropped. Also counts the
 * events made.
 */
public class EventQueue {

  public final int maxSize;
  public final ConcurrentLinkedDeque<Action> actions = new ConcurrentLinkedDeque<>();
  public final AtomicInteger eventCount = new AtomicInteger(0);

  public EventQueue(int maxSize) {
    this.maxSize = maxSize;
  }

  public synchronized void enqueue(Action action) {
    actions.addLast(action);
    while (actions.size() > maxSize) {
      actions.pollFirst();
    }
  }

  public boolean remove(Action action) {
    return actions.remove(action);
  }

  public void onEventAdded() {
    eventCount.incrementAndGet();
  }
}
