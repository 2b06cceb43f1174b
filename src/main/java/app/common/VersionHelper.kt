/*
 * Reads the installed app's version name and compares dotted numeric version strings part by part.
 */
package app.common

import android.content.Context

class VersionHelper(private val context: Context) {
    fun getAppVersion(): String {
        // Falls back to the fixed string when the package info has no version name.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "6.1.81"
    }

    /**
     * Returns 1, -1 or 0 from the first differing numeric part, so 1.10.0 against 1.9.5 gives 1.
     * Strings with different part counts throw IllegalArgumentException, and a non-numeric part
     * throws NumberFormatException.
     */
    fun compareVersions(versionA: String, versionB: String): Int {
        var result: Int
        val arrayA = versionA.split(".")
        val arrayB = versionB.split(".")
        if (arrayA.size != arrayB.size) {
            throw IllegalArgumentException("version name must be x.x.x")
        } else {
            result = 0
            for ((index, value) in arrayA.withIndex()) {
                when {
                    value.toInt() > arrayB[index].toInt() -> {
                        result = 1
                        break
                    }
                    value.toInt() < arrayB[index].toInt() -> {
                        result = -1
                        break
                    }
                }
            }
        }
        return result
    }
}
