/*
 * Declares the single method that injects a MessageFragment's members.
 */
package app.message.adapter;

import bbin.mobile.ui.fragment.member.message.MessageFragment;

public interface MessageFragmentComponent {
  void inject(MessageFragment fragment);
}
