/*
 * Sets the fragment's public feedBack field to the given UploadAttacher, with no null check.
 */
package app.dispensing.dialog;

import bbin.mobile.ui.fragment.withdrawal.WithdrawalFragment;

import app.upload.picker.UploadAttacher;

public final class WithdrawalBinder {
   public static void injectUploadAttacher(WithdrawalFragment fragment, UploadAttacher uploadAttacher) {
      fragment.feedBack = uploadAttacher;
   }
}
