/*
 * The base class casts the component to this interface to inject the fragment.
 */
package app.ui.ralleto.hilt;

import bbin.mobile.ui.fragment.member.personal.ralleto.RalleToBindFragment;

public interface RalleToFragmentInjector {
    void inject(RalleToBindFragment fragment);
}
