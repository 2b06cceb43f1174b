/*
 * Sets a DeviceFragment's feedBack field to the given UploadAttacher as one injection step.
 */
package app.member.device;

import app.upload.picker.UploadAttacher;

import bbin.mobile.ui.fragment.member.personal.device.DeviceFragment;

public final class DeviceInjectorHelper {
    public static void setPresenter(DeviceFragment instance, UploadAttacher uploadAttacher) {
        instance.feedBack = uploadAttacher;
    }
}
