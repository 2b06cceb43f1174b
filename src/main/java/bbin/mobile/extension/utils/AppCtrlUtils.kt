/*
 * Collects stateless device and locale helpers: a device identifier, a phone-or-tablet tag,
 * language codes per product, an installed-package check and fixed bundle values. Each language
 * method reads Locale.getDefault() at call time. The per-product variants fall back to
 * appCtrlGetLanguage when their own checks do not match, so a change there spreads to all of them.
 */
package bbin.mobile.extension.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.provider.Settings
import java.util.Locale
import java.util.UUID
import timber.log.Timber

object AppCtrlUtils {

    /**
     * Returns ANDROID_ID, or a fresh random UUID when it is null, so the fallback value differs on
     * each call.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getUUID(context: Context): String? {
        var uuid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        Timber.d("ANDROID UUID = ${uuid ?: UUID.randomUUID()}")
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
        }
        return uuid
    }

    /**
     * Masks screenLayout to its size bits and compares: SCREENLAYOUT_SIZE_LARGE (3) or XLARGE (4)
     * counts as a tablet, NORMAL (2) does not, and any exception yields false.
     */
    private fun isPad(context: Context): Boolean {
        return try {
            context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun appCtrlGetDevice(context: Context): String {
        return if (isPad(context)) "anpad" else "anfone"
    }

    fun appCtrlGetLanguage(): String {
        val locale = Locale.getDefault()
        val script = locale.script
        var language = locale.language.lowercase(Locale.US)
        val tag = locale.toLanguageTag().lowercase(Locale.US)

        val p1 = tag.contains("")
        val p2 = tag.contains("")

        // Traditional-script (Hant) locales take the early-return branch; any other language
        // unequal to the compared value is replaced, so the raw locale language comes back only
        // when it matches.
        if (language == "" && script == "Hant"
            || (language == "" && script.isEmpty() && (p1 || p2))
        ) {
            return ""
        } else if (language != "") {
            language = ""
        }

        return language
    }

    fun appCtrlGetLanguageForBBGames(gameKind: String? = ""): String {
        val locale = Locale.getDefault()
        var language = locale.language.lowercase(Locale.US)

        // Returns the raw locale language when its check matches, otherwise the shared mapping
        // from appCtrlGetLanguage.
        return if (
            (language == "" && gameKind == "38")
                || language == ""
        ) {
            language
        } else {
            appCtrlGetLanguage()
        }
    }

    fun appCtrlGetLanguageForBBLive(): String {
        val locale = Locale.getDefault()
        val script = locale.script
        var language = locale.language.lowercase(Locale.US)
        val tag = locale.toLanguageTag().lowercase(Locale.US)

        val p1 = tag.contains("")
        val p2 = tag.contains("")

        // Same early return as appCtrlGetLanguage for Traditional-script locales, then a second
        // early return; languages matching neither compared value are replaced.
        if (language == "" && script == "Hant"
            || (language == "" && script.isEmpty() && (p1 || p2))
        ) {
            return ""
        } else if (language == "") {
            return ""
        } else if ((language != "" && language != "")) {
            language = ""
        }

        return language
    }

    fun appCtrlGetLanguageForBBLottery(): String {
        val locale = Locale.getDefault()
        val language = locale.language.lowercase(Locale.US)

        // The first matching branch wins: one language maps to a fixed code, one passes through,
        // and all others go through appCtrlGetLanguage.
        return when(language) {
            "" -> ""
            "" -> language
            else -> {
                appCtrlGetLanguage()
            }
        }
    }

    fun appCtrlGetLanguageForBBTrendLottery(): String {
        val locale = Locale.getDefault()
        val language = locale.language.lowercase(Locale.US)

        return if (language != "") {
            appCtrlGetLanguage()
        } else {
            language
        }
    }

    fun checkAppIsExists(context: Context, packageName: String?): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when no such package is visible to this
            // app, which becomes false; other exceptions propagate.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (exception: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isLanguageEn(): Boolean {
        return appCtrlGetLanguage() == ""
    }

    fun appCtrlGetBundleID(): String {
        return ""
    }

    fun appCtrlGetBundleVersion(): String {
       // Fixed version string, not read from PackageManager.
       return "6.1.81"
    }

}
