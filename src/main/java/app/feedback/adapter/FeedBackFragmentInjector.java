/*
 * Injection target that FeedBackFragmentBase casts its generated component to.
 */
package app.feedback.adapter;

import bbin.mobile.ui.fragment.member.feedback.FeedBackFragment;

public interface FeedBackFragmentInjector {
    void inject(FeedBackFragment fragment);
}
