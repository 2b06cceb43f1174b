/*
 * Holds three int constants named for a preview dialog, each assigned once in the static
 * initializer.
 */
package lib.google.play.services.tagmanager.preview;

public final class TagManagerStrings {
    public static final int tagmanager_preview_dialog_button;
    public static final int tagmanager_preview_dialog_message;
    public static final int tagmanager_preview_dialog_title;

    static {
        // The values run consecutively, one apart, in declaration order.
        tagmanager_preview_dialog_button = 2131954095;
        tagmanager_preview_dialog_message = 2131954096;
        tagmanager_preview_dialog_title = 2131954097;
    }
}
