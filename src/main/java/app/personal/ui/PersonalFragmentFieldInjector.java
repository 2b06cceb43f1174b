/*
 * Static setters that write injected objects into a PersonalFragment's fields. Each call assigns
 * exactly one field.
 */
package app.personal.ui;

import bbin.mobile.ui.fragment.member.personal.PersonalFragment;

import app.common.CurrencyHelper;
import app.upload.picker.UploadAttacher;

public final class PersonalFragmentFieldInjector {
    /**
     * Stores the helper in the fragment's feedBack field.
     */
    public static void injectFeedbackHelper(PersonalFragment fragment, UploadAttacher feedbackHelper) {
        fragment.feedBack = feedbackHelper;
    }

    /**
     * Stores the helper in the fragment's currencyUtils field.
     */
    public static void injectCurrencyUtils(PersonalFragment fragment, CurrencyHelper currencyUtils) {
        fragment.currencyUtils = currencyUtils;
    }
}
