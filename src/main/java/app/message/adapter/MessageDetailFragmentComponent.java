/*
 * Declares the single method that injects a MessageDetailFragment's members.
 */
package app.message.adapter;

import bbin.mobile.ui.fragment.member.message.MessageDetailFragment;

public interface MessageDetailFragmentComponent {
  void inject(MessageDetailFragment fragment);
}
