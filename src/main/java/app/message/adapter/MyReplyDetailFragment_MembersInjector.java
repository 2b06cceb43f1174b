/*
 * Assigns the given UploadAttacher straight to the fragment's feedBack field, without a null
 * check, so null passes through.
 */
package app.message.adapter;

import app.upload.picker.UploadAttacher;
import bbin.mobile.ui.fragment.member.message.MyReplyDetailFragment;

public final class MyReplyDetailFragment_MembersInjector {

  public static void injectFeedBack(
      MyReplyDetailFragment instance, UploadAttacher UploadAttacher) {
    instance.feedBack = UploadAttacher;
  }
}
