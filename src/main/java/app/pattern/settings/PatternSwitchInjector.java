/*
 * Implemented by the generated component; HiltPatternSwitchFragment casts to it to inject
 * PatternSwitchFragment.
 */
package app.pattern.settings;

import bbin.mobile.ui.fragment.member.personal.patternsetting.PatternSwitchFragment;

public interface PatternSwitchInjector {
    void inject(PatternSwitchFragment fragment);
}
