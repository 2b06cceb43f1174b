/*
 * Copies the given UploadAttacher into the fragment's feedBack field. Null is not rejected.
 */
package app.ui.ralleto.hilt;

import bbin.mobile.ui.fragment.member.personal.ralleto.RalleToBindFragment;

import app.upload.picker.UploadAttacher;

public final class RalleToFieldInjector {
    public static void injectDependency(RalleToBindFragment instance, UploadAttacher feedBack) {
        instance.feedBack = feedBack;
    }
}
