/*
 * Injection target that FeedBackSendFragmentBase casts its generated component to.
 */
package app.feedback.adapter;

import bbin.mobile.ui.fragment.member.feedback.FeedBackSendFragment;

public interface FeedBackSendFragmentInjector {
    void inject(FeedBackSendFragment fragment);
}
