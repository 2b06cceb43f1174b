/*
 * Sets a NewsFragment's feedBack field to the UploadAttacher passed in.
 */
package app.news.ui;

import bbin.mobile.ui.fragment.member.news.NewsFragment;

import app.upload.picker.UploadAttacher;

public final class NewsFragmentFieldInjector {
    public static void injectFeedBack(NewsFragment fragment, UploadAttacher feedBack) {
        fragment.feedBack = feedBack;
    }
}
