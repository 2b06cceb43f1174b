/*
 * Injection target that FeedBackDetailFragmentBase casts its generated component to.
 */
package app.feedback.adapter;

import bbin.mobile.ui.fragment.member.feedback.FeedBackDetailFragment;

public interface FeedBackDetailFragmentInjector {
    void inject(FeedBackDetailFragment fragment);
}
