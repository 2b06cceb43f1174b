/*
 * Links the component to the fragment's injection: the base class casts the component to this
 * type.
 */
package app.member.account;

import bbin.mobile.ui.fragment.member.select.AccountSelectFragment;

public interface AccountSelectFragmentInjector {
    void inject(AccountSelectFragment fragment);
}
