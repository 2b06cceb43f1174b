/*
 * Writes the given UploadAttacher into the fragment's feedBack field. It does no check, so a null
 * argument leaves the field null.
 */
package app.ui.pushnotification.hilt;

import bbin.mobile.ui.fragment.member.pushnotification.PushNotificationSettingFragment;

import app.upload.picker.UploadAttacher;

public final class PushNotificationSettingFieldInjector {
    public static void injectDependency(PushNotificationSettingFragment instance, UploadAttacher feedBack) {
        instance.feedBack = feedBack;
    }
}
