package app.event;

/**
 * Implementations receive each event as four strings: a type, a name, a parent and a target.
 */
public interface EventListener {
  void onEvent(String type, String name, String parent, String target);
}
