/*
 * Copies the given UploadAttacher into the fragment's public feedBack field, with no null check.
 */
package app.dispensing.dialog;

import bbin.mobile.ui.fragment.withdrawal.DispensingFragment;

import app.upload.picker.UploadAttacher;

public final class DispensingBinder {
   public static void injectUploadAttacher(DispensingFragment fragment, UploadAttacher uploadAttacher) {
      fragment.feedBack = uploadAttacher;
   }
}
