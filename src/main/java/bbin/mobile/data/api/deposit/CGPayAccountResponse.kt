package bbin.mobile.data.api.deposit

/** The member's pay accounts and which withdrawal ways are switched on. */
data class CGPayAccountResponse(
    val checkBankData: String? = null,
    val cgPaySwitch: String? = null,
    val gouBauPaySwitch: String? = null,
    val withdrawSwitch: String? = null,
    val cryptoSwitch: String? = null,
    val epointsSwitch: String? = null,
    val bindStatus: String = "",
)
