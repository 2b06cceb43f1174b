/*
 * Interface the Hilt component implements so that the base fragment can inject
 * PatternSettingFragment.
 */
package app.pattern.settings;

import bbin.mobile.ui.fragment.member.personal.patternsetting.PatternSettingFragment;

// 由生成的组件实现，用于注入 PatternSettingFragment
public interface PatternSettingInjector {
    void inject(PatternSettingFragment fragment);
}
