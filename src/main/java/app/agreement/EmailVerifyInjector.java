/*
 * Declares the one call that fills in an EmailVerifyFragment's dependencies.
 */
package app.agreement;

import bbin.mobile.ui.fragment.login.register.EmailVerifyFragment;

public interface EmailVerifyInjector {

    void inject(EmailVerifyFragment fragment);
}
