/*
 * Sets an EmailFragment's feedBack field to the given UploadAttacher as one injection step.
 */
package app.ui.email.hilt;

import app.upload.picker.UploadAttacher;

import bbin.mobile.ui.fragment.member.personal.email.EmailFragment;

public final class EmailInjectorHelper {
    public static void setPresenter(EmailFragment instance, UploadAttacher uploadAttacher) {
        instance.feedBack = uploadAttacher;
    }
}
