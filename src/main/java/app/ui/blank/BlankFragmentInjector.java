/*
 * Target type for casting the generated component when injecting a BlankFragment.
 */
package app.ui.blank;

import bbin.mobile.ui.fragment.blank.BlankFragment;

public interface BlankFragmentInjector {
    void inject(BlankFragment fragment);
}
