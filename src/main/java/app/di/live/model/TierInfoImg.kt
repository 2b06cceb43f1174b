/*
 * Pairs a normal and a highlight image string, both empty by default.
 */
package app.di.live.model

data class TierInfoImg (
    var normal: String? = "",
    var highlight: String? = ""
)
