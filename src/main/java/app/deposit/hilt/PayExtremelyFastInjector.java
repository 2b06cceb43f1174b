/*
 * Assigns the given UploadAttacher to the fragment's feedBack field as is; a null argument is
 * stored unchanged.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.PayExtremelyFastFragment;
import app.upload.picker.UploadAttacher;

public final class PayExtremelyFastInjector {
    public static void setWallet(PayExtremelyFastFragment fragment, UploadAttacher uploadAttacher) {
        fragment.feedBack = uploadAttacher;

    }
}
