/*
 * Stores the given UploadAttacher directly in the fragment's feedBackHelper field, with no null
 * check, so null is accepted.
 */
package app.message.adapter;

import app.upload.picker.UploadAttacher;
import bbin.mobile.ui.fragment.member.message.MessageMainFragment;

public final class MessageMainFragment_MembersInjector {

  public static void injectFeedBackHelper(
      MessageMainFragment instance, UploadAttacher UploadAttacher) {
    instance.feedBackHelper = UploadAttacher;
  }
}
