/*
 * Stores the given UploadAttacher in a DepositMainFragment's feedBack field, replacing whatever
 * value it held before.
 */
package app.deposit.hilt;

import app.upload.picker.UploadAttacher;
import bbin.mobile.ui.fragment.deposit.DepositMainFragment;

public final class DepositMainFieldInjector {

    public static void setDepositBankData(DepositMainFragment instance, UploadAttacher uploadAttacher){
        instance.feedBack = uploadAttacher;
    }
}
