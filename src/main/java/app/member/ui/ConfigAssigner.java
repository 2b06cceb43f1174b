package app.member.ui;

import app.upload.picker.UploadAttacher;

/**
 * Holds only the field assignment helper used for MemberBaseFragment.
 */
public final class ConfigAssigner {

    /**
     * Overwrites any earlier attacher; a null attacher leaves feedBack null.
     */
    public static void assignConfig(MemberBaseFragment fragment, UploadAttacher attacher) {
        fragment.feedBack = attacher;
    }
}
