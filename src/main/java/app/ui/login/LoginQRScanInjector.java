/*
 * Declares the one call that fills in a LoginQRScanHelperFragment's dependencies.
 */
package app.ui.login;

import bbin.mobile.ui.fragment.login.LoginQRScanHelperFragment;

public interface LoginQRScanInjector {

    void inject(LoginQRScanHelperFragment fragment);
}
