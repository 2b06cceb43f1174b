package bbin.mobile.data.api.member.user

/** Whether the member has set a withdrawal bank account ("Y"/"N"). */
data class CheckBankSetResponse(
    val checkBankData: String,
)
