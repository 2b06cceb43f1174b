/*
 * Injector that the Hilt base casts its component to for ValidBetFragment.
 */
package app.bet.adapter;

import bbin.mobile.ui.fragment.member.validbet.ValidBetFragment;

public interface ValidBetFragmentInjector {
    void inject(ValidBetFragment validBetFragment);
}
