/*
 * Injector that the Hilt base casts its component to for ValidBetAmountFragment.
 */
package app.bet.adapter;

import bbin.mobile.ui.fragment.member.validbet.ValidBetAmountFragment;

public interface ValidBetAmountFragmentInjector {
    void inject(ValidBetAmountFragment validBetAmountFragment);
}
