/*
 * HiltLimitFragment casts its generated component to this type, then passes itself as a
 * LimitFragment.
 */
package app.game.limit;

import bbin.mobile.ui.fragment.member.limit.LimitFragment;

public interface LimitFragmentInjector {
    void inject(LimitFragment fragment);
}
