/*
 * Declares the component method that fills in a YourRewardFragment's injected members.
 */
package app.ui.hilt.binding;

import bbin.mobile.ui.fragment.promotion.yourreward.YourRewardFragment;

public interface YourRewardFragmentInjector
{
    void inject(YourRewardFragment fragment);
}
