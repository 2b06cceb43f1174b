package app.event;

/**
 * Implementations receive each event as four strings: a path, a name, a value and a result.
 */
public interface EventListener {
  void onEvent(String path, String name, String value, String result);
}
