package app.dialog2

import bbin.mobile.extension.utils.AppCtrlUtils

// Maps the app language to a supported code, falling back to zh-cn
object LanguageCodeProvider : () -> String {
    /**
     * Matching is exact, so "EN" or "zh-TW" falls back to zh-cn.
     */
    override fun invoke() = when (AppCtrlUtils.appCtrlGetLanguage()) {
        "en" -> "en"
        "zh-tw" -> "zh-tw"
        else -> "zh-cn"
    }
}
