/*
 * Declares the single method that injects a MyReplyDetailFragment's members.
 */
package app.message.adapter;

import bbin.mobile.ui.fragment.member.message.MyReplyDetailFragment;

public interface MyReplyDetailFragmentComponent {
  void inject(MyReplyDetailFragment fragment);
}
