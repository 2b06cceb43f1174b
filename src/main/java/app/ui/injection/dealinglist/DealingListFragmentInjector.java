/*
 * Injection target that DealingListFragmentBase casts its generated component to.
 */
package app.ui.injection.dealinglist;

import bbin.mobile.ui.fragment.member.dealinglist.DealingListFragment;

public interface DealingListFragmentInjector {
    void inject(DealingListFragment fragment);
}
