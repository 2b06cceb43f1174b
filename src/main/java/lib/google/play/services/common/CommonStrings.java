/*
 * Holds one int resource identifier constant, assigned once by the static initializer.
 */
package lib.google.play.services.common;

public final class CommonStrings {
    public static final int common_google_play_services_unknown_issue;

    static {
        common_google_play_services_unknown_issue = 2131952364;
    }
}
