/*
 * Assigns the given UploadAttacher to the fragment's feedBack field, so that field must be
 * accessible from this package.
 */
package app.pattern.settings;

import app.upload.picker.UploadAttacher;
import bbin.mobile.ui.fragment.member.personal.patternsetting.PatternSwitchFragment;

public final class PatternSwitchFragmentHelper {

    public static void setPatternView(PatternSwitchFragment fragment, UploadAttacher attacher) {
        fragment.feedBack = attacher;
    }
}
