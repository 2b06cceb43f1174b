/*
 * Assigns the given UploadAttacher to the fragment's feedBack field directly, with no null check,
 * so null is stored as is.
 */
package app.message.adapter;

import app.upload.picker.UploadAttacher;
import bbin.mobile.ui.fragment.member.message.MessageDetailFragment;

public final class MessageDetailFragment_MembersInjector {

  public static void injectFeedBack(
      MessageDetailFragment instance, UploadAttacher UploadAttacher) {
    instance.feedBack = UploadAttacher;
  }
}
