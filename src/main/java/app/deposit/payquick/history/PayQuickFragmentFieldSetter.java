/*
 * Assigns the given UploadAttacher to a PayQuickMainFragment's feedBack field, replacing any
 * earlier value.
 */
package app.deposit.payquick.history;

import app.upload.picker.UploadAttacher;
import bbin.mobile.ui.fragment.deposit.quick.PayQuickMainFragment;

public final class PayQuickFragmentFieldSetter {
  public static void setPayQuickState(PayQuickMainFragment target, UploadAttacher feedBack) {
    target.feedBack = feedBack;
  }
}
