/*
 * Declares the hook through which the component injects an EmailFragment.
 */
package app.ui.email.hilt;

import bbin.mobile.ui.fragment.member.personal.email.EmailFragment;

public interface EmailInjector {

    void injectEmailFragment(EmailFragment fragment);
}
