/*
 * Contract through which the Hilt component injects an EventWebFragment's fields.
 */
package app.core.ui.fragment.event;

import event.web.EventWebFragment;

public interface EventWebFragmentInjector {
  void injectFragment(EventWebFragment fragment);
}
