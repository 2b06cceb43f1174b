/*
 * Declares the one call that fills in an XbbLiveFragment's dependencies.
 */
package app.ui.live;

import bbin.mobile.ui.fragment.live.XbbLiveFragment;

public interface LiveFragmentInjector {

    void inject(XbbLiveFragment fragment);
}
