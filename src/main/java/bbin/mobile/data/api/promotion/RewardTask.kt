/*
 * Serializable reward task whose raw pass flag and reward code stay private and are read only
 * through typed accessors below.
 */
package bbin.mobile.data.api.promotion

import java.io.Serializable
import java.util.Locale

data class RewardTask(
    val title: String,
    val sort: Int,
    val subTitle: String? = null,
    private val isPass: String? = null,
    val reason: List<String>? = null,
    val complexAmount: String? = null,
    val complexType: String? = null,
    private val rewardSystem: Int,
    val betConditionType: Int = 0,
    val mission: List<MissionInfo>
) : Serializable {
    /**
     * Case-insensitive: "y" gives true and "n" gives false, while null or any other text gives
     * null rather than false.
     */
    fun isPass(): Boolean? {
        return when (isPass?.uppercase(Locale.ENGLISH)) {
            "N" -> false
            "Y" -> true
            else -> null
        }
    }

    /**
     * Any code other than 1 or 2 throws an Exception instead of falling back to a default.
     */
    fun getRewardSystem(): RewardSystem = when (rewardSystem) {
        1 -> RewardSystem.CUMULATIVE
        2 -> RewardSystem.HIGHEST
        else -> throw Exception("rewardSystem 沒有對應值")
    }
}
