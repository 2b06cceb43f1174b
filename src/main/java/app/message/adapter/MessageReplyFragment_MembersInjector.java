/*
 * Writes the given UploadAttacher into the fragment's feedBack field as is, with no null check or
 * validation.
 */
package app.message.adapter;

import app.upload.picker.UploadAttacher;
import bbin.mobile.ui.fragment.member.message.MessageReplyFragment;

public final class MessageReplyFragment_MembersInjector {

  public static void injectFeedBack(MessageReplyFragment instance,
      UploadAttacher uploadAttacher) {
    instance.feedBack = uploadAttacher;
  }
}
