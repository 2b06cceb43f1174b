/*
 * Stores the given UploadAttacher in the fragment's feedBack field, with no null check or other
 * work.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.PayCheckFragment;
import app.upload.picker.UploadAttacher;

public final class PayCheckInjector2 {
    public static void setWallet(PayCheckFragment fragment, UploadAttacher uploadAttacher) {
        fragment.feedBack = uploadAttacher;

    }
}
