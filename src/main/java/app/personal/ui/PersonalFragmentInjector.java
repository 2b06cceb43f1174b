/*
 * Contract the component implements so that HiltPersonalFragment can inject a PersonalFragment.
 */
package app.personal.ui;

import bbin.mobile.ui.fragment.member.personal.PersonalFragment;

public interface PersonalFragmentInjector {
    void inject(PersonalFragment fragment);
}
