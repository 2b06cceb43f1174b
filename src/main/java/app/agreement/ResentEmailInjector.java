/*
 * Declares the one call that fills in a ResentEmailFragment's dependencies.
 */
package app.agreement;

import bbin.mobile.ui.fragment.login.register.ResentEmailFragment;

public interface ResentEmailInjector {

    void inject(ResentEmailFragment resentEmailFragment);
}
