package app.core.ui.fragment.event;

/**
 * The generated component must implement this, or the base fragment's cast fails.
 */
public interface EventWebFragmentInjector {
  void injectFragment(EventWebFragment fragment);
}
