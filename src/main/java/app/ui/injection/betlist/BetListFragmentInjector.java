/*
 * Injection target that BetListFragmentBase casts its generated component to.
 */
package app.ui.injection.betlist;

import bbin.mobile.ui.fragment.member.betlist.BetListFragment;

public interface BetListFragmentInjector {
    void inject(BetListFragment fragment);
}
