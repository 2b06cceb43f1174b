/*
 * Holds mission progress values. Deposit, bet and keepTime are plain integers, while the other
 * four fields arrive as strings and are read only through getters that parse them.
 */
package bbin.mobile.data.api.promotion

data class MissionProgressResponse(
    private val member: String? = null,
    val deposit: Int,
    val bet: Int,
    private val positiveProfit: String? = null,
    private val negativeProfit: String? = null,
    val keepTime: Int,
    private val recommendMember: String? = null
) {
    /**
     * Returns null both when member is absent and when it is not an integer: "3" gives 3, but
     * "3.5" gives null.
     */
    fun getMemberCount(): Int? = member?.toIntOrNull()

    fun getRecommendMemberCount(): Int? = recommendMember?.toIntOrNull()

    /**
     * Parses the profit strings as Double, so text such as "abc" yields null instead of throwing.
     */
    fun getPositiveProfit(): Double? = positiveProfit?.toDoubleOrNull()

    fun getNegativeProfit(): Double? = negativeProfit?.toDoubleOrNull()
}
