/*
 * Holds a tier id with optional image and name objects, child ids and three flags that default to
 * false.
 */
package app.di.live.model

data class TierInfo(
    val id: Int,
    var img: TierInfoImg? = TierInfoImg(),
    var tierName: TierName? = TierName(),
    var children: ArrayList<Int>? = arrayListOf(),
    var isNew: Boolean = false,
    var isBonus: Boolean = false,
    var isHot: Boolean = false
)
