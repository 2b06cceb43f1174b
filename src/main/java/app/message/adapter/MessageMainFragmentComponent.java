/*
 * Declares the single method that injects a MessageMainFragment's members.
 */
package app.message.adapter;

import bbin.mobile.ui.fragment.member.message.MessageMainFragment;

public interface MessageMainFragmentComponent {
  void inject(MessageMainFragment fragment);
}
