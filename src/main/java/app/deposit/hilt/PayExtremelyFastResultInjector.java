/*
 * Sets the fragment's feedBack field to the given UploadAttacher and does nothing else; a null
 * argument replaces any earlier value.
 */
package app.deposit.hilt;

import bbin.mobile.ui.fragment.deposit.PayExtremelyFastResultFragment;
import app.upload.picker.UploadAttacher;

public final class PayExtremelyFastResultInjector {
    public static void setWallet(PayExtremelyFastResultFragment fragment, UploadAttacher uploadAttacher) {
        fragment.feedBack = uploadAttacher;

    }
}
