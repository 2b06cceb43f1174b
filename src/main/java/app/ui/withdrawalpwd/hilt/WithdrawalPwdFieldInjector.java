/*
 * Puts the given UploadAttacher into the fragment's feedBack field. It does no null check, so null
 * is stored as is.
 */
package app.ui.withdrawalpwd.hilt;

import bbin.mobile.ui.fragment.member.personal.withdrawalpwd.WithdrawalPwdFragment;

import app.upload.picker.UploadAttacher;

public final class WithdrawalPwdFieldInjector {
    public static void injectDependency(WithdrawalPwdFragment instance, UploadAttacher feedBack) {
        instance.feedBack = feedBack;
    }
}
