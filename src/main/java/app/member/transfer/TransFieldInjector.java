/*
 * Sets a fragment's feedBack field to the given UploadAttacher. Null is stored as given, because
 * nothing checks for it.
 */
package app.member.transfer;

import bbin.mobile.ui.fragment.member.trans.TransFragment;

import app.upload.picker.UploadAttacher;

public final class TransFieldInjector {
    public static void injectDependency(TransFragment instance, UploadAttacher feedBack) {
        instance.feedBack = feedBack;
    }
}
