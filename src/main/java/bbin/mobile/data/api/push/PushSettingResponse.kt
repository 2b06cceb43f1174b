package bbin.mobile.data.api.push

/** The member's push settings as stored: "1" off, "2" on, "3" not set yet. */
data class PushSettingResponse(
    val status: String? = null,
    val push_offer: String? = null,
    val push_switch: String? = null,
    val push_account: String? = null,
    val push_person: String? = null,
    val push_type: String? = null,
    val user_name: String? = null,
    val domain_code: String? = null,
)
