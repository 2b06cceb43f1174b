/*
 * Assigns the given UploadAttacher to the fragment's public feedBack field, with no null check.
 */
package app.dispensing.dialog;

import bbin.mobile.ui.fragment.withdrawal.DispensingSendFragment;

import app.upload.picker.UploadAttacher;

public final class DispensingSendBinder {
   public static void injectUploadAttacher(DispensingSendFragment fragment, UploadAttacher uploadAttacher) {
      fragment.feedBack = uploadAttacher;
   }
}
