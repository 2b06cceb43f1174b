package app.member.ui;

import app.upload.picker.UploadAttacher;

/**
 * Holds only the field assignment helper used for MemberFragment2.
 */
public final class ConfigAssigner {

    /**
     * Overwrites any earlier attacher; a null attacher leaves feedBack null.
     */
    public static void assignConfig(MemberFragment2 fragment, UploadAttacher attacher) {
        fragment.feedBack = attacher;
    }
}
