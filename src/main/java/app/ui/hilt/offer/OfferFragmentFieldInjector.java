/*
 * Sets an OfferFragment's feedBack field to the UploadAttacher passed in.
 */
package app.ui.hilt.offer;

import bbin.mobile.ui.fragment.member.offer.OfferFragment;

import app.upload.picker.UploadAttacher;

public final class OfferFragmentFieldInjector {
    public static void injectFeedBack(OfferFragment fragment, UploadAttacher feedBack) {
        fragment.feedBack = feedBack;
    }
}
