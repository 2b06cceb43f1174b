/*
 * Declares the one call that fills in a UnicodeFragment's dependencies.
 */
package app.agreement;

import bbin.mobile.ui.fragment.login.register.UnicodeFragment;

public interface UnicodeInjector {

    void inject(UnicodeFragment fragment);
}
