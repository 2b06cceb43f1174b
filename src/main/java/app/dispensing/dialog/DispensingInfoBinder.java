/*
 * Stores the given UploadAttacher in the fragment's public feedBack field, with no null check.
 */
package app.dispensing.dialog;

import bbin.mobile.ui.fragment.withdrawal.DispensingInfoFragment;

import app.upload.picker.UploadAttacher;

public final class DispensingInfoBinder {
   public static void injectUploadAttacher(DispensingInfoFragment fragment, UploadAttacher uploadAttacher) {
      fragment.feedBack = uploadAttacher;
   }
}
