/*
 * Only the exact string "Y" maps to true; "y", "N" and any other value give false.
 */
package app.common

fun String.toApiBoolean(): Boolean {
    return when (this) {
        "Y" -> true
        else -> {
            false
        }
    }
}
