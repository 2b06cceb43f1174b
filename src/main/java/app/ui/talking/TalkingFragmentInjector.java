/*
 * Declares the one call that fills in an ITalkingFragment's dependencies.
 */
package app.ui.talking;

import bbin.mobile.ui.fragment.italking.ITalkingFragment;

public interface TalkingFragmentInjector {

    void inject(ITalkingFragment talkingFragment);
}
