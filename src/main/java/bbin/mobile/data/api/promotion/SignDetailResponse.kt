/*
 * Holds the sign-in event detail: settings, the per-day sign list, reward records, received and
 * unreceived summaries and an optional description. Raw flags and codes stay private and are read
 * through functions or properties that map them to Boolean values or enum-like types. Several of
 * these mappings throw AIOException on an unlisted code, so bad data fails when it is read, not
 * when the response is built.
 */
package bbin.mobile.data.api.promotion

import app.common.toCurrencyNumber
import app.common.toApiBoolean
import bbin.mobile.data.api.login.toDoubleOrZero
import bbin.mobile.extension.exception.AIOException

data class SignDetailResponse(
    val setting: Setting,
    val signRewardList: List<SignReward>,
    val rewardList: List<Reward>,
    val receivedInfo: ReceivedInfo,
    val unreceivedInfo: UnreceivedInfo,
    val description: Description?
) {

    /**
     * The three private flags are read only through the Boolean functions below, each converted
     * with toApiBoolean.
     */
    data class ReceivedInfo(
        val signDays: String,
        val makeupDays: String,
        val amount: String,
        val receivedAmount: String,
        val interruptDate: String,
        private val interrupt: String,
        val receivedBonusDays: List<String>,
        private val isActivityFinish: String,
        private val isSignFinish: String,
    ) {
        fun interrupt(): Boolean = interrupt.toApiBoolean()
        fun isActivityFinish(): Boolean = isActivityFinish.toApiBoolean()
        fun isSignFinish(): Boolean = isSignFinish.toApiBoolean()
    }

    data class Description(
        val contentType: Int?,
        val content: String?,
    )

    data class Bonus(
        val day: String,
        val rewardList: List<BonusReward>
    ) {
        data class BonusReward(
            val day: String,
            val amount: String
        )
    }

    /**
     * isExpand is the only var and defaults to false, so it can be toggled on an existing instance
     * without copying it.
     */
    data class Reward(
        val id: String,
        val eventId: String,
        val title: String,
        private val status: Int,
        val day: String,
        private val signRewardType: String,
        val startTime: String,
        val endTime: String,
        val lastReceiveTime: String?,
        val amount: String,
        val dayStill: DayStill,
        val reason: List<String>,
        val passManualReview: String?,
        val mission: List<MissionInfo>,
        var isExpand: Boolean = false,
    ) {
        val formattedAmount: String
            get() = amount.toCurrencyNumber()

        /**
         * Codes "1", "2" and "3" map to Daily, Reissue and ExtraBonus; any other code falls back
         * to Daily instead of throwing.
         */
        val getSignRewardType: SignRewardType
            get() = when (signRewardType) {
                "1" -> SignRewardType.Daily
                "2" -> SignRewardType.Reissue
                "3" -> SignRewardType.ExtraBonus
                else -> SignRewardType.Daily
            }

        fun getStatus(): TaskStatus = getTaskStatusByCode(this.status)

        /**
         * Returns null when passManualReview is absent, so callers can tell a missing review
         * result from a false one.
         */
        fun passManualReview(): Boolean? {
            return this.passManualReview?.toApiBoolean()
        }

        data class DayStill(
            val end: Int,
            val lastReceive: Int
        )
    }

    data class SignReward(
        val day: String,
        val amount: String,
        private val status: String,
        val bonus: String,
        val eventId: String,
        val id: String
    ) {
        /**
         * Computed on each read from the status codes "0" through "13"; any other value, such as
         * "14", throws AIOException, so callers must expect an exception on unlisted codes.
         */
        val signType: SignDaily
            get() {
                return when (status) {
                    "0" -> SignDaily.Receiving
                    "1" -> SignDaily.Received
                    "2" -> SignDaily.WriteOff
                    "3" -> SignDaily.Getting
                    "4" -> SignDaily.Checking
                    "5" -> SignDaily.UnPass
                    "6" -> SignDaily.SignNow
                    "7" -> SignDaily.WaitSign
                    "8" -> SignDaily.UnSign
                    "9" -> SignDaily.Reissue
                    "10" -> SignDaily.Reissued
                    "11" -> SignDaily.Interrupt
                    "12" -> SignDaily.OutCount
                    "13" -> SignDaily.EventStop
                    else -> throw AIOException("未預期的格式")
                }
            }
    }


    data class UnreceivedInfo(
        val count: Int,
        private val amount: String,
        val list: List<EventIdWithMemberId>
    ) {
        val amountCurrencyString: String
            get() {
                return if (amount.toDoubleOrZero() == .0) "0" else amount.toCurrencyNumber()
            }
    }

    data class Setting(
        private val signType: String,
        private val isInterrupt: String,
        private val makeup: String,
        private val totalAmount: String,
        private val auditType: String,
        private val complex: String,
        val title: String,
        val startDate: String,
        val endDate: String,
        val makeupDeposit: String,
        val makeupBet: String,
        val makeupCount: String,
        val signDay: String,
        val bonus: Bonus,
        val sort: Int
    ) {
        /**
         * Only "A" (Keep) and "S" (Cumulative) are accepted; anything else throws AIOException.
         */
        fun signType(): SettingSignType {
            return when (signType) {
                "A" -> SettingSignType.Keep
                "S" -> SettingSignType.Cumulative
                else -> throw AIOException("未預期的格式")
            }
        }

        /**
         * Code "1" wraps the private complex value in Fixed, so complex is only used for fixed
         * audits; "0" yields None and other codes throw AIOException.
         */
        fun auditType(): SettingAuditType {
            return when (auditType) {
                "0" -> SettingAuditType.None
                "1" -> SettingAuditType.Fixed(this.complex)
                else -> throw AIOException("未預期的格式")
            }
        }

        fun isInterrupt(): Boolean = this.isInterrupt.toApiBoolean()
        fun makeup(): Boolean = this.makeup.toApiBoolean()
    }
}
