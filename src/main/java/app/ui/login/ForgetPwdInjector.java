/*
 * Declares the one call that fills in a ForgetPwdFragment's dependencies.
 */
package app.ui.login;

import bbin.mobile.ui.fragment.login.ForgetPwdFragment;

public interface ForgetPwdInjector {
    void inject(ForgetPwdFragment forgetPwdFragment);
}
