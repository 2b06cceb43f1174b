/*
 * Holds a list of Match entries together with an integer total.
 */
package bbin.mobile.data.api.deposit

data class EPointsMatchResponse(
    val list: List<Match>,
    val total: Int,
)
