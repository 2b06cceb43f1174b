/*
 * Keeps one name per language and returns the one matching the session's current nameText.
 */
package app.di.live.model

import app.table.SessionRepository

data class TierName (
    var tw: String? = "",
    var cn: String? = "",
    var en: String? = "",
    var vi: String? = "",
    var th: String? = ""
) {
    fun getLocalizedName(): String? {
        when (SessionRepository.instance.nameText) {
            "zh_tw" -> return tw
            "zh_cn" -> return cn
            "en" -> return en
            "vi" -> return vi
            "th" -> return th
        }
        // Any unmatched nameText falls back to English, so "ja" returns en.
        return en
    }
}
