/*
 * Injection target that MyFeedBackFragmentBase casts its generated component to.
 */
package app.feedback.adapter;

import bbin.mobile.ui.fragment.member.feedback.MyFeedBackFragment;

public interface MyFeedBackFragmentInjector {
    void inject(MyFeedBackFragment fragment);
}
