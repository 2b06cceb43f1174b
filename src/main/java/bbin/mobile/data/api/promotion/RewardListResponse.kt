/*
 * Models a promotion reward-list response: a summary of unclaimed rewards plus a list of rewards,
 * each with its activity info and optional sub-items. Every class implements Serializable, so
 * nested types must stay Serializable for a whole response to serialize. Reward and Item turn
 * "Y"/"N" string flags into a three-state Boolean, and Reward derives its task status from the
 * numeric status code.
 */
package bbin.mobile.data.api.promotion

import app.common.toCurrencyNumber
import bbin.mobile.data.api.login.toDoubleOrZero
import java.io.Serializable
import java.util.Locale

data class RewardListResponse(
    val unreceivedInfo: UnreceivedInfo,
    val rewardList: List<Reward>
) : Serializable {

    data class UnreceivedInfo(
        val count: Int,
        val amount: String, // 未领取的金额
        val list: Map<String, List<CommitTaskInfo>>
    ) : Serializable {
        /**
         * A zero amount shows as a plain "0" rather than going through toCurrencyNumber.
         */
        val amountCurrencyString: String get() = if (amount.toDoubleOrZero() == 0.0) "0" else amount.toCurrencyNumber()
    }

    data class Reward(
        val id: Int,
        val eventId: Int,
        val status: Int,
        val title: String,
        val startDate: String,
        val endDate: String,
        val startTime: String,
        val endTime: String,
        val lastReceiveTime: String?,
        val dayStill: DayStill,
        val amount: String? = null,
        val reply: String?,
        val passManualReview: String?, // 是否人工审核
        val isRepay: String?,
        val auditType: Int,
        val complex: Int = 0,
        val activityInfo: ActivityInfo,
        val itemList: List<Item>? = null,
        var isExpand: Boolean = false
    ) : Serializable {

        /**
         * Not stored; it is recomputed through getTaskStatusByCode on every read, so it always
         * follows the current status.
         */
        val taskStatus: TaskStatus get() = getTaskStatusByCode(status)

        /**
         * The match ignores case, so "y" gives true and "n" gives false. Null, empty or any other
         * text gives null, so callers must handle three outcomes.
         */
        fun isManualPass(): Boolean? {
            return when {
                passManualReview?.uppercase(Locale.ENGLISH) == "Y" -> true
                passManualReview?.uppercase(Locale.ENGLISH) == "N" -> false
                else -> null
            }
        }

        data class DayStill(
            val end: Int,
            val lastReceive: Int
        ) : Serializable
    }

    data class ActivityInfo(
        val id: Int,
        val originalActivityId: Int,
        val offerType: Int,
        val activityType: Int,
        val startDate: String,
        val endDate: String
    ) : Serializable

    /**
     * Reward.itemList defaults to null, so a reward with no items may have a null list rather than
     * an empty one.
     */
    data class Item(
        val title: String,
        val sort: Int,
        val subTitle: String,
        val amount: Float? = null, // 奖励金额
        val isPass: String?,
        val reason: List<String>? = null,
        val complexAmount : String?,
        val complexType: String?,
        val rewardSystem: Int,
        val betConditionType: Int,
        val mission: List<MissionInfo>
    ) : Serializable {

        /**
         * Uses the same three-state mapping as isManualPass, applied to isPass.
         */
        fun isPassFlag(): Boolean? {
            return when {
                isPass?.uppercase(Locale.ENGLISH) == "Y" -> true
                isPass?.uppercase(Locale.ENGLISH) == "N" -> false
                else -> null
            }
        }
    }
}
