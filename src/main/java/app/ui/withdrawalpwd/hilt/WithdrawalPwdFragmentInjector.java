/*
 * The base class casts the fragment's component to this type and calls inject with the fragment.
 */
package app.ui.withdrawalpwd.hilt;

import bbin.mobile.ui.fragment.member.personal.withdrawalpwd.WithdrawalPwdFragment;

public interface WithdrawalPwdFragmentInjector {
    void inject(WithdrawalPwdFragment fragment);
}
