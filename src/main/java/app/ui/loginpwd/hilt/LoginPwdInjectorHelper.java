/*
 * Sets a LoginPwdFragment's feedBackHelper field to the given UploadAttacher as one step of
 * injection.
 */
package app.ui.loginpwd.hilt;

import app.upload.picker.UploadAttacher;

import bbin.mobile.ui.fragment.member.personal.loginpwd.LoginPwdFragment;

public final class LoginPwdInjectorHelper {
    public static void setPresenter(LoginPwdFragment instance, UploadAttacher uploadAttacher) {
        instance.feedBackHelper = uploadAttacher;
    }
}
