/*
 * Declares the hook through which the component injects a LoginPwdFragment.
 */
package app.ui.loginpwd.hilt;

import bbin.mobile.ui.fragment.member.personal.loginpwd.LoginPwdFragment;

public interface LoginPwdInjector {

    void injectLoginPwdFragment(LoginPwdFragment fragment);
}
