/*
 * Declares the single method that injects a MyReplyFragment's members.
 */
package app.message.adapter;

import bbin.mobile.ui.fragment.member.message.MyReplyFragment;

public interface MyReplyFragmentComponent {
  void inject(MyReplyFragment fragment);
}
