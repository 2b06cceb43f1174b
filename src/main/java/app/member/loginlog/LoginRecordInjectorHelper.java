/*
 * Sets a LoginRecordFragment's feedBack field to the given UploadAttacher as one step of
 * injection.
 */
package app.member.loginlog;

import app.upload.picker.UploadAttacher;

import bbin.mobile.ui.fragment.member.personal.loginrecord.LoginRecordFragment;

public final class LoginRecordInjectorHelper {
    public static void setPresenter(LoginRecordFragment instance, UploadAttacher uploadAttacher) {
        instance.feedBack = uploadAttacher;
    }
}
