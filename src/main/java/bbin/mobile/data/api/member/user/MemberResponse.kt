/*
 * Model of the member data returned by MemberApi.getBalance. The nested types form a tree: VipData
 * holds VipInfo groups, each VipInfo holds MemberLevelInfo entries, and each entry carries an
 * IntervalInfo, while MailStatus wraps MailData. Every field has a default. vipData and the
 * profile texts may be null and must be checked before use.
 */
package bbin.mobile.data.api.member.user

/**
 * The member's basic data: account, profile, currency, VIP levels, mail state and bank cards.
 */
data class MemberResponse(
    val account: String = "",
    val nickname: String? = null,
    val email: String? = null,
    val birthday: String? = null,
    val currency: String = "",
    val parent: String = "",
    val role: String = "",
    val personalEdit: Boolean = false,
    val usual: List<String> = emptyList(),
    val history: List<String> = emptyList(),
    val vipData: VipData? = null,
    val mailStatus: MailStatus = MailStatus(),
) {
    /**
     * offerTotal is a string defaulting to "0", so it must be parsed before any arithmetic.
     */
    data class VipData(
        val vipInfo: List<VipInfo> = emptyList(),
        val offerTotal: String = "0",
    )

    data class VipInfo(
        val title: String = "",
        val icon: String = "",
        val list: List<MemberLevelInfo> = emptyList(),
        val isShortTermVip: Boolean = false,
    )

    /**
     * Bet, deposit and count values are strings defaulting to "0"; name and nextName may be null,
     * and the is-flags default to false.
     */
    data class MemberLevelInfo(
        val name: String? = null,
        val nextName: String? = null,
        val icon: String = "",
        val categoryName: String = "",
        val startDate: String = "",
        val endDate: String = "",
        val updateMsg: String = "",
        val nowBet: String = "0",
        val nextBet: String = "0",
        val nowDeposit: String = "0",
        val nextDeposit: String = "0",
        val nowDepositCount: String = "0",
        val nextDepositCount: String = "0",
        val offerTotal: String = "0",
        val isMaxLevel: Boolean = false,
        val isLockLevel: Boolean = false,
        val isOverNext: Boolean = false,
        val isEndLevel: Boolean = false,
        val intervalInfo: IntervalInfo = IntervalInfo(),
    )

    data class IntervalInfo(
        val start: String = "",
        val end: String = "",
        val betMultiple: String = "",
        val depositMultiple: String = "",
        val betSwitch: String = "",
        val depositSwitch: String = "",
    )

    /**
     * timeNow may be null; data defaults to an empty MailData.
     */
    data class MailStatus(val data: MailData = MailData(), val timeNow: String? = null)

    /**
     * emailStatus is an Int defaulting to 0, and the address and unfreezeTime may be null.
     */
    data class MailData(
        val emailAddress: String? = null,
        val emailStatus: Int = 0,
        val unfreezeTime: String? = null,
    )
}
