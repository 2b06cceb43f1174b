/*
 * Declares the single method that injects a MessageReplyFragment's members.
 */
package app.message.adapter;

import bbin.mobile.ui.fragment.member.message.MessageReplyFragment;

public interface MessageReplyFragmentComponent {
  void inject(MessageReplyFragment fragment);
}
