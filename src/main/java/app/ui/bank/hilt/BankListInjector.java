/*
 * Declares the hook through which the component injects a BankListFragment.
 */
package app.ui.bank.hilt;

import bbin.mobile.ui.fragment.member.personal.banklist.BankListFragment;

public interface BankListInjector {

    void injectBankListFragment(BankListFragment fragment);
}
