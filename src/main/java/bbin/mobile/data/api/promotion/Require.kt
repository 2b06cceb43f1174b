/*
 * Holds optional requirement settings per condition kind; any condition not supplied stays null.
 */
package bbin.mobile.data.api.promotion

import java.io.Serializable

data class Require(
    val member: RequireType? = null,
    val deposit: RequireType? = null,
    val bet: RequireType? = null,
    val positiveProfit: RequireType? = null,
    val negativeProfit: RequireType? = null
) : Serializable
